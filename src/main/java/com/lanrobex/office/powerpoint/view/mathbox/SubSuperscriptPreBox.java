/*
 * Lays out a base with a superscript and a subscript placed before it on its left. Children are
 * built as base, superscript and subscript and read as indexes 0, 1 and 2. size applies the same
 * height rules as the box with scripts on the right, so both kinds line up. Only position differs:
 * it right-aligns the two scripts against the base's left edge. draw paints the scripts before the
 * base.
 */
package com.lanrobex.office.powerpoint.view.mathbox;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.math.objects.SubSuperscriptPre;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

public class SubSuperscriptPreBox extends MathElemBox {

	private SubSuperscriptPre subSuperscriptPre;
	
	/**
	 * Superscript top above and subscript bottom below the baseline, written by size and used by
	 * position.
	 */
	private float high_ascent;
	private float low_descent;
	
	public SubSuperscriptPreBox(SubSuperscriptPre subSuperscriptPre, GraphicsContext gc, ColorScheme colorScheme, int depth, FontSizeScaleType fontSizeScaleType) {
		super(gc, colorScheme, depth, fontSizeScaleType);
		this.subSuperscriptPre = subSuperscriptPre;
		generateChildrenBox();
		layout();
	}
	
	@Override
	public void draw(float x, float y, Canvas canvas) {
		MathElemBox superBox = getChild(1);
		MathElemBox subBox = getChild(2);
		MathElemBox baseBox = getChild(0);
		
		superBox.draw(x + superBox.left, y + superBox.top, canvas);
		subBox.draw(x + subBox.left, y + subBox.top, canvas);
		baseBox.draw(x + baseBox.left, y + baseBox.top, canvas);
	}

	@Override
	public void layout() {
		high_ascent = 0;
		low_descent = 0;
		
		super.layout();
	}

	@Override
	public void size() {
		if ((subSuperscriptPre.getOptr() != null) && subSuperscriptPre.getOptr().getSpanProp() != null) {
			setFont(subSuperscriptPre.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
		}
		
        
		MathElemBox superBox = getChild(1);
		MathElemBox subBox = getChild(2);
		MathElemBox baseBox = getChild(0);
		
		superBox.layout();
		subBox.layout();
		baseBox.layout();
		
		float superWidth = superBox.getWidth();
		float subWidth = subBox.getWidth();

		// Set the predict width
		this.width = baseBox.getWidth() + (superWidth > subWidth ? superWidth : subWidth);
		
		// For descent 4, xheight is 11.
		float xheight = font.getTextDescentNormal() * 2.75f;
		// The raise height
		this.high_ascent = superBox.getAscent() + 0.55f * xheight;
		// Superscript raise: start at its ascent plus 0.55 xheight, lift it toward the base's
		// ascent when it sits too low, then keep its bottom at least 0.25 xheight above the
		// baseline; a base of ascent 20 and a superscript of ascent 10 and height 13 give 21.2.
		if (high_ascent < baseBox.getAscent() + superBox.getAscent() - 0.65f * xheight) {
			high_ascent = baseBox.getAscent() + superBox.getAscent() - 0.80f * xheight;
		}
		if (high_ascent - superBox.getHeight() < 0.25f * xheight) {
			high_ascent = superBox.getHeight() + 0.25f * xheight;
		}

		// The lowest height
		this.low_descent = subBox.getDescent() + 0.35f * xheight;
		// Subscript drop: at least 0.1 xheight past the base's descent, and large enough that its
		// top stands no more than 0.8 xheight above the baseline; a subscript of descent 3 and
		// height 13 under a base descent of 5 gives 6.85.
		if (low_descent < baseBox.getDescent() + 0.1f * xheight) {
			low_descent = baseBox.getDescent() + 0.1f * xheight;
		}
		if (subBox.getHeight() - low_descent > 0.8f * xheight) {
			low_descent = subBox.getHeight() - 0.8f * xheight;
		}
		
		ascent = high_ascent > baseBox.getAscent() ? high_ascent : baseBox.getAscent();
		descent = low_descent > baseBox.getDescent() ? low_descent : baseBox.getDescent();
		height = ascent + descent;
	}

	@Override
	public void position() {
		MathElemBox superBox = getChild(1);
		MathElemBox subBox = getChild(2);
		MathElemBox baseBox = getChild(0);
		
		float superWidth = superBox.getWidth();
		float subWidth = subBox.getWidth();
		
		// The wider script starts at left and the narrower one is shifted right by the difference,
		// so both end where the base begins; with superscript width 12 and subscript width 8, the
		// subscript starts at left plus 4 and the base at left plus 12, which matches the width
		// from size.
		if (superWidth == subWidth) {
			superBox.setLeft(left);
			superBox.setTop(ascent - high_ascent);
			
			subBox.setLeft(left);
			subBox.setTop(ascent + low_descent - subBox.getHeight());
			
			baseBox.setLeft(left + superWidth);
			baseBox.setTop(ascent - baseBox.getAscent());
		} else if (superWidth > subWidth) {
			superBox.setLeft(left);
			superBox.setTop(ascent - high_ascent);
			
			subBox.setLeft(left + superWidth - subWidth);
			subBox.setTop(ascent + low_descent - subBox.getHeight());
			
			baseBox.setLeft(left + superWidth);
			baseBox.setTop(ascent - baseBox.getAscent());
		} else if (subWidth > superWidth) {
			subBox.setLeft(left);
			subBox.setTop(ascent + low_descent - subBox.getHeight());
			
			superBox.setLeft(left + subWidth - superWidth);
			superBox.setTop(ascent - high_ascent);
			
			baseBox.setLeft(left + subWidth);
			baseBox.setTop(ascent - baseBox.getAscent());
		}
	}
	
	public SubSuperscriptPre getSubSuperscriptPre() {
		return subSuperscriptPre;
	}

	public void setSubSuperscriptPre(SubSuperscriptPre subSuperscriptPre) {
		this.subSuperscriptPre = subSuperscriptPre;
	}

	@Override
	public void generateChildrenBox() {
		// Base
		if ((subSuperscriptPre.getArg() != null) && (subSuperscriptPre.getArg().getEquationElem() != null)) {
			addChild(new EquationElemBox(subSuperscriptPre.getArg().getEquationElem(), graphicsContext, colorScheme, depth, fontSizeScaleType));
		}
		
		// Superscript
		if (subSuperscriptPre.getSup() != null && subSuperscriptPre.getSup().getEquationElem() != null) {
			// The pre-increment leaves depth raised, so the subscript shares the superscript's
			// depth.
			addChild(new EquationElemBox(subSuperscriptPre.getSup().getEquationElem(), graphicsContext, colorScheme, ++depth, FontSizeScaleType.Sup));
		}

		// Subscript
		if (subSuperscriptPre.getSub() != null && subSuperscriptPre.getSub().getEquationElem() != null) {
			addChild(new EquationElemBox(subSuperscriptPre.getSub().getEquationElem(), graphicsContext, colorScheme, depth, FontSizeScaleType.Sub));
		}
	}
}
