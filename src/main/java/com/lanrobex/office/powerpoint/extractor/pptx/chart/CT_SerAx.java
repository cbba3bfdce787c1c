package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextBody;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Each child field stays null unless its element appears in the axis.
 */
public class CT_SerAx extends ElementRecord
{
	/* CT_SerAx
		Series axis of a chart.
-
axId 0..1
CT_UnsignedInt
               Axis ID
-
scaling 0..1
CT_Scaling
               Scaling attributes for this axis.
-
delete 0..1
CT_Boolean
               Whether the axis is hidden.
-
axPos 0..1
CT_AxPos
               Position of the axis.
-
majorGridlines 0..1
CT_ChartLines
               Major gridlines of the axis.
-
minorGridlines 0..1
CT_ChartLines
               Minor gridlines of the axis.
-
title 0..1
CT_Title
               Title of the axis.
-
numFmt 0..1
CT_NumFmt
               Number format of the tick labels.
-
majorTickMark 0..1
CT_TickMark
               Major tick mark.
-
minorTickMark 0..1
CT_TickMark
               Minor tick mark.
-
tickLblPos 0..1
CT_TickLblPos
               Position of the tick labels relative to the axis.
-
spPr 0..1
CT_ShapeProperties
               Shape Properties
-
txPr 0..1
CT_TextBody
               Text Properties
-
crossAx 0..1
CT_UnsignedInt
               Id of the axis this axis crosses.
-
crosses 0..1
CT_Crosses
               Where this axis crosses the perpendicular axis.
-
crossesAt 0..1
CT_Double
               Value at which this axis crosses the perpendicular axis.
-
tickLblSkip 0..1
CT_Skip
               Number of tick labels to skip.
-
tickMarkSkip 0..1
CT_Skip
               Number of tick marks to skip.
-
extLst 0..1
CT_ExtensionList
               Extension List
*/
  public CT_UnsignedInt axId;
  public CT_Scaling scaling;
  public CT_Boolean delete;
  public CT_AxPos axPos;
  public CT_ChartLines majorGridlines;
  public CT_ChartLines minorGridlines;
  public CT_Title title;
  public CT_NumFmt numFmt;
  public CT_TickMark majorTickMark;
  public CT_TickMark minorTickMark;
  public CT_TickLblPos tickLblPos;
  public CT_ShapeProperties spPr;
  public CT_TextBody txPr;
  public CT_UnsignedInt crossAx;
  public CT_Crosses crosses;
  public CT_Double crossesAt;
  public CT_Skip tickLblSkip;
  public CT_Skip tickMarkSkip;
  public CT_ExtensionList extLst;

  public CT_SerAx()
  {
  }
    
			
  @Override
  public void setAttributes(Attributes attributes) throws SAXException
  {
	String s = null;
    
  }

  /**
   * Each branch creates a fresh record, so a repeated child replaces the earlier one. Names match
   * exactly and case-sensitively.
   */
  @Override
  public ElementRecord getHandlerWithSetMember(String name)
  {
    // axId is a single value here, unlike the chart records that collect axId into a list.
    if ("axId".equals(name))
     {
      axId = new CT_UnsignedInt();
      return axId;
     }
    if ("scaling".equals(name))
    {
    scaling = new CT_Scaling();
    return scaling;
    }
    if ("delete".equals(name))
    {
    delete = new CT_Boolean();
    return delete;
    }
    if ("axPos".equals(name))
    {
    axPos = new CT_AxPos();
    return axPos;
    }
    // majorGridlines and minorGridlines share CT_ChartLines; only the field chosen by name tells
    // them apart.
    if ("majorGridlines".equals(name))
    {
    majorGridlines = new CT_ChartLines();
    return majorGridlines;
    }
    if ("minorGridlines".equals(name))
    {
    minorGridlines = new CT_ChartLines();
    return minorGridlines;
    }
    if ("title".equals(name))
    {
    title = new CT_Title();
    return title;
    }
    if ("numFmt".equals(name))
    {
    numFmt = new CT_NumFmt();
    return numFmt;
    }
    if ("majorTickMark".equals(name))
    {
    majorTickMark = new CT_TickMark();
    return majorTickMark;
    }
    if ("minorTickMark".equals(name))
    {
    minorTickMark = new CT_TickMark();
    return minorTickMark;
    }
    if ("tickLblPos".equals(name))
    {
    tickLblPos = new CT_TickLblPos();
    return tickLblPos;
    }
    if ("spPr".equals(name))
    {
    spPr = new CT_ShapeProperties();
    return spPr;
    }
    if ("txPr".equals(name))
    {
    txPr = new CT_TextBody();
    return txPr;
    }
    if ("crossAx".equals(name))
    {
    crossAx = new CT_UnsignedInt();
    return crossAx;
    }
    if ("crosses".equals(name))
    {
    crosses = new CT_Crosses();
    return crosses;
    }
    // crosses and crossesAt are both kept if both appear; nothing here makes them exclusive, so
    // readers must decide which one wins.
    if ("crossesAt".equals(name))
    {
    crossesAt = new CT_Double();
    return crossesAt;
    }
    // tickLblSkip and tickMarkSkip share CT_Skip, whose val attribute is required; that record
    // throws when it is missing.
    if ("tickLblSkip".equals(name))
    {
    tickLblSkip = new CT_Skip();
    return tickLblSkip;
    }
    if ("tickMarkSkip".equals(name))
    {
    tickMarkSkip = new CT_Skip();
    return tickMarkSkip;
    }
    if ("extLst".equals(name))
    {
    extLst = new CT_ExtensionList();
    return extLst;
    }
    // Any other child name throws RuntimeException.
    throw new RuntimeException("Element 'CT_SerAx' sholdn't have child element '" + name + "'!");
  }
 
}
