/*
 * Holds a parsed table: an optional properties record, an optional column grid and the rows in
 * document order. Each is created on demand when its child element is met and returned so its
 * content can be filled in; a repeated tblPr or tblGrid replaces the earlier one, and unknown
 * children raise a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Table extends ElementRecord {

  public CT_TableProperties tblPr;

  public CT_TableGrid tblGrid;

  public List<CT_TableRow> tr = new ArrayList<CT_TableRow>();

  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
  }

  @Override
  public ElementRecord getHandlerWithSetMember(String localName) {
    if ("tblPr".equals(localName)) {
      tblPr = new CT_TableProperties();
      return tblPr;
    }

    if ("tblGrid".equals(localName)) {
      tblGrid = new CT_TableGrid();
      return tblGrid;
    }

    if ("tr".equals(localName)) {
      CT_TableRow tmp = new CT_TableRow();
      tr.add(tmp);
      return tmp;
    }

    throw new RuntimeException(
        "Element 'CT_Table' sholdn't have child element '" + localName
            + "'!");
  }

}
