/*
 * Lays out a chart grid turned a quarter turn, with categories stepping upward from the grid
 * bottom m_drawStep pixels apart and values running left to right across its width. getGridHeight
 * and getGridWidth are swapped to match. drawVGrid and drawVGridText round the value range out to
 * whole multiples of m_stepY and store its ends. Scrolling is vertical only: setScrollY stores an
 * inverted offset in m_scrollX, which getXCoord, the category drawers and the visible-range
 * methods add to row positions.
 */
package com.lanrobex.sdk.view.excel.chart;

import android.graphics.Canvas;

public class GridBaseV extends GridBase
{
	public GridBaseV()
	{
		super();
	}

	@Override
	public void drawCategoryGrid(BaseDrawer drawer)
	{
		if(m_step == 0)
			return;
		drawer.setColor(m_linesColor & 0xaaffffff);
		double sX;

		sX = m_minX;
		float fTxtSize = getGridTextSize();
		drawer.setNormalTypeface();
		drawer.setTextSize(fTxtSize);
		drawer.setTextColor(m_textColor);
		float w = drawer.getTextWidth("0") / 2;
		float fY = (float)(m_gridRect.bottom + m_scrollX);
		float fX = m_gridRect.left;
		while(sX <= m_maxX)
		{
			// Each category line starts half a digit width left of the grid and reaches its right
			// edge.
			drawer.line(fX - w, fY, m_gridRect.right, fY);
			sX += m_step;
			fY -= m_drawStep;
		}
	}

	@Override
	public void drawCategoryGridText(BaseDrawer drawer)
	{
		if(m_step == 0)
			return;
		drawer.setColor(m_linesColor & 0xaaffffff);
		double sX;

		sX = m_minX;
		float fTxtSize = getGridTextSize();
		drawer.setNormalTypeface();
		drawer.setTextSize(fTxtSize);

		drawer.setTextColor(m_textColor);
		float fY = (float)(m_gridRect.bottom + m_scrollX);
		String text;
		while(sX <= m_maxX)
		{
			text = getCategory(sX);
			if(text != null)
			{
				float realFX = (float)(m_bounds.left + 2);
				drawer.drawText(text, realFX, fY - m_drawStep / 2);
			}
			sX += m_step;
			fY -= m_drawStep;
		}
	}

	@Override
	public void drawCategoryGridPointed(BaseDrawer drawer)
	{
	}

	@Override
	public void drawCategoryGridPointedText(BaseDrawer drawer)
	{
	}

	@Override
	public void drawVGrid(BaseDrawer drawer)
	{
		if(m_step == 0)
			return;
		drawer.setColor(m_linesColor & 0xaaffffff);
		double y1 = (long)(m_minY / m_stepY);
		double y2 = (long)(m_maxY / m_stepY);
		if(m_AddV && y2 >= 0)
			y2++;
		// A negative minimum extends the scale one step further down when y2 is not negative.
		// m_startY and m_endY set here feed getYCoord and getBaseCoord.
		if(y1 == 0 && m_minY < 0)
			y1--;
		if(y1 < 0 && y2 >= 0)
			y1--;
		// For example, min -3.5, max 27, step 10 and m_AddV true give y1 0→-1→-2 and y2 3, so the
		// range is -20..30 over 5 intervals.
		y2 = y2 * m_stepY;
		y1 = y1 * m_stepY;
		m_startY = y1;
		m_endY = y2;
		double sY = y1 + m_stepY;
		float cnt = (float)((y2 - y1) / m_stepY);
		if(cnt == 0)
			return;
		// The whole width is used, so a width of 500 and 5 intervals give 100 pixels per step.
		float fDrawStep = m_gridRect.width() / cnt;
		float fTxtSize = getGridTextSize();
		float fX = m_gridRect.left + fDrawStep;
		drawer.setNormalTypeface();
		drawer.setTextSize(fTxtSize);
		drawer.setTextColor(m_textColor);
		float w = drawer.getTextWidth("0") / 2;
		// Only interior lines are drawn here; the line after the loop marks y2.
		while(sY < y2)
		{
			drawer.line(fX, m_gridRect.bottom + w, fX, m_gridRect.top);
			sY += m_stepY;
			fX += fDrawStep;
		}
		// closing line at the end of the scale
		drawer.line(fX, m_gridRect.bottom + w, fX, m_gridRect.top);
	}

