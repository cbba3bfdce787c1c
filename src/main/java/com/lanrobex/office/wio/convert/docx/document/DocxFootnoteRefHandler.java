/*
 * Handles a childless footnoteRef element by calling insertFootnoteRef on the weakly held run
 * content consumer as soon as the tag starts. No attributes are read, and the consumer is stored
 * only when it is non-null.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagNoChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class DocxFootnoteRefHandler extends OOXMLFixedTagNoChildrenHandler {

	protected WeakReference<IRunContentConsumer> _consumer;

	public DocxFootnoteRefHandler(IRunContentConsumer consumer) {
		super("footnoteRef");
		if (consumer != null) {
			_consumer = new WeakReference<IRunContentConsumer>(consumer);
		}
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		_consumer.get().insertFootnoteRef();
	}

}
