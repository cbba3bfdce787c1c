/*
 * Parses a table cell's properties: setAttributes overwrites a field default only for attributes
 * that are present, and getHandlerWithSetMember creates line, 3D, fill or extension records as
 * their children appear. Every scalar field therefore holds a usable value even for an element
 * with no attributes at all, while child-record fields stay null until their element is seen.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TableCellProperties extends ElementRecord {

  /**
   * The margin defaults apply when the attribute is absent: left and right start at 91440, top and
   * bottom at 45720, exactly half of that.
   */
  public int marL = 91440;

  public int marR = 91440;

  public int marT = 45720;

  public int marB = 45720;

  /**
   * These string defaults stand in for a missing attribute; values that are present are stored as
   * read, without checking them against any set of allowed keywords.
   */
  public String vert = "horz";

  public String anchor = "t";

  /**
   * Parsed like the other flags: "true" in any letter case or "1" give true, everything else
   * false.
   */
  public boolean anchorCtr = false;

  public String horzOverflow = "clip";

  public CT_LineProperties lnL;

  public CT_LineProperties lnR;

  public CT_LineProperties lnT;

  public CT_LineProperties lnB;

  public CT_LineProperties lnTlToBr;

  public CT_LineProperties lnBlToTr;

  public CT_Cell3D cell3D;

  public CT_NoFillProperties noFill;

  public CT_SolidColorFillProperties solidFill;

  public CT_GradientFillProperties gradFill;

  public CT_BlipFillProperties blipFill;

  public CT_PatternFillProperties pattFill;

  public CT_GroupFillProperties grpFill;

  public CT_OfficeArtExtensionList extLst;

  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
    String value = null;

    // Margins go through Integer.parseInt, so a value beyond int range such as "3000000000", or a
    // decimal, throws NumberFormatException and stops the parse.
    value = attributes.getValue("marL");
    if (value != null) {
      marL = Integer.parseInt(value);
    }

    value = attributes.getValue("marR");
    if (value != null) {
      marR = Integer.parseInt(value);
    }

    value = attributes.getValue("marT");
    if (value != null) {
      marT = Integer.parseInt(value);
    }

    value = attributes.getValue("marB");
    if (value != null) {
      marB = Integer.parseInt(value);
    }

    value = attributes.getValue("vert");
    if (value != null) {
      vert = new String(value);
    }

    value = attributes.getValue("anchor");
    if (value != null) {
      anchor = new String(value);
    }

    value = attributes.getValue("anchorCtr");
    if (value != null) {
      anchorCtr = Boolean.parseBoolean(value) || "1".equals(value);
    }

    value = attributes.getValue("horzOverflow");
    if (value != null) {
      horzOverflow = new String(value);
    }
  }

  @Override
  public ElementRecord getHandlerWithSetMember(String localName) {
    if ("lnL".equals(localName)) {
      lnL = new CT_LineProperties();
      return lnL;
    }

    if ("lnR".equals(localName)) {
      lnR = new CT_LineProperties();
      return lnR;
    }

    if ("lnT".equals(localName)) {
      lnT = new CT_LineProperties();
      return lnT;
    }

    if ("lnB".equals(localName)) {
      lnB = new CT_LineProperties();
      return lnB;
    }

    if ("lnTlToBr".equals(localName)) {
      lnTlToBr = new CT_LineProperties();
      return lnTlToBr;
    }

    if ("lnBlToTr".equals(localName)) {
      lnBlToTr = new CT_LineProperties();
      return lnBlToTr;
    }

    if ("cell3D".equals(localName)) {
      cell3D = new CT_Cell3D();
      return cell3D;
    }

    // Each of the six fill children has its own field and nothing clears the others, so an element
    // holding both noFill and solidFill keeps both records.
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

    if ("extLst".equals(localName)) {
      extLst = new CT_OfficeArtExtensionList();
      return extLst;
    }

    throw new RuntimeException(
        "Element 'CT_TableCellProperties' sholdn't have child element '" + localName
            + "'!");
  }

}
