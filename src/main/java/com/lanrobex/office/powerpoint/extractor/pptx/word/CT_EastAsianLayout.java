/*
 * Stores the attributes of an East Asian layout element, read through SAX; no child elements are
 * allowed. Each attribute is optional, and a field stays null when its attribute is absent.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_EastAsianLayout extends ElementRecord {
  public BigInteger id;
  public String combine;
  public String combineBrackets;
  public String vert;
  public String vertCompress;


  
  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
    String value = null;
    // Lookup is by the WordprocessingML namespace URI and local name, so an id attribute in
    // another namespace is not found. A value such as "7" becomes BigInteger 7. Text that isn't a
    // whole number within long range makes Long.parseLong throw NumberFormatException.
    value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id");
    if (value!=null) {
      id = BigInteger.valueOf(Long.parseLong(value));
    }
    value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "combine");
    if (value!=null) {
      combine = new String(value);
    }
    value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "combineBrackets");
    if (value!=null) {
      combineBrackets = new String(value);
    }
    value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vert");
    if (value!=null) {
      vert = new String(value);
    }
    value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vertCompress");
    if (value!=null) {
      vertCompress = new String(value);
    }
  }

  
  @Override
  public ElementRecord getHandlerWithSetMember(String uri) {
    // The element takes no children here, so any child throws.
    throw new RuntimeException("Element 'CT_EastAsianLayout' sholdn't have child element '"+uri+"'!");
  }

}
