/*
 * Wraps a NumberDataSet as a native provider of NumberData and adds no behavior.
 */
package com.lanrobex.office.powerpoint.model.chartspace.data;

public class NumberDataSetProvider extends NativeDataSetProvider<NumberData> {

	public NumberDataSetProvider(NumberDataSet dataSet) {
		super(dataSet);
	}

}
