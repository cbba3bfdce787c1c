/*
 * Reports an empty element to its consumer at its start tag. Because the element carries no value,
 * consumeValue takes no argument, and the call itself is the information.
 */
package com.lanrobex.office.wio.convert.docx.valueHandlers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;

import org.xml.sax.Attributes;

/**
 * An empty element that stands for itself (a special character...).
 */
public class EmptyValueHandler extends ValueHandler {

	public interface IEmptyValueConsumer {
		void consumeValue() throws OOXMLException;
	}

	protected IEmptyValueConsumer _valueConsumer;

	public EmptyValueHandler(String aTagName, IEmptyValueConsumer consumer) {
		super(aTagName);
		_valueConsumer = consumer;
	}

	@Override
	public void StartParsingTag(String name, Attributes atts, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, atts, parser);
		// The consumer is called once for each start tag, so two such elements in a row give two
		// calls.
		_valueConsumer.consumeValue();
	}
}
