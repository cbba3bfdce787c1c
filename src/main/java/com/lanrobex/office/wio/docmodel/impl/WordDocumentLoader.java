/*
 * Forwards IDocumentLoader callbacks to one WordDocument. Fonts, images, shapes, themes, lists and
 * styles are handed to the document, and the ids it returns are passed back to the caller. Text
 * loaders for the main text, headers, footers, footnotes, endnotes and comments come from the
 * matching text parts of the document. loadFinished completes loading: it adds defaults, saves a
 * checkpoint, sets the document state and clears the document's loader reference.
 */
package com.lanrobex.office.wio.docmodel.impl;

import com.lanrobex.office.wio.docmodel.IDocumentLoader;
import com.lanrobex.office.wio.docmodel.IIndexedTextLoader;
import com.lanrobex.office.wio.docmodel.ITextLoader;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ListProperties;
import com.lanrobex.office.wio.docmodel.style.DefaultStylesCreator;
import com.lanrobex.office.wio.docmodel.style.Style;
import com.lanrobex.office.wio.docmodel.style.Theme;
import com.lanrobex.office.word.content.Shape;

import java.io.IOException;
import java.util.Map;

public class WordDocumentLoader implements IDocumentLoader {

	private WordDocument _document;

	WordDocumentLoader(WordDocument document) {
		_document = document;
	}

	@Override
	public void addDefaultFonts() {
		_document.addDefaultFonts();

	}

	@Override
	public int addFont(ElementProperties elementproperties) {
		return _document.addFont(elementproperties);
	}

	@Override
	public int addImage(ImageSource source) {
		return _document.insertImage(source);
	}
	
	@Override
	public int addShape(Shape s) {
		return _document.insertShape(s);
	}
	
	@Override
	public void addShapeType(String type, Short element) {
		_document.insertShapeType(type, element);
	}

	@Override
	public Map<String, Short> getShapeTypes() {
		return _document.getShapeTypes();
	}
	
	@Override
	public int addTheme(Theme theme) {
		return _document.addTheme(theme);
	}

	@Override
	public int addList(ListProperties properties) {
		// A list's id is its index in the definitions, the size after adding minus one, so the
		// first list gets 0.
		_document.getListDefinitions().add(properties);
		return _document.getListDefinitions().size() - 1;
	}

	@Override
	public int addStyle(Style style) {
		return _document.getStyles().addStyle(style);
	}

	@Override
	public IIndexedTextLoader getCommentsTextLoader() {
		// Each indexed text getter casts its part to IndexedTextDocument, and any other
		// implementation throws ClassCastException.
		IndexedTextDocument comments = (IndexedTextDocument) _document.getCommentsText();
		return comments.getLoader();
	}

	@Override
	public IIndexedTextLoader getEndnotesTextLoader() {
		IndexedTextDocument endnotes = (IndexedTextDocument) _document.getEndnotesText();
		return endnotes.getLoader();
	}

	@Override
	public int getFontID(String name) {
		return _document.getFontId(name);
	}

	@Override
	public IIndexedTextLoader getFootersTextLoader() {
		IndexedTextDocument footers = (IndexedTextDocument) _document.getFootersText();
		return footers.getLoader();
	}

	@Override
	public IIndexedTextLoader getFootnotesTextLoader() {
		IndexedTextDocument footnotes = (IndexedTextDocument) _document.getFootnotesText();
		return footnotes.getLoader();
	}

	@Override
	public IIndexedTextLoader getHeadersTextLoader() {
		IndexedTextDocument headers = (IndexedTextDocument) _document.getHeadersText();
		return headers.getLoader();
	}

	@Override
	public ITextLoader getMainTextLoader() {
		// The main text must be a TextDocument for the cast to succeed.
		TextDocument mainText = (TextDocument) _document.getMainText();
		return mainText.getLoader();
	}

	@Override
	public int getOrCreateStyle(String name) {
		// Unlike getStyleID, which asks the style table directly, this goes through
		// DefaultStylesCreator with the whole document.
		int id = DefaultStylesCreator.getOrCreateStyle(name, _document);
		return id;
	}

	@Override
	public int getStyleID(String name) {
		return _document.getStyles().getStyleID(name);
	}

	@Override
	public void loadFinished() {
		// If any step throws IOException, the later steps up to setDocumentState are skipped and
		// the exception is not passed on. The catch still clears _loader, so the document is
		// detached from this loader either way.
		try {
			_document.addDefaults();
			_document.saveCheckpointStateSync();
			_document.setDocumentState(1);
			_document._loader = null;
		} catch (IOException e) {
			_document._loader = null;
		}
	}

	@Override
	public void setDefaultParagraphProperties(ElementProperties elementproperties) {
		_document.getStyles().setDefaultParagraphProperties(elementproperties);
	}

	@Override
	public void setDefaultSpanProperties(ElementProperties elementproperties) {
		_document.getStyles().setDefaultSpanProperties(elementproperties);
	}

	@Override
	public void setDocumentProperties(ElementProperties elementproperties) {
		_document.setDocumentProperties(elementproperties);
	}

	@Override
	public void setPasswordToOpen(String password) {
		_document.setPasswordToOpenPrv(password);
	}

	@Override
	public void addDefaultTheme() {
		_document.addDefaultTheme();
	}



	/**
	 * Returns the same document this loader was built with.
	 */
	@Override
	public WordDocument getWordDocument() {
		return _document;
	}

}
