/*
 * Builds one paragraph. pPr and endParaRPr fill single fields, while each r, br and fld child
 * becomes a TextRun, LineBreak or TextField appended to children, so that list keeps them in
 * document order.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * <b>CT_TextParagraph</b>
 */
public final class TextParagraph extends ElementHandler {

	public ParagraphProperties paragraphProperties;
	/**
	 * A raw list of mixed types, so a reader must check each item's type before casting it.
	 */
	public List children = new ArrayList();
	public CharacterProperties endRunProperties;

	@Override
	public final ElementHandler createChild(String tag) {
		if ("pPr".equals(tag)) {
			paragraphProperties = new ParagraphProperties();
			return paragraphProperties;
		}
		if ("r".equals(tag)) {
			TextRun tempRef = new TextRun();
			children.add(tempRef);
			return tempRef;
		}
		if ("br".equals(tag)) {
			LineBreak tempRef = new LineBreak();
			children.add(tempRef);
			return tempRef;
		}
		if ("fld".equals(tag)) {
			TextField tempRef = new TextField();
			children.add(tempRef);
			return tempRef;
		}
		if ("endParaRPr".equals(tag)) {
			endRunProperties = new CharacterProperties();
			return endRunProperties;
		}
		throw new RuntimeException("Element 'CT_TextParagraph' sholdn't have child element '" + tag + "'!");
	}

	@Override
	public final void readAttributes(Attributes attrs) {
	}

}
