/*
 * Parses table-level properties: seven boolean flags from attributes, and child records for fill,
 * effects, an inline table style, a style id and extensions. Flags start false and change only
 * when their attribute is present, so an element without attributes yields all false.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TableProperties extends ElementRecord {

  public boolean rtl = false;

  public boolean firstRow = false;

  public boolean firstCol = false;

  public boolean lastRow = false;

  public boolean lastCol = false;

  public boolean bandRow = false;

  public boolean bandCol = false;

  public CT_NoFillProperties noFill;

  public CT_SolidColorFillProperties solidFill;

  public CT_GradientFillProperties gradFill;

  public CT_BlipFillProperties blipFill;

  public CT_PatternFillProperties pattFill;

  public CT_GroupFillProperties grpFill;

  public CT_EffectList effectLst;

  public CT_EffectContainer effectDag;

  public CT_TableStyle tableStyle;

  /**
   * The style id comes from a child element, not an attribute, so it is created in
   * getHandlerWithSetMember like the other children rather than read in setAttributes.
   */
  public ST_GuidType tableStyleId;

  public CT_OfficeArtExtensionList extLst;

  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
    String value = null;

    // Each flag accepts "true" in any letter case or "1": rtl="1" gives true, while rtl="0" or
    // rtl="yes" give false. The null check keeps the default false for an absent attribute.
    value = attributes.getValue("rtl");
    if (value != null) {
      rtl = Boolean.parseBoolean(value) || "1".equals(value);
    }

    value = attributes.getValue("firstRow");
    if (value != null) {
      firstRow = Boolean.parseBoolean(value) || "1".equals(value);
    }

    value = attributes.getValue("firstCol");
    if (value != null) {
      firstCol = Boolean.parseBoolean(value) || "1".equals(value);
    }

    value = attributes.getValue("lastRow");
    if (value != null) {
      lastRow = Boolean.parseBoolean(value) || "1".equals(value);
    }

    value = attributes.getValue("lastCol");
    if (value != null) {
      lastCol = Boolean.parseBoolean(value) || "1".equals(value);
    }

    value = attributes.getValue("bandRow");
    if (value != null) {
      bandRow = Boolean.parseBoolean(value) || "1".equals(value);
    }

    value = attributes.getValue("bandCol");
    if (value != null) {
      bandCol = Boolean.parseBoolean(value) || "1".equals(value);
    }
  }

  @Override
  public ElementRecord getHandlerWithSetMember(String localName) {
    if ("noFill".equals(localName)) {
      noFill = new CT_NoFillProperties();
      return noFill;
    }

    if ("solidFill".equals(localName)) {
      solidFill = new CT_SolidColorFillProperties();
      return solidFill;
    }

    if ("gradFill".equals(localName)) {
      gradFill = new CT_GradientFillProperties();
      return gradFill;
    }

    if ("blipFill".equals(localName)) {
      blipFill = new CT_BlipFillProperties();
      return blipFill;
    }

    if ("pattFill".equals(localName)) {
      pattFill = new CT_PatternFillProperties();
      return pattFill;
    }

    if ("grpFill".equals(localName)) {
      grpFill = new CT_GroupFillProperties();
      return grpFill;
    }

    // effectLst and effectDag, like the six fill children, are stored independently, so a table
    // giving more than one fill, or both effect forms, keeps all of them.
    if ("effectLst".equals(localName)) {
      effectLst = new CT_EffectList();
      return effectLst;
    }

    if ("effectDag".equals(localName)) {
      effectDag = new CT_EffectContainer();
      return effectDag;
    }

    if ("tableStyle".equals(localName)) {
      tableStyle = new CT_TableStyle();
      return tableStyle;
    }

    if ("tableStyleId".equals(localName)) {
      tableStyleId = new ST_GuidType();
      return tableStyleId;
    }

    if ("extLst".equals(localName)) {
      extLst = new CT_OfficeArtExtensionList();
      return extLst;
    }

    // Any unrecognized child ends here; the exception is unchecked and aborts the parse rather
    // than skipping the element.
    throw new RuntimeException(
        "Element 'CT_TableProperties' sholdn't have child element '" + localName
            + "'!");
  }

}
