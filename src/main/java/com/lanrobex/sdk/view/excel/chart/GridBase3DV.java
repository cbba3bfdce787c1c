/*
 * Draws a chart grid whose categories run up the plot and whose values run across it, adding a
 * depth offset m_z so the back wall, side and floor faces, frame and grid lines look
 * three-dimensional. setBounds sets m_z from the grid height. initDrawersWidths then gives each
 * series drawer its bar width, offset and depth slice, and calls calcZ to shrink m_z when more
 * than one series reports stepsAdded. drawVGrid and drawVGridText each round the value range out
 * to multiples of m_stepY, store it in m_startY and m_endY, and space value lines over the grid
 * width less m_z.
 */
package com.lanrobex.sdk.view.excel.chart;

import android.graphics.Path;
import android.graphics.Rect;

public class GridBase3DV extends GridBaseV {
	/**
	 * Depth in pixels; setBounds overwrites it and calcZ divides it in place, so the division
	 * holds only until the next setBounds.
	 */
	protected float m_z = 1.0f;

	/**
	 * Counts of 0 or 1 leave the depth unchanged; for example, a depth of 12 with 3 counted series
	 * becomes 4.
	 */
	void calcZ(final int cnt) {
		if (cnt <= 1)
			return;
		m_z /= cnt;
	}

	@Override
	public void drawBack(final BaseDrawer drawer) {
		// The back wall is the grid rectangle with m_z taken off its left and bottom edges, which
		// leaves room for the slanted faces drawn next.
		Rect r = new Rect(m_gridRect);
		r.left += m_z;
		r.bottom -= m_z;
		drawer.fillRect(r, m_color);
		int color = getTopColor(m_color);
		// The left face is a parallelogram between the left edge and that edge shifted right by
		// m_z, raised by m_z at its top.
		Path path = new Path();
		path.reset();
		path.moveTo(m_gridRect.left, m_gridRect.top + m_z);
		path.lineTo(m_gridRect.left + m_z, m_gridRect.top);
		path.lineTo(m_gridRect.left + m_z, m_gridRect.bottom);
		path.lineTo(m_gridRect.left, m_gridRect.bottom);
		path.lineTo(m_gridRect.left, m_gridRect.top + m_z);
		drawer.fillPath(path, color);
		color = getSideColor(m_color);
		// The floor face runs along the bottom edge, and its back edge is raised and shifted by
		// m_z.
		path.reset();
		path.moveTo(m_gridRect.left, m_gridRect.bottom);
		path.lineTo(m_gridRect.left + m_z, m_gridRect.bottom - m_z);
		path.lineTo(m_gridRect.right, m_gridRect.bottom - m_z);
		path.lineTo(m_gridRect.right - m_z, m_gridRect.bottom);
		path.lineTo(m_gridRect.left, m_gridRect.bottom);
		drawer.fillPath(path, color);
	}

	@Override
	public void drawCategoryGrid(final BaseDrawer drawer) {
		if (m_step == 0)
			return;
		// ANDing with 0xaaffffff keeps RGB and clears the alpha bits not set in 0xaa, so an opaque
		// colour gets alpha 0xaa.
		drawer.setColor(m_linesColor & 0xaaffffff);
		double sX = m_minX;
		float fTxtSize = getGridTextSize();
		drawer.setNormalTypeface();
		drawer.setTextSize(fTxtSize);
		drawer.setTextColor(m_textColor);
		float w = drawer.getTextWidth("0") / 2;
		// Rows start at the grid bottom and move up by m_drawStep each, and m_scrollX shifts them
		// all vertically.
		float fY = (float) (m_gridRect.bottom + m_scrollX);
		while (sX <= m_maxX) {
			// Each category line is a short tick left of the grid, a diagonal m_z into depth, then
			// a horizontal line across the back wall.
			drawer.line(m_gridRect.left - w, fY, m_gridRect.left, fY);
			drawer.line(m_gridRect.left, fY, m_gridRect.left + m_z, fY - m_z);
			drawer.line(m_gridRect.left + m_z, fY - m_z, m_gridRect.right,
					fY - m_z);
			sX += m_step;
			fY -= m_drawStep;
		}
	}

	@Override
	public void drawCategoryGridPointed(final BaseDrawer drawer) {
	}

	@Override
	public void drawCategoryGridPointedText(final BaseDrawer drawer) {
	}

