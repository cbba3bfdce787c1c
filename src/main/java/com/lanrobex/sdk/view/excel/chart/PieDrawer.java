/*
 * Draws a function as a flat pie. A first pass sums the absolute y values over the function's x
 * range at the grid step, and a second pass gives each in-domain point a slice proportional to its
 * share, starting at 270 degrees. The circle's diameter is the shorter side of the grid rectangle,
 * centred horizontally in the bounds and vertically in the grid rectangle. Both overloads that
 * take a series list ignore it and call draw.
 */
package com.lanrobex.sdk.view.excel.chart;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

public class PieDrawer extends FunctionDrawerBase
{
	@Override
	public void draw(BaseDrawer painter) 
	{
		if (m_function == null || m_grid == null)
			return;
		
		double xStart = m_function.minX();
		double x = xStart;
		double x2 = m_function.maxX();
		double y = 0;
		double sum = 0;
		double dx = m_grid.m_step;
		
		// total of absolute values, used to size the slices
		while (!(x > x2))
		{
			if (m_function.isXInD(x))
			{
				y = m_function.getY(x);
				if (y < 0)
					y = -y;
				
				sum += y;
			}
			
			x += dx;
		}
		
		painter.painter.setStrokeWidth(1);
		
		RectF rc = new RectF();
		
		int width = m_grid.m_gridRect.width();
		int height = m_grid.m_gridRect.height();
		float r = width <= height ? width : height;
		r/= 2;
		
		rc.left = m_grid.m_bounds.width() / 2 + m_grid.m_bounds.left - r;
		rc.top = m_grid.m_gridRect.top + height / 2 - r;
		rc.right = rc.left + r*2;
		rc.bottom = rc.top + r*2;
		
		Path p = new Path();
		// Android arc angles run clockwise from three o'clock, so 270 puts the first slice edge at
		// twelve o'clock.
		int firstGradus = 270;
		int gradus = 270;
				
		x = xStart;
		while (x <= x2)
		{
			if (m_function.isXInD(x))
			{
				y = m_function.getY(x);
			
				// the last slice closes the circle
				if (x != x2)
					gradus += Gradus(y, sum);
				else
					gradus = 270;
			
				int color = m_function.getColor(x, m_grid);

				p.reset();
				p.moveTo(rc.left + r, rc.top + r);
							
				// A slice that passes 360 is drawn as two arcs: from 300 with a 100-degree share,
				// gradus is 400, so 300 to 360 is filled, then 0 to 40.
				if (gradus >= 360)
				{
				p.arcTo(rc, firstGradus, 360 - firstGradus);
				p.lineTo(rc.left + r, rc.top + r);
				painter.fillPath(p, color);
				
				gradus -= 360;
				p.reset();
				p.moveTo(rc.left + r, rc.top + r);
				p.arcTo(rc, 0, gradus);
				p.lineTo(rc.left + r, rc.top + r);
				painter.fillPath(p, color);
				}
				else
				{
					p.arcTo(rc, firstGradus, gradus - firstGradus);
					p.lineTo(rc.left + r, rc.top + r);
					painter.fillPath(p, color);
				}
			}
			
			x += dx;
			// The next slice starts where this one ended; a point outside the domain leaves gradus
			// unchanged, so it adds no gap.
			firstGradus = gradus;
		}
	}

	@Override
	public float minimumStep()
	{
		return (float) 1;
	}
	
	/**
	 * Rounds to the nearest whole degree: y = 1 and sum = 3 give (360 + 1.5) / 3 = 120.5, cast to
	 * 120.
	 */
	protected int Gradus(double y, double sum)
	{
		if (y < 0)
			y = -y;
		
		double grad = (360 * y + sum/2)/sum;
		
		return (int)grad;
	}
	
	@Override
	public void draw(BaseDrawer painter, ArrayList<FunctionBase> arr) 
	{
		draw(painter);
	}

	@Override
	public void draw100(BaseDrawer painter, ArrayList<FunctionBase> arr) 
	{
		draw(painter);
	}
	
	

}
