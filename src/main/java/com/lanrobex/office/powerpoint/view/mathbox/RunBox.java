/*
 * Measures and paints one text run of an equation as a leaf box with no children. size and draw
 * put each text item through the same rewriting, so the width summed in size is measured on the
 * text that draw paints.
 */
package com.lanrobex.office.powerpoint.view.mathbox;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.math.objects.Run;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.properties.StringProperty;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

import java.util.List;

public class RunBox extends MathElemBox {

	private Run run;
	
	public RunBox(Run run, GraphicsContext gc, ColorScheme colorScheme, int depth, FontSizeScaleType fontSizeScaleType) {
		super(gc, colorScheme, depth, fontSizeScaleType);
		this.run = run;
		layout();
	}

	@Override
	public void draw(float x, float y, Canvas canvas) {
		if (run.getRun() != null) {
			if (run.getRun().getSpanProp() != null) {
				setFont(run.getRun().getSpanProp(), colorScheme, depth, fontSizeScaleType);
			}
			
			if (run.getRun().getTextList() != null && !run.getRun().getTextList().isEmpty()) {
				List<StringProperty> runStrs = run.getRun().getTextList();
				for (StringProperty strProp : runStrs) {
					// Processing the special cases...
					String amp = "&";
					String doubleD = "\u2146";
					String propValue = strProp.getValue().replace(amp, " ").replace(doubleD, "\ud835\udc51");
					String strRun = mathAlphaSymbolsHandler.process(propValue);
					// Items are painted left to right on the baseline at y plus ascent, each
					// starting where the previous one's measured width ends.
					canvas.drawText(strRun, x, y + ascent, font.getTextPaint());
					x += font.getTextWidth(strRun);
				}
			}
		}
	}

	@Override
	public void size() {
		if (run.getRun()!=null) {
			if (run.getRun().getSpanProp() != null) {
				setFont(run.getRun().getSpanProp(), colorScheme, depth, fontSizeScaleType);
			}

			float ascent = font.getTextAscentNormal();
			float descent = font.getTextDescentNormal();

			// Ascent and descent only grow: the box keeps the larger of its current values and the
			// font's.
			if (ascent > this.ascent) {
				this.ascent = ascent;
			}
			if (descent > this.descent) {
				this.descent = descent;
			}

			this.height = this.ascent + this.descent;
			
			if (run.getRun().getTextList() != null && !run.getRun().getTextList().isEmpty()) {
				List<StringProperty> runStrs = run.getRun().getTextList();
				for (StringProperty strProp : runStrs) {
					// Processing the special cases...
					String amp = "&";
					String doubleD = "\u2146";
					String propValue = strProp.getValue().replace(amp, " ").replace(doubleD, "\ud835\udc51");
					String strRun = mathAlphaSymbolsHandler.process(propValue);
					float textWidth = font.getTextAdvance(strRun);
					this.width += textWidth;
				}
			}
		}
	}

	@Override
	public void position() {
		this.left = 0;
		this.top = this.ascent;
	}

	@Override
	public void generateChildrenBox() {
	}
}
