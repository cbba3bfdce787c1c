/*
 * Builds a CT_GraphicalObjectData from a graphicData element. The uri attribute is copied at the
 * start tag, and a pic child is parsed by a new DrawingPictureHandler, whose result comes back
 * through addPic. The object reaches a parent such as GraphicalObjectHandler only at the end tag,
 * once its pictures are appended.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_GraphicalObjectData;
import com.lanrobex.office.opc.dml.picture.CT_Picture;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class GraphicalObjectDataHandler extends OOXMLFixedTagWithChildrenHandler 
  implements DrawingPictureHandler.IDrawingPictureConsumer{
  private IGraphicalObjectDataConsumer parentConsumer;
  private CT_GraphicalObjectData graphicData;

  public GraphicalObjectDataHandler(IGraphicalObjectDataConsumer parentConsumer) {
    super(-1000, "graphicData");

    this.parentConsumer = parentConsumer;

    graphicData = new CT_GraphicalObjectData();
    graphicData.setTagName("graphicData");
  }

  @Override
  protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
    super.OnTagEnd(parser);
    parentConsumer.addGraphicData(graphicData);
  }

  @Override
  public void StartParsingTag(String name, Attributes attributes,
      OOXMLParser parser) throws OOXMLException {
    super.StartParsingTag(name, attributes, parser);
    
    String attrString = null;
    
    attrString = attributes.getValue("uri");
    // The uri is stored as given and does not decide which children are parsed; only the child's
    // name does.
    if(attrString != null)
      graphicData.uri  = attrString;

  }

  @Override
  public void handleStartElement(OOXMLParser parser, String qName,
      Attributes attributes) throws SAXException {
    // Unlike the element's own tag, children are stripped with the namespace looked up by ID
    // -1002, so pic is matched against that namespace's prefix rather than the one used for
    // graphicData.
    String localName = StripTagName(qName,
        parser.GetNameSpaceByID(-1002));
    if ("pic".equals(localName)) {
      StartAndPushHandler(new DrawingPictureHandler(this), parser,
          qName, attributes);
    } else {
      parser.StartUnknownTag();
    }

  }

  @Override
  public void addPic(CT_Picture pic) {
    graphicData.appendMember(pic);
  }

  public static interface IGraphicalObjectDataConsumer {
    public void addGraphicData(CT_GraphicalObjectData graphicData);
  }

}
