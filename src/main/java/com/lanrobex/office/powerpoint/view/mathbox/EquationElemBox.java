/*
 * Boxes a single equation element: its children come from the inherited buildChildren, given this
 * box's graphics context, colour scheme, depth and font scale, while measuring and drawing are
 * inherited.
 */
package com.lanrobex.office.powerpoint.view.mathbox;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.math.EquationElem;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

public class EquationElemBox extends MathElemBox {

	private EquationElem equationElem;

	public EquationElemBox(EquationElem equationElem, GraphicsContext gc, ColorScheme colorScheme, int depth, FontSizeScaleType fontSizeScaleType) {
		super(gc, colorScheme, depth, fontSizeScaleType);
		this.equationElem = equationElem;
		// Children are built from the element before the first layout() call.
		generateChildrenBox();
		layout();
	}

	@Override
	public void draw(float left, float top, Canvas canvas) {
		super.draw(left, top, canvas);
	}

	@Override
	public void generateChildrenBox() {
		buildChildren(equationElem, graphicsContext, colorScheme, depth, fontSizeScaleType);
	}

	public EquationElem getEquationElem() {
		return equationElem;
	}

	/**
	 * Replaces only the model; the children built from the old element remain.
	 */
	public void setEquationElem(EquationElem equationElem) {
		this.equationElem = equationElem;
	}
}
