/*
 * Draws a series as horizontal 3D bars by swapping the axes of BarDrawer3D. The value coordinate
 * from getYCoord becomes the horizontal extent, and the category coordinate from getXCoord becomes
 * the vertical position. The same depth split into gOff and z shifts the front face and extrudes a
 * top and a right-side parallelogram. In the stacked and percentage modes, every segment gets a
 * top face, and only the end-point series from the inherited isEndPointFunction gets the side
 * face. The inherited getY and getY100 supply the stacked values.
 */
package com.lanrobex.sdk.view.excel.chart;

import android.graphics.Path;
import android.graphics.Rect;

import java.util.ArrayList;

public class BarDrawer3DV extends BarDrawer3D
{
	protected static final int TRANSPARENT = -1;

	public BarDrawer3DV()
	{
		m_bStepsAdded = true;
	}
	
	@Override
	public void draw(BaseDrawer drawer)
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
		
		// Same split as the parent: Z = 30 gives gOff 10 and z 20.
		float Z = m_grid.getZ();
		int gOff = (int)( Z/3 );
		float z = Z - gOff;
		Path path = new Path();
		
		for( double x = startX; ! (x > endX); x += stepX )
		{
			if( !m_function.isXInD(x) )
				continue;
			
			value = m_function.getY( x );
			// The left edge comes from the value and the vertical position from the category, the
			// reverse of vertical bars.
			X = m_grid.getYCoord( value ) - gOff;
			// The offset is measured back from the far end of the slot: with drawStep 40,
			// m_xOffset 10 and m_drawWidth 20, Y is the category coordinate + 10 + gOff, and the
			// bar fills from +10 to +30.
			Y = m_grid.getXCoord( x ) + (m_grid.m_drawStep - m_xOffset)+ gOff - m_drawWidth;
			
			// The right edge is the base coordinate minus gOff, and the height is m_drawWidth.
			rect.set((int) X, (int) Y, (int) m_grid.getBaseCoord() - gOff, (int) (Y+m_drawWidth) );
			
			// When the value lies on the other side of the base, left and right are swapped to
			// keep left <= right.
			if( rect.left > rect.right )
			{
				int temp = rect.right;
				rect.right = rect.left;
				rect.left = temp;
			}
			
			drawer.fillRect( rect, m_color);
			
			int topColor = m_grid.getTopColor(m_color);

			path.reset();
			
			path.moveTo(rect.left, rect.top );
			path.lineTo(z + rect.left, rect.top - z);
			path.lineTo(z + rect.right, rect.top - z);
			path.lineTo(        rect.right, rect.top);
			path.lineTo(        rect.left , rect.top);
			drawer.fillPath(path, topColor);
			
			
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
			X = m_grid.getYCoord( value ) - gOff;
			// The stacked bar is centred in the slot and is half of drawStep tall.
			Y = xOffset + m_grid.getXCoord(x) + gOff;
					
			
			rect.set((int) X, (int) Y, (int)  m_grid.getBaseCoord() - gOff, (int) (Y+(drawStep-2*xOffset) ) );
			
			if( rect.left > rect.right )
			{
				int temp = rect.right;
				rect.right = rect.left;
				rect.left = temp;
			}
			
			// ANDing with TRANSPARENT (all bits set) leaves m_color unchanged.
			drawer.fillRect( rect, TRANSPARENT & m_color);
			{
			// The top face is drawn for every segment, unlike the parent, which draws it only on
			// the end point.
			int topColor = m_grid.getTopColor(m_color);
			path.reset();
			
			path.moveTo(rect.left, rect.top );
			path.lineTo(z + rect.left, rect.top - z);
			path.lineTo(z + rect.right, rect.top - z);
			path.lineTo(rect.right, rect.top);
			path.lineTo(rect.left , rect.top);
			drawer.fillPath(path, topColor);
			}
			
			// Only the end-point series gets the right-side face.
			if( isEndPointFunction(x, functions, m_function) )
			{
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
		
		float Z = m_grid.getZ();
		int gOff = (int)( Z/3 );
		float z = Z - gOff;
		
		Path path = new Path();
		
		for( double x = startX; ! (x > endX); x += stepX )
		{
			if( !m_function.isXInD(x) )
				continue;
			
			value = getY100( x, functions, m_function );
			X = m_grid.getYCoord( value ) - gOff;
			Y = xOffset + m_grid.getXCoord(x) + gOff;
			
			rect.set((int) X, (int) Y, (int) m_grid.getBaseCoord() - gOff, (int) (Y+drawStep-2*xOffset));
			
			if( rect.left > rect.right )
			{
				int temp = rect.right;
				rect.right = rect.left;
				rect.left = temp;
			}
			
			drawer.fillRect( rect, TRANSPARENT & m_color);
			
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
			
			if( isEndPointFunction(x, functions, m_function) )
			{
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
	}
	
	@Override
	public float minimumStep()
	{
		// Categories run vertically here, so the minimum step is a ninth of the grid rectangle's
		// height.
		return m_grid == null ? 2 : m_grid.m_gridRect.height()/9;
	}
	
}
