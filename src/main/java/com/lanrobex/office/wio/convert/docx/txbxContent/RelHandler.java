package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_Rel;

import org.xml.sax.Attributes;

/**
 * Reads a relationship reference element (r:id) of the name the caller gives. It has no children,
 * so it goes to the parent at the start tag.
 */
public class RelHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface IRelConsumer {
		void addRel(CT_Rel elem);
	}

	private IRelConsumer parentConsumer;

	private CT_Rel elem;

	public RelHandler(IRelConsumer parentConsumer, String tagName) {
		super(tagName);
		this.parentConsumer = parentConsumer;
		elem = new CT_Rel();
		elem.setTagName(tagName);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		String relPref = parser.GetNameSpaceByID(-200) != null ? parser.GetNameSpaceByID(-200).getPrefix() : "r:";
		String value;
		value = attributes.getValue(relPref + "id");
		if (value != null)
			elem.id = value;
		parentConsumer.addRel(elem);
	}
}
