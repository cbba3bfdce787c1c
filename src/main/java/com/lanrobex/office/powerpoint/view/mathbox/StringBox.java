/*
 * Measures and paints a single string of an equation as a leaf box. size keeps only 0.65 of the
 * font's ascent, and draw lowers the baseline to suit.
 */
package com.lanrobex.office.powerpoint.view.mathbox;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.math.MathString;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

public class StringBox extends MathElemBox {

	private MathString mathString;
	
	public StringBox(MathString mathString, GraphicsContext gc, ColorScheme colorScheme, int depth, FontSizeScaleType fontSizeScaleType) {
		super(gc, colorScheme, depth, fontSizeScaleType);
		this.mathString = mathString;
		layout();
	}

	@Override
	public void draw(float x, float y, Canvas canvas) {
		if (mathString != null && mathString.getSpanProp() != null) {
			setFont(mathString.getSpanProp(), colorScheme, depth, fontSizeScaleType);
		}

		if (mathString.getStrVal() != null) {
			String strVal = mathAlphaSymbolsHandler.process(mathString.getStrVal());
			String strValUnicode = getUnicode(mathString.getStrVal());
			// The escape form of the raw string is compared with six listed escapes; a match puts
			// the baseline at the box's bottom, y plus 18 in the size example, while any other
			// string sits 0.65 descent below ascent, at y plus 16.25.
			if ("\\u222b".equals(strValUnicode) || 
					"\\u222c".equals(strValUnicode) ||
					"\\u222d".equals(strValUnicode) ||
					"\\u222e".equals(strValUnicode) ||
					"\\u222f".equals(strValUnicode) ||
					"\\u2230".equals(strValUnicode) ) {
				canvas.drawText(strVal, x, y + ascent + descent, font.getTextPaint());
			} else {
				canvas.drawText(strVal, x, y + ascent + descent * 0.65f, font.getTextPaint());
			}
		}
	}

	@Override
	public void size() {
		if (mathString != null && mathString.getSpanProp() != null) {
			setFont(mathString.getSpanProp(), colorScheme, depth, fontSizeScaleType);
		}

		// For font ascent 20 and descent 5 the box gets ascent 13, descent 5 and height 18, unless
		// it already holds larger values.
		float ascent = font.getTextAscentNormal() * 0.65f;
		float descent = font.getTextDescentNormal();
		
		if (ascent > this.ascent) {
			this.ascent = ascent;
		}
		
		if (descent > this.descent) {
			this.descent = descent;
		}
		
		this.height = this.ascent + this.descent;
		
		String strVal = mathString.getStrVal();
		this.width = font.getTextAdvance(strVal != null ? mathAlphaSymbolsHandler.process(strVal) : strVal);
	}

	@Override
	public void position() {
		this.left  = 0;
		this.top = ascent;
	}

	@Override
	public void generateChildrenBox() {
		// Leaf node
	}
	
	public MathString getMathString() {
		return mathString;
	}

	public void setMathString(MathString mathString) {
		this.mathString = mathString;
	}
}
