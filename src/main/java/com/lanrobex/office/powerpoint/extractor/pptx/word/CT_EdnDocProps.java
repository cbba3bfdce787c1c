/*
 * Collects endnote document properties from child elements. pos, numFmt, numStart and numRestart
 * each hold one record, while endnote children accumulate in a list. setAttributes reads nothing.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_EdnDocProps extends ElementRecord {
  public CT_EdnPos pos;
  public CT_NumFmt numFmt;
  public CT_DecimalNumber numStart;
  public CT_NumRestart numRestart;
  public List<CT_FtnEdnSepRef> endnote = new ArrayList<>();


  
  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
    String value = null;
  }

  
  @Override
  public ElementRecord getHandlerWithSetMember(String uri) {
    // Single-valued children are replaced on each occurrence, so if pos appears twice only the
    // second record is kept. Endnote children, by contrast, are all kept in document order.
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
    if ("endnote".equals(uri)) {
      CT_FtnEdnSepRef tmp = new CT_FtnEdnSepRef();
      endnote.add(tmp);
      return tmp;
    }
    throw new RuntimeException("Element 'CT_EdnDocProps' sholdn't have child element '"+uri+"'!");
  }

}
