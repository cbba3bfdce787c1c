/*
 * Callback interface through which the handlers for a run's children deliver content: text,
 * breaks, tabs, symbols, notes, comment references, images, objects and shapes.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.wio.docmodel.properties.SimpleUnknownDataProperty;

public interface IRunContentConsumer
{
	public void insertAnnotationRef() throws OOXMLException;	
	public void insertColumnBreak() throws OOXMLException;
	
	/**
	 * The boolean is passed through unchanged alongside the note id; the same pair of arguments
	 * appears on insertFootnote.
	 */
	public void insertEndnote(String endnoteId, boolean bsameAsPrev) throws OOXMLException;
	public void insertEndnoteRef() throws OOXMLException;

	public void insertFootnote(String rid, boolean bsameAsPrev) throws OOXMLException;
	public void insertFootnoteRef() throws OOXMLException;
	
	public void insertImage(String relId, int width, int height, boolean isPlaceholder, int docPrID, SimpleUnknownDataProperty bookmarks) throws OOXMLException;
	public void insertObject(String rid, int width, int height, SimpleUnknownDataProperty bookmarks) throws OOXMLException;
	public void insertPageBreak() throws OOXMLException;
	public void insertPicture(String relId, SimpleUnknownDataProperty bookmarks) throws OOXMLException;
	/**
	 * The parameters are the character buffer, then the count, then the start offset;
	 * DocxTextHandler forwards its parser arguments in this order.
	 */
	public void text(final char[] text, final int len, final int start) throws OOXMLException;

	public void insertTab() throws OOXMLException;
	public void insertTextWrappingBreak() throws OOXMLException;
	public void insertSymbol(String fontName, int charCode) throws OOXMLException;
	public void commentReference(String commentId);
	/**
	 * Unlike most methods here, this one and addShape declare neither public nor a checked
	 * exception, though both are still public as interface members.
	 */
	void addShapeType(String nid, Short shapeType);
	void addShape(OfficeElement shape);
	public void addDrawing(OfficeElement shapePart);
}
