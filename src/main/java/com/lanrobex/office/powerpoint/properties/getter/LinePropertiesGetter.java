/*
 * Reads typed line properties, such as width, dash, fill, line ends, joins and caps, from a
 * LineProperties set. Any property missing locally is looked up through a chain of bound getters,
 * which starts at the shared default getter. Each accessor casts the found property to the type it
 * expects and unwraps its value.
 */
package com.lanrobex.office.powerpoint.properties.getter;

import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.LineDashProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.PercentageProperty;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.properties.ext.LineCompoundType;
import com.lanrobex.office.powerpoint.properties.ext.LineStyle;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

public class LinePropertiesGetter {

	/**
	 * Next getter in the fallback chain; it may be null only if bind is called with null.
	 */
	private LinePropertiesGetter binding;
	private LineProperties props;

	public LinePropertiesGetter(@Nonnull LineProperties props) {
		this.props = props;
		// Starts bound to the shared default so unset properties resolve to defaults without an
		// explicit bind.
		binding = LineProperties.DEFAULT_GETTER;
	}

	public void bind(LinePropertiesGetter bind) {
		binding = bind;
	}

	public void unbind() {
		// Restores the default getter rather than clearing the chain, so lookups still fall back
		// to defaults.
		binding = LineProperties.DEFAULT_GETTER;
	}

	public LinePropertiesGetter getInnerBinder() {
		// Returns this only when the binding is null; otherwise it returns the next getter in the
		// chain.
		if (binding != null) {
			return binding;
		} else {
			return this;
		}
	}

	@SuppressWarnings("unchecked")
	private <T extends Property> T getPropertyByName(int name) {
		T p = (T) props.getProperty(name);
		if (p == null && binding != null) {
			p = (T) binding.getPropertyByName(name);
		}
		return p;
	}

	public int getWidth() {
		WidthProperty p = getPropertyByName(LineProperties.Width);
		// Throws IllegalArgumentException unless the width is stored as EMUs, and throws
		// NullPointerException if no getter in the chain has a width.
		Preconditions.checkArgument(p.getType() == WidthProperty.EMUS);
		return p.getValue();
	}

	public LineCompoundType getCompoundType() {
		EnumProperty<LineCompoundType> p = getPropertyByName(LineProperties.CompoundType);
		return p.getValue();
	}

	public LineDashProperty getDashProperty() {
		return getPropertyByName(LineProperties.DashProperty);
	}

	public FillProperty getFill() {
		return getPropertyByName(LineProperties.Fill);
	}

	public LineStyle.EndType getHeadLineEndType() {
		EnumProperty<LineStyle.EndType> p = getPropertyByName(LineProperties.HeadLineEndType);
		return p.getValue();
	}

	public LineStyle.EndWidth getHeadLineEndWidth() {
		EnumProperty<LineStyle.EndWidth> p = getPropertyByName(LineProperties.HeadLineEndWidth);
		return p.getValue();
	}

	public LineStyle.EndLength getHeadLineEndLength() {
		EnumProperty<LineStyle.EndLength> p = getPropertyByName(LineProperties.HeadLineEndLength);
		return p.getValue();
	}

	public LineStyle.EndType getTailLineEndType() {
		EnumProperty<LineStyle.EndType> p = getPropertyByName(LineProperties.TailLineEndType);
		return p.getValue();
	}

	public LineStyle.EndWidth getTailLineEndWidth() {
		EnumProperty<LineStyle.EndWidth> p = getPropertyByName(LineProperties.TailLineEndWidth);
		return p.getValue();
	}

	public LineStyle.EndLength getTailLineEndLength() {
		EnumProperty<LineStyle.EndLength> p = getPropertyByName(LineProperties.TailLineEndLength);
		return p.getValue();
	}

	public LineStyle.LineJoin getLineJoin() {
		EnumProperty<LineStyle.LineJoin> p = getPropertyByName(LineProperties.LineJoin_2);
		return p.getValue();
	}

	/**
	 * percentageRep
	 */
	public int getLineJoinMiterLimit() {
		PercentageProperty p = getPropertyByName(LineProperties.LineJoinMiterLimit);
		return p.getPercentageRepresentValue();
	}

	public LineStyle.LineCap getLineCap() {
		EnumProperty<LineStyle.LineCap> p = getPropertyByName(LineProperties.Cap);
		return p.getValue();
	}

	public LineStyle.LineStrokeAlignment getStrokeAlignment() {
		EnumProperty<LineStyle.LineStrokeAlignment> p = getPropertyByName(LineProperties.StrokeAlignment);
		return p.getValue();
	}
}
