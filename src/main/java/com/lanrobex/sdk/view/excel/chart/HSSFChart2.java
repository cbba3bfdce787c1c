/*
 * Holds one chart's state while it is read from a workbook stream and written back. That state is
 * raw records grouped by role (frame, text, sheet, axis position, category and value ranges, two
 * drawing records), a list of series with a current-series cursor, a category list, colors,
 * titles, bounds and flags. Reading code feeds it through the add and set methods as records
 * arrive, and brackets each group of text records with NewTextRecordsRange before and
 * getEndTextRecordsRange after. The write methods serialize the kept records through one
 * caller-supplied buffer and return byte counts the caller can add up. startChache and
 * getEndChache mark a byte range of the source, which getCacheStart and getCacheLen report.
 */
package com.lanrobex.sdk.view.excel.chart;

import com.lanrobex.sdk.view.poi.hssf.record.Record;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFClientAnchor;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;
import com.lanrobex.sdk.view.poi.hssf.util.CellRangeAddress;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;

public class HSSFChart2
{
	/**
	 * Chart type codes stored by setType and returned by getType; the shown code gives them no
	 * other meaning.
	 */
	public static final short LINE_CHART = 0;
	public static final short DROP_BAR = 1;
	public static final short BAR_3D = 2;
	public static final short PIE = 3;
	public static final short BAR = 4;
	public static final short AREA = 5;
	public static final short BAR_V = 6;

	/**
	 * Frame records in the order they were added; writeFrameToStream writes them in that order,
	 * and addFrameRecord drops nulls.
	 */
	protected ArrayList<Record>		_frameRecords = new ArrayList<Record>();
	// string axis
	protected Record 						_ShtRecord;
	protected Record 						_XCatSerRange;
	// value axis
	protected Record 						_YValRange;
	
	protected Record 						_axisPosRecord;
	private HSSFClientAnchor anchor;

	/**
	 * Start and end positions of a byte range in the source; null means no range is open or the
	 * last one was rejected.
	 */
	ChartCache 								_cache;
	/**
	 * The drawing group and the two shape ids stay -1 until setEsherIds; hasEsherIds needs all
	 * three to differ from -1.
	 */
	protected int 							_drawingGroup = -1;

	protected Record						_drawingRecord;
	protected Record						_drawingRecord2;
	protected int 							_shape1 = -1;
	protected int							_shape2 = -1;
	protected ArrayList<Record>				_textRecords = new ArrayList<Record>();

	/**
	 * Each record is serialized at offset 0 of arrBuf, overwriting the one before, so the buffer
	 * must hold the largest single record. Returns the sum of the serialized sizes.
	 */
	private int writeRecordsToStream(ArrayList<Record> records, OutputStream stream, byte[] arrBuf) throws IOException
    {
    	int written = 0;
    	
    	int nRecords = records.size();
    	if(nRecords > 0)
    	{
    		for(int i = 0; i < nRecords;++i)
    		{
    			Record record = records.get(i);
    			int recordSize = record.serialize(0, arrBuf);
    			stream.write(arrBuf, 0, recordSize);
    			written += recordSize;
    		}
    	}
    	return written;
    }
	
	/**
	 * Writes text records from start to end, both inclusive, and writes nothing while start is
	 * negative, i.e. before a range was recorded. Example: offsets 2 and 4 with six records write
	 * records 2, 3 and 4.
	 */
	private int writeTextRecordsToStream(int _titleOffset, int _titleEndOffset, OutputStream stream, byte[] arrBuf) throws IOException
	{
		int written = 0;
		
		if(_titleOffset >= 0)
		{
			int nCount = _textRecords.size();
			if(nCount > 0)
			{
				if(_titleOffset < nCount)
				{
					for(int i = _titleOffset; i <= _titleEndOffset; ++i)
					{
		    			Record record = _textRecords.get(i);
		    			int recordSize = record.serialize(0, arrBuf);
		    			stream.write(arrBuf, 0, recordSize);
		    			written += recordSize;		    			
					}
				}
			}
		}
		return written;
	}
	
