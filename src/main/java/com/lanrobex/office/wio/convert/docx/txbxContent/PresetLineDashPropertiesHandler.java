/*
 * Reads the val of a prstDash into a CT_PresetLineDashProperties and reports it to the parent from
 * the start tag.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_PresetLineDashProperties;

import org.xml.sax.Attributes;

/**
 * Reads a DrawingML prstDash element (val). It has no children, so it goes to the parent at the
 * start tag.
 */
public class PresetLineDashPropertiesHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface IPresetLineDashPropertiesConsumer {
		void addPresetLineDashProperties(CT_PresetLineDashProperties elem);
	}

	private IPresetLineDashPropertiesConsumer parentConsumer;

	private CT_PresetLineDashProperties elem;

	public PresetLineDashPropertiesHandler(IPresetLineDashPropertiesConsumer parentConsumer) {
		// The element is matched in the namespace with id -1000.
		super(-1000, "prstDash");
		this.parentConsumer = parentConsumer;
		elem = new CT_PresetLineDashProperties();
		elem.setTagName("prstDash");
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		String value;
		value = attributes.getValue("val");
		// If val is absent, the field keeps the value the new object holds.
		if (value != null)
			elem.val = value;
		// This is the only hand-off: the parent receives the element during the start tag, before
		// any end-tag processing.
		parentConsumer.addPresetLineDashProperties(elem);
	}
}
