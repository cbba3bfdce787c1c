/*
 * 3D bar chart model adding gap width, gap depth, the bar's solid shape and up to three axis ids.
 * The builder stores these and copies them onto the shape after the parent builder fills the
 * common bar properties. Three lookups resolve the value, category and series axes from the base
 * chart's lists by matching ids. The raw id properties are also exposed unresolved.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartCategoryAxis;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartSeriesAxis;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartValueAxis;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.util.Key;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

public class BarChartShape3D extends BarChartShape{
	
	public static class Builder extends BarChartShape.Builder<BarChartShape3D>{
		private IntProperty gapWidth;
		private IntProperty gapDepth;
		private EnumProperty<ShapeType> shapeType;
		private IntProperty firstAxisID;
		private IntProperty secondAxisID;
		private IntProperty thirdAxisID;
		
		public Builder(Key ID, String name) {
			super(ID, name);
		}
		
		public Builder setGapWidth(IntProperty prop){
			this.gapWidth = prop;
			return this;
		}
		
		public Builder setGapDepth(IntProperty prop){
			this.gapDepth = prop;
			return this;
		}
		
		public Builder setShapeType(EnumProperty<ShapeType> prop){
			this.shapeType = prop;
			return this;
		}
		
		public Builder setFirstAxisID(IntProperty prop){
			this.firstAxisID = prop;
			return this;
		}
		
		public Builder setSecondAxisID(IntProperty prop){
			this.secondAxisID = prop;
			return this;
		}
		
		public Builder setThirdAxisID(IntProperty prop){
			this.thirdAxisID = prop;
			return this;
		}
		
		/**
		 * The parent build runs first; it creates the shape through createShape and sets
		 * direction, grouping and vary colors. The 3D-specific fields are then copied, and unset
		 * ones stay null.
		 */
		@Override
		public BarChartShape3D build(PPTContext context) {
			BarChartShape3D shape = super.build(context);
			shape.gapWidth = gapWidth;
			shape.gapDepth = gapDepth;
			shape.shapeType = shapeType;
			shape.firstAxisID = firstAxisID;
			shape.secondAxisID = secondAxisID;
			shape.thirdAxisID = thirdAxisID;
			return shape;
		}

		@Override
		protected BarChartShape3D createShape(PPTContext context,
				Key ID, String name) {
			return new BarChartShape3D(context, ID, name);
		}
	}
	
	public enum ShapeType{
		Cone, 			//圆锥形
		ConeToMax,		//圆锥体
		Box,			//长方体
		Cylinder,       //圆柱体
		Pyramid,		//棱锥
		PyramidToMaximum	//棱锥体
	}
	
	private IntProperty gapWidth;
	private IntProperty gapDepth;
	private EnumProperty<ShapeType> shapeType;
	private IntProperty firstAxisID;
	private IntProperty secondAxisID;
	private IntProperty thirdAxisID;

	public BarChartShape3D(PPTContext context, Key ID, String name) {
		super(context, ID, name);
	}

	/**
	 * Both gaps default to 150 when unset. The renderer divides them by 100, so 150 becomes 1.5.
	 */
	public int getGapWidth() {
		return gapWidth != null ? gapWidth.getValue() : 150;
	}

	public int getGapDepth() {
		return gapDepth != null ? gapDepth.getValue() : 150;
	}

	/**
	 * Box is the solid used when no shape type was set.
	 */
	public ShapeType getShapeType() {
		return shapeType != null ? shapeType.getValue() : ShapeType.Box;
	}

	/**
	 * Keeps the last axis in the list whose id equals any stored id. The first and second ids are
	 * read directly, while the third is optional and skipped when null. For example, ids 10 and 20
	 * with the third unset, scanned over axes 20 then 10, return the axis with id 10. Returns null
	 * when the list is null or nothing matches.
	 */
	@Nullable
	public ChartValueAxis getValueAxis(){
		ChartValueAxis result = null;
		List<ChartValueAxis> axises = getValueAxises();
		if(getValueAxises() != null){
			Iterator<ChartValueAxis> iterator = axises.iterator();
			while(iterator.hasNext()){
				ChartValueAxis thisAxis = iterator.next();
				if(firstAxisID.getValue() == thisAxis.getAxisID()){
					result = thisAxis;
				} else if(secondAxisID.getValue() == thisAxis.getAxisID()){
					result = thisAxis;
				} else if(thirdAxisID != null && thirdAxisID.getValue() == thisAxis.getAxisID()){
					result = thisAxis;
				}
			}
			return result;
		} else{
			return result;
		}
	}
	
	/**
	 * Same id scan and last-match rule as getValueAxis, applied to the category axes.
	 */
	@Nullable
	public ChartCategoryAxis getCategoryAxis(){
		ChartCategoryAxis result = null;
		List<ChartCategoryAxis> axises = getCategoryAxises();
		if(getCategoryAxises() != null){
			Iterator<ChartCategoryAxis> iterator = axises.iterator();
			while(iterator.hasNext()){
				ChartCategoryAxis thisAxis = iterator.next();
				if(firstAxisID.getValue() == thisAxis.getAxisID()){
					result = thisAxis;
				} else if(secondAxisID.getValue() == thisAxis.getAxisID()){
					result = thisAxis;
				} else if(thirdAxisID != null && thirdAxisID.getValue() == thisAxis.getAxisID()){
					result = thisAxis;
				}
			}
			return result;
		} else{
			return result;
		}
	}
	
	/**
	 * Same scan, applied to the series axes list.
	 */
	@Nullable
	public ChartSeriesAxis getSeriesAxis(){
		ChartSeriesAxis result = null;
		List<ChartSeriesAxis> axises = getSeriesAxises();
		if(getSeriesAxises() != null){
			Iterator<ChartSeriesAxis> iterator = axises.iterator();
			while(iterator.hasNext()){
				ChartSeriesAxis thisAxis = iterator.next();
				if(firstAxisID.getValue() == thisAxis.getAxisID()){
					result = thisAxis;
				} else if(secondAxisID.getValue() == thisAxis.getAxisID()){
					result = thisAxis;
				} else if(thirdAxisID != null && thirdAxisID.getValue() == thisAxis.getAxisID()){
					result = thisAxis;
				}
			}
			return result;
		} else{
			return result;
		}
	}

	/**
	 * These return the raw properties, which are null when the builder never set them; no default
	 * is applied.
	 */
	public IntProperty getFirstAxisID() {
		return firstAxisID;
	}

	public IntProperty getSecondAxisID() {
		return secondAxisID;
	}

	public IntProperty getThirdAxisID() {
		return thirdAxisID;
	}
	
}
