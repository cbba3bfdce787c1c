/*
 * Native provider of TextData, built from a whole set or from one value.
 */
package com.lanrobex.office.powerpoint.model.chartspace.data;

public class TextDataSetProvider extends NativeDataSetProvider<TextData> {

	public TextDataSetProvider(final TextData data) {
		this(new TextDataSet() {
			{
				// The instance initializer of the anonymous set stores the single value under key
				// 0.
				put(0, data);
			}

		});
	}

	public TextDataSetProvider(TextDataSet dataSet) {
		super(dataSet);
	}

}
