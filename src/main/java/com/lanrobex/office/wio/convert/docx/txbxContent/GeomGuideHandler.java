/*
 * Builds one CT_GeomGuide from a gd element's name and fmla attributes. It hands the object to the
 * parent consumer as soon as the start tag is read, since the element has no children to wait for.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_GeomGuide;

import org.xml.sax.Attributes;

public class GeomGuideHandler extends OOXMLFixedTagAttrOnlyHandler {
  private IGeomGuideConsumer parentConsumer;
  private CT_GeomGuide gd;

  public GeomGuideHandler(IGeomGuideConsumer parentConsumer) {
    super(-1000, "gd");

    this.parentConsumer = parentConsumer;

    gd = new CT_GeomGuide();
    gd.setTagName("gd");
  }

  @Override
  public void StartParsingTag(String name, Attributes attributes,
      OOXMLParser parser) throws OOXMLException {
    super.StartParsingTag(name, attributes, parser);

    String attrString = null;

    attrString = attributes.getValue("name");
    if (attrString != null)
      gd.name = attrString;

    attrString = attributes.getValue("fmla");
    if (attrString != null)
      gd.fmla = attrString;

    // The object is reported at the start tag rather than the end, so both attributes must be
    // copied before this call; an absent attribute leaves its field untouched.
    parentConsumer.addGeomGuide(gd);

  }

  public static interface IGeomGuideConsumer {
    public void addGeomGuide(CT_GeomGuide gd);
  }
}
