/*
 * Base for footnote and endnote reference elements. It reads id and customMarkFollows from the
 * start tag and hands both to the subclass through consumeID.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.values.OOXMLBooleanValue;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

/**
 * A footnote or endnote reference: the note id and whether a custom mark follows.
 */
public abstract class DocxNoteIDHandler extends OOXMLFixedTagAttrOnlyHandler {

	protected WeakReference<IRunContentConsumer> _consumer;

	public DocxNoteIDHandler(String tagName, IRunContentConsumer consumer) {
		super(tagName);
		_consumer = new WeakReference<IRunContentConsumer>(consumer);
	}

	/**
	 * Called once per element, always with a non-null id.
	 */
	public abstract void consumeID(String id, boolean customMarkFollows) throws OOXMLException;

	@Override
	public void StartParsingTag(String name, Attributes atts, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, atts, parser);
		String id = getAttribute(atts, "id", parser);
		// The id is required; without it the parse fails.
		if (id == null)
			throw new OOXMLException();
		String custom = getAttribute(atts, "customMarkFollows", parser);
		// A missing customMarkFollows counts as false and is not passed to the boolean parser.
		consumeID(id, custom != null && OOXMLBooleanValue.ParseString(custom));
	}
}
