package com.lanrobex.office.powerpoint.model.chartspace.data;

import java.io.Serializable;

/**
 * Provider of a data set held in memory (the values cached in the chart part).
 */
public class NativeDataSetProvider<T extends Serializable> implements IDataSetProvider<T> {

	private IDataSet<T> dataSet;

	public NativeDataSetProvider(IDataSet<T> dataSet) {
		this.dataSet = dataSet;
	}

	@Override
	public IDataSet<T> getDataSet() {
		return dataSet;
	}

}
