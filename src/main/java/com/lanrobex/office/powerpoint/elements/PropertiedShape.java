/*
 * Shape carrying fill, outline, effect, text body and layout flags, all written by
 * PropertiedShapeBuilder.buildShape. Fill and outline each come in two forms: a fixed value
 * returned directly, and a ThemedValue that yields a concrete value only when resolved against a
 * FontResolver, or its color keys without resolving.
 */
package com.lanrobex.office.powerpoint.elements;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.elements.types.AutoFitMode;
import com.lanrobex.office.powerpoint.fonts.FontResolver;
import com.lanrobex.office.powerpoint.path.GeometryInfo;
import com.lanrobex.office.powerpoint.style.BaseProperty;
import com.lanrobex.office.powerpoint.style.Color2;
import com.lanrobex.office.powerpoint.style.LineStyle;
import com.lanrobex.office.powerpoint.style.NoLine;
import com.lanrobex.office.powerpoint.style.PropertyValue2;
import com.lanrobex.office.powerpoint.style.ThemedValue;
import com.lanrobex.office.powerpoint.util.Key;

public abstract class PropertiedShape extends Shape {

	BaseProperty fill;
	ThemedValue fillValues;

	LineStyle lineStyle;
	ThemedValue outlineValues;
	ThemedValue effectValues;

	AutoFitMode autoFit;
	protected GeometryInfo textBody;
	boolean wrapText;
	boolean anchorCenter;
	boolean flipH;
	boolean flipV;
	boolean rotatedFlag;
	boolean hasEffects;

	protected PropertiedShape(PPTContext context, Key shapeId, String name) {
		super(context, shapeId, name);
		// Starts as NoLine, but PropertiedShapeBuilder.buildShape replaces it with the builder's
		// fill, which is null unless setFill was called.
		fill = NoLine.getInstance();
	}

	/**
	 * Returns the default fill for this shape.
	 */
	public final BaseProperty getFill() {
		return fill;
	}


	/**
	 * The fill for this shape resolved with the given resolver, or
	 * <code>null</code> if no fill values are set.
	 */
	public final BaseProperty getFillFor(FontResolver resolver) {
		// The resolver decides the concrete fill; the result is cast to BaseProperty with no
		// unwrapping.
		if(fillValues != null) {
			return (BaseProperty) fillValues.resolve(resolver);
		}
		else {
			return null;
		}
	}


	/**
	 * Returns the color held by the themed fill without resolving it, or null when no themed fill
	 * is set.
	 */
	public final Color2 getFillKeys() {
		if(fillValues != null) {
			return fillValues.getColor();
		}
		else {
			return null;
		}
	}


	/**
	 * The outline for this shape.
	 */
	public final LineStyle getLineStyle() {
		return lineStyle;
	}

	/**
	 * @see #getFillFor(FontResolver)
	 */
	public final LineStyle getOutlineFor(FontResolver resolver) {
		if(outlineValues != null) {
			// Unlike the fill, the resolved outline comes back wrapped in a PropertyValue2 and is
			// unwrapped with getValue before the cast.
			return (LineStyle) ((PropertyValue2)outlineValues.resolve(resolver)).getValue();
		}
		else {
			return null;
		}
	}

	public final Color2 getOutlineKeys() {
		if(outlineValues != null) {
			return outlineValues.getColor();
		}
		else {
			return null;
		}
	}

	public final GeometryInfo getTextBody() {
		return textBody;
	}
}
