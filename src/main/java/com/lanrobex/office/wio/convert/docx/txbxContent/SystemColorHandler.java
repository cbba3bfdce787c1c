/*
 * Each sysClr gets a fresh CT_SystemColor, which is passed to ColorTransformsHandler. The start
 * tag stores val and lastClr, the superclass reads the transform children, and the consumer
 * receives the colour at the end tag.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_SystemColor;

import org.xml.sax.Attributes;

/**
 * Reads a DrawingML sysClr colour (val, lastClr) with its transforms; the parent gets it at the end tag.
 */
public class SystemColorHandler extends ColorTransformsHandler {

	public interface ISystemColorConsumer {
		void addSystemColor(CT_SystemColor color);
	}

	private ISystemColorConsumer parentConsumer;

	public SystemColorHandler(ISystemColorConsumer parentConsumer) {
		super("sysClr", new CT_SystemColor());
		this.parentConsumer = parentConsumer;
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		String value;
		value = attributes.getValue("val");
		if (value != null)
			((CT_SystemColor) color).val = value;
		// lastClr is read independently of val, so either may be missing. Both are taken by bare
		// attribute name, with no namespace prefix.
		value = attributes.getValue("lastClr");
		if (value != null)
			((CT_SystemColor) color).lastClr = value;
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addSystemColor((CT_SystemColor) color);
	}
}
