/*
 * Reads an attribute-only element, whose tag name the caller chooses, into a CT_Percentage and
 * hands it to the consumer straight away.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_Percentage;

import org.xml.sax.Attributes;

public class PercentageHandler extends OOXMLFixedTagAttrOnlyHandler
{


	public interface  IPercentageConsumer {
		void addPercentage(CT_Percentage percentage);
	};

	private IPercentageConsumer parentConsumer;

	private CT_Percentage percentage;

	public PercentageHandler(IPercentageConsumer consumer, String tagName)
	{
		super(-1000, tagName);

		this.parentConsumer = consumer;

		percentage = new CT_Percentage();
		percentage.setTagName(tagName);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);

		String attributeValue = null;

		attributeValue = attributes.getValue("val");
		if (attributeValue != null)
			percentage.val = attributeValue;

		// The consumer is called when the tag opens, not when it ends, since this handler takes no
		// children. val is copied as the raw string, with no range check or percent parsing.
		this.parentConsumer.addPercentage(percentage);
	}

}
