/*
 * A flat pie chart shape that adds the angle of the first slice to the pie settings. Its Builder
 * creates the concrete instance and sets that angle after the parent builders have run.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.util.Key;

public class PieChartShape2D extends PieChartShape {

	private IntProperty firstSliceAngleValue;

	public PieChartShape2D(PPTContext context, Key ID, String name) {
		super(context, ID, name);
	}

	/**
	 * Returns 0 when the builder was never given an angle property.
	 */
	public int getFirstSliceAngleValue() {
		if (firstSliceAngleValue != null)
			return firstSliceAngleValue.getValue();
		return 0;
	}

	public static class Builder extends PieChartShape.Builder<PieChartShape2D> {

		private IntProperty firstSliceAngleValue;

		public Builder(Key ID, String name) {
			super(ID, name);
		}

		public Builder setFirstSliceAngleValue(IntProperty val) {
			this.firstSliceAngleValue = val;
			return this;
		}

		@Override
		protected PieChartShape2D createShape(PPTContext context, Key ID,
				String name) {
			return new PieChartShape2D(context, ID, name);
		}

		@Override
		public PieChartShape2D build(PPTContext context) {
			// The parent builders set vary-colors and the base chart fields before the angle is
			// added here, and the angle property is stored as given.
			PieChartShape2D shape = super.build(context);
			shape.firstSliceAngleValue = firstSliceAngleValue;
			return shape;
		}
	}
}