	public  void addAxisPosRecord(Record record)
    {
        _axisPosRecord = record;
    }
	/**
	 * Puts a numeric category at index. Gaps are padded with undefined entries: with two entries
	 * and index 5, entries 2 to 4 are added undefined and entry 5 holds the value. An index equal
	 * to the size appends, and a smaller one updates the entry in place, keeping any name or index
	 * it already had.
	 */
	public void addCetegory(int index,double dValue)
	{
		HSSFChartCat category = new HSSFChartCat();
		// The list is created on the first call with a non-negative index.
		if(index >= 0 && m_arrCat == null)
			m_arrCat = new ArrayList<HSSFChartCat>();
		
		int nCount = m_arrCat.size();
		if(nCount < index)
		{
			for(int i = nCount;i < index;++i)
				m_arrCat.add(new HSSFChartCat());
			category = new HSSFChartCat();
			category.num = dValue;
			category.defined = true;
			m_arrCat.add(category);		
		}
		else if(nCount == index)
		{
			category = new HSSFChartCat();
			category.num = dValue;
			category.defined = true;
			m_arrCat.add(category);		
		}
		else if(index < nCount)
		{
			category = m_arrCat.get(index);
			category.defined = true;
			category.num = dValue;
		}
		
	}
	/**
	 * Same placement rules as the numeric overload, but stores a name, which getCategoryValue
	 * prefers over any number or index.
	 */
	public void addCetegory(int index,String sValue)
	{
		HSSFChartCat category = new HSSFChartCat();
		if(index >= 0 && m_arrCat == null)
			m_arrCat = new ArrayList<HSSFChartCat>();
		
		int nCount = m_arrCat.size();
		if(nCount < index)
		{
			for(int i = nCount;i < index;++i)
				m_arrCat.add(new HSSFChartCat());
			category = new HSSFChartCat();
			category.setName(sValue);		
			category.defined = true;
			m_arrCat.add(category);		
		}
		else if(nCount == index)
		{
			category = new HSSFChartCat();
			category.setName(sValue);		
			category.defined = true;
			m_arrCat.add(category);		
		}
		else if(index < nCount)
		{
			category = m_arrCat.get(index);
			category.defined = true;
			category.setName(sValue);
		}		
	}
	/**
	 * Same placement rules, but stores a shared-string index that getCategoryValue resolves
	 * through the workbook.
	 */
	public void addCetegoryInt(int index,int value)
	{
		HSSFChartCat category = new HSSFChartCat();
		if(index >= 0 && m_arrCat == null)
			m_arrCat = new ArrayList<HSSFChartCat>();
		
		int nCount = m_arrCat.size();
		if(nCount < index)
		{
			for(int i = nCount;i < index;++i)
				m_arrCat.add(new HSSFChartCat());
			category = new HSSFChartCat();
			category.setIndex(value);		
			category.defined = true;
			m_arrCat.add(category);		
		}
		else if(nCount == index)
		{
			category = new HSSFChartCat();
			category.setIndex(value);		
			category.defined = true;
			m_arrCat.add(category);		
		}
		else if(index < nCount)
		{
			category = m_arrCat.get(index);
			category.defined = true;
			category.setIndex(value);
		}		
		
	}
	/**
	 * Like every setSeries method, this acts on the current series from addSeria, setSeriaIndex or
	 * addValueToSeries, and does nothing when there is none.
	 */
	public void addColorToSeries(int index,int value)
	{
		if(m_seria != null)
			m_seria.addColor(index,value);
	}
	
	public  void addDrawingRecord(Record record)
    {
        _drawingRecord = record;
    }
	
	public  void addDrawingRecord2(Record record)
    {
        _drawingRecord2 = record;
    }
	
	public void addFrameRecord(Record record)
	{
		if(record != null)
			_frameRecords.add(record);
	}
	
	protected HSSFChart2Seies 				m_seria = null;
	
	/**
	 * The new series is appended and becomes current, so the setSeries calls that follow configure
	 * it.
	 */
	public void addSeria()
	{
		m_seria = new HSSFChart2Seies();
		if(m_arrSeries == null)
			m_arrSeries = new ArrayList<HSSFChart2Seies>();
		m_arrSeries.add(m_seria);
	}
	
	public void addShtRecord(Record record)
	{
		_ShtRecord = record;
	}	
	
	public void addTextRecord(Record record)
	{
		if(record != null)
			_textRecords.add(record);
	}
	
