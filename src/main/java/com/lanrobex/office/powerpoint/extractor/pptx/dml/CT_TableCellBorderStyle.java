/*
 * Records a table-style cell border set: eight CT_ThemeableLineStyle slots, each named after the
 * child element that fills it, plus an extension list. Each recognized child creates a new record
 * in the matching slot and returns it; slots with no matching child stay null, so readers must
 * treat null as absent. A repeated name replaces the earlier record, and unknown children throw a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TableCellBorderStyle extends ElementRecord {

  public CT_ThemeableLineStyle left;

  public CT_ThemeableLineStyle right;

  public CT_ThemeableLineStyle top;

  public CT_ThemeableLineStyle bottom;

  public CT_ThemeableLineStyle insideH;

  public CT_ThemeableLineStyle insideV;

  public CT_ThemeableLineStyle tl2br;

  public CT_ThemeableLineStyle tr2bl;

  public CT_OfficeArtExtensionList extLst;

  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
  }

  /**
   * All eight line names map to the same type, yet a name with different case, such as "Left",
   * matches none of them and reaches the throw instead of filling a slot.
   */
  @Override
  public ElementRecord getHandlerWithSetMember(String localName) {
    if ("left".equals(localName)) {
      left = new CT_ThemeableLineStyle();
      return left;
    }

    if ("right".equals(localName)) {
      right = new CT_ThemeableLineStyle();
      return right;
    }

    if ("top".equals(localName)) {
      top = new CT_ThemeableLineStyle();
      return top;
    }

    if ("bottom".equals(localName)) {
      bottom = new CT_ThemeableLineStyle();
      return bottom;
    }

    if ("insideH".equals(localName)) {
      insideH = new CT_ThemeableLineStyle();
      return insideH;
    }

    if ("insideV".equals(localName)) {
      insideV = new CT_ThemeableLineStyle();
      return insideV;
    }

    if ("tl2br".equals(localName)) {
      tl2br = new CT_ThemeableLineStyle();
      return tl2br;
    }

    if ("tr2bl".equals(localName)) {
      tr2bl = new CT_ThemeableLineStyle();
      return tr2bl;
    }

    if ("extLst".equals(localName)) {
      extLst = new CT_OfficeArtExtensionList();
      return extLst;
    }

    throw new RuntimeException(
        "Element 'CT_TableCellBorderStyle' sholdn't have child element '" + localName
            + "'!");
  }

}
