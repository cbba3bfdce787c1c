/*
 * Stores the val attribute of a text-input type element and throws on any child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FFTextType extends ElementRecord {
  public String val;


  
  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
    String value = null;
    value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
    // val is copied with no null check, so an element lacking it makes new String throw
    // NullPointerException.
    val = new String(value);
  }

  
  @Override
  public ElementRecord getHandlerWithSetMember(String uri) {
    throw new RuntimeException("Element 'CT_FFTextType' sholdn't have child element '"+uri+"'!");
  }

}
