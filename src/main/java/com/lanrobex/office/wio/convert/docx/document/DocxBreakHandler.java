/*
 * Maps the type attribute of each br element to one of three consumer calls: a page break, a
 * column break, or a text-wrapping line break for anything else.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagNoChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

/**
 * br: a page break, a column break, or (no type, or textWrapping) a line break.
 */
public class DocxBreakHandler extends OOXMLFixedTagNoChildrenHandler {

	protected WeakReference<IRunContentConsumer> _consumer;

	public DocxBreakHandler(IRunContentConsumer consumer) {
		super("br");
		if (consumer != null)
			_consumer = new WeakReference<IRunContentConsumer>(consumer);
	}

	@Override
	public void StartParsingTag(String startTag, Attributes attr, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(startTag, attr, parser);
		// Any other value, including a missing type, falls to the text-wrapping break, so unknown
		// types are not rejected.
		String type = getAttribute(attr, "type", parser);
		if ("page".equals(type))
			_consumer.get().insertPageBreak();
		else if ("column".equals(type))
			_consumer.get().insertColumnBreak();
		else
			_consumer.get().insertTextWrappingBreak();
	}
}
