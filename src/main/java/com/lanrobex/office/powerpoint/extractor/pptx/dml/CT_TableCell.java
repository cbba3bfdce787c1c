/*
 * Parses one table cell: setAttributes reads the span counts and merge flags over their defaults,
 * and getHandlerWithSetMember creates the text body, cell properties or extension list when those
 * children appear. A repeated child replaces the earlier record.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TableCell extends ElementRecord {

  public CT_TextBody txBody;

  public CT_TableCellProperties tcPr;

  public CT_OfficeArtExtensionList extLst;

  /**
   * rowSpan and gridSpan default to 1 when the attribute is absent; Integer.parseInt throws
   * NumberFormatException on non-integer text such as "2.0", which stops the parse.
   */
  public int rowSpan = 1;

  public int gridSpan = 1;

  public boolean hMerge = false;

  public boolean vMerge = false;

  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
    String value = null;

    value = attributes.getValue("rowSpan");
    if (value != null) {
      rowSpan = Integer.parseInt(value);
    }

    value = attributes.getValue("gridSpan");
    if (value != null) {
      gridSpan = Integer.parseInt(value);
    }

    value = attributes.getValue("hMerge");
    if (value != null) {
      // Accepts "true" in any letter case, and "1"; every other value, including "0" and "false",
      // leaves the flag false.
      hMerge = Boolean.parseBoolean(value) || "1".equals(value);
    }

    value = attributes.getValue("vMerge");
    if (value != null) {
      vMerge = Boolean.parseBoolean(value) || "1".equals(value);
    }
  }

  @Override
  public ElementRecord getHandlerWithSetMember(String localName) {
    if ("txBody".equals(localName)) {
      txBody = new CT_TextBody();
      return txBody;
    }

    if ("tcPr".equals(localName)) {
      tcPr = new CT_TableCellProperties();
      return tcPr;
    }

    if ("extLst".equals(localName)) {
      extLst = new CT_OfficeArtExtensionList();
      return extLst;
    }

    throw new RuntimeException(
        "Element 'CT_TableCell' sholdn't have child element '" + localName
            + "'!");
  }

}
