/*
 * Handles the attribute-only commentReference element by passing its id to the run content
 * consumer's commentReference. The consumer is held weakly.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class DocxCommentReferenceHandler extends OOXMLFixedTagAttrOnlyHandler {
	protected WeakReference<IRunContentConsumer> _consumer;

	public DocxCommentReferenceHandler(IRunContentConsumer consumer) {
		super("commentReference");
		if (consumer != null)
			_consumer = new WeakReference<IRunContentConsumer>(consumer);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		String id = getAttribute(attributes, "id", parser);
		// Unlike the comment range start and end handlers, this one skips a missing id silently
		// rather than failing the parse.
		if (id != null) {
			_consumer.get().commentReference(id);
		}
	}

}
