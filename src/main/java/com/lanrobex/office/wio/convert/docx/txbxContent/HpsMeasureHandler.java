package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_HpsMeasure;

import org.xml.sax.Attributes;

/**
 * Reads a half-point measure element (val) of the name the caller gives. It has no children, so it
 * goes to the parent at the start tag.
 */
public class HpsMeasureHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface IHpsMeasureConsumer {
		void addHpsMeasure(CT_HpsMeasure elem);
	}

	private IHpsMeasureConsumer parentConsumer;

	private CT_HpsMeasure elem;

	public HpsMeasureHandler(IHpsMeasureConsumer parentConsumer, String tagName) {
		super(tagName);
		this.parentConsumer = parentConsumer;
		elem = new CT_HpsMeasure();
		elem.setTagName(tagName);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		String pref = parser.GetNameSpaceByID(-1).getPrefix();
		String value;
		value = attributes.getValue(pref + "val");
		if (value != null)
			elem.val = value;
		parentConsumer.addHpsMeasure(elem);
	}
}
