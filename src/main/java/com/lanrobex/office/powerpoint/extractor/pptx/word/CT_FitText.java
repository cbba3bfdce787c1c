/*
 * Parses a fit-text element's val and id attributes into BigInteger values and allows no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FitText extends ElementRecord {
  public BigInteger val;
  public BigInteger id;


  
  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
    String value = null;
    value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
    // val is converted without a null check, so it is required: a missing value makes
    // Long.parseLong throw NumberFormatException, while "240" becomes 240.
    val = BigInteger.valueOf(Long.parseLong(value));
    value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id");
    // id is optional and stays null when absent.
    if (value!=null) {
      id = BigInteger.valueOf(Long.parseLong(value));
    }
  }

  
  @Override
  public ElementRecord getHandlerWithSetMember(String uri) {
    throw new RuntimeException("Element 'CT_FitText' sholdn't have child element '"+uri+"'!");
  }

}
