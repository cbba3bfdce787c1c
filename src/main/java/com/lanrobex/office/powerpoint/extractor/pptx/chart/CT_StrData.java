package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_StrData extends ElementRecord
{
	/* CT_StrData
		Cached string values of a data source.
-
ptCount 0..1
CT_UnsignedInt
               Points Count
-
pt 0..*
CT_StrVal
               Cached string value of a data point.
-
extLst 0..1
CT_ExtensionList
               Extension List
*/
  public CT_UnsignedInt ptCount;
  public List<CT_StrVal> pt;
  public CT_ExtensionList extLst;

  /**
   * The pt list exists from construction, so a cache with no pt children gives an empty list.
   */
  public CT_StrData()
  {
	  pt = new ArrayList<CT_StrVal>();
  }
    
			
  @Override
  public void setAttributes(Attributes attributes) throws SAXException
  {
	String s = null;
    
  }

  @Override
  public ElementRecord getHandlerWithSetMember(String name)
  {
    if ("ptCount".equals(name))
     {
      ptCount = new CT_UnsignedInt();
      return ptCount;
     }
    // Points append in document order. List position is not the point index, which lives in each
    // CT_StrVal idx, and ptCount is never checked against the list size.
    if ("pt".equals(name))
    {
    CT_StrVal obj = new CT_StrVal();
    pt.add(obj);
    return obj;
    }
    if ("extLst".equals(name))
    {
    extLst = new CT_ExtensionList();
    return extLst;
    }
    throw new RuntimeException("Element 'CT_StrData' sholdn't have child element '" + name + "'!");
  }
}
