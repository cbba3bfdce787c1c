/*
 * Holds endnote properties parsed from four kinds of child element, each kept as a single record.
 * The element's own attributes are ignored and unknown children throw.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_EdnProps extends ElementRecord {
  public CT_EdnPos pos;
  public CT_NumFmt numFmt;
  public CT_DecimalNumber numStart;
  public CT_NumRestart numRestart;


  
  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
    String value = null;
  }

  
  @Override
  public ElementRecord getHandlerWithSetMember(String uri) {
    // Each match builds a fresh record, stores it in its field and returns it. A repeated child
    // overwrites the earlier one, so the last occurrence wins.
    if ("pos".equals(uri)) {
      pos = new CT_EdnPos();
      return pos;
    }
    if ("numFmt".equals(uri)) {
      numFmt = new CT_NumFmt();
      return numFmt;
    }
    if ("numStart".equals(uri)) {
      numStart = new CT_DecimalNumber();
      return numStart;
    }
    if ("numRestart".equals(uri)) {
      numRestart = new CT_NumRestart();
      return numRestart;
    }
    throw new RuntimeException("Element 'CT_EdnProps' sholdn't have child element '"+uri+"'!");
  }

}
