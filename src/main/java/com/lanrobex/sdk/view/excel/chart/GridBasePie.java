/*
 * Draws a single series with no background or grid, and lists its categories in a legend with one
 * colour square per category. drawLegend sizes columns from the widest label that
 * getMaxLegendWidth finds, places squares and labels left to right and row by row, then frames the
 * block if it fits inside the given rectangle. Both methods skip any x that the series rejects
 * through isXInD.
 */
package com.lanrobex.sdk.view.excel.chart;

import android.graphics.Canvas;
import android.graphics.Rect;

public class GridBasePie extends GridBase {

	public GridBasePie() {
	}

	@Override
	public void draw(final Canvas canvas) {
		final BaseDrawer bd = new BaseDrawer(canvas);
		drawBack(bd);
		drawFunctions(bd);
	}

	@Override
	public void drawBack(final BaseDrawer baseDrawer) {
	}

	@Override
	protected void drawFunctions(final BaseDrawer baseDrawer) {
		// A null drawer is rejected with AssertionError rather than silently skipped.
		if (baseDrawer == null)
			throw new AssertionError();
		FunctionBase function;
		FunctionDrawerBase drawer;
		if (m_functions == null || m_functions.isEmpty())
			return;
		// Only the first series is drawn and any others are ignored.
		function = m_functions.get(0);
		if (function == null)
			return;
		drawer = function.drawer();
		if (drawer == null)
			return;
		drawer.draw(baseDrawer);
	}

	@Override
	public void drawLegend(final Canvas canvas, final Rect r, final int align) {
		FunctionBase f = null;
		int i;
		double x = 0;
		int legendColumnCount = 0;
		int columnCount = 0;
		BaseDrawer baseDrawer = null;
		float legendColumnTextWidth = 0;
		float fTxtSize = 0;
		float h;
		Rect rFrame;
		float fLegendSide = 0;
		float fLegendVDelta = 0;
		float fLegendHDelta = 0;
		int lineHCount = 0;
		Rect rLegendColor = null;
		int maxDiaCategories = 0;
		if (m_functions != null && m_functions.size() > 0) {
			f = m_functions.get(0);
			if (f != null) {
				// This counts category positions inclusive of both ends, so range 0..9 with step 1
				// gives 10, and it caps the columns added below.
				maxDiaCategories = (int) ((m_maxX - m_minX) / m_step) + 1;
				baseDrawer = new BaseDrawer(canvas);
				fTxtSize = getLegendTextSize();
				baseDrawer.setNormalTypeface();
				baseDrawer.setTextSize(fTxtSize);
				baseDrawer.setTextColor(m_textColor);
				h = -baseDrawer.getTextAscent();
				// A column holds a swatch and a label, so its width is the widest label plus three
				// text heights.
				legendColumnTextWidth = getMaxLegendWidth(baseDrawer, r) + 3 * h;
				// Zero means one column is already too wide, so a single column starts at r.left.
				lineHCount = (int) (r.width() / legendColumnTextWidth);
				fLegendSide = h;
				fLegendVDelta = baseDrawer.getTextHeight();
				if (lineHCount == 0) {
					columnCount = 1;
					fLegendHDelta = r.left + h / 2;
				} else {
					// use only as many columns as the categories need
					int rowsPerColumn = (int) (r.height() / fLegendVDelta) - 1;
					legendColumnCount = rowsPerColumn;
					// For example, 4 rows per column, 10 categories and room for 5 columns stop at
					// i = 3, since 12 rows cover them.
					for (i = 1; i < lineHCount; i++) {
						if (legendColumnCount >= maxDiaCategories)
							break;
						legendColumnCount += rowsPerColumn;
					}
					columnCount = i;
					// An align of 0 left-aligns, 2 centres, and any other value right-aligns, and
					// the start is never left of r.left.
					if (align == 0) {
						fLegendHDelta = r.left + h / 2;
					} else if (align == 2) {
						fLegendHDelta = r.left
								+ (r.width() - legendColumnTextWidth * columnCount)
								/ 2;
					} else {
						fLegendHDelta = r.left
								+ (r.width() - legendColumnTextWidth * columnCount);
					}
					if (fLegendHDelta < r.left)
						fLegendHDelta = r.left;
				}
				// From here legendColumnCount is the next item's column and lineHCount its 1-based
				// row.
				legendColumnCount = 0;
				lineHCount = 1;
				rLegendColor = new Rect();
				x = m_minX;
			}
		}
		while (x <= m_maxX) {
			if (f == null || !f.isXInD(x)) {
				x += m_step;
				continue;
			}
			String xOrigValue = getCategory(x);
			if (xOrigValue == null)
				xOrigValue = Integer.toString((int) ((x - m_minX) + 1));
			int color = f.getColor(x, this);
			rLegendColor.left = (int) (fLegendHDelta + legendColumnTextWidth
					* legendColumnCount);
			// Rows begin half a text height below r.top.
			rLegendColor.top = (int) (r.top + fLegendVDelta / 2 + fLegendVDelta
					* (lineHCount - 1));
			rLegendColor.bottom = (int) (rLegendColor.top + fLegendSide);
			rLegendColor.right = (int) (rLegendColor.left + fLegendSide);
			baseDrawer.fillRect(rLegendColor, color);
			float _x = rLegendColor.right + fLegendSide / 2;
			float _y = rLegendColor.bottom;
			float maxW = r.right - _x;
			// The label is cut so that it ends by r.right.
			baseDrawer.drawTextTrunc(xOrigValue, _x, _y, maxW);
			legendColumnCount++;
			if (legendColumnCount >= columnCount) {
				legendColumnCount = 0;
				lineHCount++;
			}
			x += m_step;
		}
		if (legendColumnCount < columnCount && legendColumnCount > 0)
			lineHCount++; // last line is only partially filled
		// The frame covers every used column and row with a one-pixel margin and is drawn only if
		// it stays inside r's bottom and right edges.
		rFrame = new Rect();
		rFrame.left = (int) (fLegendHDelta - fLegendSide / 2) - 1;
		rFrame.top = r.top - 1;
		rFrame.right = (int) (rFrame.left + legendColumnTextWidth
				* columnCount) + 1;
		rFrame.bottom = (int) (r.top + fLegendVDelta * lineHCount) + 1;
		if (rFrame.bottom < r.bottom && rFrame.right < r.right)
			drawLegendFrame(baseDrawer, rFrame);
	}

	@Override
	public float getMaxLegendWidth(final BaseDrawer baseDrawer, final Rect rect) {
		FunctionBase f;
		double x;
		float w;
		float w2;
		// The result is 1 for no series or a null first series; otherwise the loop stops early
		// once the widest label reaches the rectangle width.
		if (m_functions != null) {
			w = 0;
			f = m_functions.get(0);
			if (f == null)
				return 1;
			x = m_minX;
		} else
			return 1;
		while (x <= m_maxX) {
			if (!f.isXInD(x)) {
				x += m_step;
				continue;
			}
			String xOrigValue = getCategory(x);
			if (xOrigValue == null)
				xOrigValue = Integer.toString((int) ((x - m_minX) + 1));
			w2 = baseDrawer.getTextWidth(xOrigValue);
			if (w < w2)
				w = w2;
			if (w >= rect.width())
				break;
			x += m_step;
		}
		return w;
	}

}
