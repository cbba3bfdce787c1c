/*
 * Each schemeClr gets a fresh CT_SchemeColor, which is passed to ColorTransformsHandler. The start
 * tag stores val, the superclass reads the transform children, and the consumer receives the
 * colour at the end tag.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_SchemeColor;

import org.xml.sax.Attributes;

/**
 * Reads a DrawingML schemeClr colour (val) with its transforms; the parent gets it at the end tag.
 */
public class SchemeColorHandler extends ColorTransformsHandler {

	public interface ISchemeColorConsumer {
		void addSchemeColor(CT_SchemeColor color);
	}

	private ISchemeColorConsumer parentConsumer;

	public SchemeColorHandler(ISchemeColorConsumer parentConsumer) {
		super("schemeClr", new CT_SchemeColor());
		this.parentConsumer = parentConsumer;
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		String value;
		value = attributes.getValue("val");
		if (value != null)
			((CT_SchemeColor) color).val = value;
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		// The cast holds because color is the CT_SchemeColor given to the superclass constructor.
		// Delivery waits until the end tag, so anything parsed between the start and end tags is
		// already in it.
		parentConsumer.addSchemeColor((CT_SchemeColor) color);
	}
}
