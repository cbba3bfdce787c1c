/*
 * Builds a CT_FldChar from a fldChar element in two phases. StartParsingTag copies the
 * fldCharType, fldLock and dirty attributes as strings. handleStartElement then routes fldData,
 * ffData and numberingChange children to their own handlers, whose callbacks append results to the
 * same fldChar in document order. The parent receives the object in OnTagEnd, after the children
 * have been appended.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_FFData;
import com.lanrobex.office.opc.wml.CT_FldChar;
import com.lanrobex.office.opc.wml.CT_Text;
import com.lanrobex.office.opc.wml.CT_TrackChangeNumbering;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class FldCharHandler extends OOXMLFixedTagWithChildrenHandler implements
	TextHandler.ITextConsumer,
	FFDataHandler.IFFDataConsumer,
	TrackChangeNumberingHandler.ITrackChangeNumberingConsumer {
	public interface IFldCharConsumer {
		void addFldChar(CT_FldChar fldChar);
	}

	private CT_FldChar fldChar;

	private IFldCharConsumer parentConsumer;

	public FldCharHandler(IFldCharConsumer parentConsumer) {
		super("fldChar");
		this.parentConsumer = parentConsumer;
		fldChar = new CT_FldChar();
		fldChar.setTagName("fldChar");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		// Delivery waits for the end tag because children are appended after StartParsingTag
		// returns; calling the parent from there would pass an object holding attributes only.
		parentConsumer.addFldChar(fldChar);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);

		String nsPref = null;
		String strVal = null;
		nsPref = parser.GetNameSpaceByID(-1).getPrefix();

		// Absent attributes leave their fields as the constructor set them; present values are
		// kept as raw strings with no check.
		strVal = attributes.getValue(nsPref + "fldCharType");
		if (strVal != null)
			fldChar.fldCharType = strVal;

		strVal = attributes.getValue(nsPref + "fldLock");
		if (strVal != null)
			fldChar.fldLock = strVal;

		strVal = attributes.getValue(nsPref + "dirty");
		if (strVal != null)
			fldChar.dirty = strVal;

	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name,
			Attributes attributes) throws SAXException {
		String tagName = StripTagName(name, parser);
		if ("fldData".equals(tagName)) {
			// fldData is read by the general TextHandler under its own tag name, so it arrives
			// through addText.
			StartAndPushHandler(new TextHandler(this, "fldData"), parser, name,
					attributes);
		} else if ("ffData".equals(tagName)) {
			StartAndPushHandler(new FFDataHandler(this), parser, name,
					attributes);
		} else if ("numberingChange".equals(tagName)) {
			StartAndPushHandler(new TrackChangeNumberingHandler(this), parser, name,
					attributes);
		} else
			parser.StartUnknownTag();
	}

	@Override
	public void addText(CT_Text text) {
		fldChar.appendMember(text);
	}

	@Override
	public void addFFData(CT_FFData ffData) {
		fldChar.appendMember(ffData);
	}

	@Override
	public void addNumberingChange(CT_TrackChangeNumbering numberingChange) {
		fldChar.appendMember(numberingChange);
	}
}
