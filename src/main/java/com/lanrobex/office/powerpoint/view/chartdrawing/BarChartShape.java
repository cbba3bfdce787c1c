/*
 * Bar chart model holding the direction, grouping and vary-colors properties shared by the 2D and
 * 3D bar shapes. Subclass builders set these properties, and build copies them onto the shape the
 * base builder creates. The getters fall back to defaults when a property was never set.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.shape.ChartShape;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.ext.BarDirection;
import com.lanrobex.office.powerpoint.properties.ext.BarGrouping;
import com.lanrobex.office.powerpoint.util.Key;

public class BarChartShape extends ChartShape {

	public abstract static class Builder<T extends BarChartShape> extends ChartShape.Builder<T> {
		private EnumProperty<BarDirection> barDirectionProp;
		private EnumProperty<BarGrouping> barGroupingProp;
		private BooleanProperty varyColors;
		
		public Builder(Key ID, String name) {
			super(ID, name);
		}
		
		public Builder<T> setBarDirection(EnumProperty<BarDirection> prop) {
			this.barDirectionProp = prop;
			return this;
		}
		
		public Builder<T> setBarGrouping(EnumProperty<BarGrouping> prop) {
			this.barGroupingProp = prop;
			return this;
		}
		
		public Builder<T> setVaryColors(BooleanProperty varyColors) {
			this.varyColors = varyColors;
			return this;
		}
		
		/**
		 * The cast is needed because BarChartShape's private fields aren't accessible through the
		 * type variable T. Builder fields that were never set are copied over as null, which the
		 * getters then treat as defaults.
		 */
		@Override
		public T build(PPTContext context) {
			T shape = super.build(context);
			((BarChartShape) shape).barDirectionProp = barDirectionProp;
			((BarChartShape) shape).barGroupingProp = barGroupingProp;
			((BarChartShape) shape).varyColors = varyColors;
			return shape;
		}
		
	}

	private EnumProperty<BarDirection> barDirectionProp;
	private EnumProperty<BarGrouping> barGroupingProp;
	private BooleanProperty varyColors;

	public BarChartShape(PPTContext context, Key ID, String name) {
		super(context, ID, name);
	}

	/**
	 * With no property, bars are columns, and grouping below defaults to clustered.
	 */
	public BarDirection getBarDirection() {
		return barDirectionProp == null ? BarDirection.Column : barDirectionProp.getValue();
	}

	public BarGrouping getBarGrouping() {
		return barGroupingProp == null ? BarGrouping.Clustered : barGroupingProp.getValue();
	}

	/**
	 * An unset property means colors vary, so this returns true.
	 */
	public boolean isVaryColors() {
		return varyColors == null ? true : varyColors.getBooleanValue();
	}
}
