/*
 * Holds a text input form field's settings from four kinds of child, each kept as one record that
 * a repeated child replaces. The element's attributes are not read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FFTextInput extends ElementRecord {
  public CT_FFTextType type;
  public CT_String default2;
  public CT_DecimalNumber maxLength;
  public CT_String format;


  
  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
    String value = null;
  }

  
  @Override
  public ElementRecord getHandlerWithSetMember(String uri) {
    if ("type".equals(uri)) {
      type = new CT_FFTextType();
      return type;
    }
    // Both default and format use CT_String. default is stored in default2 because default is a
    // Java keyword.
    if ("default".equals(uri)) {
      default2 = new CT_String();
      return default2;
    }
    if ("maxLength".equals(uri)) {
      maxLength = new CT_DecimalNumber();
      return maxLength;
    }
    if ("format".equals(uri)) {
      format = new CT_String();
      return format;
    }
    throw new RuntimeException("Element 'CT_FFTextInput' sholdn't have child element '"+uri+"'!");
  }

}
