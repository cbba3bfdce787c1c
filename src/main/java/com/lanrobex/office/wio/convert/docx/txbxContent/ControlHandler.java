/*
 * Copies the name, shapeid and relationship id attributes of a control element into a CT_Control
 * and gives it to the parent consumer once the start tag is parsed; absent attributes leave their
 * fields unset.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_Control;

import org.xml.sax.Attributes;

/**
 * Reads a control element (name, shapeid, r:id). It has no children, so it goes to the parent at
 * the start tag.
 */
public class ControlHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface IControlConsumer {
		void addControl(CT_Control elem);
	}

	private IControlConsumer parentConsumer;

	private CT_Control elem;

	public ControlHandler(IControlConsumer parentConsumer) {
		super("control");
		this.parentConsumer = parentConsumer;
		elem = new CT_Control();
		elem.setTagName("control");
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		String pref = parser.GetNameSpaceByID(-1).getPrefix();
		// The id attribute uses the prefix of namespace -200 when the parser has that namespace;
		// otherwise the literal prefix r: is used, so the lookup is r:id.
		String relPref = parser.GetNameSpaceByID(-200) != null ? parser.GetNameSpaceByID(-200).getPrefix() : "r:";
		String value;
		value = attributes.getValue(pref + "name");
		if (value != null)
			elem.name = value;
		value = attributes.getValue(pref + "shapeid");
		if (value != null)
			elem.shapeid = value;
		value = attributes.getValue(relPref + "id");
		if (value != null)
			elem.id = value;
		parentConsumer.addControl(elem);
	}
}