	/**
	 * Also moves the current-series cursor to index; an out-of-range index leaves the cursor as it
	 * was.
	 */
	public void addValueToSeries(int index,int offset,double dValue)
	{
		if(index >= 0 && m_arrSeries != null)
		{
			if(index < m_arrSeries.size())
			{
				m_seria = m_arrSeries.get(index);
				if(m_seria != null)
					m_seria.addValue(offset,dValue);
			}
		}
	}
	
	public void addXCatSerRecord(Record record)
	{
		_XCatSerRange = record;
	}	
	
	public void addYValRangeRecord(Record record)
	{
		_YValRange = record;
	}	

	public HSSFClientAnchor getAnchor() {
		return anchor;
	}

	public void setAnchor(HSSFClientAnchor anchor) {
		this.anchor = anchor;
	}
	
	/**
	 * Closes the range opened by startChache. The end must lie past the start, or the cache is
	 * dropped. Example: start 100 and pos 180 give getCacheLen 80, while pos 100 discards the
	 * cache.
	 */
	public void getEndChache(int pos)
	{
		if(_cache != null)
		{
			if(_cache.startPos < pos && pos >= 0)
				_cache.endPos = pos;
			else
				_cache = null;
		}
	}
	
	/**
	 * Inclusive bounds of the title inside _textRecords, -1 while no title range has been
	 * recorded.
	 */
	protected int 							_titleEndOffset = -1;
	protected int 							_titleOffset = -1;

	/**
	 * Size of _textRecords at the last NewTextRecordsRange call, used as the start of the next
	 * range.
	 */
	protected int 							_trOffset;

	/**
	 * Type 1 records the title range, 2 the Y-axis range and 3 the X-axis range; other types are
	 * ignored. A range runs from _trOffset to the last text record. Example: _trOffset 3 with
	 * seven records gives 3..6.
	 */
	public void getEndTextRecordsRange(int nType)
	{
		switch(nType)
		{
			case 1:
			{
				_titleOffset = _trOffset;
				_titleEndOffset = _textRecords.size() - 1;				
			}		
			break;
			case 2:
			{
				_yOffset = _trOffset;
				_yEndOffset = _textRecords.size() - 1;				
			}			
			break;
			case 3:
			{
				_xOffset = _trOffset;
				_xEndOffset = _textRecords.size() - 1;				
			}			
			break;
			default:
			break;
		}
	}
	
	/**
	 * Returns the category's display text. A defined entry gives its name first; with no name, a
	 * negative index gives the number, otherwise the workbook's shared string. An undefined entry,
	 * or no list at all, gives its 1-based position, e.g. index 0 gives "1". An index outside a
	 * list gives the index itself.
	 */
	public String getCategoryValue(int index,HSSFWorkbook book)
	{
		String res = null;
		
		if(m_arrCat != null)
		{
			int nCount = m_arrCat.size();
			if(index >= 0 && index < nCount)
			{
				HSSFChartCat category = m_arrCat.get(index);
				if(category.defined == true)
				{
					if(category.name == null)
					{
						if(category.index < 0)
						{
							res = Double.toString(category.num);
						}
						else
						{
							if(book != null)
							{
								// The category's index is looked up in the workbook's shared
								// string table.
								res = book.getSSTString(category.index);
							}
							else
								res = category.name;
						}						
					}
					else
					{
						res = category.name;
					}
				}
				else
				{
					int i = index + 1;
					res = new StringBuilder().append(i).toString();
				}
			}
			else
			{
				res = new StringBuilder().append(index).toString();				
			}
		}
		else
		{
			int i = index + 1;
			res = new StringBuilder().append(i).toString();			
		}
		
		return res;
		
	}
	
	protected boolean 						m_3D = false;
	/**
	 * Color defaults until the matching setter is called.
	 */
	protected int 							m_ChartBackColor = 0xffffffff;

	protected int 							m_GridBackColor = 0xffe7e7e7;
    protected boolean 						m_GridBackColorSet = false;

    
	
	public int getChartBackColor()
	{
		return m_ChartBackColor;
	}
	/**
	 * A grid color set by setGridBackColor wins. Otherwise the chart back color is used unless it
	 * still equals 0xffffffff, in which case the grid default 0xffe7e7e7 is used. Example: chart
	 * back 0xff0000ff and no grid color returns 0xff0000ff.
	 */
	public int getGridBackColor()
	{
		int res;
		
		if(m_GridBackColorSet == false)
		{
			if(m_ChartBackColor == 0xffffffff)
				res = m_GridBackColor;
			else
				res = m_ChartBackColor;
		}
		else
			res = m_GridBackColor;
		
		return res;
	}
	
