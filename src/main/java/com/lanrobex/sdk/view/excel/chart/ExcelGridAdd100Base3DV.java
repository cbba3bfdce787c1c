/*
 * Vertical counterpart of the 100% stacked 3D grid. calcRanges keeps only the X range from the
 * functions, then sets Y to span getMinY100() to 100 with a step of 20 before the layout helpers
 * run. Drawing uses the percent entries of the function drawers: draw100 for a single drawer, and
 * draw1100 followed by draw100 over every AreaDrawer3D when 3D area drawing is on. Labels are
 * whole percents, and the constructor selects drawing from the last function.
 */
package com.lanrobex.sdk.view.excel.chart;

import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;

public class ExcelGridAdd100Base3DV extends ExcelGridBase3DV
{
	public ExcelGridAdd100Base3DV(HSSFWorkbook wb)
	{
		super(wb);

		m_AddV = false;
		m_bReverseDraw = true;// Рисуем с последней функции
	}

	/**
	 * вычисляет новые границы в зависимости от входящих данных
	 */
	public void calcRanges()
	{
		m_maxY = 0;
		m_minY = 0;

		m_maxX = 0;
		m_minX = 0;

		if (m_functions == null) {
			return;
		}

		int i;
		FunctionBase func;

		// The first non-null function seeds both axes. Each later one can only lower m_minX or
		// raise m_maxX.
		boolean bSet = false;

		for (i = 0; i < m_functions.size(); i++)
		{
			func = m_functions.get(i);

			if (func != null)
			{
				if (bSet)
				{
					if (m_minX > func.minX())
						m_minX = func.minX();

					if (m_maxX < func.maxX())
					m_maxX =func.maxX();
				}
				else
				{
					bSet = true;
					m_minX = func.minX();
					m_maxX = func.maxX();

					m_minY = func.minY();
					m_maxY = func.maxY();
				}
			}
		}

		// The loop's Y extremes are overwritten, so the scale is independent of the data values.
		// With step 20 the axis gets five intervals up to 100.
		m_minY = getMinY100();
		m_maxY = 100;

		m_stepY = 20.0;

		// The layout steps run in this fixed order and only after the Y bounds and step are final.
		initBounds();
		minYCorrection();
		initPageSize();
		initDrawersWidths();
	}


	protected void drawFunction(FunctionDrawerBase fDrawer, BaseDrawer drawer)
	{
		if (fDrawer == null)
							return;

		fDrawer.draw100(drawer, m_functions);
	}

	void CalcZ(int nCount) {
		// CalcZ returns only for a count of zero or less, so even a single function divides m_z by
		// three, e.g. 0.6 to 0.2.
		if (nCount <= 0) return;
		m_z /= 3.0f;
	}

	protected void drawFunctions(BaseDrawer drawer)
	{
		// If 3D area drawing is off, the base class draws the functions.
		if (!m_bArea3DDraw) //3D отрисовка области 
		{
			super.drawFunctions(drawer);
			return;
		}

		FunctionBase func;
		FunctionDrawerBase fDrawer;
		int i;

		if (m_functions != null)
		{
			final int kCount = m_functions.size();

			// Both loops follow the same order. All draw1100 calls finish before the first draw100
			// call, so the second layer lies on top.
			if (m_bReverseDraw)
			{
				// Change Direction Z-order
				for (i = kCount - 1; i >= 0; i--)
				{
					func = m_functions.get(i);
					if (func != null)
					{
						fDrawer = func.drawer();

						if (fDrawer != null && fDrawer instanceof AreaDrawer3D)
						{

							AreaDrawer3D dr = (AreaDrawer3D) fDrawer;

							dr.draw1100(drawer, m_functions);
						}
					}
				}
				for (i = kCount - 1; i >= 0; i--)
				{
					func = m_functions.get(i);
					if (func != null)
					{
						fDrawer = func.drawer();

						if (fDrawer != null && fDrawer instanceof AreaDrawer3D)
						{
							AreaDrawer3D dr = (AreaDrawer3D) fDrawer;

							dr.draw100(drawer, m_functions);
						}
					}
				}
			}
			else
			{

				for (i = 0; i < kCount; i++)
				{
					func = m_functions.get(i);
					if (func != null)
					{
						fDrawer = func.drawer();

						if (fDrawer != null && fDrawer instanceof AreaDrawer3D)
						{
							AreaDrawer3D dr = (AreaDrawer3D) fDrawer;

							dr.draw1100(drawer, m_functions);
						}
					}
				}

				for (i = 0; i < kCount; i++)
				{
					func = m_functions.get(i);
					if (func != null)
					{
						fDrawer = func.drawer();

						if (fDrawer != null && fDrawer instanceof AreaDrawer3D)
						{
							AreaDrawer3D dr = (AreaDrawer3D) fDrawer;

							dr.draw100(drawer, m_functions);
						}
					}
				}
			}
		}
	}

	public String getValue(double value)
	{
		// Truncates toward zero before appending the sign, so 49.9 shows as "49%".
		return Integer.toString((int) (value)) + "%";
	}
}
