/*
 * Decodes a text object's raw bytes by the current charset, then draws the text at a scale that
 * only shrinks, so text fits its mapped viewport. The scale persists across calls on the same
 * renderer.
 */
package com.lanrobex.metafile.wmf;

import android.graphics.RectF;

import com.lanrobex.io.reader.DataReader;
import com.lanrobex.io.reader.RenderSettings;
import com.lanrobex.wmf.records.objects.dib.DibObject;
import com.lanrobex.render.CanvasRenderer;
import com.lanrobex.metafile.wmf.support.CharacterSet;

import java.io.UnsupportedEncodingException;

public final class TextRunRenderer extends CanvasRenderer {

	private int charset = 0;

	private float scale = 1.0f;

	public TextRunRenderer(final DataReader reader, final RenderSettings settings) {
		super(reader, settings);
	}

	@Override
	public final void drawText(final DibObject textObject) {
		String title = textObject.getName();
		if (textObject.getPixelData() != null) {
			try {
				// Only the ANSI, SYMBOL and RUSSIAN charsets are decoded; for any other value the
				// name is set back unchanged.
				if (CharacterSet.ANSI_CHARSET.getValue() == this.charset) {
					title = new String(textObject.getPixelData(), "US-ASCII");
				} else if (CharacterSet.SYMBOL_CHARSET.getValue() == this.charset) {
					final StringBuilder sb = new StringBuilder();
					for (final byte charCode : textObject.getPixelData()) {
						// Masking turns a signed byte into 0..255, so byte -56 is looked up as
						// 200.
						sb.append(SymbolFontMap.charFor(charCode & 0xFF));
					}
					title = sb.toString();
				} else if (CharacterSet.RUSSIAN_CHARSET.getValue() == this.charset) {
					title = new String(textObject.getPixelData(), "Cp1251");
				}
				textObject.setName(title);
			} catch (final UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		// Shrink the text scale so the text fits its viewport
		if (textObject.isDirty()) {
			// Measured after setName, so the decoded text is what gets measured.
			final float textwidth = this.textPaint.measureText(textObject.getName());
			final float[] ptText = new float[2];
			ptText[0] = textwidth;
			ptText[1] = 0;
			final RectF viewport = new RectF(textObject.getViewport());

			getCanvas().getMatrix().mapVectors(ptText);
			getCanvas().getMatrix().mapRect(viewport);
			float newscale = 1;
			if (ptText[0] > viewport.width()) {
				// A viewport width of 100 and a mapped text width of 200 give 0.5 * 0.8 = 0.4.
				newscale = (viewport.width() / ptText[0]) * 0.8F;
			}
			// The scale never grows back, so one long run shrinks every later run drawn by this
			// renderer.
			if (newscale < this.scale) {
				this.scale = newscale;
			}
		}
		super.drawTextScaled(textObject, this.scale);
	}

	public final void setCharset(final int charset) {
		this.charset = charset;
	}

}
