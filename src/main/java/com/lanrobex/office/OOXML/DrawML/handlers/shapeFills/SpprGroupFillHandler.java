package com.lanrobex.office.OOXML.DrawML.handlers.shapeFills;

import com.lanrobex.office.OOXML.DrawML.theme.FillProperties;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import org.xml.sax.Attributes;

/**
 * grpFill: the shape takes the fill of the group it is in. Like noFill it has no content, so the
 * fill is reported at the start tag; a list of fills keeps its positions.
 */
public class SpprGroupFillHandler extends OOXMLFixedTagAttrOnlyHandler {
	IFillChoiceConsumer _consumer;

	public SpprGroupFillHandler(IFillChoiceConsumer consumer) {
		super(null);
		_consumer = consumer;
	}

	@Override
	public void StartParsingTag(String localName, Attributes attributes,
			OOXMLParser context) throws OOXMLException {
		FillProperties fill = new FillProperties();
		// fill type 9: filled with what lies behind the shape, here the group's fill
		fill.fillType = 9;
		_consumer.consumeFill(fill);
		super.StartParsingTag(localName, attributes, context);
	}

	@Override
	public boolean expectNameSpaces() {
		return false;
	}
}
