package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.wml.CT_P;
import com.lanrobex.office.opc.wml.CT_Tbl;
import com.lanrobex.office.opc.wml.CT_Tc;
import com.lanrobex.office.opc.wml.CT_TcPr;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Builds a cell of a text box table: tcPr, then its paragraphs, tables and structured document
 * tags in document order. Other children are skipped. The parent gets it at the end tag.
 */
public class TcHandler extends OOXMLFixedTagWithChildrenHandler implements TcPrHandler.ITcPrConsumer,
		PHandler.IPConsumer {

	public interface ITcConsumer {
		void addTc(CT_Tc tc);
	}

	private ITcConsumer parentConsumer;

	private CT_Tc tc;

	public TcHandler(ITcConsumer parentConsumer) {
		super("tc");
		this.parentConsumer = parentConsumer;
		tc = new CT_Tc();
		tc.setTagName("tc");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addTc(tc);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes attributes) throws SAXException {
		String tag = StripTagName(name, parser);
		if ("tcPr".equals(tag)) {
			StartAndPushHandler(new TcPrHandler(this), parser, name, attributes);
		} else if ("p".equals(tag)) {
			StartAndPushHandler(new PHandler(this), parser, name, attributes);
		} else if ("tbl".equals(tag)) {
			// an inner consumer: a table's handlers lead back here through its cells
			StartAndPushHandler(new TblHandler(new TblHandler.ITblConsumer() {
				public void addTbl(CT_Tbl tbl) {
					tc.appendMember(tbl);
				}
			}), parser, name, attributes);
		} else if ("sdt".equals(tag)) {
			StartAndPushHandler(new SdtHandler(new SdtHandler.ISdtConsumer() {
				public void addSdt(OfficeElement sdt) {
					tc.appendMember(sdt);
				}
			}, true), parser, name, attributes);
		} else {
			parser.StartUnknownTag();
		}
	}

	@Override
	public void addTcPr(CT_TcPr tcPr) {
		tc.appendMember(tcPr);
	}

	@Override
	public void addP(CT_P p) {
		tc.appendMember(p);
	}
}
