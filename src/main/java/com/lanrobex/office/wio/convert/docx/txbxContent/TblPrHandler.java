/*
 * Table properties arrive in two ways. tblStyle, the three width elements, jc and tblBorders are
 * pushed to child handlers that call back an add method, while shd is built on the spot from its
 * attributes by TcPrHandler.shd. Every result is appended to one CT_TblPr in arrival order, and
 * the whole goes to the parent at the end tag.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.wml.CT_JcTable;
import com.lanrobex.office.opc.wml.CT_String;
import com.lanrobex.office.opc.wml.CT_TblBorders;
import com.lanrobex.office.opc.wml.CT_TblPr;
import com.lanrobex.office.opc.wml.CT_TblWidth;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Builds the tblPr of a text box table: style, width, indent, cell spacing, alignment, borders and
 * shading (attributes only, read here). Other children are skipped. The parent gets it at the end
 * tag.
 */
public class TblPrHandler extends OOXMLFixedTagWithChildrenHandler implements StringHandler.IStringConsumer,
		TblWidthHandler.ITblWidthConsumer, JcTableHandler.IJcTableConsumer, BordersHandler.IBordersConsumer {

	public interface ITblPrConsumer {
		void addTblPr(CT_TblPr tblPr);
	}

	private ITblPrConsumer parentConsumer;

	private CT_TblPr tblPr;

	public TblPrHandler(ITblPrConsumer parentConsumer) {
		super("tblPr");
		this.parentConsumer = parentConsumer;
		tblPr = new CT_TblPr();
		tblPr.setTagName("tblPr");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addTblPr(tblPr);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes attributes) throws SAXException {
		String tag = StripTagName(name, parser);
		if ("tblStyle".equals(tag)) {
			// The stripped tag becomes the element name, so StringHandler produces an element
			// named tblStyle.
			StartAndPushHandler(new StringHandler(this, tag), parser, name, attributes);
			return;
		} else if ("tblW".equals(tag) || "tblInd".equals(tag) || "tblCellSpacing".equals(tag)) {
			// One handler serves three elements. Passing tag keeps each name, so tblW, tblInd and
			// tblCellSpacing stay distinct in the tree.
			StartAndPushHandler(new TblWidthHandler(this, tag), parser, name, attributes);
			return;
		} else if ("jc".equals(tag)) {
			StartAndPushHandler(new JcTableHandler(this), parser, name, attributes);
			return;
		} else if ("tblBorders".equals(tag)) {
			StartAndPushHandler(new BordersHandler(this, new CT_TblBorders(), tag), parser, name, attributes);
			return;
		} else if ("shd".equals(tag)) {
			// shd is appended at its start tag and then falls through to StartUnknownTag like an
			// unhandled tag, so no handler is pushed for it.
			tblPr.appendMember(TcPrHandler.shd(parser, attributes));
		}
		parser.StartUnknownTag();
	}

	@Override
	public void addString(CT_String string) {
		tblPr.appendMember(string);
	}

	@Override
	public void addTblWidth(CT_TblWidth tblWidth) {
		tblPr.appendMember(tblWidth);
	}

	@Override
	public void addJc(CT_JcTable jc) {
		tblPr.appendMember(jc);
	}

	@Override
	public void addBorders(OfficeElement borders) {
		tblPr.appendMember(borders);
	}
}
