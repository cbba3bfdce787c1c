/*
 * Wraps a table style together with a selected condition and hands out the style's format for that
 * condition. On first access it creates and stores an empty format, so callers can write into it
 * directly. Callers set the condition with setCondition and then ask for the format.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.wio.docmodel.style.TableStyle;

public class DocTableStyle {

	private TableStyle _style;
	/**
	 * Defaults to 0, which selects the whole-table format.
	 */
	private int _condition;
	
	public DocTableStyle(TableStyle tableStyle) {
		_style = tableStyle;
	}

	/**
	 * Returns the format of the style for the current condition, creating it
	 * if the style has none yet.
	 */
	public TableStyle.TableFormat getTableFormat()
	{
		TableStyle.TableFormat result = null;
		
		// Conditions are single bit values. A value matching no case, such as 3, falls back to the
		// whole-table format just like 0.
		switch(_condition)
		{
		case 0: result = _style.getWholeTableFormat();  if(result==null){ result = new TableStyle.TableFormat(); _style.setWholeTableFormat(result);} break;
		case 1: result = _style.getFirstRowFormat(); if(result==null){result = new TableStyle.TableFormat(); _style.setFirstRowFormat(result);} break;
		case 2: result = _style.getLastRowFormat(); if(result==null){result = new TableStyle.TableFormat(); _style.setLastRowFormat(result);} break;
		case 4: result = _style.getFirstColumnFormat(); if(result==null){result = new TableStyle.TableFormat(); _style.setFirstColumnFormat(result);} break;
		case 8: result = _style.getLastColumnFormat(); if(result==null){result = new TableStyle.TableFormat(); _style.setLastColumnFormat(result);} break;
		case 16: result = _style.getOddColumnBandingFormat(); if(result==null){result = new TableStyle.TableFormat(); _style.setOddColumnBandingFormat(result);} break;
		case 32: result = _style.getEvenColumnBandingFormat(); if(result==null){result = new TableStyle.TableFormat(); _style.setEvenColumnBandingFormat(result);} break;
		case 64: result = _style.getOddRowBandingFormat(); if(result==null){result = new TableStyle.TableFormat(); _style.setOddRowBandingFormat(result);} break;
		case 128: result = _style.getEvenRowBandingFormat(); if(result==null){result = new TableStyle.TableFormat(); _style.setEvenRowBandingFormat(result);} break;
		// The four cell conditions 256, 512, 1024 and 2048 map to cell format indices 0 to 3.
		case 256: result = _style.getCellFormat(0); if(result==null){result = new TableStyle.TableFormat(); _style.setCellFormat(0, result);} break;
		case 512: result = _style.getCellFormat(1); if(result==null){result = new TableStyle.TableFormat(); _style.setCellFormat(1, result);} break;
		case 1024: result = _style.getCellFormat(2); if(result==null){result = new TableStyle.TableFormat(); _style.setCellFormat(2, result);} break;
		case 2048: result = _style.getCellFormat(3); if(result==null){result = new TableStyle.TableFormat(); _style.setCellFormat(3, result);} break;	
		default: result = _style.getWholeTableFormat(); if(result==null){result = new TableStyle.TableFormat(); _style.setWholeTableFormat(result);} break;
		}

		return result;
	}
	
	public TableStyle getTableStyle() {
		return _style;
	}

	/**
	 * Takes effect on the next getTableFormat call. A format returned earlier stays as it was.
	 */
	public void setCondition(int condition) {
		_condition = condition;
	}
}
