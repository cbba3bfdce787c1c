/*
 * Reads an hslClr colour: the hue, sat and lum attributes are copied onto a CT_HslColor at the
 * start tag, the inherited logic appends transform children to it, and the finished colour goes to
 * the parent at the end tag.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_HslColor;

import org.xml.sax.Attributes;

/**
 * Reads a DrawingML hslClr colour (hue, sat, lum) with its transforms; the parent gets it at the end tag.
 */
public class HslColorHandler extends ColorTransformsHandler {

	public interface IHslColorConsumer {
		void addHslColor(CT_HslColor color);
	}

	private IHslColorConsumer parentConsumer;

	public HslColorHandler(IHslColorConsumer parentConsumer) {
		super("hslClr", new CT_HslColor());
		this.parentConsumer = parentConsumer;
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		// The base start handling runs first; the three attributes are then looked up with no
		// namespace prefix.
		super.StartParsingTag(name, attributes, parser);
		String value;
		value = attributes.getValue("hue");
		if (value != null)
			((CT_HslColor) color).hue = value;
		value = attributes.getValue("sat");
		if (value != null)
			((CT_HslColor) color).sat = value;
		value = attributes.getValue("lum");
		if (value != null)
			((CT_HslColor) color).lum = value;
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		// The cast holds because the constructor passed a CT_HslColor as the colour.
		parentConsumer.addHslColor((CT_HslColor) color);
	}
}
