/*
 * Describes a chart title: text or a text data source, a text style, an optional manual layout and
 * an overlay flag. All of it is set through the Builder. getText tries the data provider first,
 * then the literal text, then a built-in default string. The overlay flag defaults to true when it
 * was never set.
 */
package com.lanrobex.office.powerpoint.model.chartspace.impl;

import com.lanrobex.office.powerpoint.model.chartspace.data.IDataSetProvider;
import com.lanrobex.office.powerpoint.model.chartspace.data.TextData;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.ManualLayoutProperties;
import com.lanrobex.office.powerpoint.properties.SpanProperties;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ChartTitle {

	private IDataSetProvider<Serializable> dataProvider;
	private SpanProperties spanProp;
	private String text;
	private ManualLayoutProperties layout;
	private BooleanProperty overlay;

	public static class Builder {

		private IDataSetProvider<Serializable> dataProvider;
		private SpanProperties spanProp;
		private String text;
		private ManualLayoutProperties layout;
		private BooleanProperty overlay;

		public Builder() {
		}

		public Builder setDataProvider(
				IDataSetProvider<Serializable> dataProvider) {
			this.dataProvider = dataProvider;
			return this;
		}

		public Builder setTextStyle(SpanProperties spanProp) {
			this.spanProp = spanProp;
			return this;
		}

		public Builder setText(String text) {
			this.text = text;
			return this;
		}
		
		public Builder setLayout(ManualLayoutProperties layout){
			this.layout = layout;
			return this;
		}
		
		public Builder setOverlay(BooleanProperty overlay){
			this.overlay = overlay;
			return this;
		}
		
		/**
		 * Copies references only; nothing is validated, and any field may be null.
		 */
		public ChartTitle build() {
			ChartTitle title = new ChartTitle();
			title.dataProvider = this.dataProvider;
			title.spanProp = this.spanProp;
			title.text = this.text;
			title.layout = this.layout;
			title.overlay = this.overlay;
			return title;
		}

	}
	
	/**
	 * 获得该标题字段格式。
	 * */
	@Nullable
	public SpanProperties getTitleTextStyle(){
		return spanProp;
	}

	/** 
	 * 获得标题文字。
	 * 
	 * @return 
	 * 		标题文字。
	 * */
	@Nonnull
	public String getText() {
		// A provider takes priority even when literal text was also set. If reading it fails, for
		// example on an empty set or a non-TextData first element, the result is the default
		// string, not the literal text.
		if (dataProvider != null){
			try {
				TextData textData = (TextData)dataProvider.getDataSet().get(0);
				return textData.getValue();
			} catch (Exception e) {
				e.printStackTrace();
				return "图表标题";
			}

		} else if (text != null){
			return text;
		} else {
			return "图表标题";
		}
	}
	
	@Nullable
	public ManualLayoutProperties getLayout(){
		return layout;
	}
	
	/**
	 * Returns true when no overlay property was given.
	 */
	public boolean IsOverlay() {
		if (overlay != null){
			return overlay.getBooleanValue();
		}
		return true;
	}

}
