/*
 * Text box content is gathered by pushing a child handler for each p, tbl, altChunk or sdt, with
 * this object as consumer for the first three and an inner consumer for sdt. Each child handler
 * calls back when its element ends, and every result is appended to the single CT_TxbxContent, so
 * the members follow document order. The whole content is given to the parent only in OnTagEnd.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.wml.CT_AltChunk;
import com.lanrobex.office.opc.wml.CT_P;
import com.lanrobex.office.opc.wml.CT_Tbl;
import com.lanrobex.office.opc.wml.CT_TxbxContent;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Builds the CT_TxbxContent of a text box: its paragraphs, tables, altChunks and structured
 * document tags, in document order. Other block-level children (custom XML) are skipped. The
 * parent gets it at the end tag.
 */
public class TxbxContentHandler extends OOXMLFixedTagWithChildrenHandler implements PHandler.IPConsumer,
		TblHandler.ITblConsumer, AltChunkHandler.IAltChunkConsumer {

	public interface ITxbxContentConsumer {
		void addTxbxContent(CT_TxbxContent txbxContent);
	}

	private ITxbxContentConsumer parentConsumer;

	private CT_TxbxContent txbxContent;

	public TxbxContentHandler(ITxbxContentConsumer parentConsumer) {
		super("txbxContent");
		this.parentConsumer = parentConsumer;
		txbxContent = new CT_TxbxContent();
		txbxContent.setTagName("txbxContent");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		// This runs after all children have ended, so every appended member is complete when the
		// parent gets it.
		parentConsumer.addTxbxContent(txbxContent);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes attributes) throws SAXException {
		String tag = StripTagName(name, parser);
		if ("p".equals(tag))
			StartAndPushHandler(new PHandler(this), parser, name, attributes);
		else if ("tbl".equals(tag))
			StartAndPushHandler(new TblHandler(this), parser, name, attributes);
		else if ("altChunk".equals(tag))
			StartAndPushHandler(new AltChunkHandler(this), parser, name, attributes);
		else if ("sdt".equals(tag))
			StartAndPushHandler(new SdtHandler(new SdtHandler.ISdtConsumer() {
				// This inner consumer takes the place of implementing ISdtConsumer. The true flag
				// builds a block-level sdt, since it sits among paragraphs and tables.
				public void addSdt(OfficeElement sdt) {
					txbxContent.appendMember(sdt);
				}
			}, true), parser, name, attributes);
		else
			parser.StartUnknownTag();
	}

	@Override
	public void addP(CT_P p) {
		txbxContent.appendMember(p);
	}

	@Override
	public void addTbl(CT_Tbl tbl) {
		txbxContent.appendMember(tbl);
	}

	@Override
	public void addAltChunk(CT_AltChunk altChunk) {
		txbxContent.appendMember(altChunk);
	}
}
