/*
 * Draws a chart grid with a pseudo-3D look, moving the back wall up and right by a depth offset
 * m_z so that a left wall band and a floor band appear. setBounds resets m_z from the grid width.
 * initDrawersWidths then gives each function drawer its bar width, x offset and depth slice, and
 * after that shrinks m_z through calcZ when several drawers share a step. The drawing methods
 * (back fill, frame, category ticks and labels, value lines and labels) all read the same
 * m_gridRect, m_z and step fields. drawVGrid and drawVGridText also write the rounded value range
 * into m_startY and m_endY.
 */
package com.lanrobex.sdk.view.excel.chart;

import android.graphics.Path;
import android.graphics.Rect;

public class GridBase3D extends GridBase {

	/**
	 * Depth in pixels of the 3D band. It starts at 1, setBounds replaces it, and calcZ then scales
	 * it down in place.
	 */
	protected float m_z = 1;

	/**
	 * Plot size left after the depth band is removed from the top (height) or from the right
	 * (width).
	 */
	protected float getGridHeight() { return m_gridRect.height() - m_z - 1; }
	protected float getGridWidth() { return m_gridRect.width() - m_z; }

	public float getZ() { return m_z; }

	/**
	 * Scales m_z by 4/(3*shared). For example, m_z 20 with shared 2 gives 20/2*4/3 = 13.33. Each
	 * call compounds on the current value until setBounds resets it.
	 */
	void calcZ(int shared) {
	  if (shared <= 1) return;
	  m_z /= shared;
	  m_z *= 4;
	  m_z /= 3;
	}

	public void setBounds(Rect r_wnd) {
		super.setBounds(r_wnd);
		// m_gridRect is a Rect, so this is integer division: a width of 300 gives a depth of 20.
		m_z = m_gridRect.width()/15;
	}

	/**
	 * Counts the drawers placed side by side (stepsAdded) and the drawers stacked in depth
	 * (isZMoved). It then sizes each drawer's slot inside one category step.
	 */
	protected void initDrawersWidths() {
	  if (m_functions == null) return;
	  int fc = m_functions.size();

	  int shared = 0;
	  int zShared = 0;
	  for(int i = 0; i < fc; i++) {
		FunctionBase fBase = m_functions.get(i);
		if (fBase == null) continue;
		FunctionDrawerBase fDrawer = fBase.drawer();
		if (fDrawer == null) continue;
		if (fDrawer.stepsAdded()) shared++;
		if (fDrawer.isZMoved()) zShared++;
	  }
	  // With m_drawStep 60, w is 50 and dx is 5, so the bars are centred in the step. Two
	  // side-by-side drawers get w 25, then 24 after the 1px gap is taken off, with x offsets 5
	  // and 30.
	  float w = 5*m_drawStep/6;
	  float dx = (m_drawStep - w)/2;
	  if (shared > 1) w /= shared;

	  w -= 1;
	  if (w < 0) w = 0;

	  float z = m_z;
	  // Depth-stacked drawers split m_z evenly unless area 3D drawing is on. In that case each
	  // drawer keeps the full depth. The flag is only ever set to true here.
	  if (zShared > 1 && !m_bArea3DDraw) { 
		  z = m_z/zShared; 
		  m_bReverseDraw = true; 
	  }
	  if (z < 1) z = 1;
	
	  float x = dx;
	  float xz = 0;
	  for(int i = 0; i < fc; i++) {
		FunctionBase fBase = m_functions.get(i);
		if (fBase != null) {
			FunctionDrawerBase fDrawer = fBase.drawer();
			if (fDrawer != null) {
				if (!fDrawer.stepsAdded()) {
				  fDrawer.setDrawWidth(w);
				  fDrawer.setXOffset(dx);
		    	} 
		    	else {
		    	    fDrawer.setDrawWidth(w);
		    	    fDrawer.setXOffset(x);
		    	}
		    	boolean zMoved = fDrawer.isZMoved();
		    	if (zMoved) { 
		    		fDrawer.setZOffset(xz);
		    		fDrawer.setZWidth(z);
		    	}
			}
		}
    	// offsets advance for every slot, including empty ones
    	x += 1 + w;
    	xz += z;
    }
	// Runs after the drawers have taken their z widths, so they see the unscaled m_z while the
	// grid is drawn with the reduced one.
	calcZ(shared);
	}

