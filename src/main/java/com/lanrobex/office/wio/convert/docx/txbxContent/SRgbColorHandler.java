/*
 * Each srgbClr gets a fresh CT_SRgbColor, which is handed to ColorTransformsHandler as its working
 * colour. The start tag fills val, the superclass deals with the transform children, and the
 * finished colour goes to the consumer when the element closes.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_SRgbColor;

import org.xml.sax.Attributes;

/**
 * Reads a DrawingML srgbClr colour (val) with its transforms; the parent gets it at the end tag.
 */
public class SRgbColorHandler extends ColorTransformsHandler {

	public interface ISRgbColorConsumer {
		void addSRgbColor(CT_SRgbColor color);
	}

	private ISRgbColorConsumer parentConsumer;

	public SRgbColorHandler(ISRgbColorConsumer parentConsumer) {
		super("srgbClr", new CT_SRgbColor());
		this.parentConsumer = parentConsumer;
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		String value;
		value = attributes.getValue("val");
		// val is read by its bare name, without the namespace prefix that TblWidthHandler and the
		// other WML handlers add. When it is absent, the field keeps whatever CT_SRgbColor starts
		// with.
		if (value != null)
			((CT_SRgbColor) color).val = value;
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addSRgbColor((CT_SRgbColor) color);
	}
}
