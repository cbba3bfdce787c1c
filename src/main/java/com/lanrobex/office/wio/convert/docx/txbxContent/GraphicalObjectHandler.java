/*
 * Wraps a graphic element. Its only recognized child, graphicData, is parsed by a new
 * GraphicalObjectDataHandler that calls back addGraphicData, and the resulting CT_GraphicalObject
 * is handed to the parent consumer when graphic ends. This is the outer link of a chain in which
 * pic feeds graphicData and graphicData feeds graphic, each passing its object up at its own end
 * tag.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_GraphicalObject;
import com.lanrobex.office.opc.dml.CT_GraphicalObjectData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class GraphicalObjectHandler extends OOXMLFixedTagWithChildrenHandler
  implements GraphicalObjectDataHandler.IGraphicalObjectDataConsumer {
  private IGraphicalObjectConsumer parentConsumer;
  private CT_GraphicalObject graphic;

  public GraphicalObjectHandler(IGraphicalObjectConsumer parentConsumer) {
    super(-1000, "graphic");

    this.parentConsumer = parentConsumer;

    graphic = new CT_GraphicalObject();
    graphic.setTagName("graphic");
  }

  @Override
  protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
    super.OnTagEnd(parser);
    parentConsumer.addGraphic(graphic);
  }

  @Override
  public void StartParsingTag(String name, Attributes attributes,
      OOXMLParser parser) throws OOXMLException {
    // No attributes are read; the override only defers to the base class.
    super.StartParsingTag(name, attributes, parser);
  }

  @Override
  public void handleStartElement(OOXMLParser parser, String qName,
      Attributes attributes) throws SAXException {
    String localName = StripTagName(qName,
        parser.GetNameSpaceByID(-1000));
    if ("graphicData".equals(localName)) {
      StartAndPushHandler(new GraphicalObjectDataHandler(this), parser,
          qName, attributes);
    } else {
      // Other children go to the parser's unknown-tag handling and are not stored.
      parser.StartUnknownTag();
    }

  }

  @Override
  public void addGraphicData(CT_GraphicalObjectData graphicData) {
    graphic.appendMember(graphicData);
  }

  public static interface IGraphicalObjectConsumer {
    public void addGraphic(CT_GraphicalObject graphic);
  }

}
