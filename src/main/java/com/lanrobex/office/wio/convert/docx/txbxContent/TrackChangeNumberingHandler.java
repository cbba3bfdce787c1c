/*
 * A numberingChange is read in one step: its id, author, date and original attributes, each with
 * the WML namespace prefix, are copied into a fresh CT_TrackChangeNumbering and handed to the
 * consumer at the start tag.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_TrackChangeNumbering;

import org.xml.sax.Attributes;

/**
 * Reads a numberingChange element (the numbering before a tracked change). It has no children, so
 * it goes to the parent at the start tag.
 */
public class TrackChangeNumberingHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface ITrackChangeNumberingConsumer {
		void addNumberingChange(CT_TrackChangeNumbering elem);
	}

	private ITrackChangeNumberingConsumer parentConsumer;

	private CT_TrackChangeNumbering elem;

	public TrackChangeNumberingHandler(ITrackChangeNumberingConsumer parentConsumer) {
		super("numberingChange");
		this.parentConsumer = parentConsumer;
		elem = new CT_TrackChangeNumbering();
		elem.setTagName("numberingChange");
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		// Attributes are looked up as the prefix plus the local name, so an attribute written
		// without that prefix would not match.
		String pref = parser.GetNameSpaceByID(-1).getPrefix();
		String value;
		value = attributes.getValue(pref + "id");
		if (value != null)
			elem.id = value;
		value = attributes.getValue(pref + "author");
		if (value != null)
			elem.author = value;
		value = attributes.getValue(pref + "date");
		if (value != null)
			elem.date = value;
		value = attributes.getValue(pref + "original");
		if (value != null)
			elem.original = value;
		// Fields whose attribute is absent keep their initial values, and the element is delivered
		// either way, once per handler instance.
		parentConsumer.addNumberingChange(elem);
	}
}
