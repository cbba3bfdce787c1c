/*
 * Reads a drawing part from SAX events and collects the relationship ids of embedded pictures and
 * charts, each with the cell anchor it sits in. curState drives a state machine: a twoCellAnchor
 * or absoluteAnchor start makes a fresh Anchor and enters Parse_TwoCellAnchor. From there, from
 * and to fill the anchor's cell and offset numbers, pic leads through blipFill to a blip's embed
 * id, and graphicFrame leads through graphic and graphicData to a chart's id. Start events are
 * routed by the current state, and end events move the state back out. After parsing, callers pair
 * getImage with getImageAnchor and getChart with getChartAnchor by index.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class XlsxFDParser extends XlsxBaseHandler{
	private class StateCode
	{
		public static final int Parse_WSDR = -1;
		public static final int Parse_TwoCellAnchor = 0;
		public static final int Parse_From = 1;
		public static final int Parse_To = 2;
		public static final int Parse_Pic = 3;
		public static final int Parse_GraphicFrame = 4;
		public static final int Parse_BlipFill = 5;
		public static final int Parse_Blip = 6;
		public static final int Parse_Col = 7;
		public static final int Parse_ColOff = 8;
		public static final int Parse_Row = 9;
		public static final int Parse_RowOff = 10;
		public static final int Parse_Graphic = 11;
		public static final int Parse_GraphicData = 12;
	};
	
	/**
	 * Counts start elements met directly in Parse_TwoCellAnchor within the current anchor and is
	 * reset at each anchor start. Once it passes the limit, that anchor drops to Parse_WSDR.
	 */
	private int twoCellAnchorIdx = 0;
	/**
	 * The counter is raised before the test, so with a limit of 1000 the 1001st such start is the
	 * one that trips it.
	 */
	private int twoCellAnchorLimit = 1000;
	
	/**
	 * Parse_WSDR is the idle state: start and end events in it do nothing until the next anchor
	 * starts.
	 */
	private int curState = StateCode.Parse_WSDR;
	
	/**
	 * Each id is added together with its anchor, so index i in the id list and the anchor list
	 * refers to the same chart or picture; the id lists are created lazily, the anchor lists with
	 * the parser.
	 */
	private ArrayList<String> m_chartsId;
	private ArrayList<Anchor> m_chartsAnchor = new ArrayList<Anchor>();
	private ArrayList<String> m_imageId;
	private ArrayList<Anchor> m_imageAnchor = new ArrayList<Anchor>();
	
	
	/**
	 * The fields ending in 1 come from the from element and those ending in 2 from the to element,
	 * parsed as integers from the element text; a field stays 0 when the anchor has no such child.
	 */
	public class Anchor
	{
		int col1;
		int row1;
		int colOff1;
		int rowOff1;
		int row2;
		int col2;
		int colOff2;
		int rowOff2;
	};
	
	/**
	 * Replaced at each anchor start, so entries already added keep referring to their own anchor
	 * object.
	 */
	private Anchor anchor;
	/**
	 * Set by every start event inside from or to, so the col, row and offset end handlers know
	 * which half of the anchor to fill.
	 */
	private boolean isFromAnchor = true;
	private String m_entry = null;
	
	public XlsxFDParser(String entry) 
	{
		m_chartsId = null;
		m_imageId = null;
		
		if (null != entry) {
			m_entry  = new String(entry);
		}
	}
	
	@Override
	protected boolean openZipEntry()
	{
		boolean bRet = false;
		
		if (null != m_zip && null != m_entry) {
			bRet = m_zip.openStream(m_entry);
		}
		
		return bRet;
	}
	
	@Override
	protected boolean HandleElementStart(String uri, String localName, Attributes attr) {
	
		// Anchor starts are checked before the state switch, so a new anchor resets the state
		// whatever it was before.
		if(localName.compareTo("twoCellAnchor") == 0 || localName.compareTo("absoluteAnchor") == 0)
		{
			curState = StateCode.Parse_TwoCellAnchor;
			twoCellAnchorIdx = 0;
			this.anchor = new Anchor();
		}else{
			switch(curState)
			{
				case StateCode.Parse_TwoCellAnchor:
				{
					twoCellAnchorIdx++;
					if(twoCellAnchorIdx > twoCellAnchorLimit)
					{
						curState = StateCode.Parse_WSDR;
						break;
					}
					this.handleElementTwoCellAnchorStart(uri, localName, attr);
					break;
				}
				case StateCode.Parse_From:
				{
					handleElementFromStart(uri, localName, attr);
					break;
				}
				case StateCode.Parse_To:
				{
					handleElementToStart(uri, localName, attr);
					break;
				}
				case StateCode.Parse_Pic:
				{
					handleElementPicStart(uri, localName, attr);
					break;
				}
				case StateCode.Parse_GraphicFrame:
				{
					handleElementGraphicFrameStart(uri, localName, attr);
					break;
				}
				case StateCode.Parse_BlipFill:
				{
					handleElementBlipFillStart(uri, localName, attr);
					break;
				}
				case StateCode.Parse_Graphic:
				{
					handleElementGraphicStart(uri, localName, attr);
					break;
				}
				case StateCode.Parse_GraphicData:
				{
					handleElementGraphicDataStart(uri, localName, attr);
					break;
				}
			}
		}
		
		return true;
	}
	
	
	private boolean handleElementTwoCellAnchorStart(String uri, String localName, Attributes attr)
	{
		if(localName.compareTo("from") == 0)
		{
			curState = StateCode.Parse_From;
		}
		else if(localName.compareTo("to") == 0)
		{
			curState = StateCode.Parse_To;
		}
		else if(localName.compareTo("pic") == 0)
		{
			curState = StateCode.Parse_Pic;
		}
		else if(localName.compareTo("graphicFrame") == 0)
		{
			curState = StateCode.Parse_GraphicFrame;
		}
		
		return true;
	}
	
	private boolean handleElementFromStart(String uri, String localName, Attributes attr)
	{
		this.isFromAnchor = true;
		// Any start inside from, including the col, row and offset elements themselves, turns on
		// m_addValue so their text gathers in m_value for the end handlers.
		this.m_addValue = true;
		
		if(localName.compareTo("col") == 0)
		{
			curState = StateCode.Parse_Col;
		}
		else if(localName.compareTo("row") == 0)
		{
			curState = StateCode.Parse_Row;
		}
		else if(localName.compareTo("colOff") == 0)
		{
			curState = StateCode.Parse_ColOff;
		}
		else if(localName.compareTo("rowOff") == 0)
		{
			curState = StateCode.Parse_RowOff;
		}
		return true;
	}
	
	private boolean handleElementToStart(String uri, String localName, Attributes attr)
	{
		this.isFromAnchor = false;
		this.m_addValue = true;
		
		if(localName.compareTo("col") == 0)
		{
			curState = StateCode.Parse_Col;
		}
		else if(localName.compareTo("row") == 0)
		{
			curState = StateCode.Parse_Row;
		}
		else if(localName.compareTo("colOff") == 0)
		{
			curState = StateCode.Parse_ColOff;
		}
		else if(localName.compareTo("rowOff") == 0)
		{
			curState = StateCode.Parse_RowOff;
		}
		
		return true;
	}
	
	private boolean handleElementPicStart(String uri, String localName, Attributes attr)
	{
		// Tests the name from getLastTag rather than localName; the state stays Parse_Pic until
		// that name is blipFill.
		if(null != attr && getLastTag().name.compareTo("blipFill") == 0)
		{
			curState = StateCode.Parse_BlipFill;		
		}
		
		return true;
	}
	
	private boolean handleElementBlipFillStart(String uri, String localName, Attributes attr)
	{
		if(null != attr && getLastTag().name.compareTo("blip") == 0)
		{
			// Only an embed attribute in the relationships namespace is taken; one in any other
			// namespace is ignored.
			int nRet = attr.getIndex("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "embed");
			if(-1 != nRet)
			{
				addImage(new String(attr.getValue(nRet)));
				// Stores the reference to the current Anchor, so values parsed into it later
				// within the same anchor are still seen through getImageAnchor.
				this.m_imageAnchor.add(this.anchor);
			}
		}
		
		return true;		
	}
	
	private boolean handleElementGraphicFrameStart(String uri, String localName, Attributes attr)
	{
		// Unlike the picture path, this step and the next test localName rather than getLastTag.
		if(null != attr && localName.compareTo("graphic") == 0 )
		{
			curState = StateCode.Parse_Graphic;
		}
		return true;		
	}
	
	private boolean handleElementGraphicStart(String uri, String localName, Attributes attr)
	{
		if(null != attr && localName.compareTo("graphicData") == 0)
		{
			curState = StateCode.Parse_GraphicData;
		}
		return true;
	}
	
	private boolean handleElementGraphicDataStart(String uri, String localName, Attributes attr)
	{
		if(null != attr && getLastTag().name.compareTo("chart") == 0)
		{
			int nRet = attr.getIndex("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
			if(-1 != nRet)
			{
				addChart(new String(attr.getValue(nRet)));
				this.m_chartsAnchor.add(this.anchor);
			}
		}
		
		return true;
	}
	
	@Override
	protected boolean HandleElementEnd(String uri, String localName) {
		
		// Parse_Graphic and Parse_GraphicData step back on any end event, whatever its name. For a
		// chart, the end of chart returns to Parse_Graphic and the end of graphicData returns to
		// Parse_GraphicFrame. The end of graphic is then ignored, because only graphicFrame
		// matches there, and the end of graphicFrame goes back to Parse_TwoCellAnchor.
		switch(curState)
		{
			case StateCode.Parse_TwoCellAnchor:
			{
				handleElementTwoCellAnchorEnd(uri, localName);
				break;
			}
			case StateCode.Parse_From:
			{
				handleElementFromEnd(uri, localName);
				break;
			}
			case StateCode.Parse_To:
			{
				handleElementToEnd(uri, localName);
				break;
			}
			case StateCode.Parse_Pic:
			{
				handleElementPicEnd(uri, localName);
				break;
			}
			case StateCode.Parse_GraphicFrame:
			{
				handleElementGraphicFrameEnd(uri, localName);
				break;
			}
			case StateCode.Parse_BlipFill:
			{
				handleElementPicFillEnd(uri, localName);
				break;
			}
			case StateCode.Parse_Col:
			{
				handleElementColEnd(uri, localName);
				break;
			}
			case StateCode.Parse_ColOff:
			{
				handleElementColOffEnd(uri, localName);
				break;
			}
			case StateCode.Parse_Row:
			{
				handleElementRowEnd(uri, localName);
				break;
			}
			case StateCode.Parse_RowOff:
			{
				handleElementRowOffEnd(uri, localName);
				break;
			}
			case StateCode.Parse_Graphic:
			{
				curState = StateCode.Parse_GraphicFrame;
				break;
			}
			case StateCode.Parse_GraphicData:
			{
				curState = StateCode.Parse_Graphic;
				break;
			}
		}
		return true;
	}
	
	private boolean handleElementTwoCellAnchorEnd(String uri, String localName)
	{
		if(localName.compareTo("twoCellAnchor") == 0)
		{
			curState = StateCode.Parse_WSDR;
		}
		return true;
	}
	
	private boolean handleElementFromEnd(String uri, String localName)
	{
		if(localName.compareTo("from") == 0)
		{
			curState = StateCode.Parse_TwoCellAnchor;
		}
		return true;
	}
	
	private boolean handleElementToEnd(String uri, String localName)
	{
		if(localName.compareTo("to") == 0)
		{
			curState = StateCode.Parse_TwoCellAnchor;
		}
		return true;	
	}
	
	private boolean handleElementPicEnd(String uri, String localName)
	{
		if(localName.compareTo("pic") == 0)
		{
			curState = StateCode.Parse_TwoCellAnchor;
		}
		return true;
	}
	
	private boolean handleElementPicFillEnd(String uri, String localName)
	{
		if(localName.compareTo("picFill") == 0)
		{
			curState = StateCode.Parse_Blip;
		}
		return true;
	}
	
	private boolean handleElementGraphicFrameEnd(String uri, String localName)
	{
		if(localName.compareTo("graphicFrame") == 0)
		{
			curState = StateCode.Parse_TwoCellAnchor;
		}
		return true;
	}
	
	private boolean handleElementColEnd(String uri, String localName)
	{
		if(localName.compareTo("col") == 0)
		{
			if(isFromAnchor)
			{
				// Integer.parseInt throws NumberFormatException when the text is not a plain
				// decimal int, for example with surrounding spaces or beyond int range. It throws
				// before the state and m_addValue are reset below.
				int val = Integer.parseInt(this.m_value);
				this.anchor.col1 = val;
				curState = StateCode.Parse_From;
			}
			else
			{
				int val = Integer.parseInt(this.m_value);
				this.anchor.col2 = val;
				curState = StateCode.Parse_To;
			}
			this.m_addValue = false;
			// Clearing m_value keeps one number's text from joining the next.
			this.resetValue();
		}
		return true;
	}
	
	private boolean handleElementRowEnd(String uri, String localName)
	{
		if(localName.compareTo("row") == 0)
		{
			if(isFromAnchor)
			{
				int val = Integer.parseInt(this.m_value);
				this.anchor.row1 = val;
				curState = StateCode.Parse_From;
			}
			else
			{
				int val = Integer.parseInt(this.m_value);
				this.anchor.row2 = val;
				curState = StateCode.Parse_To;
			}
			this.m_addValue = false;
			this.resetValue();
		}
		return true;
	}
	
	private boolean handleElementColOffEnd(String uri, String localName)
	{
		if(localName.compareTo("colOff") == 0)
		{
			if(isFromAnchor)
			{
				int val = Integer.parseInt(this.m_value);
				this.anchor.colOff1 = val;
				curState = StateCode.Parse_From;
			}
			else
			{
				int val = Integer.parseInt(this.m_value);
				this.anchor.colOff2 = val;
				curState = StateCode.Parse_To;
			}
			this.m_addValue = false;
			this.resetValue();
		}
		return true;
	}
	
	private boolean handleElementRowOffEnd(String uri, String localName)
	{
		if(localName.compareTo("rowOff") == 0)
		{
			if(isFromAnchor)
			{
				int val = Integer.parseInt(this.m_value);
				this.anchor.rowOff1 = val;
				curState = StateCode.Parse_From;
			}
			else
			{
				int val = Integer.parseInt(this.m_value);
				this.anchor.rowOff2 = val;
				curState = StateCode.Parse_To;
			}
			this.m_addValue = false;
			this.resetValue();
		}
		return true;
	}
	
	private void addChart(String chartId) 
	{
		if (null != chartId) {
			if (null == m_chartsId) {
				m_chartsId = new ArrayList<String>();
			}

			m_chartsId.add(chartId);
		}
	}

	public String getChart(int nIndex) 
	{
		String sRet = null;
		// Returns null for a negative index, an index at or past the end, or before any chart id
		// was added.
		if (nIndex >= 0 && null != m_chartsId && nIndex < m_chartsId.size()) {
			sRet = m_chartsId.get(nIndex);
		}

		return sRet;
	}

	public int getNumCharts() 
	{
		int nRet = 0;

		if (null != m_chartsId) {
			// The count is 0 until the first chart id is added; because the anchor list grows in
			// step, indexes from 0 to this count minus one are valid for both getChart and
			// getChartAnchor.
			nRet = m_chartsId.size();
		}

		return nRet;
	}

	private void addImage(String imgId) 
	{
		if (null != imgId) {
			if (null == m_imageId) {
				m_imageId = new ArrayList<String>();
			}

			m_imageId.add(imgId);
		}
	}

	public int getNumImages() 
	{
		int nRet = 0;

		if (null != m_imageId) {
			nRet = m_imageId.size();
		}

		return nRet;
	}

	public String getImage(int nIndex) 
	{
		String sRet = null;
		if (nIndex >= 0 && null != m_imageId && nIndex < m_imageId.size()) {
			sRet = m_imageId.get(nIndex);
		}

		return sRet;
	}
	
	public Anchor getImageAnchor(int nIndex) 
	{
		Anchor sRet = null;
		if (nIndex >= 0 && null != m_imageAnchor && nIndex < m_imageAnchor.size()) {
			sRet = m_imageAnchor.get(nIndex);
		}

		return sRet;
	}
	
	public Anchor getChartAnchor(int nIndex) 
	{
		Anchor sRet = null;
		if (nIndex >= 0 && null != m_chartsAnchor && nIndex < m_chartsAnchor.size()) {
			sRet = m_chartsAnchor.get(nIndex);
		}

		return sRet;
	}
}
