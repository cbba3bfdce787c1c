/*
 * Base class for parsers that read one XML part from a zipped DOCX package. Each subclass chooses
 * its part by implementing getStream, and Parse passes that stream, together with the progress
 * callback, to the inherited zip parser. The constructor stores the stream names, which subclasses
 * use to find their part, and registers a table that maps namespace URIs to integer IDs. Handlers
 * and descriptors refer to namespaces by these IDs; for example, -1 is the main wordprocessing
 * namespace used for element names.
 */
package com.lanrobex.office.wio.convert.docx.parser;

import com.lanrobex.office.OOXML.IProgressBarInterface;
import com.lanrobex.office.OOXML.InterestingNameSpaces;
import com.lanrobex.office.OOXML.OOXMLZipParser;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.rels.DocxStreamNames;
import com.lanrobex.zip.IZipFile;

import java.io.InputStream;

public abstract class DocxStreamParser extends OOXMLZipParser 
{
	/**
	 * The entry with a null URI and ID 0 marks the end of the table.
	 */
	protected static final InterestingNameSpaces documentNameSpaces[] = {
	new InterestingNameSpaces("http://schemas.openxmlformats.org/wordprocessingml/2006/main",-1),
	new InterestingNameSpaces("http://schemas.openxmlformats.org/officeDocument/2006/relationships",-200),
	new InterestingNameSpaces("http://schemas.openxmlformats.org/package/2006/metadata/core-properties",-300), // Core Properties.
	new InterestingNameSpaces("http://purl.org/dc/elements/1.1/",-4),
	new InterestingNameSpaces("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing",-1001),
	new InterestingNameSpaces("http://schemas.openxmlformats.org/drawingml/2006/main",-1000),
	new InterestingNameSpaces("http://schemas.openxmlformats.org/drawingml/2006/picture",-1002),
	new InterestingNameSpaces("urn:schemas-microsoft-com:vml",-5),
	new InterestingNameSpaces("urn:schemas-microsoft-com:office:office",-6),
	new InterestingNameSpaces("urn:schemas-microsoft-com:office:word",-7),
	new InterestingNameSpaces("urn:schemas-microsoft-com:office:excel",-8),
	new InterestingNameSpaces("urn:schemas-microsoft-com:office:powerpoint",-9),
	new InterestingNameSpaces("http://schemas.openxmlformats.org/markup-compatibility/2006",-10),
	new InterestingNameSpaces("http://www.w3.org/XML/1998/namespace",-11),
	new InterestingNameSpaces(null,0) // End of list.
	};
	
	public abstract InputStream getStream() throws Exception;
	
	protected DocxStreamNames m_DocRels;

	public DocxStreamParser(IZipFile zipFile, DocxStreamNames streamNames)
	{
		// Used by parsers that do not pass a document to the base parser.
		this(zipFile, streamNames, null);
	}
	
	public DocxStreamParser(IZipFile zipFile, DocxStreamNames streamNames, IDocxDocument document)
	{
		super(zipFile, document);
		
		m_DocRels = streamNames;
		
		this.SetInterestingNameSpaces(documentNameSpaces);
	}
	
	public void Parse(IProgressBarInterface theProgressBar) throws Exception 
	{
		// getStream is called at parse time, not in the constructor, so subclasses can rely on
		// fields they set after this constructor returns.
		super.Parse(getStream(),theProgressBar);
	}
}
