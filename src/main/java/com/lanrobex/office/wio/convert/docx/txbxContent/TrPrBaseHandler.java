/*
 * Collects the children of a trPr element into a CT_TrPrBase. handleStartElement picks a child
 * handler by tag name and pushes it with this object as its consumer. Each child later calls back
 * one of the add methods, which append the result to trPr in the order the callbacks arrive. When
 * the trPr element ends, the finished object goes to the parent consumer. Unrecognised children
 * are handed to parser.StartUnknownTag().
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
import com.lanrobex.office.opc.wml.CT_TrPrBase;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TrPrBaseHandler extends OOXMLFixedTagWithChildrenHandler implements
		CnfHandler.ICnfConsumer, DecimalNumberHandler.IDecimalNumberConsumer,
		TblWidthHandler.ITblWidthConsumer, OnOffHandler.IOnOffConsumer,
		HeightHandler.IHeightConsumer, JcTableHandler.IJcTableConsumer {

	public interface ITrPrBaseConsumer {
		public void addTrPrBase(CT_TrPrBase trPr);
	}

	private CT_TrPrBase trPr;
	private ITrPrBaseConsumer parentConsumer;

	public TrPrBaseHandler(ITrPrBaseConsumer parentConsumer) {
		super("trPr");
		this.parentConsumer = parentConsumer;
		trPr = new CT_TrPrBase();
		trPr.setTagName("trPr");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		// super.OnTagEnd runs first, and then the parent receives trPr. Child elements close
		// before their parent, so every child reported through the add methods is already appended
		// by now.
		super.OnTagEnd(parser);

		parentConsumer.addTrPrBase(trPr);
	}

	@Override
	public void StartParsingTag(String tagName, Attributes atts,
			OOXMLParser parser) throws OOXMLException {
		// No attributes are read for trPr; only its children contribute.
		super.StartParsingTag(tagName, atts, parser);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String localName,
			Attributes attStruct) throws SAXException {

		// Matching uses the stripped name, while each child handler is started with the original
		// localName.
		String tagName = StripTagName(localName, parser);

		if ("cnfStyle".equals(tagName)) {
			StartAndPushHandler(new CnfHandler(this), parser, localName,
					attStruct);
		} else if ("divId".equals(tagName)) {
			// divId, gridBefore and gridAfter all come back through addDecimalNumber. The tag name
			// given to each handler is therefore the only per-element difference at this call.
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
		} else {
			// Matching is exact and case-sensitive. Any other child, including ins, del or
			// trPrChange, goes to the parser's unknown-tag path and adds nothing to trPr.
			parser.StartUnknownTag();
		}
	}

	@Override
	public void addCnfSytle(CT_Cnf cnfStyle) {
		// Every callback appends. A repeated child element, such as two cantSplit entries, yields
		// two members, with no replacement or de-duplication.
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

}
