/*
 * Reads the val of a prstClr into a CT_PresetColor held by the ColorTransformsHandler base, which
 * handles the transforms, and passes it on when the tag closes.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_PresetColor;

import org.xml.sax.Attributes;

/**
 * Reads a DrawingML prstClr colour (val) with its transforms; the parent gets it at the end tag.
 */
public class PresetColorHandler extends ColorTransformsHandler {

	public interface IPresetColorConsumer {
		void addPresetColor(CT_PresetColor color);
	}

	private IPresetColorConsumer parentConsumer;

	public PresetColorHandler(IPresetColorConsumer parentConsumer) {
		// The colour object is created here and kept by the base class as color; the casts below
		// hold because it is always a CT_PresetColor.
		super("prstClr", new CT_PresetColor());
		this.parentConsumer = parentConsumer;
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		String value;
		value = attributes.getValue("val");
		// If val is absent, the field keeps the value the new object holds.
		if (value != null)
			((CT_PresetColor) color).val = value;
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		// Called after super.OnTagEnd, so the parent gets the colour with its transforms already
		// added.
		parentConsumer.addPresetColor((CT_PresetColor) color);
	}
}
