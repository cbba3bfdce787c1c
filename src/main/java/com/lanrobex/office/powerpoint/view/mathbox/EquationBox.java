/*
 * Wraps a whole equation as a box with one EquationElemBox child per element in the equation's
 * list, in list order and with no filtering; measuring, placing and drawing are inherited.
 */
package com.lanrobex.office.powerpoint.view.mathbox;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.math.Equation;
import com.lanrobex.office.powerpoint.math.EquationElem;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

import java.util.List;

public class EquationBox extends MathElemBox {

	private Equation equation;

	public EquationBox(Equation equation, GraphicsContext gc, ColorScheme colorScheme, int depth, FontSizeScaleType fontSizeScaleType) {
		super(gc, colorScheme, depth, fontSizeScaleType);
		this.equation = equation;
		// The child boxes are built before layout() is called, so they already exist when it runs.
		generateChildrenBox();
		layout();
	}

	@Override
	public void draw(float left, float top, Canvas canvas) {
		super.draw(left, top, canvas);
	}

	@Override
	public void generateChildrenBox() {
		EquationElemBox equationElemBox = null;
		List<EquationElem> equationElemList = equation.getEquationElemList();

		for (EquationElem equationElem : equationElemList) {
			equationElemBox = new EquationElemBox(equationElem, graphicsContext, colorScheme, depth, fontSizeScaleType);
			addChild(equationElemBox);
		}
	}

	public Equation getEquation() {
		return equation;
	}

	/**
	 * Replaces only the model; the existing child boxes are not rebuilt.
	 */
	public void setEquation(Equation equation) {
		this.equation = equation;
	}
}
