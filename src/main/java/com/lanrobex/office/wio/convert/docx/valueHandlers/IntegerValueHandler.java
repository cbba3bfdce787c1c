/*
 * Builds an OOXMLIntegerValue from the val attribute at the start tag and passes it to the
 * consumer at once. Nothing is kept from one element to the next.
 */
package com.lanrobex.office.wio.convert.docx.valueHandlers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.values.OOXMLIntegerValue;

import org.xml.sax.Attributes;

/**
 * An element whose val attribute is a number; no val gives a default value.
 */
public class IntegerValueHandler extends ValueHandler {

	public interface IIntegerValueConsumer {
		void consumeValue(OOXMLIntegerValue value) throws OOXMLException;
	}

	protected IIntegerValueConsumer _valueConsumer;

	public IntegerValueHandler(String aTagName, IIntegerValueConsumer consumer) {
		super(aTagName);
		_valueConsumer = consumer;
	}

	@Override
	public void StartParsingTag(String name, Attributes atts, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, atts, parser);
		// Each element gets its own value object, so a consumer may hold on to it. The
		// OOXMLIntegerValue constructor converts whatever getAttribute returns for val.
		_valueConsumer.consumeValue(new OOXMLIntegerValue(getAttribute(atts, "val", parser)));
	}
}