	protected int 							m_LinesColor = 0xff000000;
	
	public int getLinesColor()
	{
		return m_LinesColor;
	}
	
	public HSSFChart2Seies getSeria(int index)
	{
		HSSFChart2Seies seria = null;
		
		if(m_arrSeries != null && index >= 0 && index < m_arrSeries.size())
			seria = m_arrSeries.get(index);
			
		return seria;
	}
	
	/**
	 * Index of the last series added, or -1 with none; it is not the current-series cursor.
	 */
	public int getSeriaIndex()
	{
		int nIndex = -1;
		
		if(m_arrSeries != null)
		{
			nIndex = m_arrSeries.size() - 1;
		}
		return nIndex;
	}
	
	public int getSeriesCount()
	{
		int nCount = 0;
		
		if(m_arrSeries != null)
			nCount = m_arrSeries.size();
		return nCount;
	}
	
	protected int 							m_TextColor = 0xff000000;    
	
	public int getTextColor()
	{
		return m_TextColor;
	}
	protected int 							m_TitleColor = 0xff000000;
	
	public int getTitleColor()
	{
		return m_TitleColor;
	}
	protected int 							m_TitleFillColor = 0xffffffff;
	
	/**
	 * Falls back to the chart back color until setTitleFillColor has been called.
	 */
	public int getTitleFillColor()
	{
		if(m_bTitleFillColorSet == false)
			return m_ChartBackColor;
		else
			return m_TitleFillColor;
	}
	protected short 						m_type = 0;
	
	public short getType()
	{
		return m_type;
	}
	/**
	 * Axis format stays 0xffff until setXAxisFormat or setYAxisFormat changes it.
	 */
	protected int 							m_xFormat = 0xffff;

	public int getXAxisFormat()
	{
		return m_xFormat;
	}
	
	protected boolean 						m_xls = true;

	protected int 							m_yFormat = 0xffff;

	public int getYAxisFormat()
	{
		return m_yFormat;
	}
	public boolean hasAxisPosRecord()
    {
        if(_axisPosRecord != null)
            return true;
        else
            return false;
    }
	
	public boolean hasDrawingRecord()
    {
        if(_drawingRecord != null)
            return true;
        else
            return false;
    }
	
	public boolean hasDrawingRecord2()
    {
        if(_drawingRecord2 != null)
            return true;
        else
            return false;
    }
	
	public boolean hasFrameRecords()
	{
		if(_frameRecords.size() > 0)
			return true;
		else
			return false;
	}
	
	/**
	 * True once getEndTextRecordsRange(1) has run, even if the range holds no records.
	 */
	public boolean hasTitleRecords()
	{
		if(_titleOffset >= 0)
			return true;
		else
			return false;
	}
	
	public boolean hasXCatSerRecord()
    {
        if(_XCatSerRange != null)
            return true;
        else
            return false;
    }
	
	public boolean hasYValRangeRecord()
    {
        if(_YValRange != null)
            return true;
        else
            return false;
    }
	
	public boolean is3D()
	{
		return m_3D;
	}
	
	protected boolean 						m_stacked = false;

	public boolean isStacked()
	{
		return m_stacked;
	}
	
	protected boolean 						m_stacked100 = false;

	/**
	 * The 100 percent flag counts only when the stacked flag is also set.
	 */
	public boolean isStacked100()
	{
		boolean res = false;
		if(m_stacked == true)
		{
			if(m_stacked100 == true)
				res = true;
		}
		return res;
	}
	
	public boolean isXls()
	{
		return m_xls;
	}
	
	/**
	 * Must be called before a group of text records is added so that getEndTextRecordsRange knows
	 * where the group starts.
	 */
	public void NewTextRecordsRange()
	{
		_trOffset = _textRecords.size();
	}
	
	public void set3D(boolean b3D)
	{
		m_3D = b3D;
	}
	
	/**
	 * Default chart bounds, replaced together by setBounds.
	 */
	float 									m_chartBottom = 164.25F;

	float 									m_chartLeft = 0.0F;

	float 									m_chartRight = 310.5F;

	float 									m_chartTop = 0.0F;
	
	public void setBounds(float left,float top,float right,float bottom)
	{
		m_chartTop = top;
		m_chartBottom = bottom;
		m_chartLeft = left;
		m_chartRight = right;
	}
	
