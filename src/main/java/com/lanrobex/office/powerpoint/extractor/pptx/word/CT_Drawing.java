/*
 * Holds one drawing element's children while XML is read. It reads no attributes. For each child
 * named anchor or inline it creates a fresh record, appends it to the matching list and returns it
 * so the caller can fill it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.wordprocessingDrawing.CT_Anchor;
import com.lanrobex.office.powerpoint.extractor.pptx.wordprocessingDrawing.CT_Inline;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Drawing extends ElementRecord {
  public List<CT_Anchor> anchor = new ArrayList<>();
  public List<CT_Inline> inline = new ArrayList<>();


  
  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
    String value = null;
  }

  
  @Override
  public ElementRecord getHandlerWithSetMember(String uri) {
    if ("anchor".equals(uri)) {
      CT_Anchor tmp = new CT_Anchor();
      anchor.add(tmp);
      return tmp;
    }
    if ("inline".equals(uri)) {
      CT_Inline tmp = new CT_Inline();
      inline.add(tmp);
      return tmp;
    }
    // Any other child name stops the parse with an unchecked exception that names both the element
    // and the child.
    throw new RuntimeException("Element 'CT_Drawing' sholdn't have child element '"+uri+"'!");
  }

}
