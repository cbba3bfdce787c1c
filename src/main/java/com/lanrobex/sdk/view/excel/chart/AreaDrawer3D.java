package com.lanrobex.sdk.view.excel.chart;

import java.util.ArrayList;

/**
 * Areas with depth: a darker copy moved back by the grid's depth, then the front face. Stacked
 * grids draw every depth face first (draw1, draw1100) and the front faces after (draw, draw100).
 */
public class AreaDrawer3D extends AreaDrawer {
	private float depth() {
		return m_grid.getZ() / 3;
	}

	private void back(BaseDrawer drawer, int mode, ArrayList<FunctionBase> functions) {
		float d = depth() + m_zOffset;
		for (float k = d; k > 0; k -= 1)
			fill(drawer, area(mode, functions, k, -k), m_grid.get3DColor(m_color));
	}

	@Override
	public void draw(BaseDrawer drawer) {
		if (m_function == null || m_grid == null)
			return;
		back(drawer, PLAIN, null);
		fill(drawer, area(PLAIN, null, 0, 0), m_color);
	}

	@Override
	public void draw(BaseDrawer drawer, ArrayList<FunctionBase> functions) {
		if (m_function == null || m_grid == null)
			return;
		fill(drawer, area(STACKED, functions, 0, 0), m_color);
	}

	/** The depth face of a stacked area. */
	public void draw1(BaseDrawer drawer, ArrayList<FunctionBase> functions) {
		if (m_function == null || m_grid == null)
			return;
		back(drawer, STACKED, functions);
	}

	@Override
	public void draw100(BaseDrawer drawer, ArrayList<FunctionBase> functions) {
		if (m_function == null || m_grid == null)
			return;
		fill(drawer, area(STACKED100, functions, 0, 0), m_color);
	}

	/** The depth face of an area stacked to 100%. */
	public void draw1100(BaseDrawer drawer, ArrayList<FunctionBase> functions) {
		if (m_function == null || m_grid == null)
			return;
		back(drawer, STACKED100, functions);
	}
}