	/**
	 * Draws the front edges of the left wall and floor, the back wall's top and right edges, and
	 * the two diagonals joining the floor's front and back corners.
	 */
	public void drawFrame(BaseDrawer m_drawer) {
		// draw frame
		m_drawer.setColor(m_linesColor);

		m_drawer.line(m_gridRect.left, m_gridRect.top + m_z, m_gridRect.left, m_gridRect.bottom);
		m_drawer.line(m_gridRect.left, m_gridRect.bottom, m_gridRect.right - m_z, m_gridRect.bottom);
		m_drawer.line(m_gridRect.left, m_gridRect.top + m_z, m_gridRect.left + m_z, m_gridRect.top);

		m_drawer.setColor(m_linesColor);

		m_drawer.line(m_gridRect.left + m_z, m_gridRect.top, m_gridRect.right, m_gridRect.top);
		m_drawer.line(m_gridRect.right, m_gridRect.top, m_gridRect.right, m_gridRect.bottom - m_z);
		
		m_drawer.line(m_gridRect.right - m_z, m_gridRect.bottom, m_gridRect.right, m_gridRect.bottom - m_z);
		m_drawer.line(m_gridRect.left, m_gridRect.bottom,  m_gridRect.left + m_z, m_gridRect.bottom - m_z);
	}

	public void drawBack(BaseDrawer m_drawer) {
		{
			Rect r = new Rect(m_gridRect);

			// The back wall sits to the right of the left band and ends m_z-1 above the bottom, so
			// it overlaps the floor by one pixel.
			r.left += m_z; r.bottom -= m_z - 1;
			m_drawer.fillRect(r, m_color);
		}
		{ // top
			int c = getTopColor(m_color);

			// Parallelogram spanning the band from left to left+m_z, shaded with getTopColor.
			Path p = new Path();
			p.reset();
			p.moveTo(m_gridRect.left, m_gridRect.top + m_z);
			p.lineTo(m_gridRect.left + m_z, m_gridRect.top);
			p.lineTo(m_gridRect.left + m_z, m_gridRect.bottom);
			p.lineTo(m_gridRect.left, m_gridRect.bottom);
			p.lineTo(m_gridRect.left, m_gridRect.top + m_z);

			m_drawer.fillPath(p, c);
		}
		{ // side
			int c = getSideColor(m_color);

			// Floor parallelogram between bottom and bottom - m_z, slanted by m_z, shaded with
			// getSideColor.
			Path p = new Path();
			p.reset();
			p.moveTo(m_gridRect.left, m_gridRect.bottom);
			p.lineTo(m_gridRect.left + m_z, m_gridRect.bottom - m_z);
			p.lineTo(m_gridRect.right, m_gridRect.bottom - m_z);
			p.lineTo(m_gridRect.right -m_z, m_gridRect.bottom);
			p.lineTo(m_gridRect.left, m_gridRect.bottom);

			m_drawer.fillPath(p, c);
		}
	}

	public void drawCategoryGrid(BaseDrawer m_drawer) {
		if(m_step == 0)
			return;
		if(m_bPointedXGrid)
		{
			drawCategoryGridPointed(m_drawer);
			return;
		}
		// The AND caps the alpha bits at 0xaa and keeps the RGB of the line colour.
		m_drawer.setColor(0xaaffffff & m_linesColor);

		float textSize = getGridTextSize();
		m_drawer.setNormalTypeface();
		m_drawer.setTextSize(textSize);

		m_drawer.setTextColor(m_textColor);
		float txtw2 = m_drawer.getTextWidth("0") / 2;
		// x advances by one step even for steps before getFirstVisibleX, so the visible ticks stay
		// aligned with the scroll offset.
		float x = (float)(m_gridRect.left + m_scrollX);

		double start = getFirstVisibleX();
		
		for(double i = m_minX; i <= m_maxX; i += m_step)
		{	
			if (i >= start)
			{
			    m_drawer.line(x, m_gridRect.bottom, x, m_gridRect.bottom + txtw2);
			    // Each step gets a short tick below the axis (half the width of "0") and a
			    // diagonal running back across the floor.
			    m_drawer.line(x, m_gridRect.bottom, x + m_z, m_gridRect.bottom - m_z);
			}
			x += m_drawStep;
		
		}
	}
	
