/*
 * Reads the val attribute of an hMerge element into one CT_HMerge and passes it to the parent
 * consumer at the start tag.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_HMerge;

import org.xml.sax.Attributes;

public class HMergeHandler extends OOXMLFixedTagAttrOnlyHandler {
  private IHMergeConsumer parentConsumer;
  private CT_HMerge hMerge;

  public HMergeHandler(IHMergeConsumer parentConsumer) {
    // Unlike the other handlers here, the base is built from the tag name alone, with no namespace
    // ID.
    super("hMerge");
    this.parentConsumer = parentConsumer;
    hMerge = new CT_HMerge();
    hMerge.setTagName("hMerge");
  }

  @Override
  public void StartParsingTag(String name, Attributes attributes,
      OOXMLParser parser) throws OOXMLException {
    super.StartParsingTag(name, attributes, parser);

    String pref = null;
    String attrString = null;

    // get prefix
    pref = parser.GetNameSpaceByID(-1).getPrefix();

    // The lookup name is the prefix of the namespace with ID -1 joined directly to val, so the
    // value is found only under that exact qualified name.
    attrString = attributes.getValue(pref + "val");
    if (attrString != null)
      hMerge.val = attrString;

    parentConsumer.addHMerge(hMerge);
  }

  public static interface IHMergeConsumer {
    public void addHMerge(CT_HMerge spacing);
  }
}
