/*
 * Holds one chart category: a defined flag, an index, an optional name and a number, starting as
 * undefined with index -1.
 */
package com.lanrobex.sdk.view.excel.chart;

class HSSFChartCat 
{
	public boolean defined;
	public int index;
	public String name;
	public double num;
	
	public HSSFChartCat()
	{
		defined = false;
		index = -1;
		name = null;
		num = 0.0;
	}
	public void setIndex(int index){
		this.index = index;
	}
	public void setName(String str){
		name = null;
		if (str != null)
			name = new String(str);
	}
}
