/*
 * A table is assembled from three child handlers, TblPrHandler, TblGridHandler and TrHandler, each
 * pushed with this object as consumer. Each one calls back when its element ends, and the add
 * method appends the result to the one CT_Tbl, so members keep the order in which their end tags
 * arrive. The table reaches the parent only in OnTagEnd.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_Row;
import com.lanrobex.office.opc.wml.CT_Tbl;
import com.lanrobex.office.opc.wml.CT_TblGrid;
import com.lanrobex.office.opc.wml.CT_TblPr;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Builds a table of a text box: tblPr, the grid (its gridCol widths) and the rows, in document
 * order. Other children are skipped. The parent gets it at the end tag.
 */
public class TblHandler extends OOXMLFixedTagWithChildrenHandler implements TblPrHandler.ITblPrConsumer,
		TblGridHandler.ITblGridConsumer, TrHandler.ITrConsumer {

	public interface ITblConsumer {
		void addTbl(CT_Tbl tbl);
	}

	private ITblConsumer parentConsumer;

	private CT_Tbl tbl;

	public TblHandler(ITblConsumer parentConsumer) {
		super("tbl");
		this.parentConsumer = parentConsumer;
		tbl = new CT_Tbl();
		tbl.setTagName("tbl");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		// Because delivery happens here, a nested table built through TcHandler is complete before
		// its cell receives it.
		parentConsumer.addTbl(tbl);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes attributes) throws SAXException {
		String tag = StripTagName(name, parser);
		if ("tblPr".equals(tag)) {
			StartAndPushHandler(new TblPrHandler(this), parser, name, attributes);
			return;
		} else if ("tr".equals(tag)) {
			StartAndPushHandler(new TrHandler(this), parser, name, attributes);
			return;
		} else if ("tblGrid".equals(tag)) {
			StartAndPushHandler(new TblGridHandler(this), parser, name, attributes);
			return;
		}
		parser.StartUnknownTag();
	}

	@Override
	public void addTblGrid(CT_TblGrid tblGrid) {
		// Appends are never reordered: a tblGrid that comes after the rows stays after them, and
		// repeated tblPr or tblGrid elements are all kept.
		tbl.appendMember(tblGrid);
	}

	@Override
	public void addTblPr(CT_TblPr tblPr) {
		tbl.appendMember(tblPr);
	}

	@Override
	public void addTr(CT_Row tr) {
		tbl.appendMember(tr);
	}
}