	public void setChartBackColor(int value)
	{
		m_ChartBackColor = value;
	}
	
	public void setGridBackColor(int value)
	{
		m_GridBackColor = value;
		m_GridBackColorSet = true;
	}
	public void setLinesColor(int value)
	{
		m_LinesColor = value;
	}
	/**
	 * Clears the cursor first, so an invalid index leaves no current series and the setSeries
	 * calls that follow do nothing.
	 */
	public void setSeriaIndex(int index)
	{
		m_seria = null;
		if(m_arrSeries != null && index >= 0 && index < m_arrSeries.size())
		{
			m_seria = m_arrSeries.get(index);
		}
	}
	
	public void setSeriesAreaColor(int value)
	{
		if(m_seria != null)
			m_seria.setAreaColor(value);
	}
	
	public void setSeriesCategoryRange(CellRangeAddress range)
	{
		if(m_seria != null)
		{
			m_seria.setCategoryRange(range);
		}
	}
	
	public void setSeriesLineColor(int value)
	{
		if(m_seria != null)
			m_seria.setColor(value);
	}
	
	public void setSeriesMarked(boolean marked)
	{
		if(m_seria != null)
			m_seria.setMarked(marked);
	}	
	
	public void setSeriesName(String value)
	{
		if(m_seria != null)
			m_seria.setName(value);
	}
	
	public void setSeriesNameRange(CellRangeAddress range)
	{
		if(m_seria != null)
		{
			m_seria.setNameRange(range);
		}
	}
	
	public void setSeriesValueRange(CellRangeAddress range)
	{
		if(m_seria != null)
		{
			m_seria.setValueRange(range);
		}
	}
	
	public void setStacked(boolean stacked)
	{
		m_stacked = stacked;
	}
	
	public void setStacked100(boolean stacked100)
	{
		m_stacked100 = stacked100;
	}
	
	public void setTextColor(int value)
	{
		m_TextColor = value;
	}
	
	protected String 						m_title = new String("");

	protected boolean 						m_bTitleFillColorSet = false;
	
	/**
	 * Null is stored as an empty string; setTitleX and setTitleY do the same.
	 */
	public void setTitle(String sTitle)
	{
		if(sTitle != null)
			m_title = new String(sTitle);
		else
			m_title = new String("");
	}
	
	public void setTitleColor(int value)
	{
		m_TitleColor = value;
	}
	
	public void setTitleFillColor(int value)
	{
		m_TitleFillColor = value;
		m_bTitleFillColorSet = true;
	}
	
	protected ArrayList<HSSFChartCat> 		m_arrCat = null;

	protected ArrayList<HSSFChart2Seies> 	m_arrSeries = null;
	
	public void setTitleX(String sTitle)
	{
		if(sTitle != null)
			m_titleX = new String(sTitle);
		else
			m_titleX = new String("");
	}
	
	public void setTitleY(String sTitle)
	{
		if(sTitle != null)
			m_titleY = new String(sTitle);
		else
			m_titleY = new String("");
	}
	
	public void setType(short type)
	{
		m_type = type;
	}
	
	protected String 						m_titleX = new String("");
	
	public void setXAxisFormat(int value)
	{
		m_xFormat = value;
	}
	
	public void setXls(boolean xls)
	{
		m_xls = xls;
	}
	
	protected String 						m_titleY = new String("");

	public void setYAxisFormat(int value)
	{
		m_yFormat = value;
	}
	
	public void setseriesAreaColorIndex(int value)
	{
		if(m_seria != null)
			m_seria.setAreaColorIndex(value);
	}
	
	protected int 							_xEndOffset = -1;

	protected int 							_xOffset = -1;
	protected int 							_yEndOffset = -1;
	protected int 							_yOffset = -1;
	/**
	 * Opens a range only when raf is non-null and pos is non-negative; otherwise the existing
	 * cache stays. raf itself is not kept.
	 */
	public void startChache(RandomAccessFile raf,int pos)
	{
		if(raf != null && pos >= 0)
		{
			_cache = new ChartCache();
			_cache.startPos = pos;
		}		
	}
	
	public String getTitle()
    {
        if ( m_title != null )
        {
            return m_title;
        }
        return "";
    }
	
	public String getTitleX()
    {
        return m_titleX;
    }
	
