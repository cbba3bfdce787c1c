/*
 * Base shape for pie charts that holds the vary-colors flag. Its generic Builder is extended by
 * subclasses, which add their own fields to the shape it returns.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.shape.ChartShape;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.util.Key;

public class PieChartShape extends ChartShape {

	private BooleanProperty varyColors;

	public PieChartShape(PPTContext context, Key ID, String name) {
		super(context, ID, name);
	}

	/**
	 * An unset property means true, so colors vary unless a property turns this off.
	 */
	public boolean isVaryColors() {
		if (varyColors == null)
			return true;
		return varyColors.getBooleanValue();
	}

	public static abstract class Builder<T extends PieChartShape> extends
			ChartShape.Builder<T> {

		private BooleanProperty varyColors;

		public Builder(Key ID, String name) {
			super(ID, name);
		}

		public Builder<T> setVaryColors(BooleanProperty varyColors) {
			this.varyColors = varyColors;
			return this;
		}

		@Override
		public T build(PPTContext context) {
			// The cast is needed because the private field cannot be reached through the type
			// variable T.
			T shape = super.build(context);
			((PieChartShape) shape).varyColors = varyColors;
			return shape;
		}

	}

}
