/*
 * Defines the 3D variant of the pie chart shape, which adds no data of its own to PieChartShape;
 * its nested Builder reuses the parent build and only overrides createShape to construct this
 * class.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.util.Key;

public class PieChartShape3D extends PieChartShape {

	public static class Builder extends
			PieChartShape.Builder<PieChartShape3D> {

		public Builder(Key ID, String name) {
			super(ID, name);
		}

		@Override
		public PieChartShape3D build(PPTContext context) {
			return super.build(context);
		}

		@Override
		protected PieChartShape3D createShape(PPTContext context, Key ID, String name) {
			return new PieChartShape3D(context, ID, name);
		}

	}
	
	public PieChartShape3D(PPTContext context, Key ID, String name) {
		super(context, ID, name);	
	}
	
}