	public String getTitleY()
    {
        return m_titleY;
    }

	public void clearCache()
	{
		_cache = null;
	}

	public int drawingGroupID()
    {
        return _drawingGroup;
    }
	
	public int getCacheLen()
    {
        // Length of the byte range, or -1 when no cache is held.
        int res = -1;
        
        if(_cache != null)
            res = _cache.endPos - _cache.startPos;
        
        return res;
    }
	
	public int getCacheStart()
    {
        int res = -1;
        
        if(_cache != null)
            res = _cache.startPos;
        
        return res;
    }
	public float getChartBottom()
    {
        return m_chartBottom;
    }
	
	public float getChartLeft()
    {
        return m_chartLeft;
    }
	
	public float getChartRight()
    {
        return m_chartRight;
    }
	public float getChartTop()
    {
        return m_chartTop;
    }

	public boolean hasCache()
    {
        if(_cache != null)
            return true;
        else
            return false;
    }
	public boolean hasEsherIds()
    {
        if(_drawingGroup != -1 && _shape1 != -1 && _shape2 != -1)
            return true;
        else
            return false;
    }
	
	public void setEsherIds(int drawingGroup,int shape1,int shape2)
    {
        _drawingGroup = drawingGroup;
        _shape1  = shape1;
        _shape2  = shape2;
    }
	
	public int getShape1ID()
    {
        return _shape1;
    }
	
	public int getShape2ID()
    {
        return _shape2;
    }
	/**
	 * Each single-record writer serializes its record into arrBuf at offset 0, writes it, and
	 * returns its size, or 0 when the record was never added.
	 */
	public int writeAxisPosRecord(OutputStream stream,byte[] arrBuf) throws IOException
    {
        int wLen = 0;
        int written = 0;
        
        if(_axisPosRecord != null)
        {
            wLen = _axisPosRecord.serialize(0, arrBuf);
            stream.write(arrBuf, 0, wLen);
            written += wLen; 
        }
        return written;
    }
	public int writeDrawingRecord(OutputStream stream,byte[] arrBuf) throws IOException
    {
        int wLen = 0;
        int written = 0;
        
        if(_drawingRecord != null)
        {
            wLen = _drawingRecord.serialize(0, arrBuf);
            stream.write(arrBuf, 0, wLen);
            written += wLen; 
        }
        return written;
    }
	
	public int writeDrawingRecord2(OutputStream stream,byte[] arrBuf) throws IOException
    {
        int wLen = 0;
        int written = 0;
        
        if(_drawingRecord2 != null)
        {
            wLen = _drawingRecord2.serialize(0, arrBuf);
            stream.write(arrBuf, 0, wLen);
            written += wLen; 
        }
        return written;
    }
	/**
	 * Writes all frame records in the order they were added and returns the total byte count.
	 */
	public int writeFrameToStream(OutputStream stream,byte[] arrBuf) throws IOException
	{
		return writeRecordsToStream(_frameRecords,stream,arrBuf);
	}
	
	public int writeShtRecord(OutputStream stream, byte[] arrBuf) throws IOException
    {
		int wLen = 0;
        int written = 0;
        
        if(_ShtRecord != null)
        {
            wLen = _ShtRecord.serialize(0, arrBuf);
            stream.write(arrBuf, 0, wLen);
            written += wLen; 
        }
        return written;    }
	
	/**
	 * Writes the recorded title range of text records and returns 0 when none was recorded.
	 */
	public int writeTitleToStream(OutputStream stream,byte[] arrBuf) throws IOException
	{
		return writeTextRecordsToStream(_titleOffset, _titleEndOffset, stream, arrBuf);
	}
	
	public int writeXCatSerRecord(OutputStream stream,byte[] arrBuf) throws IOException
    {
		int wLen = 0;
        int written = 0;
        
        if(_XCatSerRange != null)
        {
            wLen = _XCatSerRange.serialize(0, arrBuf);
            stream.write(arrBuf, 0, wLen);
            written += wLen; 
        }
        return written;    }
	
	public int writeYValRangeRecord(OutputStream stream,byte[] arrBuf) throws IOException
    {
		int wLen = 0;
        int written = 0;
        
        if(_YValRange != null)
        {
            wLen = _YValRange.serialize(0, arrBuf);
            stream.write(arrBuf, 0, wLen);
            written += wLen; 
        }
        return written;    }
}
