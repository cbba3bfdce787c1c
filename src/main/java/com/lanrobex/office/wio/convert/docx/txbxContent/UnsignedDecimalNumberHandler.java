package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_UnsignedDecimalNumber;

import org.xml.sax.Attributes;

/**
 * Reads an unsigned decimal number element (val) of the name the caller gives. It has no children,
 * so it goes to the parent at the start tag.
 */
public class UnsignedDecimalNumberHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface IUnsignedDecimalNumberConsumer {
		void addUnsignedDecimalNumber(CT_UnsignedDecimalNumber elem);
	}

	private IUnsignedDecimalNumberConsumer parentConsumer;

	private CT_UnsignedDecimalNumber elem;

	public UnsignedDecimalNumberHandler(IUnsignedDecimalNumberConsumer parentConsumer, String tagName) {
		super(tagName);
		this.parentConsumer = parentConsumer;
		elem = new CT_UnsignedDecimalNumber();
		elem.setTagName(tagName);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		String pref = parser.GetNameSpaceByID(-1).getPrefix();
		String value;
		value = attributes.getValue(pref + "val");
		if (value != null)
			elem.val = value;
		parentConsumer.addUnsignedDecimalNumber(elem);
	}
}
