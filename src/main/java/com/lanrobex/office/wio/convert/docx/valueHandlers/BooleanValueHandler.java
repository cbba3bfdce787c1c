/*
 * Turns an on/off element into an OOXMLBooleanValue and hands it to the consumer, all within
 * StartParsingTag. A new value object is made for each element, so a consumer may keep it.
 */
package com.lanrobex.office.wio.convert.docx.valueHandlers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.values.OOXMLBooleanValue;

import org.xml.sax.Attributes;

/**
 * An on/off element: no val (or "true", "1", "on") is on.
 */
public class BooleanValueHandler extends ValueHandler {

	/**
	 * Called once for each element, right after its start tag is read; an OOXMLException it throws
	 * passes out of StartParsingTag.
	 */
	public interface IBooleanValueConsumer {
		void consumeValue(OOXMLBooleanValue value) throws OOXMLException;
	}

	protected IBooleanValueConsumer _valueConsumer;

	public BooleanValueHandler(String aTagName, IBooleanValueConsumer consumer) {
		super(aTagName);
		_valueConsumer = consumer;
	}

	@Override
	public void StartParsingTag(String name, Attributes atts, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, atts, parser);
		OOXMLBooleanValue value = new OOXMLBooleanValue();
		// The val string is looked up through getAttribute with the parser, not read from atts
		// directly, and the value object itself parses it.
		value.InitFormString(getAttribute(atts, "val", parser));
		_valueConsumer.consumeValue(value);
	}
}
