/*
 * Each scrgbClr gets a fresh CT_ScRgbColor, which is passed to ColorTransformsHandler. The start
 * tag copies r, g and b into it, the superclass reads the transform children, and the consumer
 * receives the colour when the element ends.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_ScRgbColor;

import org.xml.sax.Attributes;

/**
 * Reads a DrawingML scrgbClr colour (r, g, b) with its transforms; the parent gets it at the end tag.
 */
public class ScRgbColorHandler extends ColorTransformsHandler {

	public interface IScRgbColorConsumer {
		void addScRgbColor(CT_ScRgbColor color);
	}

	private IScRgbColorConsumer parentConsumer;

	public ScRgbColorHandler(IScRgbColorConsumer parentConsumer) {
		super("scrgbClr", new CT_ScRgbColor());
		this.parentConsumer = parentConsumer;
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		String value;
		value = attributes.getValue("r");
		// Each of r, g and b is checked on its own, so a missing one leaves only that field at its
		// initial value. The strings are stored as they are, without parsing.
		if (value != null)
			((CT_ScRgbColor) color).r = value;
		value = attributes.getValue("g");
		if (value != null)
			((CT_ScRgbColor) color).g = value;
		value = attributes.getValue("b");
		if (value != null)
			((CT_ScRgbColor) color).b = value;
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addScRgbColor((CT_ScRgbColor) color);
	}
}
