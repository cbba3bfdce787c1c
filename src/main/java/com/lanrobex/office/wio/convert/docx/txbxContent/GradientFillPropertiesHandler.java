/*
 * Builds a CT_GradientFillProperties from a gradFill element. The flip and rotWithShape attributes
 * are copied at the start tag, and the gsLst, lin, path and tileRect children are each parsed by a
 * newly pushed handler of their own. Those child handlers call back the add methods here, which
 * all append into the same gradFill object. The parent consumer gets the object only at the end
 * tag, once every child has been added.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_GradientFillProperties;
import com.lanrobex.office.opc.dml.CT_GradientStopList;
import com.lanrobex.office.opc.dml.CT_LinearShadeProperties;
import com.lanrobex.office.opc.dml.CT_PathShadeProperties;
import com.lanrobex.office.opc.dml.CT_RelativeRect;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class GradientFillPropertiesHandler extends
    OOXMLFixedTagWithChildrenHandler implements GradientStopListHandler.IGradientStopListConsumer,
    LinearShadePropertiesHandler.ILinearShadePropertiesConsumer,
    PathShadePropertiesHandler.IPathShadePropertiesConsumer, RelativeRectHandler.IRelativeRectConsumer{
  private IGradientFillPropertiesConsumer parentConsumer;
  private CT_GradientFillProperties gradFill;

  public GradientFillPropertiesHandler(IGradientFillPropertiesConsumer parentConsumer) {
    super(-1000, "gradFill");

    this.parentConsumer = parentConsumer;

    gradFill = new CT_GradientFillProperties();
    gradFill.setTagName("gradFill");
  }

  @Override
  protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
    super.OnTagEnd(parser);
    // Delivery waits for the end tag because children arrive between start and end; reporting
    // earlier would hand over a fill that lacks its stop list or shade.
    parentConsumer.addGradientFill(gradFill);
  }

  @Override
  public void StartParsingTag(String name, Attributes attributes,
      OOXMLParser parser) throws OOXMLException {
    super.StartParsingTag(name, attributes, parser);
    String attrString = null;
    attrString = attributes.getValue("flip");
    if (attrString != null)
      gradFill.flip = attrString;

    attrString = attributes.getValue("rotWithShape");
    if (attrString != null)
      gradFill.rotWithShape = attrString;
  }

  @Override
  public void handleStartElement(OOXMLParser parser, String qName,
      Attributes attributes) throws SAXException {
    // Child names are compared after stripping the prefix of the namespace looked up by ID -1000,
    // and each comparison is exact and case-sensitive.
    String localName = StripTagName(qName,
        parser.GetNameSpaceByID(-1000));
    if ("gsLst".equals(localName)) {
      StartAndPushHandler(new GradientStopListHandler(this), parser,
          qName, attributes);
    } else if ("lin".equals(localName)) {
      StartAndPushHandler(new LinearShadePropertiesHandler(this), parser,
          qName, attributes);
    } else if ("path".equals(localName)) {
      StartAndPushHandler(new PathShadePropertiesHandler(this), parser,
          qName, attributes);
    } else if ("tileRect".equals(localName)) {
      // RelativeRectHandler takes its tag name as an argument, so the tileRect name is passed
      // explicitly here.
      StartAndPushHandler(new RelativeRectHandler(this, "tileRect"), parser,
          qName, attributes);
    } else {
      // Any other child is left to the parser's unknown-tag handling and adds nothing to gradFill.
      parser.StartUnknownTag();
    }
  }

  @Override
  public void addGradientStopList(CT_GradientStopList gsLst) {
    // Nothing checks for repeats, so two gsLst children would both be appended.
    gradFill.appendMember(gsLst);
  }

  @Override
  public void addLinearShadeProperties(CT_LinearShadeProperties lin) {
    gradFill.appendMember(lin);
  }

  @Override
  public void addPathShadeProperties(CT_PathShadeProperties path) {
    gradFill.appendMember(path);
  }

  @Override
  public void addRelativeRect(CT_RelativeRect tileRect) {
    gradFill.appendMember(tileRect);
  }

  public static interface IGradientFillPropertiesConsumer {
    public void addGradientFill(CT_GradientFillProperties gradFill);
  }
}
