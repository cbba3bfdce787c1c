/*
 * Builds a CT_GradientStop from a gs element. Its pos attribute is copied as a raw string at the
 * start tag, and a color child in any of six forms is parsed by a new handler of the matching
 * type. Each of those handlers calls back one of the add methods here, all of which append into
 * the same gs object. The finished stop goes to the parent consumer only at the end tag, after its
 * color children are in.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_GradientStop;
import com.lanrobex.office.opc.dml.CT_HslColor;
import com.lanrobex.office.opc.dml.CT_PresetColor;
import com.lanrobex.office.opc.dml.CT_SRgbColor;
import com.lanrobex.office.opc.dml.CT_ScRgbColor;
import com.lanrobex.office.opc.dml.CT_SchemeColor;
import com.lanrobex.office.opc.dml.CT_SystemColor;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class GradientStopHandler extends OOXMLFixedTagWithChildrenHandler
    implements ScRgbColorHandler.IScRgbColorConsumer, SRgbColorHandler.ISRgbColorConsumer,
    HslColorHandler.IHslColorConsumer, SystemColorHandler.ISystemColorConsumer,
    SchemeColorHandler.ISchemeColorConsumer, PresetColorHandler.IPresetColorConsumer {
  private IGradientStopConsumer parentConsumer;
  private CT_GradientStop gs;

  public GradientStopHandler(IGradientStopConsumer parentConsumer) {
    super(-1000, "gs");

    this.parentConsumer = parentConsumer;

    gs = new CT_GradientStop();
    gs.setTagName("gs");
  }

  @Override
  protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
    super.OnTagEnd(parser);
    // Sent after super.OnTagEnd, so a parent such as GradientStopListHandler gets the stop with
    // its colors already attached.
    parentConsumer.addGradientStop(gs);
  }

  @Override
  public void StartParsingTag(String name, Attributes attributes,
      OOXMLParser parser) throws OOXMLException {
    super.StartParsingTag(name, attributes, parser);
    String attrString = null;
    // The pos value is stored unparsed; if the attribute is absent, the field keeps its initial
    // value.
    attrString = attributes.getValue("pos");
    if (attrString != null)
      gs.pos = attrString;
  }

  @Override
  public void handleStartElement(OOXMLParser parser, String qName,
      Attributes attributes) throws SAXException {
    String localName = StripTagName(qName,
        parser.GetNameSpaceByID(-1000));

    // The six branches map element names to handlers one to one; for example, srgbClr pushes
    // SRgbColorHandler, whose result comes back through addSRgbColor.
    if ("scrgbClr".equals(localName)) {
      StartAndPushHandler(new ScRgbColorHandler(this), parser,
          qName, attributes);
    } else if ("srgbClr".equals(localName)) {
      StartAndPushHandler(new SRgbColorHandler(this), parser,
          qName, attributes);
    } else if ("hslClr".equals(localName)) {
      StartAndPushHandler(new HslColorHandler(this), parser,
          qName, attributes);
    } else if ("sysClr".equals(localName)) {
      StartAndPushHandler(new SystemColorHandler(this), parser,
          qName, attributes);
    } else if ("schemeClr".equals(localName)) {
      StartAndPushHandler(new SchemeColorHandler(this), parser,
          qName, attributes);
    } else if ("prstClr".equals(localName)) {
      StartAndPushHandler(new PresetColorHandler(this), parser,
          qName, attributes);
    } else {
      // Unrecognized children are passed to the parser's unknown-tag handling and leave gs
      // unchanged.
      parser.StartUnknownTag();
    }
  }

  /**
   * Nothing enforces a single color: if a stop holds two color children, both are appended in the
   * order their handlers report them.
   */
  @Override
  public void addScRgbColor(CT_ScRgbColor scrgbClr) {
    gs.appendMember(scrgbClr);
  }
  
  @Override
  public void addSRgbColor(CT_SRgbColor srgbClrl) {
    gs.appendMember(srgbClrl);
  }

  @Override
  public void addHslColor(CT_HslColor hslClr) {
    gs.appendMember(hslClr);
  }

  @Override
  public void addSystemColor(CT_SystemColor sysClr) {
    gs.appendMember(sysClr);
  }

  @Override
  public void addSchemeColor(CT_SchemeColor schemeClr) {
    gs.appendMember(schemeClr);
  }

  @Override
  public void addPresetColor(CT_PresetColor prstClr) {
    gs.appendMember(prstClr);
  }

  public static interface IGradientStopConsumer {
    public void addGradientStop(CT_GradientStop gs);
  }
}
