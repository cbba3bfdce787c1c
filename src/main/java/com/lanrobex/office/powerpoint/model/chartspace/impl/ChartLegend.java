/*
 * Describes a chart legend: its position, its per-series entries, an optional manual layout and an
 * overlay flag. All of it is assembled by the Builder. Getters fill in defaults where the builder
 * left a property null: position Right and overlay true. Entries and layout may stay null.
 * getEntryTextStyle searches the entry list in order for an entry ID and returns that entry's text
 * style.
 */
package com.lanrobex.office.powerpoint.model.chartspace.impl;

import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.ManualLayoutProperties;
import com.lanrobex.office.powerpoint.properties.SpanProperties;
import com.lanrobex.office.powerpoint.properties.ext.LegendPosition;

import java.util.List;

import javax.annotation.Nullable;

public class ChartLegend {

	private EnumProperty<LegendPosition> legendPosition;
	private List<ChartLegendEntry> legendEntries;
	private ManualLayoutProperties layout;
	private BooleanProperty overlay;

	public static class Builder {

		private EnumProperty<LegendPosition> legendPosition;
		private List<ChartLegendEntry> legendEntries;
		private ManualLayoutProperties layout;
		private BooleanProperty overlay;

		public Builder() {
		}
		
		public Builder setLegendPosition(EnumProperty<LegendPosition> legendPosition) {
			this.legendPosition = legendPosition;
			return this;
		}

		public Builder setLegendEntries(List<ChartLegendEntry> legendEntries) {
			this.legendEntries = legendEntries;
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
		 * Copies references only, so the List passed to setLegendEntries is the same object the
		 * legend keeps, and later changes to it show through getEntries.
		 */
		public ChartLegend build() {
			ChartLegend title = new ChartLegend();
			title.legendPosition = this.legendPosition;
			title.legendEntries = this.legendEntries;
			title.layout = this.layout;
			title.overlay = this.overlay;
			return title;
		}

	}

	/**
	 * With no position property set, the legend reports Right.
	 */
	public LegendPosition getLegendPosition(){
		if (legendPosition != null){
			return legendPosition.getValue();
		}
		return LegendPosition.Right;
	}
	
	@Nullable
	public ManualLayoutProperties getLayout(){
		return layout;
	}
	
	/**
	 * With no overlay property set, the legend reports true.
	 */
	public boolean isOverlay(){
		if (overlay != null){
			return overlay.getBooleanValue();
		}
		return true;
	}
	
	/**
	 * 获得图例序列。
	 * */
	@Nullable
	public List<ChartLegendEntry> getEntries(){
		return legendEntries;
	}

	/** 
	 * 返回指定图例序列的字体格式。
	 * @param id
	 * 		序列ID。
	 * @return
	 * 		图例序列的字体格式，未查询到则返回null。
	 * */
	@Nullable
	public SpanProperties getEntryTextStyle(int id){
		// Stays null when there are no entries or no ID matches. The first matching entry wins, so
		// with entries {3: styleA, 3: styleB} an id of 3 yields styleA.
		SpanProperties result = null;
		if (legendEntries != null){
			for (ChartLegendEntry entry : legendEntries){
				if (entry.getEntryID() == id){
					result = entry.getEntryTextStyle();
					break;
				}
			}
		}
		return result;
	}
}
