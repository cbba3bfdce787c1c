/*
 * Models one chart series: its index and order, an optional fill and line style, and three data
 * providers for the series name, the numeric values and the category labels. Concrete subclasses
 * plug in through Builder.createSeries, and build copies the style and providers onto the new
 * object. Each reader method queries its provider on every call. Exceptions are caught and
 * printed, and the method returns a fallback or whatever it built so far. The style getters fall
 * back to LineProperties.DEFAULT_GETTER or to a fill taken from the chart style.
 */
package com.lanrobex.office.powerpoint.model.chartspace.impl;

import com.lanrobex.office.powerpoint.model.chartspace.IChartSeries;
import com.lanrobex.office.powerpoint.model.chartspace.data.IDataSet;
import com.lanrobex.office.powerpoint.model.chartspace.data.IDataSetProvider;
import com.lanrobex.office.powerpoint.model.chartspace.data.NumberData;
import com.lanrobex.office.powerpoint.model.chartspace.data.TextData;
import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.getter.LinePropertiesGetter;

import java.io.Serializable;

import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class ChartSeries implements IChartSeries{

	private int index;
	private int order;

	private FillProperty fill;
	private LineProperties line;

	private IDataSetProvider<Serializable> serieDataProvider;
	private IDataSetProvider<NumberData> numDataProvider;
	private IDataSetProvider<Serializable> categoryDataProvider;

	public static abstract class Builder<T extends ChartSeries>{

		private int index;
		private int order;

		private FillProperty fill;
		private LineProperties line;

		private IDataSetProvider<Serializable> serieDataProvider;
		private IDataSetProvider<NumberData> numDataProvider;
		private IDataSetProvider<Serializable> categoryDataProvider;

		public Builder(int index, int order){
			this.index = index;
			this.order = order;
		}

		public Builder<T> setFill(FillProperty fill){
			this.fill = fill;
			return this;
		}

		public Builder<T> setLine(LineProperties line){
			this.line = line;
			return this;
		}

		public Builder<T> setSerieDataProvider(
				IDataSetProvider<Serializable> serieDataProvider) {
			this.serieDataProvider = serieDataProvider;
			return this;
		}

		public Builder<T> setNumberDataProvider(
				IDataSetProvider<NumberData> numDataProvider) {
			this.numDataProvider = numDataProvider;
			return this;
		}

		public Builder<T> setCategoryDataProvider(
				IDataSetProvider<Serializable> categoryDataProvider) {
			this.categoryDataProvider = categoryDataProvider;
			return this;
		}

		/**
		 * index and order reach the series only through createSeries, while the cast lets the
		 * builder set the private style and provider fields that T inherits.
		 */
		public T build() {
			T chartSeries =  createSeries(index, order);
			((ChartSeries) chartSeries).fill = this.fill;
			((ChartSeries) chartSeries).line = this.line;
			((ChartSeries) chartSeries).serieDataProvider = this.serieDataProvider;
			((ChartSeries) chartSeries).numDataProvider = this.numDataProvider;
			((ChartSeries) chartSeries).categoryDataProvider = this.categoryDataProvider;
			return chartSeries;
		}

		/**
		 * Must return a series built with the given index and order, because build does not set
		 * them afterwards.
		 */
		public abstract T createSeries(int index, int order);

	}

	public ChartSeries(int index, int order){
		this.index = index;
		this.order = order;
	}
	
	/**
	 * 获得序列内的最大值。
	 * @return
	 * 		序列内的最大值。
	 * */
	@Override
	public double getMaxValue() {
		// The maximum is the largest non-null value. With no values, a missing provider or any
		// exception, it is 1.
		double max = 1;
		// found makes the first non-null value replace the starting 1 even when it is smaller. For
		// values {-3, 0.5}, max becomes -3 and then 0.5, so the result is 0.5, not 1. If the loop
		// throws partway, the maximum found so far is returned.
		boolean found = false;
		if(numDataProvider != null){
			try {
				IDataSet<NumberData> dataSet = numDataProvider.getDataSet();
				for(int i = 0; i < dataSet.getCount(); i++){
					NumberData data = dataSet.get(i);
					if(data != null && (!found || max < data.getValue())){
						max = data.getValue();
						found = true;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return max;
	}

	/**
	 * 获得序列内的最小值。
	 * @return
	 * 		序列内的最小值。
	 * */
	@Override
	public double getMinValue() {
		// The minimum is the smallest non-null value. With no values, a missing provider or any
		// exception, it is 100.
		double min = 100;
		// The first non-null value replaces the starting 100 even when it is larger. For values
		// {150, 120}, min becomes 150 and then 120.
		boolean found = false;
		if(numDataProvider != null){
			try {
				IDataSet<NumberData> dataSet = numDataProvider.getDataSet();
				for(int i = 0; i < dataSet.getCount(); i++){
					NumberData data = dataSet.get(i);
					if(data != null && (!found || min > data.getValue())){
						min = data.getValue();
						found = true;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return min;
	}

	/**
	 * 获得序列内的对应分类标签的值的集合。
	 * @return
	 * 		对应分类标签的值的集合
	 * */
	public double[] getData(){
		// Stays null when there is no numeric provider or reading fails.
		double[] result = null;
		if(numDataProvider != null){
			try {
				int[] keys = numDataProvider.getDataSet().getIndexes();
				if (keys.length != 0) {
					// The array is sized by the largest key, not by the count, and slot i is read
					// with get(i). For indexes {0, 2} the result has length 3, and any slot where
					// get returns null is filled with 1.
					result = new double[getMaxKey(keys)+1];
					for (int i = 0; i < result.length; i++) {
						if (numDataProvider.getDataSet().get(i) != null) {
							result[i] = numDataProvider.getDataSet().get(i).getValue();
						} else {
							result[i] = 1;
						}
					}
				} else {
					// An empty data set yields the one-element array {1}.
					result = new double[1];
					result[0] = 1;
				}
			} catch (Exception e) {
				e.printStackTrace();
				result = null;
			}
		}
		return result;
	}
	
	/**
	 * 获得当前序列内最大的key值。
	 * */
	private int getMaxKey(int[] keys){
		// Requires a non-empty array, since keys[0] is read first; getData checks the length
		// before calling.
		int max = keys[0];
		for (int i = 0; i < keys.length; i++){
			if (max < keys[i]){
				max = keys[i];
			}
		}
		return max;
	}

	/**
	 * 返回该序列的图表分类标签数据。
	 * **/
	public String[] getCategoryData(){
		// Null when there is no category provider. Because the array is allocated before the loop,
		// a failure partway returns a partly filled array.
		String[] result = null;
		if(categoryDataProvider != null){
			try {
				result = new String[categoryDataProvider.getDataSet().getCount()];
				for(int i = 0; i < categoryDataProvider.getDataSet().getCount(); i++){
					Serializable s = categoryDataProvider.getDataSet().get(i);
					if (s instanceof NumberData){
						NumberData textData = (NumberData)categoryDataProvider.getDataSet().get(i);
						// Numeric categories become text by string concatenation, so 2.0 becomes
						// "2.0". Elements of any other type leave their slot null.
						result[i] = "" + textData.getValue();
					} else if (s instanceof TextData){
						TextData textData = (TextData)categoryDataProvider.getDataSet().get(i);
						result[i] = textData.getValue();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * 返回当前序列的标签数据。
	 * */
	public String[] getSerieData(){
		// Every element is cast to TextData. A non-text or null element throws, and the exception
		// is caught, leaving the remaining slots null.
		String[] result = null;
		if(serieDataProvider != null){
			try {
				result = new String[serieDataProvider.getDataSet().getCount()];
				for(int i = 0; i < serieDataProvider.getDataSet().getCount(); i++){
					TextData textData = (TextData)serieDataProvider.getDataSet().get(i);
					result[i] = textData.getValue();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	public int getIndex(){
		return index;
	}

	public int getOrder() {
		return order;
	}

	public FillProperty getSeriesFill(){
		return fill;
	}

	/**
	 * Wraps the explicit line in a new getter on each call, or falls back to the shared default
	 * getter.
	 */
	public LinePropertiesGetter getSeriesLineStyle() {
		if (line != null){
			return new LinePropertiesGetter(Preconditions.checkNotNull(line));
		}
		return LineProperties.DEFAULT_GETTER;
	}
	
	/**
	 * An explicit fill always wins. Otherwise the fill is taken from the chart style, using this
	 * series' index and the highest series index, and resolved against the theme. With neither,
	 * the result is null.
	 */
	@Override
	@Nullable
	public FillProperty getSeriesFill(@Nullable ChartStyle chartStyle, int maxSeriesIndex, Theme theme) {
		if (fill != null){
			return fill;
		} else if (chartStyle != null){
			return chartStyle.get2DFillDataPointFillStyle(getIndex(), maxSeriesIndex).getFillProperty(theme);
		}
		return null;
	}

}
