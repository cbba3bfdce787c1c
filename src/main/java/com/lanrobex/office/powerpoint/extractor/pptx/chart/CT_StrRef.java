package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.stringType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_StrRef extends ElementRecord
{
	/* CT_StrRef
		String data source with cached string values.
-
f
stringType
               Data Source
-
strCache 0..1
CT_StrData
               Cached string values of the data source.
-
extLst 0..1
CT_ExtensionList
               Extension List
*/
 
  public stringType f;
  public CT_StrData strCache;
  public CT_ExtensionList extLst;

  public CT_StrRef()
  {
  }
    
			
  @Override
  public void setAttributes(Attributes attributes) throws SAXException
  {
	String s = null;
    
  }

  @Override
  public ElementRecord getHandlerWithSetMember(String name)
  {
    // f and strCache are stored independently; either may be null when its element is missing, and
    // nothing here checks one against the other.
    if ("f".equals(name))
     {
      f = new stringType();
      return f;
     }
    if ("strCache".equals(name))
    {
    strCache = new CT_StrData();
    return strCache;
    }
    if ("extLst".equals(name))
    {
    extLst = new CT_ExtensionList();
    return extLst;
    }
    // Any other child name throws RuntimeException.
    throw new RuntimeException("Element 'CT_StrRef' sholdn't have child element '" + name + "'!");
  }
 
}