	/**
	 * Draws the same tick and diagonal lines as drawCategoryGrid.
	 */
	public void drawCategoryGridPointed(BaseDrawer m_drawer) {
		if(m_step == 0)
			return;
		m_drawer.setColor(0xaaffffff & m_linesColor);

		float textSize = getGridTextSize();
		m_drawer.setNormalTypeface();
		m_drawer.setTextSize(textSize);

		m_drawer.setTextColor(m_textColor);
		float txtw2 = m_drawer.getTextWidth("0") / 2;
		float x = (float)(m_gridRect.left + m_scrollX);

		double i = m_minX;
		double start = getFirstVisibleX();

		while (i <= m_maxX)
		{	
			if (i >= start)
			{
			    m_drawer.line(x, m_gridRect.bottom, x, m_gridRect.bottom + txtw2);
			    m_drawer.line(x, m_gridRect.bottom, x + m_z, m_gridRect.bottom - m_z);
			}
			x += m_drawStep;
			i += m_step;
		}
	}

	public void drawCategoryGridPointedText(BaseDrawer m_drawer) {
		if(m_step == 0)
			return;
		
		m_drawer.setColor(0xaaffffff & m_linesColor);

		double i = m_minX;

		float textSize = getGridTextSize();
		m_drawer.setNormalTypeface();
		m_drawer.setTextSize(textSize);

		m_drawer.setTextColor(m_textColor);

		float x = (float)(m_gridRect.left + m_scrollX);
		
		// Baseline placed so that the text's visible height sits just below the grid bottom.
		float yText = m_drawer.getTextHeight() - m_drawer.getTextDescent();
		
		int stepCount = (int)((m_maxX - m_minX)/m_step);
		
		// Labels are rotated when there are more than five steps. For example, min 0, max 6, step
		// 1 gives a stepCount of 6, so the text is rotated.
		boolean drawRotate = stepCount > 5;

		double lastVisibleX = getFirstVisibleX();
		
		String s;
		
		while (i <= m_maxX)
		{
			if (i >= lastVisibleX)
			{
				s = getCategory(i);
				if (s != null)
					if (drawRotate)
						m_drawer.drawText45Up(s, x, m_gridRect.bottom + yText);
					else
						m_drawer.drawText(s, x, m_gridRect.bottom + yText);
			}
			x += m_drawStep;
			i += m_step;
		}
	}

	public void drawCategoryGridText(BaseDrawer m_drawer) {
		if(m_step == 0)
			return;
		
		if(m_bPointedXGrid)
		{
			drawCategoryGridPointedText(m_drawer);
			return;
		}
		m_drawer.setColor(0xaaffffff & m_linesColor);

		double i = m_minX;

		float textSize = getGridTextSize();
		m_drawer.setNormalTypeface();
		m_drawer.setTextSize(textSize);

		m_drawer.setTextColor(m_textColor);

		float x = (float)(m_gridRect.left + m_scrollX);
		
		float yText = m_drawer.getTextHeight() - m_drawer.getTextDescent();
		
		int stepCount = (int)((m_maxX - m_minX)/m_step);
		
		boolean drawUpRotate = stepCount > 5;

		double lastVisibleX = getFirstVisibleX();
		
		float w;
		String s;
		while (i <= m_maxX)
		{
			if (i >= lastVisibleX)
			{
				s = getCategory(i);
				if (s != null)
					if (drawUpRotate)
						m_drawer.drawText45Up(s, x, m_gridRect.bottom + yText);
					else
					{
						// center the label in its step, truncating when it does not fit
						w = m_drawer.getTextWidth(s);
						// Centres the label in its step. With m_drawStep 40, a width of 30 gives
						// x+5. A width of 50 gives x-5, so the label is instead cut to the step
						// width starting at x.
						float x1 = x + (m_drawStep - w)/2;
						if (x1 < x)
						{							
							x1 = x;
							m_drawer.drawTextTrunc(s, x1, m_gridRect.bottom + yText, m_drawStep);
						}
						else
							m_drawer.drawText(s, x1, m_gridRect.bottom + yText);
					}
			}
			x += m_drawStep;
			i += m_step;
		}
	}

