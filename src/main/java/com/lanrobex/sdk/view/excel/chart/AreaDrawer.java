package com.lanrobex.sdk.view.excel.chart;

import android.graphics.Path;

import java.util.ArrayList;

/**
 * Draws a function as a filled area between its line and the base line; stacked, between its
 * line and the series below it.
 */
public class AreaDrawer extends FunctionDrawerBase {
	/** Modes of the area's top and bottom: on its own, stacked, stacked to 100%. */
	protected static final int PLAIN = 0, STACKED = 1, STACKED100 = 2;

	protected double top(double x, int mode, ArrayList<FunctionBase> functions) {
		if (mode == STACKED)
			return getY(x, functions, m_function);
		if (mode == STACKED100)
			return getY100(x, functions, m_function);
		return m_function.getY(x);
	}

	protected float bottom(double x, int mode, ArrayList<FunctionBase> functions) {
		if (mode == STACKED)
			return m_grid.getYCoord(getPrevY(x, functions, m_function));
		if (mode == STACKED100)
			return m_grid.getYCoord(getPrevY100(x, functions, m_function));
		return m_grid.getBaseCoord();
	}

	/** The outline of the area over the visible x range, moved by dx, dy; null without points. */
	protected Path area(int mode, ArrayList<FunctionBase> functions, float dx, float dy) {
		double first = m_grid.getFirstVisibleX();
		double last = m_grid.getLastVisibleX();
		double step = m_grid.m_step;
		if (step <= 0)
			return null;
		ArrayList<float[]> lower = new ArrayList<float[]>();
		Path path = new Path();
		boolean any = false;
		for (double x = first; !(x > last); x += step) {
			if (!m_function.isXInD(x))
				continue;
			float px = m_grid.getXCoord(x) + m_drawWidth / 2f + dx;
			float py = m_grid.getYCoord(top(x, mode, functions)) + dy;
			if (!any)
				path.moveTo(px, py);
			else
				path.lineTo(px, py);
			lower.add(new float[] { px, bottom(x, mode, functions) + dy });
			any = true;
		}
		if (!any)
			return null;
		for (int i = lower.size() - 1; i >= 0; i--)
			path.lineTo(lower.get(i)[0], lower.get(i)[1]);
		path.close();
		return path;
	}

	protected void fill(BaseDrawer drawer, Path path, int color) {
		if (path != null)
			drawer.fillPath(path, color);
	}

	@Override
	public void draw(BaseDrawer drawer) {
		if (m_function == null || m_grid == null)
			return;
		fill(drawer, area(PLAIN, null, 0, 0), m_color);
	}

	@Override
	public void draw(BaseDrawer drawer, ArrayList<FunctionBase> functions) {
		if (m_function == null || m_grid == null)
			return;
		fill(drawer, area(STACKED, functions, 0, 0), m_color);
	}

	@Override
	public void draw100(BaseDrawer drawer, ArrayList<FunctionBase> functions) {
		if (m_function == null || m_grid == null)
			return;
		fill(drawer, area(STACKED100, functions, 0, 0), m_color);
	}
}
