/*
 * Parses the font table part of a docx package. It takes the part name from the document
 * relationships, opens that entry from the zip, and uses a single DocxFontsHandler, built with the
 * loader and saver, as the base handler. A missing font table name raises OOXMLStreamMissing
 * instead of returning null.
 */
package com.lanrobex.office.wio.convert.docx.fonts;

import com.lanrobex.office.OOXML.OOXMLNameSpace;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLStreamMissing;
import com.lanrobex.office.OOXML.OOXMLTagHandler;
import com.lanrobex.office.wio.convert.docx.parser.DocxStreamParser;
import com.lanrobex.office.wio.convert.docx.rels.DocxStreamNames;
import com.lanrobex.office.wio.docmodel.IDocumentLoader;
import com.lanrobex.zip.IZipFile;

import java.io.InputStream;

public class DocxFontTableParser extends DocxStreamParser {
	
	protected DocxFontsHandler _fontHandler;
	
	/**
	 * The main namespace is the one registered under id -1.
	 */
	public OOXMLNameSpace GetMainNameSpace() {
		return GetNameSpaceByID(-1);
	}
	
	
	/**
	 * The same handler instance is returned on every call, so it is shared rather than rebuilt.
	 */
	public OOXMLTagHandler createBaseHandler() {
		return _fontHandler; 
	}
	
	
	
	
	public InputStream getStream() throws Exception {
		String fontTableName = m_DocRels.GetFontTableStreamName();
		
		if( fontTableName == null )
			throw new OOXMLStreamMissing();
		
		return getZipInputStream(fontTableName);
	}
	
	
	public DocxFontTableParser(IZipFile zipFile, DocxStreamNames streamNames, IDocumentLoader loader,OOXMLParser.ISaver saver) throws Exception {
		super(zipFile, streamNames);
		_fontHandler = new DocxFontsHandler(loader,saver);
	}
	
}
