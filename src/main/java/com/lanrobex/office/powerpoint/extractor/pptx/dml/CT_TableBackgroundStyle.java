/*
 * Collects a table background's fill and effect, each given either directly or as a style-matrix
 * reference, by creating the matching record when its child element appears. Nothing stops both
 * fill and fillRef from being set, and both are then kept side by side.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TableBackgroundStyle extends ElementRecord {

  public CT_FillProperties fill;
  public CT_StyleMatrixReference fillRef;
  public CT_EffectProperties effect;
  public CT_StyleMatrixReference effectRef;

  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
  }

  /**
   * A repeated child name replaces the earlier record, so only the last one of each kind survives.
   */
  @Override
  public ElementRecord getHandlerWithSetMember(String localName) {
    if ("fill".equals(localName)) {
      fill = new CT_FillProperties();
      return fill;
    }

    if ("fillRef".equals(localName)) {
      fillRef = new CT_StyleMatrixReference();
      return fillRef;
    }

    if ("effect".equals(localName)) {
      effect = new CT_EffectProperties();
      return effect;
    }

    if ("effectRef".equals(localName)) {
      effectRef = new CT_StyleMatrixReference();
      return effectRef;
    }

    throw new RuntimeException(
        "Element 'CT_TableBackgroundStyle' sholdn't have child element '" + localName
            + "'!");
  }

}
