/*
 * 2D bar chart model adding gap width, overlap, two axis ids and optional links to major and minor
 * axis shapes. Its builder stores these values and copies them onto the shape after the parent
 * builder has filled the common bar properties; createShape supplies the concrete instance. The
 * axis getters resolve the value and category axes from the base chart's lists by matching them
 * against the two stored ids.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartCategoryAxis;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartValueAxis;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.util.Key;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

public class BarChartShape2D extends BarChartShape{

	public static class Builder extends BarChartShape.Builder<BarChartShape2D> {
		private IntProperty gapWidth;
		private IntProperty overLap;
		private IntProperty axisOneID;
		private IntProperty axisTwoID;
		private BarChartShape2D majorAxisShape;
		private BarChartShape2D minorAxisShape;
		
		public Builder(Key ID, String name) {
			super(ID, name);
		}

		public Builder setGapWidth(IntProperty prop) {
			this.gapWidth = prop;
			return this;
		}

		public Builder setOverLap(IntProperty prop) {
			this.overLap = prop;
			return this;
		}

		public Builder setAxisesID(IntProperty idOne, IntProperty idTwo) {
			this.axisOneID = idOne;
			this.axisTwoID = idTwo;
			return this;
		}
		
		public Builder setMajorAixsShape(BarChartShape2D majorAxisShape) {
			this.majorAxisShape = majorAxisShape;
			return this;
		}
		
		public Builder setMinorAxisShape(BarChartShape2D minorAxisShape) {
			this.minorAxisShape = minorAxisShape;
			return this;
		}
		
		@Override
		public BarChartShape2D build(PPTContext context) {
			BarChartShape2D shape = super.build(context);
			shape.gapWidth = gapWidth;
			shape.overLap = overLap;
			shape.axisOneID = axisOneID;
			shape.axisTwoID = axisTwoID;
			shape.majorAxisShape = majorAxisShape;
			shape.minorAxisShape = minorAxisShape;
			return shape;
		}
		
		@Override
		protected BarChartShape2D createShape(PPTContext context, Key ID, String name) {
			return new BarChartShape2D(context,ID, name);
		}
	}

	private IntProperty gapWidth;
	private IntProperty overLap;
	private IntProperty axisOneID;
	private IntProperty axisTwoID;
	private BarChartShape2D majorAxisShape;
	private BarChartShape2D minorAxisShape;
	
	public BarChartShape2D(PPTContext context, Key ID, String name) {
		super(context, ID, name);
	}

	/**
	 * Defaults to 150 when unset; overlap below defaults to 0.
	 */
	public int getGapWidth() {
		return gapWidth == null ? 150 : gapWidth.getValue();
	}

	public int getOverLap() {
		return overLap == null ? 0 : overLap.getValue();
	}

	/**
	 * Both id getters throw instead of returning a default. The axis lookups below therefore throw
	 * when the ids were never set and the searched list is non-empty.
	 */
	public int getAxisOneID() {
		if(axisOneID == null){
			throw new RuntimeException("Axis id can't be empty");
		}
		return axisOneID.getValue();
	}

	public int getAxisTwoID() {
		if(axisTwoID == null){
			throw new RuntimeException("Axis id can't be empty");
		}
		return axisTwoID.getValue();
	}

	/**
	 * Scans every value axis and keeps the last one whose id equals either stored id. For example,
	 * with axes whose ids match id one and id two, the one later in the list is returned. The
	 * second id is read only when the first doesn't match. Returns null when the list is null or
	 * nothing matches.
	 */
	@Nullable
	public ChartValueAxis getValueAxis(){
		ChartValueAxis result = null;
		List<ChartValueAxis> axises = getValueAxises();
		if(getValueAxises() != null){
			Iterator<ChartValueAxis> iterator = axises.iterator();
			while(iterator.hasNext()){
				ChartValueAxis thisAxis = iterator.next();
				if(getAxisOneID() == thisAxis.getAxisID()){
					result = thisAxis;
				} else if(getAxisTwoID() == thisAxis.getAxisID()){
					result = thisAxis;
				}
			}
			return result;
		} else{
			return result;
		}
	}
	
	/**
	 * Same scan over the category axes, with the same last-match rule and null result.
	 */
	@Nullable
	public ChartCategoryAxis getCategoryAxis(){
		ChartCategoryAxis result = null;
		List<ChartCategoryAxis> axises = getCategoryAxises();
		if(getCategoryAxises() != null){
			Iterator<ChartCategoryAxis> iterator = axises.iterator();
			while(iterator.hasNext()){
				ChartCategoryAxis thisAxis = iterator.next();
				if(getAxisOneID() == thisAxis.getAxisID()){
					result = thisAxis;
				} else if(getAxisTwoID() == thisAxis.getAxisID()){
					result = thisAxis;
				}
			}
			return result;
		} else{
			return result;
		}
	}

	public BarChartShape2D getMajorAxisShape() {
		return majorAxisShape;
	}

	public BarChartShape2D getMinorAxisShape() {
		return minorAxisShape;
	}
}
