/*
 * Draws horizontal bars for one function on a grid. For each visible x step inside the function's
 * domain, the value maps to a horizontal screen coordinate and the step maps to a vertical band.
 * The bar is the filled rectangle from that coordinate to one pixel before the grid's base
 * coordinate. The three draw variants differ only in where the value comes from and how tall each
 * band is. Nothing is drawn unless both the function and the grid are set, and the grid step must
 * be positive for the loops to end.
 */
package com.lanrobex.sdk.view.excel.chart;

import android.graphics.Rect;

import java.util.ArrayList;

public class BarDrawerV extends BarDrawer {
	
	public BarDrawerV() {		
		super();
		m_bStepsAdded = true;
	}
	
	/**
	 * Each bar ends at the step's coordinate plus m_drawStep minus m_xOffset and is m_drawWidth
	 * tall. With m_drawStep 40, m_xOffset 5 and m_drawWidth 10 it covers 25 to 35 past the step
	 * coordinate.
	 */
	@Override
	public void draw(BaseDrawer bDrawer) {
		if (m_function == null || m_grid == null)
			return;
		double curStep, first, last, x, y = 0;
		float yCoord = 0;
		float xCoord = 0;
		Rect bounds = new Rect();
		
		first = m_grid.getFirstVisibleX();
		last = m_grid.getLastVisibleX();
		curStep = m_grid.m_step;
		x = first;
		while (!(x > last)) {
			if (m_function.isXInD(x)) {
				y = m_function.getY(x);
				yCoord = m_grid.getYCoord(y);	 
				xCoord = m_grid.getXCoord(x) + (m_grid.m_drawStep - m_xOffset) - m_drawWidth ;
				bounds.set((int) yCoord, (int) xCoord, (int) m_grid.getBaseCoord() - 1,
						(int)(xCoord + m_drawWidth));
				// A value on the far side of the base gives a left edge greater than the right
				// one, so the two are swapped to keep the Rect ordered with a non-negative width.
				if (bounds.left > bounds.right) {
					int tmp = bounds.right;
					bounds.right = bounds.left;
					bounds.left = tmp;
				}
				bDrawer.fillRect(bounds, m_color);
			}
			x += curStep;
		}
	}

	@Override
	public void draw(BaseDrawer bDrawer, ArrayList<FunctionBase> allFunctions) {
		if (m_function == null || m_grid == null)
			return;
		double curStep, first, last, x, y = 0;
		float yCoord = 0;
		float xCoord = 0;
		Rect bounds = new Rect();
		
		first = m_grid.getFirstVisibleX();
		last = m_grid.getLastVisibleX();

		curStep = m_grid.m_step;
		x = first;
		float top = m_grid.m_drawStep;
		// A quarter step is left empty on each side, so with m_drawStep 40 the bar runs from 10 to
		// 30 past the step coordinate.
		float margin = m_grid.m_drawStep/4.0f;

		while (!(x > last)) {
			if (m_function.isXInD(x)) {
				y = getY(x, allFunctions, m_function);	
				xCoord = m_grid.getXCoord(x) +  margin;
				yCoord = m_grid.getYCoord(y);
				bounds.set((int) yCoord, (int) xCoord, (int)m_grid.getBaseCoord() - 1,
						(int) (xCoord + top - 2*margin));
				if (bounds.left > bounds.right) {
					int tmp = bounds.right;
					bounds.right = bounds.left;
					bounds.left = tmp;
				}				
				bDrawer.fillRect(bounds, m_color);
			}
			x += curStep;
		}
	}
	
	@Override
	public void draw100(BaseDrawer bDrawer, ArrayList<FunctionBase> allFunctions) {
		if (m_function == null || m_grid == null)
			return;
		double curStep, first, last, x, y = 0;
		float yCoord = 0;
		float xCoord = 0;
		Rect bounds = new Rect();
		
		first = m_grid.getFirstVisibleX();
		last = m_grid.getLastVisibleX();

		curStep = m_grid.m_step;
		x = first;
		float top = m_grid.m_drawStep;
		float margin = m_grid.m_drawStep/4.0f;

		while (!(x > last)) {
			if (m_function.isXInD(x)) {
				y = getY100(x, allFunctions, m_function);	
				xCoord = m_grid.getXCoord(x) +  margin;
				yCoord = m_grid.getYCoord(y);	 
				bounds.set((int) yCoord, (int) xCoord, (int)m_grid.getBaseCoord() - 1,
						(int) (xCoord + top - 2*margin));
				if (bounds.left > bounds.right) {
					int tmp = bounds.right;
					bounds.right = bounds.left;
					bounds.left = tmp;
				}				
				bDrawer.fillRect(bounds, m_color);
			}
			x += curStep;
		}
	}
	
	@Override
	public float minimumStep() {
		// This uses integer division of the grid height, so a height of 95 gives 9.
		return  (m_grid == null ? 2.0f: m_grid.getBounds().height()/10);
	}		
}