	@Override
	public void drawCategoryGridText(final BaseDrawer drawer) {
		if (m_step == 0)
			return;
		drawer.setColor(m_linesColor & 0xaaffffff);
		double sX = m_minX;
		float fTxtSize = getGridTextSize();
		drawer.setNormalTypeface();
		drawer.setTextSize(fTxtSize);
		drawer.setTextColor(m_textColor);
		String text;
		float fY = (float) (m_gridRect.bottom + m_scrollX);
		// Labels start 2 pixels inside the view bounds, centred in each row by subtracting half a
		// row height.
		float fX = m_bounds.left + 2;
		while (sX <= m_maxX) {
			text = getCategory(sX);
			if (text != null) {
				drawer.drawText(text, fX, fY - m_drawStep / 2);
			}
			sX += m_step;
			fY -= m_drawStep;
		}
	}

	@Override
	public void drawFrame(final BaseDrawer drawer) {
		drawer.setColor(m_linesColor);
		drawer.line(m_gridRect.left, m_gridRect.top + m_z, m_gridRect.left,
				m_gridRect.bottom);
		drawer.line(m_gridRect.left, m_gridRect.bottom, m_gridRect.right - m_z,
				m_gridRect.bottom);
		drawer.line(m_gridRect.left, m_gridRect.top + m_z, m_gridRect.left
				+ m_z, m_gridRect.top);
		drawer.setColor(m_linesColor);
		drawer.line(m_gridRect.left + m_z, m_gridRect.top, m_gridRect.right,
				m_gridRect.top);
		drawer.line(m_gridRect.right, m_gridRect.top, m_gridRect.right,
				m_gridRect.bottom - m_z);
		drawer.line(m_gridRect.right - m_z, m_gridRect.bottom,
				m_gridRect.right, m_gridRect.bottom - m_z);
		drawer.line(m_gridRect.left, m_gridRect.bottom, m_gridRect.left + m_z,
				m_gridRect.bottom - m_z);
	}

	@Override
	public void drawVGrid(final BaseDrawer drawer) {
		if (m_step == 0)
			return;
		drawer.setColor(m_linesColor & 0xaaffffff);
		// Truncating toward zero snaps both ends to step counts; for example, min -3.5, max 27,
		// step 10 and m_AddV true give y1 0→-1 and y2 2→3, so the range is -10..30 over 4
		// intervals.
		double y1 = (long) (m_minY / m_stepY);
		double y2 = (long) (m_maxY / m_stepY);
		if (m_AddV && y2 >= 0)
			y2++;
		if (y1 >= 0) {
			if (y1 == 0 && m_minY < 0)
				y1--;
		} else
			y1--;
		y2 = y2 * m_stepY;
		y1 = y1 * m_stepY;
		m_startY = y1;
		m_endY = y2;
		double sY = y1 + m_stepY;
		float cnt = (float) ((y2 - y1) / m_stepY);
		if (cnt == 0)
			return;
		// The value axis spans the width less m_z; for example, width 400, m_z 20 and 4 intervals
		// give 95 pixels per step.
		float fDrawStep = (m_gridRect.width() - m_z) / cnt;
		float fY = m_gridRect.bottom;
		float fTxtSize = getGridTextSize();
		float fX = m_gridRect.left;
		drawer.setNormalTypeface();
		drawer.setTextSize(fTxtSize);
		drawer.setTextColor(m_textColor);
		fY -= drawer.getTextAscent();
		float w = drawer.getTextWidth("0") / 2;
		// The first value line sits one step right of the left edge, where drawBack and drawFrame
		// already draw the side wall.
		fX += fDrawStep;
		while (sY <= y2) {
			drawer.line(fX, m_gridRect.bottom + w, fX, m_gridRect.bottom);
			drawer.line(fX, m_gridRect.bottom, fX + m_z, m_gridRect.bottom
					- m_z);
			drawer.line(fX + m_z, m_gridRect.bottom - m_z, fX + m_z,
					m_gridRect.top);
			fX += fDrawStep;
			sY += m_stepY;
		}
	}

