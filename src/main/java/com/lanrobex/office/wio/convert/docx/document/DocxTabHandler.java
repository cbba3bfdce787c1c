/*
 * Handles a run's childless tab element: each start of the tag calls insertTab once on the run
 * content consumer, held through a weak reference.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagNoChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class DocxTabHandler extends OOXMLFixedTagNoChildrenHandler {

	protected WeakReference<IRunContentConsumer> _consumer;
	
	public DocxTabHandler(IRunContentConsumer  consumer) {
		super("tab");
		if (consumer != null)
			_consumer = new WeakReference<IRunContentConsumer>(consumer);
	}

	@Override
	public void StartParsingTag(String startTag, Attributes attr,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(startTag, attr, parser);
		// Runs once per tab element, so two consecutive tab elements insert two tabs.
		_consumer.get().insertTab();
	}
		
}
