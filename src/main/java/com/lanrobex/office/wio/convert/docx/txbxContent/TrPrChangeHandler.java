/*
 * Parses a trPrChange element. StartParsingTag copies its prefixed id, author and date attributes,
 * and its only accepted child, trPr, is parsed by TrPrBaseHandler and appended. The finished
 * CT_TrPrChange is passed to the parent when the element ends.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_TrPrBase;
import com.lanrobex.office.opc.wml.CT_TrPrChange;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TrPrChangeHandler extends OOXMLFixedTagWithChildrenHandler implements
		TrPrBaseHandler.ITrPrBaseConsumer {

	public interface ITrPrChangeConsumer {
		public void addTrPrChange(CT_TrPrChange trPrChange);
	}

	private CT_TrPrChange trPrChange;
	private ITrPrChangeConsumer parentConsumer;

	public TrPrChangeHandler(ITrPrChangeConsumer parentConsumer) {
		super("trPrChange");
		this.parentConsumer = parentConsumer;
		trPrChange = new CT_TrPrChange();
		trPrChange.setTagName("trPrChange");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);

		parentConsumer.addTrPrChange(trPrChange);
	}

	@Override
	public void StartParsingTag(String tagName, Attributes atts,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(tagName, atts, parser);
		String pref = null;
		String val = null;
		// All three lookups use the same prefix, and each value is kept as the raw string. A
		// missing attribute leaves its field untouched.
		pref = parser.GetNameSpaceByID(-1).getPrefix();
		val = atts.getValue(pref + "id");
		if (val != null) {
			trPrChange.id = val;
		}
		val = atts.getValue(pref + "author");
		if (val != null) {
			trPrChange.author = val;
		}
		val = atts.getValue(pref + "date");
		if (val != null) {
			trPrChange.date = val;
		}
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name,
			Attributes atts) throws SAXException {
		String strippedName = StripTagName(name, parser);
		if ("trPr".equals(strippedName)) {
			// TrPrBaseHandler is used rather than TrPrHandler, so ins, del or a nested trPrChange
			// inside this trPr fall to the unknown-tag path.
			StartAndPushHandler(new TrPrBaseHandler(this), parser, name, atts);
		} else {
			parser.StartUnknownTag();
		}
	}

	@Override
	public void addTrPrBase(CT_TrPrBase trPrBase) {
		// Each trPr child is appended, so several trPr elements under one change produce several
		// members.
		trPrChange.appendMember(trPrBase);
	}

}
