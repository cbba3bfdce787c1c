/*
 * Turns each annotationRef element into a call on the run content consumer, which inserts the
 * comment's reference mark; the element's attributes are not read.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagNoChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

/**
 * annotationRef: the mark of a comment at the start of the comment's own text.
 */
public class DocxAnnotationRefHandler extends OOXMLFixedTagNoChildrenHandler {

	protected WeakReference<IRunContentConsumer> _consumer;

	public DocxAnnotationRefHandler(IRunContentConsumer consumer) {
		super("annotationRef");
		if (consumer != null)
			_consumer = new WeakReference<IRunContentConsumer>(consumer);
	}

	@Override
	public void StartParsingTag(String startTag, Attributes attr, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(startTag, attr, parser);
		// With no consumer given at construction the field stays null, and the element is read
		// past with no effect.
		if (_consumer != null)
			_consumer.get().insertAnnotationRef();
	}
}
