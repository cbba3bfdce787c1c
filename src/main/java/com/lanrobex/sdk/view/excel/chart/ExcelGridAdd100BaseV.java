package com.lanrobex.sdk.view.excel.chart;

import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;

public class ExcelGridAdd100BaseV extends ExcelGridBaseV
{
	public ExcelGridAdd100BaseV(HSSFWorkbook wb)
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

		// With no function list every bound stays 0, and none of the init steps run.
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
				// The first non-null function seeds the X range, so a range away from 0 is not
				// stretched to reach 0.
				if (bSet)
				{
					if (m_minX > func.minX())
						m_minX = func.minX();

					if (m_maxX < func.maxX())
					m_maxX=func.maxX();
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

		//Это не всегда так!  Функция Y и max не всегда 100% , но все равно выстраиваю перестраиваю до 100%
		m_minY = getMinY100();
		m_maxY = 100;

		// A step of 20 against the fixed top of 100.
		m_stepY = 20.0;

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
	
	public String getValue(double value)
	{
		// The cast truncates toward zero: 37.9 gives "37%".
		return Integer.toString((int) (value)) + "%";
	}

}
