/*
 * Stacked 3D area grid. calcRanges merges the X ranges and the minimum Y of the non-null
 * functions, but adds their maxima together. It then hands the lower bound and step to getMinY and
 * calcStepY and runs the layout helpers in a fixed order. With 3D area drawing on, drawFunctions
 * gives every AreaDrawer3D a draw1 pass and then a draw pass. Otherwise the base class draws, and
 * single drawers use draw. Reverse drawing is set in the constructor, so both passes start from
 * the last function.
 */
package com.lanrobex.sdk.view.excel.chart;

import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;

/**
 * 
 * Класс-потомок от Grid. При добавлении функции, к групповым границам данные добавляются. И при вызове draw() -
 * рисуются по area. (кажный новый контрол рисуется не как линия, а как
 * закрашенная сверху площадь)
 * 
 */
public class ExcelGridAddBase3D extends ExcelGridBase3D
{
	public ExcelGridAddBase3D(HSSFWorkbook wb)
{
		super(wb);

		m_bReverseDraw = true;// Рисуем с последней функции
	}

	/**
	 * вычисляет новые границы в зависимости от входящих данных
	 */
	public void calcRanges()
	{
		m_maxX = 0;
		m_minX = 0;

		m_minY = 0;
		m_maxY = 0;

		if (m_functions == null) {
			return;
		}

		int nCount = m_functions.size();
		int i;
		FunctionBase func;

		// bSet is false until the first non-null function. That function copies its ranges
		// directly, and later ones are merged.
		boolean bSet = false;

		for (i = 0; i < nCount; i++)
		{
			func = m_functions.get(i);

			if (func != null)
			{
				if (bSet)
				{
					if (m_minX > func.minX())
						m_minX = func.minX();

					if (m_maxX < func.maxX())
					m_maxX=	func.maxX();

					if (m_minY > func.minY())
						m_minY = func.minY();

					// Summing maxima makes the top of Y the stacked height: maxima 40 and 25 give
					// 65, not 40.
					m_maxY += func.maxY();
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

		// getMinY() supplies the final lower bound in place of the smallest function minimum.
		// calcStepY follows so that it sees the summed top.
		m_minY = getMinY();
		calcStepY();

		// The layout calls need the bounds and step above, so they stay last. A null function list
		// returns before reaching them.
		initBounds();
		minYCorrection();
		initPageSize();
		initDrawersWidths();
	}

	void calcZ(int nCount) {
		// With more than one function, m_z is cut to a third, e.g. 1.5 to 0.5. With zero or one
		// function it is left as is.
		if (nCount <= 1) return;	
		m_z /= 3.0f;

	}

	protected void drawFunction(FunctionDrawerBase fDrawer, BaseDrawer drawer)
	{
		if (fDrawer == null)
			return;
		fDrawer.draw(drawer, m_functions);
	}
	
	protected void drawFunctions(BaseDrawer drawer)
	{
		// When 3D area drawing is off, the base class handles drawing. Only AreaDrawer3D drawers
		// take part in the two passes below.
		if (!m_bArea3DDraw) //3D отрисовка области 
		{
			super.drawFunctions(drawer);
			return;
		}

		FunctionBase func;
		FunctionDrawerBase fDrawer;
		int i;

		assert (drawer != null);

		if (m_functions != null)
		{
			final int kCount = m_functions.size();

			// Every function's draw1 runs before any draw, so the draw layer is painted over all
			// draw1 output. Reverse mode walks both passes from the last index down to 0.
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

							dr.draw1(drawer, m_functions);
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

							dr.draw(drawer, m_functions);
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

							dr.draw1(drawer, m_functions);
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

							dr.draw(drawer, m_functions);
						}
					}
				}
			}
		}
	}

}
