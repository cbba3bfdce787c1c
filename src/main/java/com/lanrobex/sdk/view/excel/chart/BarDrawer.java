/*
 * Draws a series as flat bars on a grid, one filled rectangle per category. For each x from the
 * grid's first to last visible category, stepping by m_step, a bar runs between the value's
 * coordinate and the base line. draw(drawer) uses the series' own value and places the bar with
 * m_xOffset and m_drawWidth. draw(drawer, functions) stacks the series on the others in the list
 * via getY, and draw100 stacks them as percentages via getY100; both stacked modes centre a bar
 * half a slot wide. Categories outside the function's domain are skipped.
 */
package com.lanrobex.sdk.view.excel.chart;

import android.graphics.Rect;

import java.util.ArrayList;

public class BarDrawer extends FunctionDrawerBase
{
	public BarDrawer ()
	{
		m_bStepsAdded = true;
	}
	
	@Override
	public void draw(BaseDrawer drawer)
	{
		// Nothing is drawn until both a function and a grid are set; every draw mode returns
		// silently otherwise.
		if( m_function == null ||
				m_grid == null )
			return;
		
		double startX = m_grid.getFirstVisibleX();
		double endX = m_grid.getLastVisibleX();
		double stepX = m_grid.m_step;
		
		float X, Y;
		double value;
		
		Rect rect = new Rect();
		// The bound is inclusive, so a category exactly at endX still gets a bar; stepX must be
		// positive for the loop to end.
		for( double x = startX; ! (x > endX); x += stepX )
		{
			if( !m_function.isXInD(x) )
				continue;
			
			value = m_function.getY( x );
			X = m_grid.getXCoord( x ) + m_xOffset;
			Y = m_grid.getYCoord( value );
			
			// The bar spans from the value's coordinate to one pixel short of the base coordinate;
			// the int casts truncate the float coordinates.
			rect.set((int) X, (int) Y, (int) (X+m_drawWidth), (int) m_grid.getBaseCoord()-1);
			
			// When the value lies on the other side of the base line, Y is past the base, so top
			// and bottom are swapped to keep top <= bottom as Rect expects.
			if( rect.top > rect.bottom )
			{
				int temp = rect.bottom;
				rect.bottom = rect.top;
				rect.top = temp;
			}
			
			drawer.fillRect( rect, m_color);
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
		
		float X, Y;
		double value;
		
		Rect rect = new Rect();
		
		float drawStep = m_grid.m_drawStep;
		// Stacked bars are half a slot wide and centred: with drawStep 40, xOffset is 10 and the
		// bar runs from slot start +10 to +30.
		float xOffset = drawStep/4;
		for( double x = startX; ! (x > endX); x += stepX )
		{
			if( !m_function.isXInD(x) )
				continue;
			
			value = getY( x, functions, m_function );
			X = m_grid.getXCoord( x ) + xOffset ;
			Y = m_grid.getYCoord( value );
			
			rect.set((int) X, (int) Y, (int) (X+drawStep-2*xOffset), (int) m_grid.getBaseCoord()-1);
			
			if( rect.top > rect.bottom )
			{
				int temp = rect.bottom;
				rect.bottom = rect.top;
				rect.top = temp;
			}
			
			drawer.fillRect( rect, m_color);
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
		double value;
		
		Rect rect = new Rect();
		
		float drawStep = m_grid.m_drawStep;
		float xOffset = drawStep/4;
		for( double x = startX; ! (x > endX); x += stepX )
		{
			if( !m_function.isXInD(x) )
				continue;
			
			value = getY100( x, functions, m_function );
			X = m_grid.getXCoord( x ) + xOffset ;
			Y = m_grid.getYCoord( value );
			rect.set((int) X, (int) Y, (int) (X+drawStep-2*xOffset), (int) m_grid.getBaseCoord()-1);
			if( rect.top > rect.bottom )
			{
				int temp = rect.bottom;
				rect.bottom = rect.top;
				rect.top = temp;
			}
			
			drawer.fillRect( rect, m_color);
		}
	}
	
	@Override
	public float minimumStep()
	{
		// Without a grid the minimum step is 2, otherwise a twentieth of the grid bounds' width,
		// so 400 wide gives 20.
		return m_grid == null ? 2 : m_grid.getBounds().width()/20;
	}
	
	
	// Stacked value: sums the values of the same sign up to and including the given function
	@Override
	protected double getY(double x, ArrayList<FunctionBase> functions, FunctionBase function)
	{
		double result = 0;
		if( functions == null )
			return result;
		
		int size = functions.size();
		FunctionBase fb;
		
		double value = 0;
		
		// function must be non-null; its own sign decides whether positive or negative values are
		// summed, so the two signs form separate stacks. With values 3, -2, 5 and the third series
		// the result is 3+5 = 8; with the second it is -2.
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
					else if( value < 0 && bDown )
						result += value;
				}
			}
			// A null entry is still compared here; if function is not in the list, every entry is
			// summed.
			if( fb == function )
				break;
		}
		
		return result;
	}

	// Stacked value as a percentage of the sum of the absolute values of all functions
	@Override
	protected double getY100(double x, ArrayList<FunctionBase> functions, FunctionBase function)
	{
		double result = 0;
		if( functions == null )
			return result;
		
		int size = functions.size();
		FunctionBase fb;
		
		double value = 0;
		double absTotal = 0;
		
		int index;
		boolean found = false;
		boolean bDown = false;
		
		double ownValue = function.getY(x);
		
		if( ownValue < 0 )
			bDown = true;
		
		// found only stops the signed sum after the given function; absTotal still takes every series.
		// Values 3, -2, 5 with the first function give 3*100/10 = 30.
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
		
		// absTotal is zero only when every value is zero, so 0 is returned instead of dividing by
		// zero.
		result = absTotal == 0 ? 0 : result*100/absTotal;
		return result;
	}
	
}
