/*
 * Wraps a Canvas with two paints, one for lines and fills and one anti-aliased paint for text, and
 * adds chart drawing helpers on top. Colors, text size and typeface live on those paints, so
 * callers set them before a text or line call; fillRect and fillPath set their own color. Rotated
 * text uses save and restore so the transform never carries into the next call. The wrapping
 * methods measure each character once and break lines greedily at spaces, tabs and newlines.
 */
package com.lanrobex.sdk.view.excel.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Typeface;
import android.text.TextPaint;

public class BaseDrawer {
	public Canvas canvas;
	public Paint painter;	
	public TextPaint tpaint;
	public static final int LEFT	= 0;
	public static final int CENTER	= 1;
	public static final int RIGHT	= 2;
	
	public BaseDrawer (Canvas cnv) {
		canvas = cnv;
		painter = new Paint ();		
		tpaint = new TextPaint (Paint.ANTI_ALIAS_FLAG);
	}
	
	/**
	 * Each edge is drawn one pixel outside the rect, so the frame surrounds a filled rect of the
	 * same bounds without covering its edge pixels.
	 */
	public void drawFrame (Rect r, int color) {
		painter.setColor (color);
		canvas.drawLine (r.left -1, r.top -1, r.right +1, r.top -1, painter);
		canvas.drawLine (r.left -1, r.top -1, r.left -1, r.bottom +1, painter);
		canvas.drawLine (r.left -1, r.bottom +1, r.right +1, r.bottom +1, painter);
		canvas.drawLine (r.right +1, r.top -1, r.right +1, r.bottom +1, painter);
	}
		
	public void drawText (String str, float left, float bottom) {		
		if (str != null && str.length() > 0)
			canvas.drawText (str, left, bottom, tpaint);
	}
	
	public void drawText90Up (String str, float left, float top) {
		if (str != null  && str.length() > 0) {
			canvas.save();
			canvas.rotate(-90, left, top);
			canvas.drawText (str, left, top, tpaint);
			canvas.restore();
		}
	}
	
	public void drawText45Up (String str, float left, float top) {		
		if (str != null && str.length() > 0) {
			float offset = getTextHeight()/2;
			top += offset;
			// rotate the anchor point by 45 degrees to match the rotated canvas
			float x = (left - top) * 0.7071068f;
			top = (top + left) * 0.7071068f;
			canvas.save();
			canvas.rotate(-45f);
			canvas.drawText (str, x, top, tpaint);
			canvas.restore();
		}
	}
	
	public void drawTextTrunc (String str, float left, float bottom, float len) {
		if (str == null || str.length() <= 0)
			return;
		String dotted = "..." + str;
		float tAdvance, advance = 0;
		int tlen = dotted.length();
		float[] widths = new float[tlen];
		tpaint.getTextWidths(dotted, widths);
		int i = 0;
		// Counts how many characters of the dotted string fit strictly inside len, by summing the
		// precomputed widths.
		while ( i < tlen && (tAdvance = advance + widths[i]) < len) {			
			advance = tAdvance;
			i++;
		}
		// If the whole dotted string fits, the plain string, three characters shorter, fits as
		// well. Otherwise, with 10 fitting characters the output is str.substring(0, 5) plus
		// "...", and fewer than five fitting characters draws nothing.
		if (i < tlen) {
			i = i - 1;
			if (i > 0 && i - 4 >= 0) {
				String s = str.substring(0, i - 4);
				s += "...";
				canvas.drawText (s, left, bottom, tpaint);
			}
		} else {
			canvas.drawText (str, left, bottom, tpaint);
		}		
	}	
	
	protected boolean isCharDelimiter (char c) {
		if ( c == '\t' || c == ' ')
			return true;
		else
			return false;
	}
	
	public void drawTextWrapped (String str, Rect bounds, int align) {
		if (str == null || str.length() <= 0)
			return;
		int tlen = str.length();
		float[] widths = new float[tlen];
		tpaint.getTextWidths(str, widths);
		
		int lastSpacePos = 0;
		int j = 0;
		float advance = 0, tAdvance = 0; 		
		float lineWidth = bounds.width();
		
		float x, y;
		y = bounds.top;
		float fLineHeight = tpaint.getFontSpacing();		
		Paint.FontMetrics fmetr = tpaint.getFontMetrics();
		y += -fmetr.ascent - fmetr.descent;
		int i = 0;
		
		Rect oldClip = canvas.getClipBounds();
		// Clipping keeps overflowing lines inside bounds. Every exit from the loop below still
		// reaches the restore.
		canvas.save();
		canvas.clipRect(bounds);
		
		while (j < tlen) {
			// find where the current line ends
			while (true) {
				if (j >= tlen) {
					lastSpacePos = tlen;
					tAdvance = advance;
					break;
				}
				char c = str.charAt(j);
				if (isCharDelimiter(c)) {
					lastSpacePos = j;
					tAdvance = advance;
				}
				if (c == '\n') {
					lastSpacePos = j;
					tAdvance = advance;
					break;
				}
				advance += widths[j];
				if (advance > lineWidth)
					break;
				j++;
			}
			// No break point was found on this line, or the only one is at index 0. The rest of
			// the string is then drawn on one line and wrapping stops.
			if (lastSpacePos <= 0 || lastSpacePos < i) {
				canvas.drawText(str, i, tlen, bounds.left, y, tpaint);
				break;
			}
			
			switch (align) {
			case CENTER:
				// tAdvance is the width up to the break, so in a 300 wide rect a 200 wide line
				// starts CENTER at left + 50 and RIGHT at left + 100.
				x = bounds.left + (lineWidth - tAdvance)/2.0f;
				break;
			case RIGHT:
				x = bounds.left + lineWidth - tAdvance;
				break;
			default:
				x = bounds.left;
			}
			
			String line1 = str.substring(i, lastSpacePos);
			canvas.drawText(line1, x, y, tpaint);
			
			y += fLineHeight;
			advance = 0;
			
			if (lastSpacePos >= tlen)
				break;
			// Resumes just past the break character, which is dropped. Because advance was reset,
			// characters already measured past the break are measured again for the next line.
			j = lastSpacePos + 1;
			i = j;
		}
		canvas.restore();
	}
	
