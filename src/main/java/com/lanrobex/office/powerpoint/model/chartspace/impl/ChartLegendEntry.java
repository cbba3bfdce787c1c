/*
 * Pairs a legend entry ID with an optional text style. The ID is fixed in the Builder constructor,
 * and the style may stay null if it is never set. ChartLegend looks up entries by this ID.
 */
package com.lanrobex.office.powerpoint.model.chartspace.impl;

import com.lanrobex.office.powerpoint.properties.SpanProperties;

public class ChartLegendEntry{

	private int entryID;
	private SpanProperties spanProp;
	
	public static class Builder{
		private int entryID;
		private SpanProperties spanProp;
		
		public Builder(int entryID){
			this.entryID = entryID;
		}
		
		public Builder setEntryTextStyle(SpanProperties spanProp){
			this.spanProp = spanProp;
			return this;
		}
		
		public ChartLegendEntry build(){
			ChartLegendEntry entry = new ChartLegendEntry();
			entry.entryID = entryID;
			entry.spanProp = spanProp;
			
			return entry;
		}
	}
	
	public int getEntryID(){
		return entryID;
	}
	
	/**
	 * Null when the builder never received a style.
	 */
	public SpanProperties getEntryTextStyle(){
		return spanProp;
	}
}
