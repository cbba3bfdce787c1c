/*
 * Describes a pie chart that moves some points into a secondary chart. On top of the pie settings
 * it adds the secondary chart type, the gap width, how points are chosen for the second chart and
 * that chart's size. Each getter reads its property when present and otherwise returns a fixed
 * value, so a shape built with none of them set still answers every query. The Builder stores the
 * properties and copies them onto the shape after the parent builder has set the vary-colors flag.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.properties.DoubleProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.ext.OfPieType;
import com.lanrobex.office.powerpoint.properties.ext.SplitType;
import com.lanrobex.office.powerpoint.util.Key;

import java.util.ArrayList;
import java.util.List;

public class OfPieChartShape extends PieChartShape {

	private EnumProperty<OfPieType> ofPieType;

	private IntProperty gapWidth;

	private EnumProperty<SplitType> splitType;

	private DoubleProperty splitPosition;

	private List<IntProperty> secondPiePoints;

	private IntProperty secondPieSizeValue;

	public OfPieChartShape(PPTContext context, Key ID, String name) {
		super(context, ID, name);
	}

	/**
	 * When a property is absent, the getters fall back to Pie for the type, 150 for the gap width,
	 * Auto for the split type, 0 for the split position and 75 for the second pie size.
	 */
	public OfPieType getOfPieType() {
		if (ofPieType != null)
			return ofPieType.getValue();
		return OfPieType.Pie;
	}

	public int getGapWidth() {
		if (gapWidth != null)
			return gapWidth.getValue();
		return 150;
	}

	public SplitType getSplitType() {
		if (splitType != null)
			return splitType.getValue();
		return SplitType.Auto;
	}

	public double getSplitPosition() {
		if (splitPosition != null)
			return splitPosition.getValue();
		return 0;
	}

	/**
	 * Builds a new list of plain integers on each call, in the order of the stored properties, so
	 * changes to the returned list do not reach the shape. When no points were set, the list is
	 * empty rather than null.
	 */
	public List<Integer> getSecondPiePoints() {
		List<Integer> result = new ArrayList<>();
		if (secondPiePoints != null) {
			for (IntProperty prop : secondPiePoints)
				result.add(prop.getValue());
			return result;
		}
		return result;
	}

	public int getSecondPieSizeValue() {
		if (secondPieSizeValue != null)
			return secondPieSizeValue.getValue();
		return 75;
	}

	public static class Builder extends
			PieChartShape.Builder<OfPieChartShape> {

		private EnumProperty<OfPieType> ofPieType;

		private IntProperty gapWidth;

		private EnumProperty<SplitType> splitType;

		private DoubleProperty splitPosition;

		private List<IntProperty> secondPiePoints;

		private IntProperty secondPieSizeValue;

		public Builder(Key ID, String name) {
			super(ID, name);
		}

		public Builder setOfPieType(EnumProperty<OfPieType> ofPieType) {
			this.ofPieType = ofPieType;
			return this;
		}

		public Builder setGapWidth(IntProperty gapWidth) {
			this.gapWidth = gapWidth;
			return this;
		}

		public Builder setSplitType(EnumProperty<SplitType> splitType) {
			this.splitType = splitType;
			return this;
		}

		public Builder setSplitPosition(DoubleProperty splitPosition) {
			this.splitPosition = splitPosition;
			return this;
		}

		/**
		 * The list is kept as the same reference through to the shape, so later changes by the
		 * caller show up in getSecondPiePoints.
		 */
		public Builder setSecondPiePoints(List<IntProperty> secondPiePoints) {
			this.secondPiePoints = secondPiePoints;
			return this;
		}

		public Builder setSecondPieSize(IntProperty secondPieSizeValue) {
			this.secondPieSizeValue = secondPieSizeValue;
			return this;
		}

		@Override
		protected OfPieChartShape createShape(PPTContext context, Key ID,
				String name) {
			return new OfPieChartShape(context, ID, name);
		}

		@Override
		public OfPieChartShape build(PPTContext context) {
			// The parent builder fills the pie and chart fields, and this level then adds its six
			// properties.
			OfPieChartShape shape = super.build(context);
			shape.ofPieType = ofPieType;
			shape.gapWidth = gapWidth;
			shape.splitType = splitType;
			shape.splitPosition = splitPosition;
			shape.secondPiePoints = secondPiePoints;
			shape.secondPieSizeValue = secondPieSizeValue;
			return shape;
		}

	}
}
