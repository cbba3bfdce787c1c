/*
 * Reads a form field's status text from its optional type and val attributes. Either may be
 * absent, which leaves its field null, and no child element is accepted.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FFStatusText extends ElementRecord {
  public String type;
  public String val;


  
  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
    String value = null;
    value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");
    if (value!=null) {
      type = new String(value);
    }
    // val is looked up independently of type, so one can be set while the other stays null.
    value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
    if (value!=null) {
      val = new String(value);
    }
  }

  
  @Override
  public ElementRecord getHandlerWithSetMember(String uri) {
    throw new RuntimeException("Element 'CT_FFStatusText' sholdn't have child element '"+uri+"'!");
  }

}
