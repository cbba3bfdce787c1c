/*
 * Draws a series as 3D bars: each bar is a front rectangle plus a top and a right-side
 * parallelogram that give it depth. The grid's getZ depth is split into a shift of the front face
 * (gOff) and an extrusion of the faces (z). The single-series, stacked and percentage modes follow
 * the same loop over visible categories as the flat bars. In the stacked modes, getY and getY100
 * sum same-sign values up to this series, and isEndPointFunction decides which segment gets the
 * top cap. BarDrawer3DV inherits getY, getY100 and isEndPointFunction from this class.
 */
package com.lanrobex.sdk.view.excel.chart;

import android.graphics.Path;
import android.graphics.Rect;

import java.util.ArrayList;

public class BarDrawer3D extends FunctionDrawerBase
{
	/**
	 * All bits are set, so ANDing a colour with it leaves the colour unchanged.
	 */
	protected static final int TRANSPARENT = -1;

	public BarDrawer3D()
	{
		m_bStepsAdded = true;
	}
	
	@Override
	public void draw(BaseDrawer drawer)
	{
		if (m_function == null || m_grid == null)
			return;
		
		double startX = m_grid.getFirstVisibleX();
		double endX = m_grid.getLastVisibleX();
		double stepX = m_grid.m_step;
		
		float X = 0, Y=0;
		double value = 0;
		
		Rect rect = new Rect();
		
		// The depth Z is split: Z = 30 gives gOff 10 and z 20. The front face moves right and up
		// by gOff, and the faces reach z further, so each bar covers the full depth.
		float Z = m_grid.getZ();
		int gOff = (int)( Z/3 );
		float z = Z - gOff;
		Path path = new Path();
		
		for( double x = startX; ! (x > endX); x += stepX )
		{
			if( !m_function.isXInD(x) )
				continue;
			
			value = m_function.getY( x );
			X = m_grid.getXCoord( x ) + m_xOffset + gOff;
			Y = m_grid.getYCoord( value ) - gOff;
			
			// The bottom is the base coordinate minus gOff, so the front face sits on the shifted
			// base.
			rect.set((int) X, (int) Y, (int) (X+m_drawWidth), (int) m_grid.getBaseCoord() - gOff);
			
			if( rect.top > rect.bottom )
			{
				int temp = rect.bottom;
				rect.bottom = rect.top;
				rect.top = temp;
			}
			
			drawer.fillRect( rect, m_color);
			
			// The top face joins the front's top edge to a copy moved z right and z up; screen y
			// grows downward, so up is minus z.
			int topColor = m_grid.getTopColor(m_color);

			path.reset();
			
			path.moveTo(rect.left, rect.top );
			path.lineTo(z + rect.left, rect.top - z);
			path.lineTo(z + rect.right, rect.top - z);
			path.lineTo(        rect.right, rect.top);
			path.lineTo(        rect.left , rect.top);
			drawer.fillPath(path, topColor);
			
			
			// The right face joins the front's right edge to its copy moved by the same diagonal,
			// so it meets the top face along one shared edge.
			int sideColor = m_grid.getSideColor(m_color);
			
			path.reset();
			path.moveTo(rect.right, rect.top );
			path.lineTo(z + rect.right, rect.top - z);
			path.lineTo(z + rect.right, rect.bottom - z);
			path.lineTo(rect.right, rect.bottom);
			path.lineTo(rect.right, rect.top);
			drawer.fillPath(path, sideColor);
			
		}
	}
	
	
	
