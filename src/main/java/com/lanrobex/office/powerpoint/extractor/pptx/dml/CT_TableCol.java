/*
 * Reads one grid column: its width w, parsed as a long, and an optional extension list. w is
 * required, since Long.parseLong throws NumberFormatException when the attribute is missing or is
 * not a whole number.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TableCol extends ElementRecord {

  public long w;

  public CT_OfficeArtExtensionList extLst;

  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
    String value = null;

    value = attributes.getValue("w");
    w = Long.parseLong(value);
  }

  @Override
  public ElementRecord getHandlerWithSetMember(String localName) {
    if ("extLst".equals(localName)) {
      extLst = new CT_OfficeArtExtensionList();
      return extLst;
    }

    throw new RuntimeException(
        "Element 'CT_TableCol' sholdn't have child element '" + localName
            + "'!");
  }

}
