package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ScatterSer extends ElementRecord
{
	/* CT_ScatterSer
		Data for a series within the scatter chart graphical object.
-
idx 0..1
CT_UnsignedInt
               Series Index
-
order 0..1
CT_UnsignedInt
               Order in which this series appears within the chart.
-
tx 0..1
CT_SerTx
               Series name.
-
spPr 0..1
CT_ShapeProperties
               Formatting applied to the line and markers of this series.
-
marker 0..1
CT_Marker
               Marker properties for the series.
-
dPt 0..*
CT_DPt
               Formatting override for a particular data point.
-
dLbls 0..1
CT_DLbls
               Data Labels
-
trendline 0..*
CT_Trendline
               Trendline
-
errBars 0..*
CT_ErrBars
               Error Bars
-
xVal 0..1
CT_AxDataSource
               Data for the horizontal axis.
-
yVal 0..1
CT_NumDataSource
               Data for the vertical axis.
-
smooth 0..1
CT_Boolean
               Whether the plotting of data is smoothed.
-
extLst 0..1
CT_ExtensionList
               Extension List
*/
  public CT_UnsignedInt idx;
  public CT_UnsignedInt order;
  public CT_SerTx tx;
  public CT_ShapeProperties spPr;
  public CT_Marker marker;
  public List<CT_DPt> dPt;
  public CT_DLbls dLbls;
  public List<CT_Trendline> trendline;
  public List<CT_ErrBars> errBars;
  public CT_AxDataSource xVal;
  public CT_NumDataSource yVal;
  public CT_Boolean smooth;
  public CT_ExtensionList extLst;

  /**
   * dPt, trendline and errBars are the repeatable children, so only they get lists. Every
   * single-valued field stays null until its element appears.
   */
  public CT_ScatterSer()
  {
	  dPt = new ArrayList<CT_DPt>();
	  trendline = new ArrayList<CT_Trendline>();
	  errBars = new ArrayList<CT_ErrBars>();
  }
    
			
  @Override
  public void setAttributes(Attributes attributes) throws SAXException
  {
	String s = null;
    
  }

  /**
   * Returns the new record as the handler for the named child. A repeated single-valued child
   * overwrites the earlier one; dPt, trendline and errBars append in document order.
   */
  @Override
  public ElementRecord getHandlerWithSetMember(String name)
  {
    if ("idx".equals(name))
     {
      idx = new CT_UnsignedInt();
      return idx;
     }
    if ("order".equals(name))
    {
    order = new CT_UnsignedInt();
    return order;
    }
    if ("tx".equals(name))
    {
    tx = new CT_SerTx();
    return tx;
    }
    if ("spPr".equals(name))
    {
    spPr = new CT_ShapeProperties();
    return spPr;
    }
    if ("marker".equals(name))
    {
    marker = new CT_Marker();
    return marker;
    }
    if ("dPt".equals(name))
    {
    CT_DPt obj = new CT_DPt();
    dPt.add(obj);
    return obj;
    }
    if ("dLbls".equals(name))
    {
    dLbls = new CT_DLbls();
    return dLbls;
    }
    if ("trendline".equals(name))
    {
    CT_Trendline obj = new CT_Trendline();
    trendline.add(obj);
    return obj;
    }
    if ("errBars".equals(name))
    {
    CT_ErrBars obj = new CT_ErrBars();
    errBars.add(obj);
    return obj;
    }
    // xVal and yVal are filled independently, so either may be null and readers must check both
    // before plotting.
    if ("xVal".equals(name))
    {
    xVal = new CT_AxDataSource();
    return xVal;
    }
    if ("yVal".equals(name))
    {
    yVal = new CT_NumDataSource();
    return yVal;
    }
    if ("smooth".equals(name))
    {
    smooth = new CT_Boolean();
    return smooth;
    }

    if ("extLst".equals(name))
    {
    extLst = new CT_ExtensionList();
    return extLst;
    }
    // Unrecognised child names throw, so any newly accepted child needs its own branch above.
    throw new RuntimeException("Element 'CT_ScatterSer' sholdn't have child element '" + name + "'!");
  }
 
 
		
}
