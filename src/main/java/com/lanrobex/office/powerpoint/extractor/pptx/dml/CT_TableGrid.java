/*
 * Gathers the table's column definitions: each gridCol child becomes a new CT_TableCol appended to
 * gridCol, so the list keeps the document's column order and its size equals the number of gridCol
 * elements. Any other child throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TableGrid extends ElementRecord {

  public List<CT_TableCol> gridCol = new ArrayList<CT_TableCol>();

  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
  }

  @Override
  public ElementRecord getHandlerWithSetMember(String localName) {
    if ("gridCol".equals(localName)) {
      CT_TableCol tmp = new CT_TableCol();
      gridCol.add(tmp);
      return tmp;
    }

    throw new RuntimeException(
        "Element 'CT_TableGrid' sholdn't have child element '" + localName
            + "'!");
  }

}
