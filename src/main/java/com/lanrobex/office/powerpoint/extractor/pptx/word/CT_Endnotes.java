/*
 * Gathers every endnote child of an endnotes element into a list in document order. It creates one
 * record per child and returns it for the caller to populate; any other child throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Endnotes extends ElementRecord {
  public List<CT_FtnEdn> endnote = new ArrayList<>();


  
  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
    String value = null;
  }

  
  @Override
  public ElementRecord getHandlerWithSetMember(String uri) {
    if ("endnote".equals(uri)) {
      CT_FtnEdn tmp = new CT_FtnEdn();
      endnote.add(tmp);
      return tmp;
    }
    throw new RuntimeException("Element 'CT_Endnotes' sholdn't have child element '"+uri+"'!");
  }

}