	@Override
	public void draw(BaseDrawer drawer, ArrayList<FunctionBase> functions)
	{
		if( m_function == null ||
				m_grid == null )
			return;
		
		double startX = m_grid.getFirstVisibleX();
		double endX = m_grid.getLastVisibleX();
		double stepX = m_grid.m_step;
		
		float X = 0, Y=0;
		double value = 0;
		
		Rect rect = new Rect();
		
		float drawStep = m_grid.m_drawStep;
		// As with flat stacked bars, the front face is half a slot wide and centred.
		float xOffset = drawStep/4;
		
		float Z = m_grid.getZ();
		int gOff = (int)( Z/3 );
		float z = Z - gOff;
		
		
		Path path = new Path();
		for( double x = startX; ! (x > endX); x += stepX )
		{
			if( !m_function.isXInD(x) )
				continue;
			
			value = getY( x, functions, m_function );
			X = m_grid.getXCoord( x ) + xOffset + gOff;
			Y = m_grid.getYCoord( value ) - gOff;
			
			rect.set((int) X, (int) Y, (int) (X+drawStep-2*xOffset), (int) m_grid.getBaseCoord() - gOff);
			
			if( rect.top > rect.bottom )
			{
				int temp = rect.bottom;
				rect.bottom = rect.top;
				rect.top = temp;
			}
			
			drawer.fillRect( rect, m_color);
			
			// Only the end-point series gets a top face, so a stack shows a single cap. Negative
			// segments never get one because isEndPointFunction returns false for them.
			if( isEndPointFunction(x, functions, m_function) )
			{
				int topColor = m_grid.getTopColor(m_color);
				path.reset();
				
				path.moveTo(rect.left, rect.top );
				path.lineTo(z + rect.left, rect.top - z);
				path.lineTo(z + rect.right, rect.top - z);
				path.lineTo(rect.right, rect.top);
				path.lineTo(rect.left , rect.top);
				drawer.fillPath(path, topColor);
			}
			
			// The side face is drawn for every segment, so the whole stack has a continuous right
			// side.
			int sideColor = m_grid.getSideColor(m_color);
			path.reset();
			path.moveTo(rect.right, rect.top );
			path.lineTo(z + rect.right, rect.top - z);
			path.lineTo(z + rect.right, rect.bottom - z);
			path.lineTo(rect.right, rect.bottom);
			path.lineTo(rect.right, rect.top);
			drawer.fillPath(path, sideColor);
		}
	}
	
	@Override
	public void draw100(BaseDrawer drawer, ArrayList<FunctionBase> functions)
	{
		if( m_function == null ||
				m_grid == null )
			return;
		
		double startX = m_grid.getFirstVisibleX();
		double endX = m_grid.getLastVisibleX();
		double stepX = m_grid.m_step;
		
		float X, Y;
		double value = 0;
		
		Rect rect = new Rect();
		
		float drawStep = m_grid.m_drawStep;
		float xOffset = drawStep/4;
		
		
		float Z = m_grid.getZ();
		int gOff = (int)( Z/3 );
		float z = Z - gOff;
		
		Path path = new Path();
		for( double x = startX; ! (x > endX); x += stepX )
		{
			if( !m_function.isXInD(x) )
				continue;
			
			value = getY100( x, functions, m_function );
			X = m_grid.getXCoord( x ) + xOffset + gOff;
			Y = m_grid.getYCoord( value ) - gOff;
			
			rect.set((int) X, (int) Y, (int) (X+drawStep-2*xOffset), (int) m_grid.getBaseCoord() - gOff);
			
			if( rect.top > rect.bottom )
			{
				int l = rect.bottom;
				rect.bottom = rect.top;
				rect.top = l;
			}
			
			drawer.fillRect( rect, m_color);
			
			if( isEndPointFunction(x, functions, m_function) )
			{
				int topColor = m_grid.getTopColor(m_color);
				path.reset();
				
				path.moveTo(rect.left, rect.top );
				path.lineTo(z + rect.left, rect.top - z);
				path.lineTo(z + rect.right, rect.top - z);
				path.lineTo(rect.right, rect.top);
				path.lineTo(rect.left , rect.top);
				drawer.fillPath(path, topColor);
			}
			
			int sideColor = m_grid.getSideColor(m_color);
			
			path.reset();
			path.moveTo(rect.right, rect.top );
			path.lineTo(z + rect.right, rect.top - z);
			path.lineTo(z + rect.right, rect.bottom - z);
			path.lineTo(rect.right, rect.bottom);
			path.lineTo(rect.right, rect.top);
			drawer.fillPath(path, sideColor);
		}
	}
	
