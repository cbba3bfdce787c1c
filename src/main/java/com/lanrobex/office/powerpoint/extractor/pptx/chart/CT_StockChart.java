package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Series of this chart are parsed as CT_LineSer records.
 */
public class CT_StockChart extends ElementRecord
{
	/* CT_StockChart
		Stock chart graphical object.
-
ser 0..*
CT_LineSer
               Data for a series within the chart.
-
dLbls 0..1
CT_DLbls
               Data Labels
-
dropLines 0..1
CT_ChartLines
               Drop Lines
-
hiLowLines 0..1
CT_ChartLines
               High/low lines of the stock chart.
-
upDownBars 0..1
CT_UpDownBars
               Up/down bars of the chart.
-
axId 0..*
CT_UnsignedInt
               Ids of the axes used by this chart.
-
extLst 0..1
CT_ExtensionList
               Extension List
*/
  public List<CT_LineSer> ser;
  public CT_DLbls dLbls;
  public CT_ChartLines dropLines;
  public CT_ChartLines hiLowLines;
  public CT_UpDownBars upDownBars;
  public List<CT_UnsignedInt> axId;
  public CT_ExtensionList extLst;
  
  /**
   * Lists exist from construction, so a chart without ser or axId children gives empty lists
   * rather than null.
   */
  public CT_StockChart()
  {
	ser = new ArrayList<CT_LineSer>();
	axId = new ArrayList<CT_UnsignedInt>();
  }
    
			
  @Override
  public void setAttributes(Attributes attributes) throws SAXException
  {
	String s = null;
    
  }

  /**
   * Single-valued children replace an earlier one of the same name; ser and axId append in
   * document order. Names match exactly and case-sensitively.
   */
  @Override
  public ElementRecord getHandlerWithSetMember(String name)
  {
    if ("ser".equals(name))
     {
      CT_LineSer obj = new CT_LineSer();
      ser.add(obj);
      return obj;
     }
    if ("dLbls".equals(name))
    {
    dLbls = new CT_DLbls();
    return dLbls;
    }
    if ("dropLines".equals(name))
    {
    dropLines = new CT_ChartLines();
    return dropLines;
    }
    if ("hiLowLines".equals(name))
    {
    hiLowLines = new CT_ChartLines();
    return hiLowLines;
    }
    if ("upDownBars".equals(name))
    {
    upDownBars = new CT_UpDownBars();
    return upDownBars;
    }
    if ("axId".equals(name))
    {
    CT_UnsignedInt obj = new CT_UnsignedInt();
    axId.add(obj);
    return obj;
    }
    if ("extLst".equals(name))
    {
    extLst = new CT_ExtensionList();
    return extLst;
    }
    // Any other child name throws RuntimeException.
    throw new RuntimeException("Element 'CT_StockChart' sholdn't have child element '" + name + "'!");
  }
 
 	
}
