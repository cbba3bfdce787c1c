/*
 * Holds the four possible child settings of a form-field check box, one record each. Attributes
 * are ignored, and a repeated child replaces the earlier record.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FFCheckBox extends ElementRecord {
  public CT_HpsMeasure size;
  public CT_OnOff sizeAuto;
  public CT_OnOff default2;
  public CT_OnOff checked;


  
  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
    String value = null;
  }

  
  @Override
  public ElementRecord getHandlerWithSetMember(String uri) {
    if ("size".equals(uri)) {
      size = new CT_HpsMeasure();
      return size;
    }
    if ("sizeAuto".equals(uri)) {
      sizeAuto = new CT_OnOff();
      return sizeAuto;
    }
    // The child named default is kept in default2, because default is a Java keyword and can't be
    // used as a field name.
    if ("default".equals(uri)) {
      default2 = new CT_OnOff();
      return default2;
    }
    if ("checked".equals(uri)) {
      checked = new CT_OnOff();
      return checked;
    }
    throw new RuntimeException("Element 'CT_FFCheckBox' sholdn't have child element '"+uri+"'!");
  }

}
