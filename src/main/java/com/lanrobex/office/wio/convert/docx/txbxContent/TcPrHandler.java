/*
 * Cell properties take two routes. cnfStyle, tcW, gridSpan and tcBorders are pushed to child
 * handlers that call back an add method when they end, while vMerge, shd and vAlign are built at
 * once from their attributes. Both routes append to one CT_TcPr, and since each sibling ends
 * before the next one starts, members follow document order. The finished tcPr goes to the parent
 * in OnTagEnd, and the shd builder is shared with TblPrHandler.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.wml.CT_Cnf;
import com.lanrobex.office.opc.wml.CT_DecimalNumber;
import com.lanrobex.office.opc.wml.CT_Shd;
import com.lanrobex.office.opc.wml.CT_TcBorders;
import com.lanrobex.office.opc.wml.CT_TcPr;
import com.lanrobex.office.opc.wml.CT_TblWidth;
import com.lanrobex.office.opc.wml.CT_VMerge;
import com.lanrobex.office.opc.wml.CT_VerticalJc;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Builds the tcPr of a text box table cell: conditional format, width, grid span, borders, and
 * vertical merge, shading and vertical alignment (attributes only, read here). Other children are
 * skipped. The parent gets it at the end tag.
 */
public class TcPrHandler extends OOXMLFixedTagWithChildrenHandler implements CnfHandler.ICnfConsumer,
		TblWidthHandler.ITblWidthConsumer, DecimalNumberHandler.IDecimalNumberConsumer,
		BordersHandler.IBordersConsumer {

	public interface ITcPrConsumer {
		void addTcPr(CT_TcPr tcPr);
	}

	private ITcPrConsumer parentConsumer;

	private CT_TcPr tcPr;

	public TcPrHandler(ITcPrConsumer parentConsumer) {
		super("tcPr");
		this.parentConsumer = parentConsumer;
		tcPr = new CT_TcPr();
		tcPr.setTagName("tcPr");
	}

	/**
	 * A shd element read from its attributes.
	 */
	static CT_Shd shd(OOXMLParser parser, Attributes attributes) {
		// Every attribute is read with the WML prefix, and a missing one gives null in its field,
		// so all nine fields are assigned, some possibly null.
		String pref = parser.GetNameSpaceByID(-1).getPrefix();
		CT_Shd shd = new CT_Shd();
		shd.setTagName("shd");
		shd.val = attributes.getValue(pref + "val");
		shd.color = attributes.getValue(pref + "color");
		shd.themeColor = attributes.getValue(pref + "themeColor");
		shd.themeTint = attributes.getValue(pref + "themeTint");
		shd.themeShade = attributes.getValue(pref + "themeShade");
		shd.fill = attributes.getValue(pref + "fill");
		shd.themeFill = attributes.getValue(pref + "themeFill");
		shd.themeFillTint = attributes.getValue(pref + "themeFillTint");
		shd.themeFillShade = attributes.getValue(pref + "themeFillShade");
		return shd;
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addTcPr(tcPr);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes attributes) throws SAXException {
		String tag = StripTagName(name, parser);
		// The prefix is fetched before the branches because vMerge and vAlign read their val with
		// it.
		String pref = parser.GetNameSpaceByID(-1).getPrefix();
		if ("cnfStyle".equals(tag)) {
			StartAndPushHandler(new CnfHandler(this), parser, name, attributes);
			return;
		} else if ("tcW".equals(tag)) {
			StartAndPushHandler(new TblWidthHandler(this, tag), parser, name, attributes);
			return;
		} else if ("gridSpan".equals(tag)) {
			// gridSpan is read by DecimalNumberHandler and named by tag, so the element keeps the
			// name gridSpan.
			StartAndPushHandler(new DecimalNumberHandler(this, tag), parser, name, attributes);
			return;
		} else if ("tcBorders".equals(tag)) {
			// BordersHandler fills the CT_TcBorders passed in here and returns it through
			// addBorders, so the container type is chosen by the caller.
			StartAndPushHandler(new BordersHandler(this, new CT_TcBorders(), tag), parser, name, attributes);
			return;
		} else if ("vMerge".equals(tag)) {
			CT_VMerge vMerge = new CT_VMerge();
			vMerge.setTagName(tag);
			// A missing val leaves null, and the element is still appended.
			vMerge.val = attributes.getValue(pref + "val");
			tcPr.appendMember(vMerge);
		} else if ("shd".equals(tag)) {
			tcPr.appendMember(shd(parser, attributes));
		} else if ("vAlign".equals(tag)) {
			CT_VerticalJc vAlign = new CT_VerticalJc();
			vAlign.setTagName(tag);
			vAlign.val = attributes.getValue(pref + "val");
			tcPr.appendMember(vAlign);
		}
		// Elements built in place fall through to this call too, so no handler is pushed for them.
		parser.StartUnknownTag();
	}

	@Override
	public void addCnfSytle(CT_Cnf cnfStyle) {
		tcPr.appendMember(cnfStyle);
	}

	@Override
	public void addTblWidth(CT_TblWidth tblWidth) {
		tcPr.appendMember(tblWidth);
	}

	@Override
	public void addDecimalNumber(CT_DecimalNumber decimalNumber) {
		tcPr.appendMember(decimalNumber);
	}

	@Override
	public void addBorders(OfficeElement borders) {
		tcPr.appendMember(borders);
	}
}
