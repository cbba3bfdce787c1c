/*
 * Vertical stacked 2D grid. calcRanges merges the X ranges and minimum Y of the non-null functions
 * and adds their maxima into m_maxY. It then lets getMinY and calcStepY set the lower bound and
 * step before the layout helpers. Single drawers are drawn through draw, and the constructor
 * selects drawing from the last function.
 */
package com.lanrobex.sdk.view.excel.chart;

import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;

public class ExcelGridAddBaseV extends ExcelGridBaseV
{
	public ExcelGridAddBaseV(HSSFWorkbook wb)
	{
		super(wb);
		m_bReverseDraw = true; // Рисуем с последней функции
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

		int nCount = m_functions.size();
		int i;
		FunctionBase func;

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

					// Maxima accumulate, so maxima 5 and 7 give a top of 12, the stacked height.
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


			m_minY = getMinY();
			calcStepY();

		initBounds();

		minYCorrection();
		initPageSize();
		initDrawersWidths();
	}


	protected void drawFunction(FunctionDrawerBase fDrawer, BaseDrawer drawer)
	{
		if (fDrawer == null)
							return;

		fDrawer.draw(drawer, m_functions);
	}

}
