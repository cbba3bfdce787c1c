/*
 * Reads the optional type and val attributes of a form field's help text. A field stays null when
 * its attribute is missing, and child elements are rejected.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FFHelpText extends ElementRecord {
  public String type;
  public String val;


  
  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
    String value = null;
    // Both lookups use the WordprocessingML namespace, so the attributes must be qualified with it
    // to be found.
    value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");
    if (value!=null) {
      type = new String(value);
    }
    value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
    if (value!=null) {
      val = new String(value);
    }
  }

  
  @Override
  public ElementRecord getHandlerWithSetMember(String uri) {
    throw new RuntimeException("Element 'CT_FFHelpText' sholdn't have child element '"+uri+"'!");
  }

}
