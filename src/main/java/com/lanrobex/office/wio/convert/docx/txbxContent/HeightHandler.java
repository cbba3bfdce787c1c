/*
 * Copies the val and hRule attributes of a trHeight element into a CT_Height and passes it to the
 * parent consumer at the start tag; missing attributes leave their fields as the CT_Height
 * constructor set them.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_Height;

import org.xml.sax.Attributes;

/**
 * Reads a trHeight element (val, hRule). It has no children, so it goes to the parent at the start
 * tag.
 */
public class HeightHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface IHeightConsumer {
		void addTrHeight(CT_Height elem);
	}

	private IHeightConsumer parentConsumer;

	private CT_Height elem;

	public HeightHandler(IHeightConsumer parentConsumer) {
		super("trHeight");
		this.parentConsumer = parentConsumer;
		elem = new CT_Height();
		elem.setTagName("trHeight");
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		// Both attributes are read with the prefix of namespace -1, so a prefix such as w: gives
		// the lookups w:val and w:hRule.
		String pref = parser.GetNameSpaceByID(-1).getPrefix();
		String value;
		value = attributes.getValue(pref + "val");
		if (value != null)
			elem.val = value;
		value = attributes.getValue(pref + "hRule");
		if (value != null)
			elem.hRule = value;
		parentConsumer.addTrHeight(elem);
	}
}
