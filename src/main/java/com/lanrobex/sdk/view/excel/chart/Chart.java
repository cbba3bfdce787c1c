/*
 * Lays out and draws a chart inside one bounding rect. There is a title band on top and a legend
 * either along the bottom, when the rect is not wider than tall, or in the right third otherwise.
 * Margins are reserved for the axis titles, and the remaining area goes to a GridBase that draws
 * the plot and legend. setBounds computes the grid rect from the current titles and calls
 * calcRanges, so titles are set first and setBounds runs before draw. draw paints background,
 * frame, title, grid, axis titles and legend in that order, each later item on top.
 */
package com.lanrobex.sdk.view.excel.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

public class Chart {
	protected int m_backColor;
	protected Rect m_bounds;
	protected String m_title;
	protected int m_titleFill;
	protected int m_titleColor;
	protected int m_textColor;
	protected String m_titleX;
	protected String m_titleY;
	protected GridBase m_grid;
	
	public Chart() {
		m_bounds = new Rect (0, 0, 0, 0);
		m_backColor = Color.WHITE;
		m_title = null;
		m_titleFill = Color.WHITE;
		m_titleColor = Color.BLACK;
		m_textColor = Color.BLACK;
		m_grid = new GridBase();
		m_grid.setBounds(m_bounds);
		m_titleX = null;
		m_titleY = null;
	}
	
	public void draw (Canvas canvas) {
		BaseDrawer drawer = new BaseDrawer (canvas);
		drawBack(drawer);
		drawer.drawFrame(m_bounds, Color.BLACK);
		drawTitle(drawer);
		m_grid.draw(canvas);
		drawTitleX(drawer);
		drawTitleY(drawer);
		drawLegend(drawer);
	}
	
	public void drawBack (BaseDrawer drawer) {
		drawer.fillRect (m_bounds, m_backColor);
	}
	
	/**
	 * In portrait the legend takes a band of getLegendSpace above the bottom edge. In landscape it
	 * sits right of the grid and the Y title margin, below the title band.
	 */
	public void drawLegend(BaseDrawer drawer) {
		if (m_grid == null)
			return;		
		Rect r = new Rect();
		if (m_bounds.width() <= m_bounds.height()) {
			r.left = m_bounds.left + 2;
			r.right = m_bounds.right - 4;
			r.top = (int)(m_bounds.bottom - getLegendSpace());
			r.bottom = m_bounds.bottom - 2;
		} else {
			r.left = m_grid.getBounds().right + (int)getYTitleSpace() + 2;
			r.right = m_bounds.right - 2;
			r.top = (int)(m_bounds.top + getTitleSpace());
			r.bottom = m_bounds.bottom - 2;
		}
		m_grid.drawLegend(drawer.canvas, r, BaseDrawer.CENTER);
	}
	
	public void drawTitle (BaseDrawer drawer) {
		if (m_title == null)
			return;
		Rect titleRect = new Rect();
		titleRect.left = m_bounds.left + 2;
		titleRect.right = m_bounds.right - 4;
		titleRect.top = m_bounds.top + 2;
		// The rect is getTitleSpace minus 2 tall. For 400 by 600 bounds that is 100, which gives a
		// text size of 25 and drops the top by 14.
		titleRect.bottom = titleRect.top - 2;
		titleRect.bottom += (int)getTitleSpace();
		
		drawer.setTitleTypeface();
		if (m_bounds.width() <= m_bounds.height()) {
			drawer.setTextSize (titleRect.height()/4);
		} else {
			drawer.setTextSize (titleRect.height()*3/8);
		}
		
		titleRect.top += titleRect.height()/7;
		
		// The line paint's color becomes the fill of the boxes that drawTextWrappedFill draws
		// behind each title line.
		drawer.setColor (m_titleFill);
		drawer.setTextColor(m_titleColor);
		drawer.drawTextWrappedFill (m_title, titleRect, BaseDrawer.CENTER);
	}
	
	public void drawTitleX(BaseDrawer drawer) {
		if (m_titleX == null || m_grid == null)
			return;
		float textSize = getXTitleSpace();
		drawer.setTitleTypeface();
		drawer.setTextSize (textSize);
		drawer.setTextColor (m_textColor);
		float desc = drawer.getTextDescent();
		float width = m_grid.getBounds().width();
		float textWidth = drawer.getTextWidth(m_titleX);
		// The title is centered under the grid, with its baseline one text size below the grid
		// bottom minus the descent, inside the margin setBounds reserved.
		float x = m_grid.getBounds().left + (width - textWidth)/2;
		drawer.drawText(m_titleX, x, textSize + m_grid.getBounds().bottom - desc);
	}
	
