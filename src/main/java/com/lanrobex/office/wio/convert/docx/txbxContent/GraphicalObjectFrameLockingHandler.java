/*
 * Reads six lock flags from a graphicFrameLocks element into one CT_GraphicalObjectFrameLocking as
 * raw strings: noGrp, noDrilldown, noSelect, noChangeAspect, noMove and noResize. Though it
 * extends the with-children base, it builds nothing from children. The object goes to the parent
 * consumer at the end tag.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_GraphicalObjectFrameLocking;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class GraphicalObjectFrameLockingHandler extends
    OOXMLFixedTagWithChildrenHandler {
  private IGraphicalObjectFrameLockingConsumer parentConsumer;
  private CT_GraphicalObjectFrameLocking graphicFrameLocks;

  public GraphicalObjectFrameLockingHandler(IGraphicalObjectFrameLockingConsumer parentConsumer) {
    super(-1000, "graphicFrameLocks");

    this.parentConsumer = parentConsumer;

    graphicFrameLocks = new CT_GraphicalObjectFrameLocking();
    graphicFrameLocks.setTagName("graphicFrameLocks");
  }

  @Override
  protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
    super.OnTagEnd(parser);
    // Delivered at the end tag, after any child elements have been passed over, rather than at the
    // start tag as the attribute-only handlers do.
    parentConsumer.addGraphicFrameLocks(graphicFrameLocks);
  }

  @Override
  public void StartParsingTag(String name, Attributes attributes,
      OOXMLParser parser) throws OOXMLException {
    super.StartParsingTag(name, attributes, parser);
    
    // Each flag is copied only when present and is not converted to a boolean, so the value
    // reaches the model exactly as written; an absent flag leaves its field untouched.
    String attrString = null;
    
    attrString = attributes.getValue("noGrp");
    if(attrString != null)
      graphicFrameLocks.noGrp = attrString;
    
    attrString = attributes.getValue("noDrilldown");
    if(attrString != null)
      graphicFrameLocks.noDrilldown = attrString;
    
    attrString = attributes.getValue("noSelect");
    if(attrString != null)
      graphicFrameLocks.noSelect = attrString;
    
    attrString = attributes.getValue("noChangeAspect");
    if(attrString != null)
      graphicFrameLocks.noChangeAspect = attrString;
    
    attrString = attributes.getValue("noMove");
    if(attrString != null)
      graphicFrameLocks.noMove = attrString;
    
    attrString = attributes.getValue("noResize");
    if(attrString != null)
      graphicFrameLocks.noResize = attrString;

  }

  @Override
  public void handleStartElement(OOXMLParser parser, String qName,
      Attributes attributes) throws SAXException {
    // Every child element, whatever its name, goes to the parser's unknown-tag handling, so no
    // child adds anything to graphicFrameLocks.
    parser.StartUnknownTag();
  }


  public static interface IGraphicalObjectFrameLockingConsumer {
    public void addGraphicFrameLocks(CT_GraphicalObjectFrameLocking graphicFrameLocks);
  }
}