	@Override
	public float minimumStep()
	{
		// Without a grid the minimum is 2, otherwise a ninth of the grid rectangle's width.
		return m_grid == null ? 2 : m_grid.m_gridRect.width()/9;
	}
	
	
	@Override
	protected double getY(double x, ArrayList<FunctionBase> functions, FunctionBase function)
	{
		if( functions == null )
			return 0;
		
		int size = functions.size();
		FunctionBase fb;
		
		double result = 0;
		double value = 0;
		
		// The sign of function's own value selects which values add up; a zero value counts as
		// non-negative. With values 3, -2, 5 and the third series the result is 8; with the second
		// it is -2.
		double ownValue = function.getY(x);
		
		boolean bDown = false;
		if( ownValue < 0 )
			bDown = true;
		
		int index;
		for( index = 0; index < size; ++index )
		{
			fb = functions.get(index);
			if( fb != null )
			{
				value = fb.getY(x);
				
				if( value < 0 )
				{
					if( bDown )
						result += value;
				}
				else
				{
					if( ! bDown )
						result += value;
				}
			}
			// The break comes after function's own value is added; if function is absent, the
			// whole list is summed.
			if( fb == function )
				break;
		}
		
		return result;
	}

	@Override
	protected double getY100(double x, ArrayList<FunctionBase> functions, FunctionBase function)
	{
		if( functions == null )
			return 0;
		
		int size = functions.size();
		FunctionBase fb;
		
		double result = 0;
		double value = 0;
		double absTotal = 0;
		
		int index;
		
		boolean bDown = false;
		double ownValue = function.getY(x);
		
		if( ownValue < 0 )
			bDown = true;
		
		// found is set only after the given function has added its own value, so that value is
		// included. absTotal still takes the absolute value of every series.
		boolean found = false;
		for( index = 0; index < size; ++index )
		{
			fb = functions.get(index);
			if( fb != null )
			{
				value = fb.getY(x);
				
				if( ! found )
				{
					if( value < 0 )
					{
						if( bDown )
							result += value;
					}
					else
					{
						if( ! bDown )
							result += value;
					}
				}
				
				if( value < 0 )
					value = -value;
				absTotal += value;
			}
			
			if( fb == function )
				found = true;
		}
		
		// If absTotal is zero, every value was zero, so the raw sum of 0 is returned. With 3, -2,
		// 5 and the third series, 8 of 10 gives 80.
		if( absTotal != 0 )
			result = 100*result/absTotal;
		
		return result;
	}
	
	// True if the function is the last one with a non-negative value at x, i.e. the top of the stack
	@Override
	protected boolean isEndPointFunction(double x, ArrayList<FunctionBase> functions, FunctionBase function)
	{
		if( functions == null )
			return false;
		
		FunctionBase lastP = null;
		
		FunctionBase tmpF = null;
		int size = functions.size();
		
		// A function with no value at x is never the end point.
		if( function.isXInD(x) )
		{
			double y = 0;
			double yF =  function.getY(x);
			
			for( int i= 0; i < size; ++i )
			{
				tmpF = functions.get(i);
				// Series with no value at x are skipped, so a gap in a later series can leave an
				// earlier one as the top.
				if( tmpF != null && tmpF.isXInD(x) )
				{
					y = tmpF.getY(x);
					// yF is fixed, so a negative own value leaves lastP null and the method
					// returns false.
					if( yF >= 0 && y >= 0 )
						lastP = tmpF;
				}
			}
			
			if( lastP == function )
				return true;
			else
				return false;
		}
		else
			return false;
	}
	
}
