/*
 * Declares the calls through which docx content is handed to a document. These cover registering
 * styles, list numberings, images, shape types and shapes, and translating docx string ids for
 * styles, fonts, notes, headers and footers into int ids. They also include paired start and end
 * calls for tables, fields, hyperlinks, bookmarks and comments, plus end calls for rows, cells and
 * note text. The interface extends OOXMLParser.ISaver and exposes the theme, the current text
 * loader, the document loader and a temp-files package.
 */
package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.writers.XMLNamespace;
import com.lanrobex.office.wio.docmodel.IDocumentLoader;
import com.lanrobex.office.wio.docmodel.ITextLoader;
import com.lanrobex.office.wio.docmodel.properties.CellProperties;
import com.lanrobex.office.wio.docmodel.properties.CommentDocumentProperties;
import com.lanrobex.office.wio.docmodel.properties.ListProperties;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.wio.docmodel.properties.SectionProperties;
import com.lanrobex.office.wio.docmodel.properties.TableProperties;
import com.lanrobex.office.wio.docmodel.properties.TableRowProperties;
import com.lanrobex.office.wio.docmodel.properties.UnknownDataElement;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;

import java.util.LinkedList;
import java.util.Map;

public interface IDocxDocument extends OOXMLParser.ISaver {
	/** Document xml. */
	static final int NS_DOCUMENT = 0;

	/** Styles xml. */
	static final int NS_STYLES = 1;

	/** Numbering xml. */
	static final int NS_NUMBERINGS = 2;
	void addAbstractListNumbering(ListProperties listProp,
			int abstractNumberingId);
	int getAbstractNumberingID(int id) ;
	/**
	 * Returns an int for the given image file name and may throw OOXMLException.
	 */
	int addImage(String fileName) throws OOXMLException;

	/**
	 * CT_ShapeType add method.
	 * 
	 * @param id
	 *            xml id name.
	 * @param spt
	 *            associated spt from releated shape use this shape type. may be
	 *            null.
	 */
	void addShapeType(String id, Short spt);

	/**
	 * CT_ShapeType map.
	 * 
	 */
	Map<String, Short> getShapeTypes();

	/**
	 * CT_Shape add method.
	 * 
	 * @param shape
	 *            shape object.
	 */
	int addShape(Shape shape);
	void addListNumbering(ListProperties property, int id);

	void addStyle(DocxStyle style);
	void appendFieldFormulaText(String formula);

	/**
	 * Check exist of comment.
	 * 
	 * @param id
	 *            comment id.
	 * @return true if exist, otherwise false.
	 */
	boolean commentExists(String id);

	void endBookmark(String name);
	void endCell();

	/**
	 * Ends the comment.
	 * 
	 * @param name
	 *            Comment name.
	 */
	void endComment(String name);
	/**
	 * endComment takes only the comment name, while endCommentText takes an int text id together
	 * with the comment's document properties.
	 */
	void endCommentText(int textId, CommentDocumentProperties props);
	void endField();
	void endHyperlink();
	void endNoteText(String type, String id);
	void endRow();
	void endTable();
	void finishSection(SectionProperties sectProps);

	ITextLoader getCurrentTextLoader();
	int getEndnoteID(String id);
	int getFontID(String familyName);
	/**
	 * Header and footer lookups take an int type as well as the string id; the footnote and
	 * endnote lookups take only the id.
	 */
	int getFooterID(int type, String id);
	int getFootnoteID(String id);
	int getHeaderID(int type, String id);
	IDocumentLoader getLoader();
	int getNumberingID(int id);
	int getStyleId(String id);
	DrawMLTheme getTheme();
	void separateField();
	void setCellProperties(CellProperties cellProperties);
	void setDefaultStreamNamespace(int streamId, XMLNamespace nameSpace);

	void setDocumentProperty(int name, Property property);

	/**
	 * Sets a whole LinkedList of namespaces for one stream id, whereas setDefaultStreamNamespace
	 * sets a single namespace.
	 */
	void setStreamNamespaces(int streamId,
			LinkedList<XMLNamespace> nameSpaceStack);

	void setTableExProperties(TableProperties tableProperties);

	void setTableProperties(TableProperties tableProperties);

	void setTableRowProperties(TableRowProperties rowProperties);

	void setUnknownDocumentProperty(UnknownDataElement elem);

	/**
	 * A bookmark opens with a name, start and end cell strings and a display name; endBookmark
	 * closes it and takes only a name.
	 */
	void startBookmark(String name, String startCell, String endCell,
			String displayName);

	void startComment(String id);

	void startField();

	/**
	 * Starts a hyperlink from a relationship id and tooltip text, and may throw OOXMLException.
	 */
	void startHyperlink(String rID, String tooltip) throws OOXMLException;

	void startTable();

	void updateDrawingID(int id);
	TempFilesPackage getTempFilesPackage();
}
