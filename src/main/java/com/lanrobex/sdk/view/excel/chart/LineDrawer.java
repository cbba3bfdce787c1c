/*
 * Draws a function as a polyline, stepping x by the grid step from the first to the last visible x
 * and joining each in-domain point to the one before it. When x leaves the function's domain just
 * after a drawn point, that point gets a square marker, so the end of every run stays visible. The
 * three draw variants differ only in how y is obtained: from the function itself, from getY over
 * the series list, or from getY100 over it.
 */
package com.lanrobex.sdk.view.excel.chart;

import android.graphics.Rect;

import java.util.ArrayList;

public class LineDrawer extends FunctionDrawerBase 
{
	/**
	 * When true, every in-domain point gets a marker, not only the ends of runs.
	 */
	protected boolean m_bMark;
	
	public LineDrawer()
	{
		m_bMark = false;
	}
		
	@Override
	public void draw(BaseDrawer painter) 
	{
		if (m_function == null || m_grid == null)
			return;

		double x = m_grid.getFirstVisibleX();
		double x2 = m_grid.getLastVisibleX();
		double y = 0;
		double dx = m_grid.m_step;
		
		boolean ycal =false;
		float	x1 = 0;
		float	y1 = 0;
		float	x2f = 0;
		float	y2f = 0;
		
		painter.setColor(m_color);
		painter.painter.setStrokeWidth(2);
		
		// Half the marker side; width() is an int divided by 120 before conversion, so a 650-pixel
		// grid gives 5 and a 10-pixel square.
		float mark = m_grid.m_gridRect.width()/120;
		Rect rc = new Rect();
		// Every point is shifted right by half of m_drawWidth.
		float xoffset = m_drawWidth / 2.0F;
		
		// a single visible point is always marked
		boolean bmark = m_bMark;
		if (x+dx >= x2)
			bmark = true;
		
		while (!(x > x2))
		{
			// ycal is true when the previous step produced a point (x1, y1) that can start a
			// segment.
			if (ycal)
			{
				if (!m_function.isXInD(x))
				{
					rc.set((int)(x1 - mark), (int)(y1 - mark), (int)(x1 + mark), (int)(y1 + mark));
					painter.fillRect(rc, m_color);
				}
				else
				{
					y = m_function.getY(x);
					x2f = m_grid.getXCoord(x) + xoffset;
					y2f = m_grid.getYCoord(y);
					painter.line(x1, y1, x2f, y2f);
				}
			}

			// The point computed here becomes the start of the next segment, replacing (x1, y1).
			if (m_function.isXInD(x))
			{
				y = m_function.getY(x);
				
				ycal = true;
				x2f = m_grid.getXCoord(x) + xoffset;
				y2f = m_grid.getYCoord(y);
				
				x1 = x2f;
				y1 = y2f;
				
				if (bmark)
				{
					rc.set((int)(x1 - mark), (int)(y1 - mark), (int)(x1 + mark), (int)(y1 + mark));
					painter.fillRect(rc, m_color);
				}

			}
			else
				ycal = false;
			
			// x grows by repeated addition, so the last x reached depends on the accumulated step
			// rather than on an exact multiple.
			x += dx;
		}
	}
	
	/**
	 * Same walk as draw, except y comes from getY100 and a lone visible point is not forced to be
	 * marked.
	 */
	@Override
	public void draw100(BaseDrawer painter, ArrayList<FunctionBase> arr) 
	{
		if (arr == null || m_function == null || m_grid == null)
			return;

		double x = m_grid.getFirstVisibleX();
		double x2 = m_grid.getLastVisibleX();
		double y = 0;
		double dx = m_grid.m_step;
		
		boolean ycal =false;
		float	x1 = 0;
		float	y1 = 0;
		float	x2f = 0;
		float	y2f = 0;
		
		painter.setColor(m_color);
		painter.painter.setStrokeWidth(2);
		
		float mark = m_grid.m_gridRect.width()/120;
		Rect rc = new Rect();
		float xoffset = m_drawWidth / 2.0F;

		while (!(x > x2))
		{
			if (ycal)
			{
				if (!m_function.isXInD(x))
				{
					rc.set((int)(x1 - mark), (int)(y1 - mark), (int)(x1 + mark), (int)(y1 + mark));
					painter.fillRect(rc, m_color);
				}
				else
				{
					y = getY100(x, arr, m_function);
					x2f = m_grid.getXCoord(x) + xoffset;
					y2f = m_grid.getYCoord(y);
					painter.line(x1, y1, x2f, y2f);
				}
			}

			if (m_function.isXInD(x))
			{
				y = getY100(x, arr, m_function);
				
				ycal = true;
				x2f = m_grid.getXCoord(x) + xoffset;
				y2f = m_grid.getYCoord(y);
				
				x1 = x2f;
				y1 = y2f;
				
				if (m_bMark)
				{
					rc.set((int)(x1 - mark), (int)(y1 - mark), (int)(x1 + mark), (int)(y1 + mark));
					painter.fillRect(rc, m_color);					
				}
			}
			else
				ycal = false;
			
			x += dx;
		}
	}

	/**
	 * Same walk as draw100, but y comes from getY over the series list.
	 */
	@Override
	public void draw(BaseDrawer painter, ArrayList<FunctionBase> arr) 
	{
		if (arr == null || m_function == null || m_grid == null)
			return;

		double x = m_grid.getFirstVisibleX();
		double x2 = m_grid.getLastVisibleX();
		double y = 0;
		double dx = m_grid.m_step;
		
		boolean ycal =false;
		float	x1 = 0;
		float	y1 = 0;
		float	x2f = 0;
		float	y2f = 0;
		
		painter.setColor(m_color);
		painter.painter.setStrokeWidth(2);
		
		float mark = m_grid.m_gridRect.width()/120;
		Rect rc = new Rect();
		float xoffset = m_drawWidth / 2.0F;

		while (!(x > x2))
		{
			if (ycal)
			{
				if (!m_function.isXInD(x))
				{
					rc.set((int)(x1 - mark), (int)(y1 - mark), (int)(x1 + mark), (int)(y1 + mark));
					painter.fillRect(rc, m_color);
				}
				else
				{
					y = getY(x, arr, m_function);
					x2f = m_grid.getXCoord(x) + xoffset;
					y2f = m_grid.getYCoord(y);
					painter.line(x1, y1, x2f, y2f);
				}
			}

			if (m_function.isXInD(x))
			{
				y = getY(x, arr, m_function);
				
				ycal = true;
				x2f = m_grid.getXCoord(x) + xoffset;
				y2f = m_grid.getYCoord(y);
				
				x1 = x2f;
				y1 = y2f;
				
				if (m_bMark)
				{
					rc.set((int)(x1 - mark), (int)(y1 - mark), (int)(x1 + mark), (int)(y1 + mark));
					painter.fillRect(rc, m_color);					
				}
			}
			else
				ycal = false;
			
			x += dx;
		}
	}
	
	/**
	 * A twentieth of the grid's bounds width, for example 20 for a 400-pixel width, or 2 when
	 * there is no grid.
	 */
	@Override
	public float minimumStep()
	{
		float ret = 2;
		if (m_grid == null)
			return ret;
		
		ret = m_grid.getBounds().width() / 20;
		
		return ret;
	}
	
	public void setMark(boolean isMark)
	{
		m_bMark = isMark;
	}

}
