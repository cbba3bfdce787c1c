/*
 * Gathers gs children into one CT_GradientStopList. Each gs start tag pushes a new
 * GradientStopHandler, which reports its finished stop through addGradientStop. The complete list
 * is passed to the parent consumer when gsLst ends.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_GradientStop;
import com.lanrobex.office.opc.dml.CT_GradientStopList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class GradientStopListHandler extends
    OOXMLFixedTagWithChildrenHandler implements GradientStopHandler.IGradientStopConsumer {
  private IGradientStopListConsumer parentConsumer;
  private CT_GradientStopList gsLst;

  public GradientStopListHandler(IGradientStopListConsumer parentConsumer) {
    super(-1000, "gsLst");

    this.parentConsumer = parentConsumer;

    gsLst = new CT_GradientStopList();
    gsLst.setTagName("gsLst");
  }

  @Override
  protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
    super.OnTagEnd(parser);
    // A parent such as GradientFillPropertiesHandler receives the list only after every gs child
    // has ended and been appended; a gsLst with no gs children yields an empty list.
    parentConsumer.addGradientStopList(gsLst);
  }

  @Override
  public void handleStartElement(OOXMLParser parser, String qName,
      Attributes attributes) throws SAXException {
    String localName = StripTagName(qName,
        parser.GetNameSpaceByID(-1000));
    if ("gs".equals(localName)) {
      StartAndPushHandler(new GradientStopHandler(this), parser,
          qName, attributes);
    } else {
      // Any child other than gs is left to the parser's unknown-tag handling.
      parser.StartUnknownTag();
    }

  }

  @Override
  public void addGradientStop(CT_GradientStop gs) {
    gsLst.appendMember(gs);
  }

  public static interface IGradientStopListConsumer {
    public void addGradientStopList(CT_GradientStopList gsLst);
  }

}
