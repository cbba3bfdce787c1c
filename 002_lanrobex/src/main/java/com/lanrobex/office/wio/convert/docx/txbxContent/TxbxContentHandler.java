package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_P;
import com.lanrobex.office.opc.wml.CT_TxbxContent;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Builds the CT_TxbxContent of a text box: its paragraphs, in document order. Other block-level
 * children (tables, structured document tags) are skipped. The parent gets it at the end tag.
 */
public class TxbxContentHandler extends OOXMLFixedTagWithChildrenHandler implements PHandler.IPConsumer {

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
		parentConsumer.addTxbxContent(txbxContent);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes attributes) throws SAXException {
		if ("p".equals(StripTagName(name, parser)))
			StartAndPushHandler(new PHandler(this), parser, name, attributes);
		else
			parser.StartUnknownTag();
	}

	@Override
	public void addP(CT_P p) {
		txbxContent.appendMember(p);
	}
}
