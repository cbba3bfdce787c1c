package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_TblWidth;

import org.xml.sax.Attributes;

/**
 * Reads a table width element (w, type) of the name the caller gives. It has no children, so it
 * goes to the parent at the start tag.
 */
public class TblWidthHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface ITblWidthConsumer {
		void addTblWidth(CT_TblWidth elem);
	}

	private ITblWidthConsumer parentConsumer;

	private CT_TblWidth elem;

	public TblWidthHandler(ITblWidthConsumer parentConsumer, String tagName) {
		super(tagName);
		this.parentConsumer = parentConsumer;
		elem = new CT_TblWidth();
		elem.setTagName(tagName);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		String pref = parser.GetNameSpaceByID(-1).getPrefix();
		String value;
		value = attributes.getValue(pref + "w");
		if (value != null)
			elem.w = value;
		value = attributes.getValue(pref + "type");
		if (value != null)
			elem.type = value;
		parentConsumer.addTblWidth(elem);
	}
}
