/*
 * Collects a default paragraph-properties record, one record per outline level from 1 to 9, and an
 * extension list, each created when its child element is seen. The element has no attributes, so
 * setAttributes ignores its input.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextListStyle extends ElementRecord {

	public CT_TextParagraphProperties defPPr;
	public CT_TextParagraphProperties lvl1pPr;
	public CT_TextParagraphProperties lvl2pPr;
	public CT_TextParagraphProperties lvl3pPr;
	public CT_TextParagraphProperties lvl4pPr;
	public CT_TextParagraphProperties lvl5pPr;
	public CT_TextParagraphProperties lvl6pPr;
	public CT_TextParagraphProperties lvl7pPr;
	public CT_TextParagraphProperties lvl8pPr;
	public CT_TextParagraphProperties lvl9pPr;
	public CT_OfficeArtExtensionList extLst;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}

	/**
	 * Child names map one-to-one onto fields, and only lvl1pPr through lvl9pPr are recognised, so
	 * a name such as lvl10pPr falls through to the RuntimeException. A repeated child replaces the
	 * earlier record, and a level with no child element stays null.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("defPPr".equals(name)) {
			defPPr = new CT_TextParagraphProperties();
			return defPPr;
		} else if ("lvl1pPr".equals(name)) {
			lvl1pPr = new CT_TextParagraphProperties();
			return lvl1pPr;
		} else if ("lvl2pPr".equals(name)) {
			lvl2pPr = new CT_TextParagraphProperties();
			return lvl2pPr;
		} else if ("lvl3pPr".equals(name)) {
			lvl3pPr = new CT_TextParagraphProperties();
			return lvl3pPr;
		} else if ("lvl4pPr".equals(name)) {
			lvl4pPr = new CT_TextParagraphProperties();
			return lvl4pPr;
		} else if ("lvl5pPr".equals(name)) {
			lvl5pPr = new CT_TextParagraphProperties();
			return lvl5pPr;
		} else if ("lvl6pPr".equals(name)) {
			lvl6pPr = new CT_TextParagraphProperties();
			return lvl6pPr;
		} else if ("lvl7pPr".equals(name)) {
			lvl7pPr = new CT_TextParagraphProperties();
			return lvl7pPr;
		} else if ("lvl8pPr".equals(name)) {
			lvl8pPr = new CT_TextParagraphProperties();
			return lvl8pPr;
		} else if ("lvl9pPr".equals(name)) {
			lvl9pPr = new CT_TextParagraphProperties();
			return lvl9pPr;
		} else if ("extLst".equals(name)) {
			extLst = new CT_OfficeArtExtensionList();
			return extLst;
		} else
			throw new RuntimeException(
					"Element 'CT_TextListStyle' sholdn't have child element '"
							+ name + "'!");
	}

}
