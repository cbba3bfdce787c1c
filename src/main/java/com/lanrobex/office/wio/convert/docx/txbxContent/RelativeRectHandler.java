package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_RelativeRect;

import org.xml.sax.Attributes;

/**
 * Reads a DrawingML relative rectangle (l, t, r, b) of the name the caller gives. It has no
 * children, so it goes to the parent at the start tag.
 */
public class RelativeRectHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface IRelativeRectConsumer {
		void addRelativeRect(CT_RelativeRect elem);
	}

	private IRelativeRectConsumer parentConsumer;

	private CT_RelativeRect elem;

	public RelativeRectHandler(IRelativeRectConsumer parentConsumer, String tagName) {
		super(-1000, tagName);
		this.parentConsumer = parentConsumer;
		elem = new CT_RelativeRect();
		elem.setTagName(tagName);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		String value;
		value = attributes.getValue("l");
		if (value != null)
			elem.l = value;
		value = attributes.getValue("t");
		if (value != null)
			elem.t = value;
		value = attributes.getValue("r");
		if (value != null)
			elem.r = value;
		value = attributes.getValue("b");
		if (value != null)
			elem.b = value;
		parentConsumer.addRelativeRect(elem);
	}
}
