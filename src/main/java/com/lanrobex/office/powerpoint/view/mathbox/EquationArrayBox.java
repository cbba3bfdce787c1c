/*
 * Stacks the array's rows vertically, with one child per argument that has an equation element,
 * each laid out and measured in size() and then placed one below another in argument order by
 * position(). Width is the widest row and height the sum of row heights, and the baseline is set
 * from the font so the stack sits near its middle.
 */
package com.lanrobex.office.powerpoint.view.mathbox;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.math.MathOperand;
import com.lanrobex.office.powerpoint.math.objects.EquationArray;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

public class EquationArrayBox extends MathElemBox {

	private EquationArray equationArray;

	public EquationArrayBox(EquationArray equationArray, GraphicsContext gc, ColorScheme colorScheme, int depth, FontSizeScaleType fontSizeScaleType) {
		super(gc, colorScheme, depth, fontSizeScaleType);
		this.equationArray = equationArray;
		generateChildrenBox();
		layout();
	}

	@Override
	public void draw(float left, float top, Canvas canvas) {
		super.draw(left, top, canvas);
	}

	@Override
	public void size() {
		int size = children.size();
		for (int i = 0; i != size; ++i) {
			MathElemBox localBox = getChild(i);
			localBox.layout();

			if (width < localBox.getWidth()) {
				width = localBox.getWidth();
			}
			height += localBox.getHeight();
		}

		if ((equationArray.getOptr() != null) && (equationArray.getOptr().getSpanProp() != null)) {
			setFont(equationArray.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
		}

		// The baseline sits 0.85 of the font's bottom above the stack's middle: with height 60 and
		// bottom 10, descent is 30 - 8.5 = 21.5 and ascent is 38.5.
		descent = height / 2.0f - font.getTextBottomNormal() * 0.85f;
		ascent = height - descent;
	}

	@Override
	public void position() {
		int size = children.size();
		// Rows start at this box's own top and left, and each row begins where the previous one
		// ends.
		float curTop = this.top;

		for (int i = 0; i != size; ++i) {
			MathElemBox localBox = getChild(i);
			localBox.setLeft(left);
			localBox.setTop(curTop);
			curTop += localBox.getHeight();
		}
	}

	public EquationArray getEquationArray() {
		return equationArray;
	}

	public void setEquationArray(EquationArray equationArray) {
		this.equationArray = equationArray;
	}

	@Override
	public void generateChildrenBox() {
		EquationElemBox equationElemBox = null;
		for (MathOperand operand : equationArray.getArgs()) {
			if (operand.getEquationElem() != null) {
				equationElemBox = new EquationElemBox(operand.getEquationElem(), graphicsContext, colorScheme, depth, fontSizeScaleType);
				addChild(equationElemBox);
			}
		}
	}
}
