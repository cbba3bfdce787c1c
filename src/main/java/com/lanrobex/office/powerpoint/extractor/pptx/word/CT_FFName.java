/*
 * Keeps the optional val attribute of a form field name element and throws on any child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FFName extends ElementRecord {
  public String val;


  
  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
    String value = null;
    // When val is absent, the null check leaves the field null instead of copying a missing value.
    value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
    if (value!=null) {
      val = new String(value);
    }
  }

  
  @Override
  public ElementRecord getHandlerWithSetMember(String uri) {
    throw new RuntimeException("Element 'CT_FFName' sholdn't have child element '"+uri+"'!");
  }

}
