/*
 * Collects gd children into a CT_GeomGuideList whose tag name the caller chooses, so one handler
 * serves any list element of this shape. Each gd is parsed by a new GeomGuideHandler, which calls
 * back addGeomGuide. The finished list goes to the parent only when the list's end tag is reached.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_GeomGuide;
import com.lanrobex.office.opc.dml.CT_GeomGuideList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class GeomGuideListHandler extends
    OOXMLFixedTagWithChildrenHandler implements
    GeomGuideHandler.IGeomGuideConsumer {
  private IGeomGuideListConsumer parentConsumer;
  private CT_GeomGuideList geomGuideList;

  public GeomGuideListHandler(IGeomGuideListConsumer parentConsumer, String tagName) {
    super(-1000, tagName);

    this.parentConsumer = parentConsumer;

    geomGuideList = new CT_GeomGuideList();
    geomGuideList.setTagName(tagName);
  }

  @Override
  protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
    super.OnTagEnd(parser);
    // Runs after super.OnTagEnd and after every child gd has been appended, so the parent receives
    // a complete list; an empty list element still yields an empty list.
    parentConsumer.addGeomGuideList(geomGuideList);
  }

  @Override
  public void handleStartElement(OOXMLParser parser, String qName,
      Attributes attributes) throws SAXException {
    String localName = StripTagName(qName,
        parser.GetNameSpaceByID(-1000));
    if ("gd".equals(localName)) {
      StartAndPushHandler(new GeomGuideHandler(this), parser,
          qName, attributes);
    } else {
      parser.StartUnknownTag();
    }

  }

  @Override
  public void addGeomGuide(CT_GeomGuide gd) {
    geomGuideList.appendMember(gd);
  }

  public static interface IGeomGuideListConsumer {
    public void addGeomGuideList(CT_GeomGuideList geomGuideList);
  }

}
