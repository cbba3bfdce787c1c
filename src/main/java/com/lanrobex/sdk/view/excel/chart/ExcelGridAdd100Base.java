/*
 * Grid for 100 percent stacked charts. The Y axis runs from getMinY100 up to 100 in steps of 10,
 * with labels as whole percents, and each function is drawn with the whole function list.
 */
package com.lanrobex.sdk.view.excel.chart;

import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;

/**
 * A0==> Base(Bar type), A1=>Stack, A100=> 100 Stack
 *
 */
public class ExcelGridAdd100Base extends ExcelGridBase 
{
    public ExcelGridAdd100Base(HSSFWorkbook workbook) {
        super(workbook);

        m_AddV = false;
        m_bReverseDraw = true;
    }
    
    @Override
    public String getValue(double value)
    {
        // Truncates toward zero, so 37.9 prints as "37%".
        int percent = (int) value;
        String result = Integer.toString(percent);
        result = result + "%";
        
        return result;
    }
    
    @Override
    public void calcRanges()
    {
        m_maxY=0.;
        m_minY=0.;
        m_maxX=0.;
        m_minX=0.;

        if (m_functions == null) {
            return;
        }
        
        // The X range is the union over all non-null functions; the Y values taken from the first
        // one are replaced below.
        boolean bSet = false;
        
        for (int i = 0; i < m_functions.size(); i++) {
            FunctionBase function = m_functions.get(i);
            
            if (function == null) {
                continue;
            }
            
            if (!bSet) {
                bSet = true;
                m_minX = function.minX();
                m_maxX = function.maxX();
                m_minY = function.minY();
                m_maxY = function.maxY();
            }
            else {
                if (m_minX > function.minX()) {
                    m_minX = function.minX();
                }
                
                if (m_maxX < function.maxX()) {
                    m_maxX = function.maxX();
                }
            }
        }
        
        m_minY = this.getMinY100();
        m_maxY = 100;
        m_stepY = 10;
        
        // The layout steps run only after the ranges are final; a null function list returns
        // earlier with all ranges at 0.
        this.initBounds();
        this.minYCorrection();
        this.initPageSize();
        this.initDrawersWidths();

    }
    
    @Override
    protected void drawFunction(FunctionDrawerBase fDrawer, BaseDrawer drawer) {
        if(fDrawer != null)
            fDrawer.draw100(drawer, m_functions);
    }
}