	/**
	 * Uses the same line breaking as drawTextWrapped, but with no clipping and with the first
	 * baseline a full ascent below the top. Each line is drawn over a box filled with the line
	 * paint's current color.
	 */
	public void drawTextWrappedFill (String str, Rect bounds, int align) {
		if (str == null || str.length() <= 0)
			return;
		int tlen = str.length();
		float[] widths = new float[tlen];
		tpaint.getTextWidths(str, widths);
		
		int lastSpacePos = 0;
		int j = 0;
		float advance = 0, tAdvance = 0; 		
		float lineWidth = bounds.width();
		
		float x, y;
		y = bounds.top;
		float fLineHeight = tpaint.getFontSpacing();		
		Paint.FontMetrics fmetr = tpaint.getFontMetrics();
		y += -fmetr.ascent;
		int i = 0;
		
		Rect frameBounds = new Rect();
		while (j < tlen) {
			// find where the current line ends
			while (true) {
				if (j >= tlen) {
					lastSpacePos = tlen;
					tAdvance = advance;
					break;
				}
				char c = str.charAt(j);
				if (isCharDelimiter(c)) {
					lastSpacePos = j;
					tAdvance = advance;
				}
				if (c == '\n') {
					lastSpacePos = j;
					tAdvance = advance;
					break;
				}
				advance += widths[j];
				if (advance > lineWidth)
					break;
				j++;
			}
			if (lastSpacePos <= 0 || lastSpacePos < i) {
				canvas.drawText(str, i, tlen, bounds.left, y, tpaint);
				return;
			}
			
			switch (align) {
			case CENTER:
				x = bounds.left + (lineWidth - tAdvance)/2.0f;
				break;
			case RIGHT:
				x = lineWidth - tAdvance + bounds.left;
				break;
			default:
				x = bounds.left;
			}
			
			String line1 = str.substring(i, lastSpacePos);
			// The box is the line's text bounds moved to the drawing origin and grown on every
			// side by a quarter of its height using integer division, so a 22 pixel tall line
			// grows by 5.
			tpaint.getTextBounds(str, i, lastSpacePos, frameBounds);
			float delta = frameBounds.height()/4;
			frameBounds.left = (int) (frameBounds.left + (x - delta));
			frameBounds.top = (int) (frameBounds.top + (y - delta));
			frameBounds.right = (int) (frameBounds.right + (x + delta));
			frameBounds.bottom = (int) (frameBounds.bottom + (y + delta));
			canvas.drawRect(frameBounds, painter);
			canvas.drawText(line1, x, y, tpaint);
			
			y += fLineHeight;
			advance = 0;
			
			if (lastSpacePos >= tlen)
				return;
			j = lastSpacePos + 1;
			i = j;
		}	
	}	
	
	public void fillPath (Path p, int color) {
		painter.setColor (color);		
		Paint.Style style = painter.getStyle();
		// Forces FILL for this path only and then restores the previous style, so later line and
		// frame calls keep theirs. The color change is kept.
		painter.setStyle (Paint.Style.FILL);
		canvas.drawPath (p, painter);
		painter.setStyle(style);
	}
	
	public void fillRect (Rect r, int color) {
		painter.setColor (color);
		canvas.drawRect (r, painter);
	}
	
	public float getTextAscent () {
		// Android reports ascent as a negative distance above the baseline.
		return tpaint.getFontMetrics().ascent;
	}
	
	public float getTextDescent () {
		return tpaint.getFontMetrics().descent;
	}
	
	public float getTextHeight () {
		return tpaint.getFontSpacing();
	}
	
	public float getTextWidth (String str) {
		int len = str.length();
		float leng = 0;
		Rect bounds = new Rect ();
		if (len > 0) {			
			// Measures the inked text bounds rather than the advance width. The string must not be
			// null.
			tpaint.getTextBounds(str, 0, len, bounds);
			leng = bounds.width ();
		}
		return leng;
	}
	
	public void line (float x1, float y1, float x2, float y2) {
		canvas.drawLine (x1, y1, x2, y2, painter);
	}	
	
	public void setColor (int color) {
		painter.setColor (color);
	}
	
	public void setNormalTypeface() {
		Typeface typeface = Typeface.create("Verdana",Typeface.NORMAL);
		tpaint.setTypeface(typeface);
	}
	
	public void setTextColor (int color) {
		tpaint.setColor (color);
	}
	
	public void setTextSize (float size) {	
		tpaint.setTextSize (size);
	}
	
	public void setTitleTypeface() {
		Typeface typeface = Typeface.create("Verdana",Typeface.BOLD);
		tpaint.setTypeface(typeface);
	}	
}