	public void drawVGrid(BaseDrawer m_drawer) {
	   if(m_step == 0)
			return;

	 	m_drawer.setColor(0xaaffffff & m_linesColor);
	  
	    // The cast truncates toward zero: minY -2.5 with stepY 1 gives -2, and minY -0.5 gives 0.
	    double startV = (int)(m_minY/m_stepY);
		double endV   = (int)(m_maxY/m_stepY);
		if (m_AddV && endV >= 0)
			endV++;

		// Goes one step lower for negative minima, so -2 becomes -3 and 0 becomes -1 when minY is
		// below zero. An exact negative multiple also gets the extra step.
		if (startV >= 0)
		{
			if (startV == 0 && m_minY < 0)
				startV--;
		}
		else
			startV--;
		endV = endV*m_stepY;
		startV = startV*m_stepY;

		m_startY = startV;
		m_endY = endV;
		double i = startV + m_stepY;
		// Number of intervals. Zero means there is nothing to lay out.
		float y1 = (float)((endV-startV)/m_stepY);
		if (y1 == 0)
			return;
		
		// Example: range 0 to 10 with step 2 is 5 intervals. A height of 220 with m_z 20 gives
		// 40px per interval, so the final line falls at top + m_z and its back-wall segment lands
		// on top.
		y1 = (m_gridRect.height() - m_z)/y1;
		float y = m_gridRect.bottom - y1;
		float textSize = getGridTextSize();
		m_drawer.setNormalTypeface();
		m_drawer.setTextSize(textSize);

		m_drawer.setTextColor(m_textColor);
		float txtw2 = m_drawer.getTextWidth("0") / 2;

		while (i < endV)
		{
			m_drawer.line(m_gridRect.left - txtw2, y, m_gridRect.left, y);
			// Each value gets a tick left of the axis, a diagonal up the left wall, and a
			// horizontal line across the back wall lifted by m_z.
			m_drawer.line(m_gridRect.left, y, m_gridRect.left + m_z, y - m_z);
			m_drawer.line(m_gridRect.left + m_z, y - m_z, m_gridRect.right, y - m_z); 
			y -= y1;
			i += m_stepY; 
		}
		// Draws the line for endV, which the loop's strict bound leaves out.
		m_drawer.line(m_gridRect.left - txtw2, y, m_gridRect.left, y);
		m_drawer.line(m_gridRect.left, y, m_gridRect.left + m_z, y - m_z);
		m_drawer.line(m_gridRect.left + m_z, y - m_z, m_gridRect.right, y - m_z);
	}

	public void drawVGridText(BaseDrawer m_drawer) {
	    if(m_step == 0)
			return;
		
		m_drawer.setColor(0xaaffffff & m_linesColor);

	    double startV = (int)(m_minY/m_stepY);
		double endV   = (int)(m_maxY/m_stepY);
		if (m_AddV && endV >= 0)
			endV++;

		if (startV >= 0)
		{
			if (startV == 0 && m_minY < 0)
				startV--;
		}
		else
			startV--;
		
		endV = endV*m_stepY;
		startV = startV*m_stepY;
		
		m_endY = endV;
		m_startY = startV;
		
		double i = startV + m_stepY;
		float y1 = (float)((endV-startV)/m_stepY);

		if (y1 == 0)
			return;
		
		y1 = (m_gridRect.height() - m_z)/y1;
		float y = m_gridRect.bottom - y1;
		// Labels are left aligned, 2px inside m_bounds, unless right alignment is on.
		float x = m_bounds.left + 2;
		
		float textSize = getGridTextSize();
		m_drawer.setNormalTypeface();
		m_drawer.setTextSize(textSize);

		m_drawer.setTextColor(m_textColor);
		// The baseline is offset by half the negated ascent of the drawer.
		float txtw2 = -(m_drawer.getTextAscent()/2);
		
		String s = getValue(startV);
		float x1 = 0;
		if (m_bRightAlignYAx)
		{	
			x1 = m_drawer.getTextWidth(s);
			// Right aligned: the label ends 1.5 widths of "0" left of the grid edge.
			x1 += (m_drawer.getTextWidth("0") * 3) / 2;		
				m_drawer.drawText(s, m_gridRect.left-x1, m_gridRect.bottom);
		}
		else
			m_drawer.drawText(s, x, m_gridRect.bottom);
			
		while (i < endV)
		{
			// An exact zero value also gets a full-width line on the front plane, without the m_z
			// lift.
			if (i == 0)
				m_drawer.line(m_gridRect.left, y, m_gridRect.right, y);
			s = getValue(i);
			if (m_bRightAlignYAx)
            {
            	x1 = m_drawer.getTextWidth(s);
    			x1 += (m_drawer.getTextWidth("0") * 3) / 2;			
    			m_drawer.drawText(s, m_gridRect.left-x1, y + txtw2);
            }
			else
            	m_drawer.drawText(s, x, y + txtw2);
			y -= y1;
			i += m_stepY;
		}
		s = getValue(endV);
		if (m_bRightAlignYAx)
        {
        	x1 = m_drawer.getTextWidth(s);
			x1 += (m_drawer.getTextWidth("0") * 3) / 2;		
			// The top label is offset by twice the half-ascent.
			m_drawer.drawText(s, m_gridRect.left-x1, y+ txtw2*2);
        }
        else
           	m_drawer.drawText(s, x, y+ txtw2*2);
}


}