	public void drawTitleY(BaseDrawer drawer) {
		if (m_titleY == null || m_grid == null)
			return;
		float textSize = getYTitleSpace();
		drawer.setTitleTypeface();
		drawer.setTextSize (textSize);
		drawer.setTextColor (m_textColor);
		float desc = drawer.getTextDescent();
		float tWidth = drawer.getTextWidth(m_titleY);
		float height = m_grid.getBounds().height();		
		// Drawn text runs upward from y, so starting (height - width)/2 above the grid bottom
		// centers it vertically.
		float y = m_grid.getBounds().bottom - (height - tWidth)/2;
		float x = m_grid.getBounds().left - desc + 1;	
		drawer.drawText90Up (m_titleY, x, y);
	}	
	
	protected float getLegendSpace() {
		float res = 1.0f;
		// The legend band is a sixth of the height in portrait and 1 pixel otherwise, since the
		// landscape legend takes width instead.
		if (m_bounds.width() <= m_bounds.height())
			res = m_bounds.height()/6;
		return res;
	}
	
	protected float getTitleSpace() {
		// A height of 600 gives 102.
		return 2 + m_bounds.height()/6;			
	}
	
	protected float getXTitleSpace() {
		float res = 0;
		if (m_titleX != null) {
			// A 25th of the smaller dimension using integer division, so 800 by 600 gives 24. It
			// is zero when there is no X title.
			res =  m_bounds.height()/25;
			if (m_bounds.width() < m_bounds.height())
				res = m_bounds.width()/25;
		}
		return res;
	}
	
	protected float getYTitleSpace() {
		float res = 0;
		if (m_titleY != null) {
			res =  m_bounds.height()/25;
			if (m_bounds.width() < m_bounds.height())
				res = m_bounds.width()/25;
		}
		return res;
	}	
	
	public void setBounds (int left, int top, int width, int height) {
		m_bounds.left = left;
		m_bounds.top = top;
		m_bounds.right = left + width;
		m_bounds.bottom = top + height;
		Rect gridBounds = new Rect (m_bounds);
		// m_bounds is updated before this point because the space helpers read it.
		gridBounds.top += getTitleSpace();
		gridBounds.bottom -= getLegendSpace();
		if (m_bounds.width() > m_bounds.height()) {
			// Landscape gives a third of the width to the legend and tells the grid so through
			// m_bRLegend.
			gridBounds.right -= m_bounds.width()/3;
			m_grid.m_bRLegend = true;
		} else {
			m_grid.m_bRLegend = false;
		}
		float txtSpace = getXTitleSpace();
		gridBounds.left += getYTitleSpace();
		gridBounds.bottom -= txtSpace;
		m_grid.setBounds(gridBounds);
		m_grid.calcRanges();
	}
	
	public void setBounds (Rect bounds) {
		m_bounds.set(bounds);
		Rect gridBounds = new Rect (m_bounds);
		gridBounds.top += getTitleSpace();
		gridBounds.bottom -= getLegendSpace();
		if (m_bounds.width() > m_bounds.height()) {
			gridBounds.right -= m_bounds.width()/3;
			m_grid.m_bRLegend = true;
		} else 
			m_grid.m_bRLegend = false;
		gridBounds.left += getYTitleSpace();
		gridBounds.bottom -= getXTitleSpace();
		m_grid.setBounds(gridBounds);
		m_grid.calcRanges();
	}
	
	public void setGrid(GridBase grid) {
		m_grid = grid;
	}
	
	public void setScrollX (int scrX) {
		if (m_grid != null)
			m_grid.setScrollX (scrX);
	}
	
	public void setScrollY (int scrY) {
		if (m_grid != null)
			m_grid.setScrollY (scrY);
	}
	
	public void setTitle (String str) {
		m_title = null;
		if (str != null)
			m_title = new String (str);
	}
	
	public void setTitleX (String str) {
		m_titleX = null;
		// Empty titles are stored as null so they take no layout space.
		if (str != null && str.length() > 0) {
			m_titleX = new String (str);
		}
	}
	
	public void setTitleY (String str) {
		m_titleY = null;
		if (str != null && str.length() > 0) {
			m_titleY = new String (str);
		}
	}	
	
	public int getMaxScrollX() {
		int ret = 0;
		if (m_grid != null)
			ret = m_grid.getMaxScrollX();
		return ret;
	}
	
	public int getMaxScrollY() {
		int ret = 0;
		if (m_grid != null)
			ret = m_grid.getMaxScrollY();
		return ret;
	}
}
