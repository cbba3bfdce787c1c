/*
 * Holds one chart series: its name, the cell ranges for its name, values and categories, per-point
 * values and colors, and line and area color settings. addValue and addColor grow their lists on
 * demand and pad any gap with undefined entries, so a list position always equals the point index.
 * The count methods prefer cell ranges: getCatNum falls back to getValNum, which falls back to the
 * number of stored values when its range is not valid. setColor and setAreaColor clear the
 * matching auto-color flag.
 */
package com.lanrobex.sdk.view.excel.chart;

import com.lanrobex.sdk.view.poi.hssf.util.CellRangeAddress;

import java.util.ArrayList;

public class HSSFChart2Seies
{
	/**
	 * Null until the first addValue; entries whose defined flag is false are padding inserted to
	 * reach a higher index.
	 */
	protected ArrayList<HSSFChartValue>			m_values;
	/**
	 * Null until the first addColor; laid out by point index in the same way as m_values.
	 */
	protected ArrayList<HSSFChartPointColor>	m_colors;
	protected String m_name;
	protected HSSFChart2Range m_nameRange;
	protected HSSFChart2Range m_valueRange;
	protected HSSFChart2Range m_categoryRange;
	protected boolean m_bMarker;
	protected int m_lineColor;
	protected int m_areaColor;
	protected int m_areaIndex;
	protected boolean m_bareaAutoColor;
	protected boolean m_bautoColor;
	
	public HSSFChart2Seies()
	{
		m_values = null;
		m_colors = null;
		m_name = null;
		m_bMarker = false;
		// The auto-color flags start true, so line and area colors count as automatic until
		// setColor or setAreaColor is called.
		m_lineColor = 0xff000000;
		m_areaColor = 0xff000000;
		m_areaIndex = 0;
		m_bautoColor = true;
		m_bareaAutoColor = true;
		// The setters below update these range objects in place rather than replacing them, so a
		// range returned by a getter reflects later set calls.
		m_nameRange = new HSSFChart2Range();
		m_valueRange = new HSSFChart2Range();
		m_categoryRange = new HSSFChart2Range();
	}

	/**
	 * Example: with two entries, addColor(4, c) appends undefined entries at 2 and 3 and then a
	 * defined entry at 4, giving size 5; a later addColor(3, d) overwrites entry 3 and marks it
	 * defined.
	 */
	public void addColor(int index, int color)
	{		
		if (index >= 0 && m_colors == null)
			m_colors = new ArrayList<HSSFChartPointColor>();
		
		int size = m_colors.size();
		
		// pad with undefined colors up to the requested index
		for (; size<index; size++)
		{
			HSSFChartPointColor c = new HSSFChartPointColor();
			m_colors.add(c);
		}
		
		// After padding, size equals index whenever index was at or beyond the old end, so the new
		// defined entry is appended.
		if (index == size)
		{
			HSSFChartPointColor c = new HSSFChartPointColor();
			c.color = color;
			c.defined = true;
			m_colors.add(c);
		}
		else if (index < size)
		{
			HSSFChartPointColor c = m_colors.get(index);
			c.color = color;
			c.defined = true;
		}
	}
	
	/**
	 * Uses the same padding scheme as addColor, so setting index 5 first creates five undefined
	 * values before it.
	 */
	public void addValue(int index, double v)
	{
		if (index >= 0 && m_values == null)
			m_values = new ArrayList<HSSFChartValue>();
		
		int size = m_values.size();
		
		// pad with undefined values up to the requested index
		for (; size<index; size++)
		{
			HSSFChartValue chval = new HSSFChartValue();
			m_values.add(chval);
		}
		
		if (index == size)
		{
			HSSFChartValue chval = new HSSFChartValue();
			chval.value = v;
			chval.defined = true;
			m_values.add(chval);
		}
		else if (index < size)
		{
			HSSFChartValue chval = m_values.get(index);
			chval.value = v;
			chval.defined = true;
		}		
	}
	
	public HSSFChart2Range getCategoryRange() {
		return m_categoryRange;
	}
	/**
	 * Returns null instead of an invalid range, so callers can test for null alone.
	 */
	public CellRangeAddress getCategoryRangeCRA() {
		if (m_categoryRange == null || !m_categoryRange.isValidate())
			return null;
		return m_categoryRange.cellRangeAddress();
	}
	public int getAreaColor() {
		return m_areaColor;
	}
	public int getAreaColorIndex() {
		return m_areaIndex;
	}
	public int getCatBottomCell() {
		return m_categoryRange.m_bottomCell;
	}
	public int getCatLeftCell() {
		return m_categoryRange.m_leftCell;
	}

