/*
 * Represents an element with neither attributes nor children. setAttributes reads nothing, and any
 * child element raises a RuntimeException that names it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Empty extends ElementRecord {


  
  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
    String value = null;
  }

  
  @Override
  public ElementRecord getHandlerWithSetMember(String uri) {
    throw new RuntimeException("Element 'CT_Empty' sholdn't have child element '"+uri+"'!");
  }

}
