/*
 * A row is assembled from TrPrHandler and TcHandler, each pushed with this object as consumer.
 * When a child ends, it calls addTrPr or addTc, which append to the one CT_Row in arrival order.
 * The row reaches the table through ITrConsumer only when its own end tag is seen.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_Row;
import com.lanrobex.office.opc.wml.CT_Tc;
import com.lanrobex.office.opc.wml.CT_TrPr;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Builds a row of a text box table: trPr and the cells, in document order. Other children are
 * skipped. The parent gets it at the end tag.
 */
public class TrHandler extends OOXMLFixedTagWithChildrenHandler implements TrPrHandler.ITrPrConsumer,
		TcHandler.ITcConsumer {

	public interface ITrConsumer {
		void addTr(CT_Row tr);
	}

	private ITrConsumer parentConsumer;

	private CT_Row tr;

	public TrHandler(ITrConsumer parentConsumer) {
		super("tr");
		this.parentConsumer = parentConsumer;
		tr = new CT_Row();
		tr.setTagName("tr");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addTr(tr);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes attributes) throws SAXException {
		String tag = StripTagName(name, parser);
		if ("trPr".equals(tag))
			StartAndPushHandler(new TrPrHandler(this), parser, name, attributes);
		else if ("tc".equals(tag))
			StartAndPushHandler(new TcHandler(this), parser, name, attributes);
		else
			parser.StartUnknownTag();
	}

	@Override
	public void addTrPr(CT_TrPr trPr) {
		tr.appendMember(trPr);
	}

	@Override
	public void addTc(CT_Tc tc) {
		// Cells are appended as each tc ends, so a cell holding a nested table is added only after
		// that whole table is built.
		tr.appendMember(tc);
	}
}