	/**
	 * Range bounds are inclusive: top 2, bottom 6, left 1, right 1 gives (1+6-2)*(1+1-1) = 5
	 * categories.
	 */
	public int getCatNum() 
	{
		if (m_categoryRange != null && m_categoryRange.isValidate())
			return (1 + m_categoryRange.m_bottomCell - m_categoryRange.m_topCell)*(1 + m_categoryRange.m_rightCell - m_categoryRange.m_leftCell);
		return getValNum();
	}
	
	public int getCatRightCell() {
		return m_categoryRange.m_rightCell;
	}
	public int getCatSheet() {
		return m_categoryRange.m_sheet;
	}
	public int getCatTopCell() {
		return m_categoryRange.m_topCell;
	}
	public int getColor() {
		return m_lineColor;
	} 	
	/**
	 * Returns 0 both for an index out of range and for a padding entry, so that result cannot be
	 * told apart from a defined color whose value is 0.
	 */
	public int getColor(int index) 
	{
		int ret = 0;
		if (m_colors != null && index >= 0 && index < m_colors.size())
		{
			HSSFChartPointColor pc = m_colors.get(index);
			if (pc.defined)
				ret = pc.color;
		}
		return ret;
	}
	public int getColorsCount()
	{
		if (m_colors == null)
			return 0;
		return m_colors.size();
	}
	
	/**
	 * The fallback count includes padding entries, because getValuesNum is the raw list size.
	 */
	public int getValNum() 
	{
		if (m_valueRange != null && m_valueRange.isValidate())
			return (1 + m_valueRange.m_bottomCell - m_valueRange.m_topCell)*(1 + m_valueRange.m_rightCell - m_valueRange.m_leftCell);
		return getValuesNum();
	}		
	/**
	 * Unlike getColor, this does not check the defined flag, so a padding entry returns whatever
	 * value it was created with.
	 */
	public double getValue(int index) 
	{
		double ret = 0;
		if (m_values != null && index >=0 && index < m_values.size())
		{
			HSSFChartValue cv = m_values.get(index);
			if (cv != null)
				ret = cv.value;
		}
		return ret;
	}
	public int getValueBottomCell() {
		return m_valueRange.m_bottomCell;
	}
	public int getValueLeftCell() {
		return m_valueRange.m_leftCell;
	}
	public int getValueRightCell() {
		return m_valueRange.m_rightCell;
	}
	public int getValueSheet() {
		return m_valueRange.m_sheet;
	}
	public int getValueTopCell() {
		return m_valueRange.m_topCell;
	}
	public int getValuesNum() 
	{
		if (m_values == null)
			return 0;
		return m_values.size();
	}
	public boolean isAreaAutoColor() {
		return m_bareaAutoColor;
	}
	public boolean isAutoColor() {
		return m_bautoColor;
	}
	public boolean isCatValid() {
		return m_categoryRange.isValidate();
	}
	public boolean isMarked() {
		return m_bMarker;
	}
	public boolean isValueValid() {
		return m_valueRange.isValidate();
	}
	public String getName() {
		return m_name;
	}
	public HSSFChart2Range getNameRange() {
		return m_nameRange;
	}
	public CellRangeAddress getNameRangeCRA() {
		CellRangeAddress cra = null;
		if (m_nameRange != null && m_nameRange.isValidate())
			cra = m_nameRange.cellRangeAddress();
		return cra;		
	}
	public void setAreaColor(int col) {
		m_areaColor = col;
		m_bareaAutoColor = false;
	}
	public void setAreaColorIndex(int index) {
		m_areaIndex = index;
	}
	public void setCategoryRange(CellRangeAddress cat) {
		m_categoryRange.setCellRange(cat);
	}
	public void setColor(int col) {
		m_lineColor = col;
		m_bautoColor = false;
	}
	public void setMarked(boolean marked) {
		m_bMarker = marked;
	}
	/**
	 * Stores a copy of the text; null clears the name.
	 */
	public void setName(String name) {
		m_name = null;
		if (name != null)
			m_name = new String(name);
	}
	public void setNameRange(CellRangeAddress nameRange) {
		m_nameRange.setCellRange(nameRange);
	}
	public void setValueRange(CellRangeAddress valueRange) {
		m_valueRange.setCellRange(valueRange);
	}
	public HSSFChart2Range getValueRange() {		
		return m_valueRange;
	}
	public CellRangeAddress getValueRangeCRA() {
		CellRangeAddress cra = null;
		if (m_valueRange != null && m_valueRange.isValidate())
			cra = m_valueRange.cellRangeAddress();
		return cra;		
	}
}
