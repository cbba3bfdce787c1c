/*
 * Declares what the docx output side asks of its provider. This includes mapping internal style,
 * numbering and font ids to docx identifiers, giving header and footer relationship ids, and
 * sizing and writing images. It also covers writing notes and saved data to an OOXMLStreamWriter,
 * reporting progress as current and total counts, and a cancellation check that may throw
 * OOXMLException.
 */
package com.lanrobex.office.wio.convert.docx;

import android.graphics.Rect;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.OOXML.writers.XMLNamespace;
import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.wio.docmodel.properties.SimpleUnknownDataProperty;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public interface IDocxDocumentProvider {
	void cancelIfNeeded() throws OOXMLException;
	void dumpSavedData(OOXMLStreamWriter ss,
			SimpleUnknownDataProperty mainDocRels) throws IOException;
	int getCurrentDrawingID();
	XMLNamespace getDefaultDocumentNamespace();

	LinkedList<XMLNamespace> getDocumentNamespaces();
	int getDocxAbstractNumID(int styleId);
	byte[] getDocxFontName(int id) throws IOException;
	int getDocxNumID(int styleId);
	String getDocxStyleIdent(int styleId);
	String getFooterRelID(int id);
	String getHeaderRelID(int id);
	Rect getImageSize(ImageSource id) throws IOException;
	DocxImporter getOriginal();
	IWordDocument getWordDocument();
	boolean hasDocxOriginal();
	void notifyObserver(long current, long total);
	void setSpecialEndnoteID(int type, int id);
	void setSpecialFootnoteID(int type, int id);
	String writeImage(ImageSource source) throws IOException;

	void writeNotes(OOXMLStreamWriter writer) throws IOException;

	/**
	 * Shape type ids are kept as a list of strings, read by getShapetypeIdList and extended by
	 * addShapetypeId.
	 */
	List<String> getShapetypeIdList();
    void addShapetypeId(String shapetypeId);
}
