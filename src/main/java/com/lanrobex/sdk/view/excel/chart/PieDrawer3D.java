/*
 * Draws a function as a tilted pie, with slice sizes computed as in the flat pie. The disc is
 * squashed into an ellipse, and for each slice the part of its side wall lying between 0 and 180
 * degrees, the lower half on screen, is filled in the grid's 3D shade before the top face is
 * filled in the slice color. Slices passing 360 are split into two pieces for both the wall and
 * the face. Both overloads that take a series list ignore it and call draw.
 */
package com.lanrobex.sdk.view.excel.chart;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

public class PieDrawer3D extends FunctionDrawerBase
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
		while (x <= x2)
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
		RectF rc2 = new RectF();
		RectF rc3 = new RectF();
		
		float r = m_grid.m_gridRect.width();
		if (r > m_grid.m_gridRect.height())
			r = m_grid.m_gridRect.height();
		r/= 2;
		
		rc.top = m_grid.m_gridRect.top + (m_grid.m_gridRect.height() / 2 - r);
		rc.left = m_grid.m_bounds.left + (m_grid.m_bounds.width() / 2 - r);
		rc.right = rc.left + r*2;
		rc.bottom = rc.top + r*2;

		rc2.set(rc);
		
		// rc is the top face, rc2 the bottom edge, rc3 the top face shifted up by one pixel
		float h = r*2f; 
		h/= 3;
		h/= 2;
		rc.bottom -= h*2;
		rc.top += h;

		rc2.top += h*2;
		rc2.bottom -= h;
		
		rc3.set(rc);
		rc3.top -= 1;
		rc3.bottom -= 1;
				
		// rc is r tall, so rc.top + r - r2 is its vertical centre; h2 spans from rc2 up to rc3,
		// one pixel above the top face.
		float r2 = r/2;
		float h2 = h+1;
		Path p = new Path();
		int firstGradus = 270;
		int gradus = firstGradus;
				
		int gradus3d = 0;
		int color3d;
		
		x = xStart;
		while (!(x > x2))
		{
			if (m_function.isXInD(x))
			{
				y = m_function.getY(x);
			
				// the last slice closes the circle
				if (x != x2)
					gradus += gradus(y, sum);
				else
					gradus = 270;
			
				int color = m_function.getColor(x, m_grid);
				color3d = m_grid.get3DColor(color);

				// For a wrapping slice, the wall before 360 is drawn only when the slice began
				// before 180, and the wall after 0 is limited to 180.
				if (gradus >= 360)
				{
					gradus3d = 180;
					if (gradus3d > firstGradus)
					{
						p.reset();
						p.arcTo(rc2, firstGradus, gradus3d - firstGradus);
						p.rLineTo(0, -h2);
						p.arcTo(rc3, gradus3d, firstGradus - gradus3d);
						p.rLineTo(0, h2);
						painter.fillPath(p, color3d);
					} 
					gradus3d = gradus - 360;
					if (gradus3d > 180)
						gradus3d = 180;
					if (gradus3d > 0)
					{
						p.reset();
						p.arcTo(rc2, 0, gradus3d);
						p.rLineTo(0, -h2);
						p.arcTo(rc3, gradus3d, -gradus3d);
						p.rLineTo(0, h2);
						painter.fillPath(p, color3d);
					}

					p.reset();
					p.moveTo(rc.left + r, rc.top + r - r2);
					p.arcTo(rc, firstGradus, 360 - firstGradus);
					p.lineTo(rc.left + r, rc.top + r - r2);
					painter.fillPath(p, color);
					
					gradus -= 360;
					p.reset();
					p.moveTo(rc.left + r, rc.top + r - r2);
					p.arcTo(rc, 0, gradus);
					p.lineTo(rc.left + r, rc.top + r - r2);
					painter.fillPath(p, color);					
				}
				else
				{
					// The wall runs from the slice start to its end capped at 180; a slice from 90
					// to 250 gets a wall from 90 to 180, while one lying wholly above 180 gets
					// none.
					gradus3d = gradus;
					if (gradus3d > 180)
						gradus3d = 180;
					if (gradus3d > firstGradus)
					{
						p.reset();
						p.arcTo(rc2, firstGradus, gradus3d - firstGradus);	
						p.rLineTo(0, -h2);
						p.arcTo(rc3, gradus3d, firstGradus - gradus3d);
						p.rLineTo(0, h2);	

						painter.fillPath(p, color3d);
					}
					
					p.reset();
					p.moveTo(rc.left + r, rc.top + r - r2);
					p.arcTo(rc, firstGradus, gradus - firstGradus);
					p.lineTo(rc.left + r, rc.top + r - r2);
					painter.fillPath(p, color);
				}
			}
			
			x += dx;
			firstGradus = gradus;
		}
	}

	@Override
	public float minimumStep()
	{
		return (float) 1;
	}
	
	/**
	 * Same rounding as the flat pie: y = 2 and sum = 3 give (720 + 1.5) / 3 = 240.5, cast to 240.
	 */
	protected int gradus(double y, double sum)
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
