package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * strRef and v are alternative ways to name a series. Both fields get set if both elements appear,
 * since nothing here enforces the choice.
 */
public class CT_SerTx extends ElementRecord
{
	/* CT_SerTx
		Name of a series, given as a reference or as literal text.
-
strRef
CT_StrRef
               String Reference
-
v
ST_XstringType
               Cell Text
*/
  public CT_StrRef strRef;
  public ST_XstringType v;

  public CT_SerTx()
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
    if ("strRef".equals(name))
     {
      strRef = new CT_StrRef();
      return strRef;
     }
    if ("v".equals(name))
    {
    v = new ST_XstringType();
    return v;
    }
    // Other child names throw.
    throw new RuntimeException("Element 'CT_SerTx' sholdn't have child element '" + name + "'!");
  }
    
}
