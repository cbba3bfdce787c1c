/*
 * Captures a drop-down form field. result and default are single decimal-number records, while
 * every listEntry child is appended to listEntry in document order.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FFDDList extends ElementRecord {
  public CT_DecimalNumber result;
  public CT_DecimalNumber default2;
  public List<CT_String> listEntry = new ArrayList<>();


  
  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
    String value = null;
  }

  
  @Override
  public ElementRecord getHandlerWithSetMember(String uri) {
    if ("result".equals(uri)) {
      result = new CT_DecimalNumber();
      return result;
    }
    // The default child lands in default2 because default is reserved in Java. A second result or
    // default child replaces the first.
    if ("default".equals(uri)) {
      default2 = new CT_DecimalNumber();
      return default2;
    }
    if ("listEntry".equals(uri)) {
      CT_String tmp = new CT_String();
      listEntry.add(tmp);
      return tmp;
    }
    throw new RuntimeException("Element 'CT_FFDDList' sholdn't have child element '"+uri+"'!");
  }

}
