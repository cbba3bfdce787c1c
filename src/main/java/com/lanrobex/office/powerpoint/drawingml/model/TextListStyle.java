/*
 * Holds a list style made of one ParagraphProperties for default settings, one for each of nine
 * outline levels, and an extension list. createChild maps each tag, defPPr and lvl1pPr through
 * lvl9pPr, to its own field, creates a fresh handler, stores it and returns it. Any other tag
 * throws.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_TextListStyle</b>
 */
public final class TextListStyle extends ElementHandler {

	/**
	 * The levels are nine separate fields rather than an array, so code that picks a level by
	 * number must branch over them; a level whose tag never appears stays null.
	 */
	public ParagraphProperties defaultParagraphProperties;
	public ParagraphProperties level1ParagraphProperties;
	public ParagraphProperties level2ParagraphProperties;
	public ParagraphProperties level3ParagraphProperties;
	public ParagraphProperties level4ParagraphProperties;
	public ParagraphProperties level5ParagraphProperties;
	public ParagraphProperties level6ParagraphProperties;
	public ParagraphProperties level7ParagraphProperties;
	public ParagraphProperties level8ParagraphProperties;
	public ParagraphProperties level9ParagraphProperties;
	public ExtensionList2 extensionList;

	@Override
	public final ElementHandler createChild(String tag) {
		// Names are compared exactly, so the tag must read "lvl1pPr" with a lowercase p, and a
		// repeat of any tag replaces the earlier object.
		if ("defPPr".equals(tag)) {
			defaultParagraphProperties = new ParagraphProperties();
			return defaultParagraphProperties;
		}
		if ("lvl1pPr".equals(tag)) {
			level1ParagraphProperties = new ParagraphProperties();
			return level1ParagraphProperties;
		}
		if ("lvl2pPr".equals(tag)) {
			level2ParagraphProperties = new ParagraphProperties();
			return level2ParagraphProperties;
		}
		if ("lvl3pPr".equals(tag)) {
			level3ParagraphProperties = new ParagraphProperties();
			return level3ParagraphProperties;
		}
		if ("lvl4pPr".equals(tag)) {
			level4ParagraphProperties = new ParagraphProperties();
			return level4ParagraphProperties;
		}
		if ("lvl5pPr".equals(tag)) {
			level5ParagraphProperties = new ParagraphProperties();
			return level5ParagraphProperties;
		}
		if ("lvl6pPr".equals(tag)) {
			level6ParagraphProperties = new ParagraphProperties();
			return level6ParagraphProperties;
		}
		if ("lvl7pPr".equals(tag)) {
			level7ParagraphProperties = new ParagraphProperties();
			return level7ParagraphProperties;
		}
		if ("lvl8pPr".equals(tag)) {
			level8ParagraphProperties = new ParagraphProperties();
			return level8ParagraphProperties;
		}
		if ("lvl9pPr".equals(tag)) {
			level9ParagraphProperties = new ParagraphProperties();
			return level9ParagraphProperties;
		}
		if ("extLst".equals(tag)) {
			extensionList = new ExtensionList2();
			return extensionList;
		}
		throw new RuntimeException("Element 'CT_TextListStyle' sholdn't have child element '" + tag + "'!");
	}

	/**
	 * Any attributes on this element are ignored.
	 */
	@Override
	public final void readAttributes(Attributes attrs) {
	}

}
