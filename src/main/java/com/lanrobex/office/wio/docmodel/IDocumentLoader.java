/*
 * Receives a document as an importer builds it. The int-returning add methods register fonts,
 * lists, shapes, images, styles and themes, and separate text loaders take the main text, headers,
 * footers, footnotes, endnotes and comments. TxtImporter calls addDefaultFonts,
 * setDefaultParagraphProperties and addDefaultTheme, then getOrCreateStyle, fills the main text
 * loader and ends with loadFinished.
 */
package com.lanrobex.office.wio.docmodel;

import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ListProperties;
import com.lanrobex.office.wio.docmodel.style.Style;
import com.lanrobex.office.wio.docmodel.style.Theme;
import com.lanrobex.office.word.content.Shape;

import java.util.Map;

public interface IDocumentLoader {

	int addFont(ElementProperties props);
	
	void setDocumentProperties(ElementProperties props);

	IIndexedTextLoader getCommentsTextLoader();

	IIndexedTextLoader getEndnotesTextLoader();

	int getFontID(String name);

	IIndexedTextLoader getFootersTextLoader();

	IIndexedTextLoader getFootnotesTextLoader();

	IIndexedTextLoader getHeadersTextLoader();

	ITextLoader getMainTextLoader();

	int addList(ListProperties props);
	
	int addShape(Shape shape);

	int addImage(ImageSource imageSource);

	int addStyle(Style style);

	void setDefaultParagraphProperties(ElementProperties props);

	void setDefaultSpanProperties(ElementProperties props);

	void addDefaultFonts();
	
	int addTheme(Theme t);
	
	void addDefaultTheme();
	

	/**
	 * TxtImporter treats a -1 result here as failure and imports nothing.
	 */
	int getOrCreateStyle(String styleName);

    int getStyleID(String styleName);
    
	void loadFinished();

	WordDocument getWordDocument();

	public void setPasswordToOpen(String pwd);

	void addShapeType(String text, Short shapetype);

	Map<String, Short> getShapeTypes();


}
