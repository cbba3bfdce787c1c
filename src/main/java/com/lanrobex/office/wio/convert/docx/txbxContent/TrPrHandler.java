/*
 * Assembles a CT_TrPr from a trPr element's children: the same set TrPrBaseHandler accepts, plus
 * ins, del and trPrChange. Each child handler is pushed with this object as its consumer and
 * reports back through one of the add methods, which append to trPr in callback order. Nothing is
 * read from trPr's own attributes. On the end tag the assembled object is passed to the parent
 * consumer.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_Cnf;
import com.lanrobex.office.opc.wml.CT_DecimalNumber;
import com.lanrobex.office.opc.wml.CT_Height;
import com.lanrobex.office.opc.wml.CT_JcTable;
import com.lanrobex.office.opc.wml.CT_OnOff;
import com.lanrobex.office.opc.wml.CT_TblWidth;
import com.lanrobex.office.opc.wml.CT_TrPr;
import com.lanrobex.office.opc.wml.CT_TrPrChange;
import com.lanrobex.office.opc.wml.CT_TrackChange;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TrPrHandler extends OOXMLFixedTagWithChildrenHandler implements
		CnfHandler.ICnfConsumer, DecimalNumberHandler.IDecimalNumberConsumer,
		TblWidthHandler.ITblWidthConsumer, OnOffHandler.IOnOffConsumer,
		HeightHandler.IHeightConsumer, JcTableHandler.IJcTableConsumer,
		TrackChangeHandler.ITrackChangeConsumer,
		TrPrChangeHandler.ITrPrChangeConsumer {

	public interface ITrPrConsumer {
		public void addTrPr(CT_TrPr trPr);
	}

	private CT_TrPr trPr;
	private ITrPrConsumer parentConsumer;

	public TrPrHandler(ITrPrConsumer parentConsumer) {
		super("trPr");
		this.parentConsumer = parentConsumer;
		trPr = new CT_TrPr();
		trPr.setTagName("trPr");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		// The parent is notified after super.OnTagEnd, when every child element has already closed
		// and reported, so it receives the complete list of members.
		super.OnTagEnd(parser);

		parentConsumer.addTrPr(trPr);
	}

	@Override
	public void StartParsingTag(String tagName, Attributes atts,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(tagName, atts, parser);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String localName,
			Attributes attStruct) throws SAXException {

		// Branches compare the stripped name, but each child handler is started with the original
		// localName and attributes.
		String tagName = StripTagName(localName, parser);

		if ("cnfStyle".equals(tagName)) {
			StartAndPushHandler(new CnfHandler(this), parser, localName,
					attStruct);
		} else if ("divId".equals(tagName)) {
			// divId, gridBefore and gridAfter come back through addDecimalNumber. wBefore, wAfter
			// and tblCellSpacing come back through addTblWidth, and cantSplit, tblHeader and
			// hidden through addOnOff. The tag name handed to each handler is therefore the only
			// per-element difference at these calls.
			StartAndPushHandler(new DecimalNumberHandler(this, "divId"),
					parser, localName, attStruct);
		} else if ("gridBefore".equals(tagName)) {
			StartAndPushHandler(new DecimalNumberHandler(this, "gridBefore"),
					parser, localName, attStruct);
		} else if ("gridAfter".equals(tagName)) {
			StartAndPushHandler(new DecimalNumberHandler(this, "gridAfter"),
					parser, localName, attStruct);
		} else if ("wBefore".equals(tagName)) {
			StartAndPushHandler(new TblWidthHandler(this, "wBefore"), parser,
					localName, attStruct);
		} else if ("wAfter".equals(tagName)) {
			StartAndPushHandler(new TblWidthHandler(this, "wAfter"), parser,
					localName, attStruct);
		} else if ("cantSplit".equals(tagName)) {
			StartAndPushHandler(new OnOffHandler(this, "cantSplit"),
					parser, localName, attStruct);
		} else if ("trHeight".equals(tagName)) {
			StartAndPushHandler(new HeightHandler(this), parser, localName,
					attStruct);
		} else if ("tblHeader".equals(tagName)) {
			StartAndPushHandler(new OnOffHandler(this, "tblHeader"),
					parser, localName, attStruct);
		} else if ("tblCellSpacing".equals(tagName)) {
			StartAndPushHandler(new TblWidthHandler(this, "tblCellSpacing"),
					parser, localName, attStruct);
		} else if ("jc".equals(tagName)) {
			StartAndPushHandler(new JcTableHandler(this), parser, localName,
					attStruct);
		} else if ("hidden".equals(tagName)) {
			StartAndPushHandler(new OnOffHandler(this, "hidden"),
					parser, localName, attStruct);
		} else if ("ins".equals(tagName)) {
			// ins and del both use TrackChangeHandler, which reports at the start tag with the id,
			// author and date it read. The two are told apart only by the tag name set on the
			// CT_TrackChange.
			StartAndPushHandler(new TrackChangeHandler(this, "ins"),
					parser, localName, attStruct);
		} else if ("del".equals(tagName)) {
			StartAndPushHandler(new TrackChangeHandler(this, "del"),
					parser, localName, attStruct);
		} else if ("trPrChange".equals(tagName)) {
			// A trPrChange child parses its own trPr through TrPrBaseHandler, so ins, del or
			// trPrChange entries inside it are not collected.
			StartAndPushHandler(new TrPrChangeHandler(this), parser,
					localName, attStruct);
		} else {
			// Any other name, or a known name in a different case, goes to the unknown-tag path
			// and leaves trPr unchanged.
			parser.StartUnknownTag();
		}
	}

	@Override
	public void addCnfSytle(CT_Cnf cnfStyle) {
		trPr.appendMember(cnfStyle);

	}

	@Override
	public void addDecimalNumber(CT_DecimalNumber decimalNumber) {
		trPr.appendMember(decimalNumber);

	}

	@Override
	public void addTblWidth(CT_TblWidth tblWidth) {
		trPr.appendMember(tblWidth);

	}

	@Override
	public void addOnOff(CT_OnOff onOff) {
		trPr.appendMember(onOff);

	}

	@Override
	public void addTrHeight(CT_Height trHeight) {
		trPr.appendMember(trHeight);

	}

	@Override
	public void addJc(CT_JcTable jc) {
		trPr.appendMember(jc);

	}

	@Override
	public void addTrackChange(CT_TrackChange trackChange) {
		// Tracked insertions and deletions land in the same member list as the formatting
		// children, interleaved in the order their callbacks arrive.
		trPr.appendMember(trackChange);

	}

	@Override
	public void addTrPrChange(CT_TrPrChange trPrChange) {
		trPr.appendMember(trPrChange);

	}

}
