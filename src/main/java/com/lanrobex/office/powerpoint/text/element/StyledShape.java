/*
 * Shape with styling attached: a text style, a geometry fill, several property references and a
 * drawing path container, all set by StyledShapeBuilder.buildStyled. The getters resolve the fill
 * and effect references against a ShapeContext or read their colors. They return null whenever the
 * matching reference is absent.
 */
package com.lanrobex.office.powerpoint.text.element;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.drawing.PathContainer;
import com.lanrobex.office.powerpoint.layout.Key;
import com.lanrobex.office.powerpoint.picture.ShapeContext;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.Fill;
import com.lanrobex.office.powerpoint.properties.LineEnds;
import com.lanrobex.office.powerpoint.properties.NullProperty;
import com.lanrobex.office.powerpoint.properties.PropertyValue;
import com.lanrobex.office.powerpoint.properties.ValueWrapper;
import com.lanrobex.office.powerpoint.text.element.style.TextStyle;

public abstract class StyledShape extends Shape {

	boolean hidden6;

	boolean fixed3;
	boolean flipped3;
	boolean rotated3;
	boolean placeholder;
	TextStyle textStyle;
	Fill geometryFill;
	/**
	 * Hides Shape.fillRef: inside this class the name means this PropertyValue, while
	 * Shape.isPlaceholder and getGeometry still use the MediaProperties field.
	 */
	PropertyValue fillRef;
	LineEnds lineRef;
	PropertyValue effectRef;
	PropertyValue fontRef;
	protected PathContainer drawing;
	boolean locked4;

	protected StyledShape(final PPTContext context, final Key id,
			final String name) {
		super(context, id, name);
		// Starts as the shared NullProperty. StyledShapeBuilder.buildStyled then overwrites it
		// with the builder's value, which is null unless setGeometryFill was called.
		this.geometryFill = NullProperty.getInstance();
	}

	public final Fill getFillPaint(final ShapeContext context) {
		Fill p = null;
		if (this.fillRef != null) {
			p = (Fill) this.fillRef.get(context);
		}
		return p;
	}

	/**
	 * Resolves effectRef in the context and expects a ValueWrapper whose inner value is a
	 * LineEnds; any other resolved type fails with ClassCastException.
	 */
	public final LineEnds getLineStyle(final ShapeContext context) {
		LineEnds p = null;
		if (this.effectRef != null) {
			final ValueWrapper wrapper = (ValueWrapper) this.effectRef
					.get(context);
			p = (LineEnds) wrapper.getValue();
		}
		return p;
	}

	public final Fill getGeometryFill() {
		return this.geometryFill;
	}

	/**
	 * Reads the color straight from the reference without resolving it in a context, and returns
	 * null when no fill reference was set.
	 */
	public final ColorValue getFillColor() {
		ColorValue rv = null;
		if (this.fillRef != null) {
			rv = this.fillRef.getColor();
		}
		return rv;
	}

	public final LineEnds getLine() {
		return this.lineRef;
	}

	public final ColorValue getEffectColor() {
		ColorValue rv = null;
		if (this.effectRef != null) {
			rv = this.effectRef.getColor();
		}
		return rv;
	}

	public final PathContainer getDrawing() {
		return this.drawing;
	}

}