	@Override
	public void drawVGridText(final BaseDrawer drawer) {
		if (m_step == 0)
			return;
		drawer.setColor(m_linesColor & 0xaaffffff);
		double y1 = (long) (m_minY / m_stepY);
		double y2 = (long) (m_maxY / m_stepY);
		if (m_AddV && y2 >= 0)
			y2++;
		if (y1 >= 0) {
			if (y1 == 0 && m_minY < 0)
				y1--;
		} else
			y1--;
		y2 = y2 * m_stepY;
		y1 = y1 * m_stepY;
		m_startY = y1;
		m_endY = y2;
		double sY = y1 + m_stepY;
		float cnt = (float) ((y2 - y1) / m_stepY);
		if (cnt == 0)
			return;
		float fDrawStep = (m_gridRect.width() - m_z) / cnt;
		float fY = m_gridRect.bottom;
		float fTxtSize = getGridTextSize();
		float fX = m_gridRect.left;
		drawer.setNormalTypeface();
		drawer.setTextSize(fTxtSize);
		drawer.setTextColor(m_textColor);
		String text;
		// This label for y1 is drawn at the left edge, and every label is centred using this first
		// label's width, not its own.
		text = getValue(y1);
		float w1 = drawer.getTextWidth(text);
		fY -= drawer.getTextAscent();
		drawer.drawText(text, fX - w1 / 2, fY);
		fX += fDrawStep;
		while (sY <= y2) {
			// highlight the zero line
			if (sY == 0)
				drawer.line(fX, m_gridRect.bottom, fX, m_gridRect.top - m_z);
			text = getValue(sY);
			drawer.drawText(text, fX - w1 / 2, fY);
			sY += m_stepY;
			fX += fDrawStep;
		}
	}

	@Override
	protected float getGridHeight() {
		// The axes are swapped, so the value extent is the grid width less the depth and one
		// pixel.
		return m_gridRect.width() - m_z - 1;
	}

	@Override
	protected float getGridWidth() {
		return m_gridRect.height() - m_z;
	}

	@Override
	public float getZ() {
		return m_z;
	}

	@Override
	protected void initDrawersWidths() {
		// The first pass counts drawers reporting stepsAdded, which get side-by-side slots, and
		// isZMoved, which get a depth slice; null series or drawers are skipped.
		if (m_functions == null)
			return;
		int i;
		int cnt = m_functions.size();
		int stepscnt = 0, zcnt = 0;
		for (i = 0; i < cnt; i++) {
			FunctionBase f = m_functions.get(i);
			if (f == null)
				continue;
			FunctionDrawerBase d = f.drawer();
			if (d == null)
				continue;
			if (d.stepsAdded())
				stepscnt++;
			if (d.isZMoved())
				zcnt++;
		}
		// Bars fill 5/6 of a row, with the rest split on each side; for example, m_drawStep 60
		// gives w 50 and xseg 5, and three stepped series then give w 50/3 - 1 ≈ 15.67.
		float w = (m_drawStep * 5) / 6;
		float xseg = (m_drawStep - w) / 2;
		if (stepscnt > 1)
			w /= stepscnt;
		w--;// leave a 1 pixel gap between columns
		if (w < 0)
			w = 0;
		float fZLoc = m_z;
		// With several depth-moved series, each gets an equal share of m_z and m_bReverseDraw is
		// set, never cleared here.
		if (zcnt > 1) {
			fZLoc = m_z / zcnt;
			m_bReverseDraw = true;
		}
		// Each depth slice is at least one pixel.
		if (fZLoc < 1)
			fZLoc = 1;
		float xx = xseg;
		float zz = 0;
		// Non-stepped drawers all share offset xseg, and stepped ones get offsets w+1 apart; xx
		// and zz advance for every index, including null entries, so the slots follow list order.
		for (i = 0; i < cnt; i++) {
			FunctionBase f = m_functions.get(i);
			if (f != null) {
				FunctionDrawerBase d = f.drawer();
				if (d != null) {
					if (!d.stepsAdded()) {
						d.setDrawWidth(w);
						d.setXOffset(xseg);
					} else {
						d.setDrawWidth(w);
						d.setXOffset(xx);
					}
					if (d.isZMoved()) {
						d.setZOffset(zz);
						d.setZWidth(fZLoc);
					}
				}
			}
			xx += w + 1;
			zz += fZLoc;
		}
		// This must come after fZLoc was taken from the undivided m_z.
		calcZ(stepscnt);
	}

	@Override
	public void setBounds(final Rect r) {
		super.setBounds(r);
		// Integer division: a height of 300 gives depth 20 and a height under 15 gives 0,
		// replacing any earlier calcZ result.
		m_z = m_gridRect.height() / 15;
	}

}
