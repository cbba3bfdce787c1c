/*
 * Reads the val attribute of a fixed-percentage element into a CT_FixedPercentage and hands it to
 * the parent at the start tag. The caller picks the element name, so one class serves any element
 * of this shape.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_FixedPercentage;

import org.xml.sax.Attributes;

public class FixedPercentageHandler extends OOXMLFixedTagAttrOnlyHandler {
	public interface IFixedPercentageConsumer {
		void addFixedPercentage(CT_FixedPercentage fixedPercentage);
	}

	private CT_FixedPercentage fixedPercentage;

	private IFixedPercentageConsumer parentConsumer;

	public FixedPercentageHandler(IFixedPercentageConsumer parentConsumer, String tagName) {
		super(-1000, tagName);
		this.parentConsumer = parentConsumer;
		fixedPercentage = new CT_FixedPercentage();
		fixedPercentage.setTagName(tagName);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);

		String strVal = null;

		// Unlike the other handlers here, val is looked up with no namespace prefix, and its text
		// is stored unparsed.
		strVal = attributes.getValue("val");
		if (strVal != null)
			fixedPercentage.val = strVal;

		parentConsumer.addFixedPercentage(fixedPercentage);
	}

}
