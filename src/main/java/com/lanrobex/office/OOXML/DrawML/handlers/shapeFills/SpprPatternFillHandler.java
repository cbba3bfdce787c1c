/*
 * Handles pattFill by reporting a FillProperties of type 1 as soon as the tag opens, before any
 * child is seen. As a result, no colors are set on the reported fill.
 */
package com.lanrobex.office.OOXML.DrawML.handlers.shapeFills;

import com.lanrobex.office.OOXML.DrawML.theme.FillProperties;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;

import org.xml.sax.Attributes;

public class SpprPatternFillHandler extends OOXMLSequenceHandler {
	private IFillChoiceConsumer _consumer;
	
	public SpprPatternFillHandler(IFillChoiceConsumer consumer) {
		super(null);
		_consumer = consumer;
		// pattern children are ignored
		_sequenceDescription = new OOXMLSequenceDescriptor[0];
	}
	
	
	@Override
	public void StartParsingTag(String localName, Attributes attributes,
			OOXMLParser context) throws OOXMLException {
		// Each tag gets its own FillProperties, so fills reported earlier are not changed.
		FillProperties fill = new FillProperties();
		// fill type 1: pattern
		fill.fillType = 1;
		_consumer.consumeFill(fill);
		super.StartParsingTag(localName, attributes, context);
	}

	@Override
	public boolean expectNameSpaces() {
		return false;
	}
}
