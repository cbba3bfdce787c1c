/*
 * Builds an OOXMLStringValue from the val attribute at the start tag and passes it to the consumer
 * at once. Nothing is kept from one element to the next.
 */
package com.lanrobex.office.wio.convert.docx.valueHandlers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.values.OOXMLStringValue;

import org.xml.sax.Attributes;

/**
 * An element whose val attribute is a string; no val gives a default (null) value.
 */
public class StringValueHandler extends ValueHandler {

	public interface IStringValueConsumer {
		void consumeValue(OOXMLStringValue value) throws OOXMLException;
	}

	protected IStringValueConsumer _valueConsumer;

	public StringValueHandler(String aTagName, IStringValueConsumer consumer) {
		super(aTagName);
		_valueConsumer = consumer;
	}

	@Override
	public void StartParsingTag(String name, Attributes atts, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, atts, parser);
		// Each element gets its own value object, built from whatever getAttribute returns for
		// val, so a consumer may hold on to it.
		_valueConsumer.consumeValue(new OOXMLStringValue(getAttribute(atts, "val", parser)));
	}
}
