/*
 * Reads an attribute-only revision marker into a CT_TrackChange; the caller supplies the tag name,
 * such as ins or del. The object is passed to the parent consumer as soon as the start tag has
 * been parsed.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_TrackChange;

import org.xml.sax.Attributes;

public class TrackChangeHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface ITrackChangeConsumer {
		public void addTrackChange(CT_TrackChange trackChange);
	}

	private CT_TrackChange trackChange;
	private ITrackChangeConsumer parentConsumer;

	public TrackChangeHandler(ITrackChangeConsumer parentConsumer, String tagName) {
		super(tagName);
		this.parentConsumer = parentConsumer;
		trackChange = new CT_TrackChange();
		trackChange.setTagName(tagName);
	}

	@Override
	public void StartParsingTag(String name, Attributes atts, OOXMLParser parser)
			throws OOXMLException {
		super.StartParsingTag(name, atts, parser);
		String pref = null;
		String val = null;
		// id, author and date are looked up with the parser's namespace prefix and stored as raw
		// strings. An absent attribute leaves that field at its default, and no format check is
		// applied to date.
		pref = parser.GetNameSpaceByID(-1).getPrefix();
		val = atts.getValue(pref + "id");
		if (val != null) {
			trackChange.id = val;
		}
		val = atts.getValue(pref + "author");
		if (val != null) {
			trackChange.author = val;
		}
		val = atts.getValue(pref + "date");
		if (val != null) {
			trackChange.date = val;
		}
		parentConsumer.addTrackChange(trackChange);
	}

}
