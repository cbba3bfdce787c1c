/*
 * Copies the attributes of a VML h element into a new CT_H and passes it to the parent consumer
 * within StartParsingTag. Attributes are read by their bare names, with no namespace prefix. Only
 * those present are copied, so absent ones leave their fields untouched.
 */
package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.CT_H;

import org.xml.sax.Attributes;

/**
 * Reads a VML shape handle (h). It has no children, so it goes to the parent at the start tag.
 */
public class HHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface IHConsumer {
		void addHandle(CT_H elem);
	}

	private IHConsumer parentConsumer;

	/**
	 * Built in the constructor with its tag name already set, then filled in at the start tag.
	 */
	private CT_H elem;

	public HHandler(IHConsumer parentConsumer) {
		// Bound to the tag h in namespace -5, the same ID the VML shape handlers use.
		super(-5, "h");
		this.parentConsumer = parentConsumer;
		elem = new CT_H();
		elem.setTagName("h");
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		String value;
		value = attributes.getValue("position");
		if (value != null)
			elem.position = value;
		value = attributes.getValue("polar");
		if (value != null)
			elem.polar = value;
		value = attributes.getValue("map");
		if (value != null)
			elem.map = value;
		value = attributes.getValue("invx");
		if (value != null)
			elem.invx = value;
		value = attributes.getValue("invy");
		if (value != null)
			elem.invy = value;
		value = attributes.getValue("switch");
		// The switch attribute is stored in switch2 because switch is a Java keyword.
		if (value != null)
			elem.switch2 = value;
		value = attributes.getValue("xrange");
		if (value != null)
			elem.xrange = value;
		value = attributes.getValue("yrange");
		if (value != null)
			elem.yrange = value;
		value = attributes.getValue("radiusrange");
		if (value != null)
			elem.radiusrange = value;
		// Called only after every attribute has been copied, so the consumer receives a complete
		// handle.
		parentConsumer.addHandle(elem);
	}
}
