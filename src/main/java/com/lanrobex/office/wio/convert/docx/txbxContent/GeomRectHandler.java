/*
 * Copies the l, t, r and b attributes of a rect element as raw strings into one CT_GeomRect and
 * reports it to the parent consumer during the start tag.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_GeomRect;

import org.xml.sax.Attributes;

public class GeomRectHandler extends OOXMLFixedTagAttrOnlyHandler {
  private IGeomRectConsumer parentConsumer;
  private CT_GeomRect rect;

  public GeomRectHandler(IGeomRectConsumer parentConsumer) {
    super(-1000, "rect");

    this.parentConsumer = parentConsumer;

    rect = new CT_GeomRect();
    rect.setTagName("rect");
  }

  @Override
  public void StartParsingTag(String name, Attributes attributes,
      OOXMLParser parser) throws OOXMLException {
    super.StartParsingTag(name, attributes, parser);

    // Each side is read on its own; a missing one leaves that field as the constructor left it,
    // and no value is parsed or range-checked.
    String attrString = null;

    attrString = attributes.getValue("l");
    if (attrString != null)
      rect.l = attrString;

    attrString = attributes.getValue("t");
    if (attrString != null)
      rect.t = attrString;

    attrString = attributes.getValue("r");
    if (attrString != null)
      rect.r = attrString;

    attrString = attributes.getValue("b");
    if (attrString != null)
      rect.b = attrString;

    // Must follow all four reads, because the parent receives the object at this point and nothing
    // later fills it in.
    parentConsumer.addGeomRect(rect);

  }

  public static interface IGeomRectConsumer {
    public void addGeomRect(CT_GeomRect rect);
  }
}
