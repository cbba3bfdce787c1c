/*
 * Handles a gray element, which carries no attributes. The handler creates one empty
 * CT_GrayscaleTransform and reports it to the parent consumer as soon as the start tag is
 * processed.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_GrayscaleTransform;

import org.xml.sax.Attributes;

public class GrayscaleTransformHandler extends OOXMLFixedTagAttrOnlyHandler {
  private IGrayscaleTransformConsumer parentConsumer;
  private CT_GrayscaleTransform gray;

  public GrayscaleTransformHandler(IGrayscaleTransformConsumer parentConsumer) {
    super(-1000, "gray");

    this.parentConsumer = parentConsumer;

    gray = new CT_GrayscaleTransform();
    gray.setTagName("gray");
  }

  @Override
  public void StartParsingTag(String name, Attributes attributes,
      OOXMLParser parser) throws OOXMLException {
    super.StartParsingTag(name, attributes, parser);

    // The element's presence is all the information it carries, so nothing is read before the
    // object is handed over.
    parentConsumer.addGrayscaleTransform(gray);

  }

  public static interface IGrayscaleTransformConsumer {
    public void addGrayscaleTransform(CT_GrayscaleTransform gray);
  }
}