	@Override
	protected float getMaxYAxisTextWidth()
	{
		double sX;
		sX = m_minX;
		float fTxtSize = getGridTextSize();
		// Labels are measured with a drawer on a new blank Canvas because only widths are needed.
		BaseDrawer baseDrawer = new BaseDrawer(new Canvas());
		baseDrawer.setNormalTypeface();
		baseDrawer.setTextSize(fTxtSize);
		String text;
		float numlen = 0;
		float maxlen = 0;
		while(sX <= m_maxX)
		{
			text = getCategory(sX);
			if(text != null)
			{
				numlen = baseDrawer.getTextWidth(text);
				if(maxlen < numlen)
					maxlen = numlen;
			}
			sX += m_step;
		}
		// Widths are capped at a quarter of the view bounds, and capping also clears
		// m_bRightAlignYAx.
		numlen = m_bounds.width() / 4;
		if(maxlen > numlen)
		{
			maxlen = numlen;
			m_bRightAlignYAx = false;
		}
		return maxlen;
	}
	
	@Override
	public void drawVGridText(BaseDrawer drawer)
	{
		if(m_step == 0)
			return;
		drawer.setColor(m_linesColor & 0xaaffffff);
		double y1 = (long)(m_minY / m_stepY);
		double y2 = (long)(m_maxY / m_stepY);
		if(m_AddV && y2 >= 0)
			y2++;
		if(y1 == 0 && m_minY < 0)
			y1--;
		// As in drawVGrid, the extra step below a negative minimum is taken only when y2 is not
		// negative.
		if(y1 < 0 && y2 >= 0)
			y1--;
		y2 = y2 * m_stepY;
		y1 = y1 * m_stepY;
		m_startY = y1;
		m_endY = y2;
		double sY = y1 + m_stepY;
		float cnt = (float)((y2 - y1) / m_stepY);
		if(cnt == 0)
			return;
		float fDrawStep = m_gridRect.width() / cnt;
		float fY = m_gridRect.bottom;
		float fTxtSize = getGridTextSize();
		float fX = m_gridRect.left + fDrawStep;
		drawer.setNormalTypeface();
		drawer.setTextSize(fTxtSize);
		drawer.setTextColor(m_textColor);
		String s;
		float h = drawer.getTextHeight();
		while(sY < y2)
		{
			s = getValue(sY);
			// Labels sit one text height below the grid bottom; the label for y2 follows the loop.
			drawer.drawText(s, fX, fY + h);
			sY += m_stepY;
			fX += fDrawStep;
		}
		s = getValue(y2);
		drawer.drawText(s, fX, fY + h);
	}

	@Override
	public void setScrollX(int scrX)
	{
	}

	@Override
	public void setScrollY(int scrY)
	{
		// The offset is inverted: scrY 0 gives the largest offset, which pushes rows furthest down
		// so the last categories show.
		m_scrollX = getMaxScrollY() - scrY;
	}

	@Override
	public int getMaxScrollX()
	{
		return 0;
	}

	@Override
	public int getMaxScrollY()
	{
		// This is the row height times the category steps beyond one page; for example, range
		// 0..30, step 1, page 10 and m_drawStep 20 give 400, and it is never negative.
		int scrollY = (int)((m_maxX - m_page * m_step - m_minX) / m_step * m_drawStep);
		if(scrollY < 0)
			scrollY = 0;
		return scrollY;
	}

	@Override
	protected float getGridHeight()
	{
		return m_gridRect.width() - 1;
	}

	@Override
	public double getFirstVisibleX()
	{
		// This is the first scrolled-past row less one step of margin, clamped to m_minX.
		double x = m_minX + m_scrollX / m_drawStep * m_step - m_step;
		if(x < m_minX)
			x = m_minX;
		return x;
	}

	@Override
	public double getLastVisibleX()
	{
		// This adds a page plus one step of margin and is clamped to m_maxX.
		double x = m_minX + m_scrollX / m_drawStep * m_step + m_page * m_step + m_step;
		if(x > m_maxX)
			x = m_maxX;
		return x;
	}

	@Override
	protected float getGridWidth()
	{
		return m_gridRect.height();
	}

	@Override
	public float getYCoord(double y)
	{
		// For example, range -20..30 on width 500 with left 0 puts value 0 at 200.
		return (float)(m_gridRect.left + (y - m_startY) * (double)m_gridRect.width() / (m_endY - m_startY));
	}

	@Override
	public float getXCoord(double x)
	{
		// Row n is drawn n+1 rows above the scrolled bottom, so m_minX with m_drawStep 20 and no
		// scroll sits 20 pixels up.
		double height = (x - m_minX) / m_step * m_drawStep;
		return (float)((float)m_gridRect.bottom + (float)m_scrollX - (height + m_drawStep));
	}
	
	@Override
	public float getBaseCoord()
	{
		float base = 0;
		// The base is where 0 falls when the range starts below zero, matching getYCoord(0), and
		// otherwise the left edge.
		if(m_startY < 0)
			base = (float)(m_gridRect.left + (-m_startY) * (double)m_gridRect.width() / (m_endY - m_startY));
		else
			base = m_gridRect.left;
		return base;
	}

}
