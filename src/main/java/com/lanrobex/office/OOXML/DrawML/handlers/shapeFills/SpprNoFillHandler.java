/*
 * Handles noFill by sending the consumer a FillProperties of type -1 as soon as the tag opens,
 * since only the fill type is recorded. Namespaces are not expected on the tag.
 */
package com.lanrobex.office.OOXML.DrawML.handlers.shapeFills;

import com.lanrobex.office.OOXML.DrawML.theme.FillProperties;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import org.xml.sax.Attributes;

public class SpprNoFillHandler extends OOXMLFixedTagAttrOnlyHandler {
	IFillChoiceConsumer _consumer;
	
	public SpprNoFillHandler(IFillChoiceConsumer consumer) {
		super(null);
		_consumer = consumer;
	}

	
	@Override
	public void StartParsingTag(String localName, Attributes attributes,
			OOXMLParser context) throws OOXMLException {
		FillProperties fill = new FillProperties();
		// fill type -1: no fill
		fill.fillType = -1;
		_consumer.consumeFill(fill);
		super.StartParsingTag(localName, attributes, context);
	}


	@Override
	public boolean expectNameSpaces() {
		return false;
	}
}
