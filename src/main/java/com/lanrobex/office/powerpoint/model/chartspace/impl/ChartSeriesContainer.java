/*
 * Wraps a list of series and computes values across all of them: the overall maximum and minimum,
 * each series' value array, one category label set, the series names, and the highest series
 * index. The max and min methods use only the IChartSeries interface and accept a null list. The
 * other methods read the list directly and cast each element to ChartSeries, so they need a
 * non-null list of ChartSeries objects.
 */
package com.lanrobex.office.powerpoint.model.chartspace.impl;

import com.lanrobex.office.powerpoint.model.chartspace.IChartSeries;

import java.util.List;

public class ChartSeriesContainer {
	
	private List<IChartSeries> chartSeries;
	
	public ChartSeriesContainer(List<IChartSeries> chartSeries){
		this.chartSeries = chartSeries;
	}
	
	public List<IChartSeries> getChartSeries(){
		return chartSeries;
	}
	
	/**
	 * 获得序列集合中的最大值。
	 * */
	public double getMaxSeriesValue(){
		// The largest series maximum; with no series it is 1. getMaxValue runs twice for any
		// series that raises the maximum.
		double max = 1;
		boolean found = false;
		if (chartSeries != null){
			for (int i = 0; i < chartSeries.size(); i++){
				IChartSeries series = chartSeries.get(i);
				if (!found || max < series.getMaxValue()){
					max = series.getMaxValue();
					found = true;
				}
			}
		}
		return max;
	}
	
	/**
	 * 获得序列集合中的最小值。
	 * */
	public double getMinSeriesValue(){
		// The smallest series minimum; with no series it is 100.
		double min = 100;
		boolean found = false;
		if (chartSeries != null){
			for (int i = 0; i < chartSeries.size(); i++){
				IChartSeries series = chartSeries.get(i);
				// Like the maximum, getMinValue is called a second time for any series that lowers
				// the minimum.
				if (!found || min > series.getMinValue()){
					min = series.getMinValue();
					found = true;
				}
			}
		}
		return min;
	}
	
	/**
	 * 获得序列集合内的每个序列对应分类标签的值。
	 * */
	public double[][] getSeriesData(){
		// A null element gets a one-slot array holding 0.0. A series without a numeric provider
		// contributes a null row.
		double[][] data = new double[chartSeries.size()][];
		for (int i = 0; i < chartSeries.size(); i++){
			ChartSeries series = (ChartSeries)chartSeries.get(i);
			if (series != null){
				data[i] = series.getData();
			} else {
				data[i] = new double[1];
			}
		}
		return data;
	}
	
	/**
	 * 获得分类标签信息的集合。
	 * */
	public String[] getCategoriesData(){
		// Finds the series with the longest category array. Ties keep the earliest, so lengths {3,
		// 5, 5} select index 1. If every array is null, index stays 0, which requires the list to
		// be non-empty.
		int maxLength = 0;
		int index = 0;
		for (int i = 0; i < chartSeries.size(); i++){
			ChartSeries series = (ChartSeries)chartSeries.get(i);
			String[] data = series.getCategoryData();
			if (data != null && maxLength < data.length){
				maxLength = data.length;
				//记录最大的标签集合，返回该标签集合
				index = i;
			}
		}
		ChartSeries series = (ChartSeries)chartSeries.get(index);
		// The chosen series is queried again, so its provider is read a second time.
		String[] cateData = series.getCategoryData();
		String[] result = null;
		if (cateData != null){
			result = cateData;
		} else {
			// Used when no series has category data: the labels "1", "2" and "3".
			result = new String[3];
			result[0] = "1";
			result[1] = "2";
			result[2] = "3";
		}
		return result;
	}
	
	/**
	 * 返回多个序列对应的类别标签。
	 * @return
	 * 		多个序列的名称。
	 * */
	public String[] getSerieData(){
		String[] result = new String[chartSeries.size()];
		// The result is never null. An empty list gets the one-element array {""}, and the loop
		// below then does nothing.
		if (result == null || result.length == 0){
			result = new String[1];
			result[0] = "";
		}
		for (int i = 0; i < chartSeries.size(); i++) {
			ChartSeries series = (ChartSeries)chartSeries.get(i);
			String[] data = series.getSerieData();
			if(data != null && data.length != 0){
				// Only the first value of each series' name data is used as that series' name. A
				// missing or empty name becomes "".
				result[i] = data[0];
			}else{
				result[i] = "";
			}
		}
		return result;
	}

	/**
	 * 获得当前图表序列中的最大Index。
	 * @return
	 * 		序列中最大的index。
	 * */
	public int getMaxSeriesIndex() {
		// An empty list returns Integer.MIN_VALUE.
		int max = Integer.MIN_VALUE;
		for (IChartSeries series : chartSeries){
			ChartSeries s = (ChartSeries) series;
			if(max < s.getIndex()){
				max = s.getIndex();
			}
		}
		return max;
	}
	
	
	
}
