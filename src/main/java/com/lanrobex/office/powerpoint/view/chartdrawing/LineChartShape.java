/*
 * Holds the settings shared by line chart shapes (grouping, color variation and drop lines) and
 * supplies a fallback when most of them were never given. Its generic Builder collects the same
 * settings and copies them onto the shape that the parent builder returns. Subclasses that extend
 * the Builder therefore get these four fields filled in without handling them.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.shape.ChartShape;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.ext.LineGrouping;
import com.lanrobex.office.powerpoint.properties.getter.LinePropertiesGetter;
import com.lanrobex.office.powerpoint.util.Key;

import javax.annotation.Nullable;

public class LineChartShape extends ChartShape {

	private EnumProperty<LineGrouping> lineGrouping;

	private BooleanProperty varyColors;

	private FillProperty dropLineFill;

	private LineProperties dropLine;

	public LineChartShape(PPTContext context, Key ID, String name) {
		super(context, ID, name);
	}

	/**
	 * Grouping has no fallback, so a shape built without setLineGrouping throws on the first call
	 * here.
	 */
	public LineGrouping getLineGrouping() {
		if (lineGrouping != null)
			return lineGrouping.getValue();
		throw new RuntimeException("Line Grouping can't be null");
	}

	/**
	 * An unset property means true, so colors vary unless a property turns this off.
	 */
	public boolean isVaryColor() {
		if (varyColors != null)
			return varyColors.getBooleanValue();
		return true;
	}

	/**
	 * Only the drop line properties decide this. A drop line fill on its own does not turn drop
	 * lines on.
	 */
	public boolean isDrawDropLine() {
		if (dropLine != null)
			return true;
		return false;
	}

	@Nullable
	public FillProperty getDropLineFill() {
		return dropLineFill;
	}

	/**
	 * Wraps the stored properties in a new getter on each call. Returns null when no drop line was
	 * set, which matches isDrawDropLine returning false.
	 */
	public LinePropertiesGetter getDropLineStyle() {
		if (dropLine != null)
			return new LinePropertiesGetter(dropLine);
		return null;
	}

	public static abstract class Builder<T extends LineChartShape> extends
			ChartShape.Builder<T> {

		private EnumProperty<LineGrouping> lineGrouping;

		private BooleanProperty varyColors;

		private FillProperty dropLineFill;

		private LineProperties dropLine;

		public Builder(Key ID, String name) {
			super(ID, name);
		}

		public Builder<T> setLineGrouping(EnumProperty<LineGrouping> lineGrouping) {
			this.lineGrouping = lineGrouping;
			return this;
		}

		public Builder<T> setVaryColors(BooleanProperty varyColors) {
			this.varyColors = varyColors;
			return this;
		}

		public Builder<T> setDropLineFill(FillProperty fill) {
			this.dropLineFill = fill;
			return this;
		}

		public Builder<T> setDropLine(LineProperties line) {
			this.dropLine = line;
			return this;
		}

		@Override
		public T build(PPTContext context) {
			// The casts are needed because these fields are private to LineChartShape and cannot
			// be reached through the type variable T. The parent builder supplies the instance,
			// and this level only adds its four fields.
			T shape = super.build(context);
			((LineChartShape) shape).lineGrouping = lineGrouping;
			((LineChartShape) shape).varyColors = varyColors;
			((LineChartShape) shape).dropLineFill = dropLineFill;
			((LineChartShape) shape).dropLine = dropLine;
			return shape;
		}

	}

}
