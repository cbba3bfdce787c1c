/*
 * Draws one rendered run of a paragraph's text. A caller takes an instance from getInstance, calls
 * setBound and set, then calls draw, which reads the fields from both. draw picks the text to
 * show: the replacement for a special symbol, nothing for revised text in final-state view, or the
 * run's slice of the paragraph. It then applies caps and at most one text effect.
 */
package com.lanrobex.office.word.content;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;

import com.lanrobex.office.word.entity.WordContext;
import com.lanrobex.office.word.rendering.WordDrawable;
import com.lanrobex.office.word.rendering.paragraph.RenderSpan;
import com.lanrobex.office.word.view.WordView;

public class PlainTextDrawable extends WordDrawable {

	private Span span;
	private RenderSpan renderSpan;
	private CharSequence paraText;
	private Paint paint;
	private int baselineV;
	/**
	 * Document position of paraText's first character; subtracting it turns document positions
	 * into indices into paraText.
	 */
	private int paraStart;
	private Rect textBounds;

	public static PlainTextDrawable getInstance() {
		return new PlainTextDrawable();
	}

	private PlainTextDrawable() {
	}

	public PlainTextDrawable setBound(Rect bound) {
		textBounds = bound;
		return this;
	}

	public PlainTextDrawable set(RenderSpan renderSpan, Paint paint, CharSequence paraText, int paraStart, int baselineV) {
		this.renderSpan = renderSpan;
		span = renderSpan.span();
		this.paraText = paraText;
		this.paint = paint;
		this.paraStart = paraStart;
		this.baselineV = baselineV;
		return this;
	}

	@Override
	public int getLayerLevel() {
		return 0;
	}

	@Override
	public void draw(Canvas canvas) {
		int drawTextStart, drawTextEnd;
		CharSequence drawText = null;

		if (span.specialWhiteSymbol() || span.specialNonWhiteSymbol()) {
			drawText = span.specialSymbolReplaceText();
			drawTextStart = 0;
			drawTextEnd = drawText.length();
		} else {
			if (span.revision() && WordContext.getInstance().mRevisingStyle == WordView.RevisingStyle.FinalStat) {
				drawTextEnd = drawTextStart = 0;
				drawText = "";
			} else {
				// Here will draw end char space, add end char filter
				int renderSpanStart = renderSpan.start();
				int renderSpanEnd = renderSpan.end();
				char lastCh = paraText.charAt(renderSpanEnd - 1 - paraStart);
				if (lastCh == '\n' || lastCh == '\ue002') {
					--renderSpanEnd;
				}
				drawText = paraText;
				drawTextStart = renderSpanStart - paraStart;
				drawTextEnd = renderSpanEnd - paraStart;
			}
		}

		int drawTextLen = drawTextEnd - drawTextStart;
		if (drawTextLen > 0) {
			String alteredText = null;

			// Small caps is drawn the same as all caps: the slice is upper-cased into a new
			// string, and the bounds are reset to 0 and its length.
			if (span.allCaps() || span.smallCaps()) {
				alteredText = drawText.subSequence(drawTextStart, drawTextEnd).toString().toUpperCase();
				drawTextStart = 0;
				drawTextEnd = alteredText.length();
			}

			// Only the first matching effect is drawn, in the order shadow, emboss, engrave,
			// outline. Each two-pass effect draws a copy a pixel or two off in another colour,
			// restores the paint colour, then draws the text at its true position on top.
			if (span.shadow()) {
				paint.setStyle(Style.FILL);
				int color = paint.getColor();
				paint.setColor(Color.LTGRAY);
				canvas.drawText(alteredText == null ? drawText : alteredText, drawTextStart, drawTextEnd,
						textBounds.left + 2, baselineV + 2, paint);
				paint.setColor(color);
				canvas.drawText(alteredText == null ? drawText : alteredText, drawTextStart, drawTextEnd, textBounds.left,
						baselineV, paint);
			} else if (span.emboss()) {
				paint.setStyle(Style.FILL);
				int color = paint.getColor();
				paint.setColor(Color.BLACK);
				canvas.drawText(alteredText == null ? drawText : alteredText, drawTextStart, drawTextEnd,
						textBounds.left - 1, baselineV - 1, paint);
				paint.setColor(color);
				canvas.drawText(alteredText == null ? drawText : alteredText, drawTextStart, drawTextEnd, textBounds.left,
						baselineV, paint);
			} else if (span.engrave()) {
				paint.setStyle(Style.FILL);
				int color = paint.getColor();
				paint.setColor(Color.BLACK);
				canvas.drawText(alteredText == null ? drawText : alteredText, drawTextStart, drawTextEnd,
						textBounds.left + 1, baselineV + 1, paint);
				paint.setColor(color);
				canvas.drawText(alteredText == null ? drawText : alteredText, drawTextStart, drawTextEnd, textBounds.left,
						baselineV, paint);
			} else if (span.outline()) {
				// Outline leaves the paint in STROKE style, so every other branch sets FILL
				// itself.
				paint.setStyle(Style.STROKE);
				paint.setStrokeWidth(1.0f);
				canvas.drawText(alteredText == null ? drawText : alteredText, drawTextStart, drawTextEnd, textBounds.left,
						baselineV, paint);
			} else {
				paint.setStyle(Style.FILL);
				canvas.drawText(alteredText == null ? drawText : alteredText, drawTextStart, drawTextEnd, textBounds.left,
						baselineV, paint);
			}
		}
	}

	@Override
	public String toString() {
		int layerLevel = this.getLayerLevel();
		return String.format("PlainTextDrawable layerLevel:%d", layerLevel);
	}
}
