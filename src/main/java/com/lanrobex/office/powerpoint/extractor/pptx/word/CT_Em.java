/*
 * Records the val attribute of an emphasis-mark element; no child elements are accepted.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Em extends ElementRecord {
  public String val;


  
  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
    String value = null;
    value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
    // No null check guards val, so an element without the attribute makes new String throw
    // NullPointerException.
    val = new String(value);
  }

  
  @Override
  public ElementRecord getHandlerWithSetMember(String uri) {
    throw new RuntimeException("Element 'CT_Em' sholdn't have child element '"+uri+"'!");
  }

}
