/*
 * Lays out a base with a superscript and a subscript stacked on its right. generateChildrenBox
 * adds base, superscript and subscript in that order, and size, position and draw read them as
 * children 0, 1 and 2. size works out how far the superscript's top and the subscript's bottom lie
 * from the shared baseline, and position turns those distances into child offsets.
 */
package com.lanrobex.office.powerpoint.view.mathbox;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.math.objects.SubSuperscript;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

public class SubSuperscriptBox extends MathElemBox {

	private SubSuperscript subSuperscript;
	
	/**
	 * Superscript top above the baseline and subscript bottom below it; size writes them and
	 * position reads them.
	 */
	private float high_ascent;
	private float low_descent;
	
	public SubSuperscriptBox(SubSuperscript subSuperscript, GraphicsContext gc, ColorScheme colorScheme, int depth, FontSizeScaleType fontSizeScaleType) {
		super(gc, colorScheme, depth, fontSizeScaleType);
		this.subSuperscript = subSuperscript;
		generateChildrenBox();
		layout();
	}

	@Override
	public void draw(float x, float y, Canvas canvas) {
		MathElemBox baseBox = getChild(0);
		MathElemBox superBox = getChild(1);
		MathElemBox subBox = getChild(2);
		baseBox.draw(x + baseBox.left, y + baseBox.top, canvas);
		superBox.draw(x + superBox.left, y + superBox.top, canvas);
		subBox.draw(x + subBox.left, y + subBox.top, canvas);
	}

	@Override
	public void layout() {
		// Cleared before each layout pass; size then recomputes both.
		high_ascent = 0;
		low_descent = 0;
		
		super.layout();
	}

	@Override
	public void size() {
		if ((subSuperscript.getOptr() != null) && subSuperscript.getOptr().getSpanProp() != null) {
			setFont(subSuperscript.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
		}
		
		MathElemBox baseBox = getChild(0);
		MathElemBox superBox = getChild(1);
		MathElemBox subBox = getChild(2);
		baseBox.layout();
		superBox.layout();
		subBox.layout();
		
		float superWidth = superBox.getWidth();
		float subWidth = subBox.getWidth();

		// Set the width
		this.width = baseBox.getWidth()
				+ (superWidth > subWidth ? superWidth : subWidth);
		
		// Here xheight is 2.75 descents, for example descent 4 gives 11, the same factor that
		// SubSuperscriptPreBox uses.
		float xheight = font.getTextDescentNormal() * 2.75f;
		// The raise height
		this.high_ascent = superBox.getAscent() + 0.55f * xheight;
		// With xheight 11, a superscript of ascent 10 and height 13 and a base of ascent 20, the
		// first guess 16.05 is below 22.85, so it becomes 21.2; its bottom, 8.2 above the
		// baseline, passes the 2.75 floor.
		if (high_ascent < baseBox.getAscent() + superBox.getAscent() - 0.65f * xheight) {
			high_ascent = baseBox.getAscent() + superBox.getAscent() - 0.80f * xheight;
		}
		if (high_ascent - superBox.getHeight() < 0.25f * xheight) {
			high_ascent = superBox.getHeight() + 0.25f * xheight;
		}

		// The lowest height
		this.low_descent = subBox.getDescent() + 0.35f * xheight;
		// Going on with a subscript of descent 3 and height 13 and a base descent of 5, 6.85 beats
		// the 6.1 floor and leaves the subscript's top 6.15 above the baseline, under the 8.8 cap.
		if (low_descent < baseBox.getDescent() + 0.1f * xheight) {
			low_descent = baseBox.getDescent() + 0.1f * xheight;
		}
		if (subBox.getHeight() - low_descent > 0.8f * xheight) {
			low_descent = subBox.getHeight() - 0.8f * xheight;
		}
		
		// In that example the box gets ascent 21.2 and descent 6.85.
		ascent = high_ascent > baseBox.getAscent() ? high_ascent : baseBox.getAscent();
		descent = low_descent > baseBox.getDescent() ? low_descent : baseBox.getDescent();
		height = ascent + descent;

	}

	@Override
	public void position() {
		MathElemBox baseBox = getChild(0);
		MathElemBox superBox = getChild(1);
		MathElemBox subBox = getChild(2);

		baseBox.setLeft(left);
		baseBox.setTop(ascent - baseBox.getAscent());

		superBox.setLeft(left + baseBox.getWidth());
		// Both scripts start at the base's right edge; the superscript's top lands high_ascent
		// above the baseline and the subscript's bottom low_descent below it.
		superBox.setTop(ascent - high_ascent);
		
		subBox.setLeft(left + baseBox.getWidth());
		subBox.setTop(ascent + low_descent - subBox.getHeight());
	}

	public SubSuperscript getSubSuperscript() {
		return subSuperscript;
	}

	public void setSubSuperscript(SubSuperscript subSuperscript) {
		this.subSuperscript = subSuperscript;
	}

	@Override
	public void generateChildrenBox() {
		// Base
		if ((subSuperscript.getArg() != null) && (subSuperscript.getArg().getEquationElem() != null)) {
			addChild(new EquationElemBox(subSuperscript.getArg().getEquationElem(), graphicsContext, colorScheme, depth, fontSizeScaleType));
		}
		
		// Superscript
		if (subSuperscript.getSup() != null && subSuperscript.getSup().getEquationElem() != null) {
			// The pre-increment also leaves depth one higher, so the subscript below is built at
			// the same depth as the superscript.
			addChild(new EquationElemBox(subSuperscript.getSup().getEquationElem(), graphicsContext, colorScheme, ++depth, FontSizeScaleType.Sup));
		}

		// Subscript
		if (subSuperscript.getSub() != null && subSuperscript.getSub().getEquationElem() != null) {
			addChild(new EquationElemBox(subSuperscript.getSub().getEquationElem(), graphicsContext, colorScheme, depth, FontSizeScaleType.Sub));
		}
	}
}
