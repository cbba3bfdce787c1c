/*
 * Holds the styling for one part of a table style: an optional text style and an optional cell
 * style, each created when its child appears and replaced if that child repeats. Fields stay null
 * when absent, and other children raise a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TablePartStyle extends ElementRecord {

  public CT_TableStyleTextStyle tcTxStyle;

  public CT_TableStyleCellStyle tcStyle;

  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
  }

  @Override
  public ElementRecord getHandlerWithSetMember(String localName) {
    if ("tcTxStyle".equals(localName)) {
      tcTxStyle = new CT_TableStyleTextStyle();
      return tcTxStyle;
    }

    if ("tcStyle".equals(localName)) {
      tcStyle = new CT_TableStyleCellStyle();
      return tcStyle;
    }

    throw new RuntimeException(
        "Element 'CT_TablePartStyle' sholdn't have child element '" + localName
            + "'!");
  }

}
