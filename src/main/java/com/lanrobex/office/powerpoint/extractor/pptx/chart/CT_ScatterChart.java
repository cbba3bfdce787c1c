package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ScatterChart extends ElementRecord
{
	/* CT_ScatterChart
		Scatter chart graphical object.
-
scatterStyle 0..1
CT_ScatterStyle
               Rendering style for the scatter chart.
-
varyColors 0..1
CT_Boolean
               Whether to vary the colors used for the data points.
-
ser 0..*
CT_ScatterSer
               Data for a series within the scatter chart.
-
dLbls 0..1
CT_DLbls
               Data Labels
-
axId 0..*
CT_UnsignedInt
               Ids of the axes used by this chart.
-
extLst 0..1
CT_ExtensionList
               Extension List
*/
  public CT_ScatterStyle scatterStyle;
  public CT_Boolean varyColors;
  public List<CT_ScatterSer> ser;
  public CT_DLbls dLbls;
  public List<CT_UnsignedInt> axId;
  public CT_ExtensionList extLst;

  /**
   * The lists are created up front so repeated ser and axId children can be appended, and a chart
   * without them gives empty lists rather than null.
   */
  public CT_ScatterChart()
  {
	 ser = new ArrayList<CT_ScatterSer>();
	 axId = new ArrayList<CT_UnsignedInt>();
  }
    
			
  @Override
  public void setAttributes(Attributes attributes) throws SAXException
  {
	String s = null;
    
  }

  /**
   * Names match exactly and case-sensitively. Single-valued children replace an earlier one of the
   * same name; ser and axId append in document order, so list position follows the file.
   */
  @Override
  public ElementRecord getHandlerWithSetMember(String name)
  {
    if ("scatterStyle".equals(name))
     {
      scatterStyle = new CT_ScatterStyle();
      return scatterStyle;
     }
    if ("varyColors".equals(name))
    {
    varyColors = new CT_Boolean();
    return varyColors;
    }
    if ("ser".equals(name))
    {
    CT_ScatterSer obj = new CT_ScatterSer();
    ser.add(obj);
    return obj;
    }
    if ("dLbls".equals(name))
    {
    dLbls = new CT_DLbls();
    return dLbls;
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
    throw new RuntimeException("Element 'CT_ScatterChart' sholdn't have child element '" + name + "'!");
  }
 
 
		
}
