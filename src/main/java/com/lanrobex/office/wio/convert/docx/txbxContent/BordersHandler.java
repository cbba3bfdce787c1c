package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.wml.CT_Border;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reads a borders element of a text box table or paragraph (tblBorders, tcBorders, pBdr) into the
 * element the caller gives: each child (top, left, bottom, right, insideH, insideV...) is a
 * CT_Border of that name, read from its attributes. The parent gets the element at the end tag.
 */
public class BordersHandler extends OOXMLFixedTagWithChildrenHandler {

	public interface IBordersConsumer {
		void addBorders(OfficeElement borders);
	}

	private IBordersConsumer parentConsumer;

	private OfficeElement borders;

	public BordersHandler(IBordersConsumer parentConsumer, OfficeElement borders, String tagName) {
		super(tagName);
		this.parentConsumer = parentConsumer;
		this.borders = borders;
		borders.setTagName(tagName);
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addBorders(borders);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes attributes) throws SAXException {
		String pref = parser.GetNameSpaceByID(-1).getPrefix();
		CT_Border border = new CT_Border();
		border.setTagName(StripTagName(name, parser));
		border.val = attributes.getValue(pref + "val");
		border.color = attributes.getValue(pref + "color");
		border.themeColor = attributes.getValue(pref + "themeColor");
		border.themeTint = attributes.getValue(pref + "themeTint");
		border.themeShade = attributes.getValue(pref + "themeShade");
		border.sz = attributes.getValue(pref + "sz");
		border.space = attributes.getValue(pref + "space");
		border.shadow = attributes.getValue(pref + "shadow");
		border.frame = attributes.getValue(pref + "frame");
		borders.appendMember(border);
		// a border has no children
		parser.StartUnknownTag();
	}
}
