/*
 * Writes an editable word-processing document model out as a DOCX zip package, optionally
 * encrypted with a password. doExport drives a fixed sequence: it builds style and list id maps,
 * writes each part through a writer that is given this exporter, then writes relationships, image
 * bytes, settings and content types. When the source was a DocxImporter, the imported package's
 * stream names, namespaces and saved settings are reused, and any zip entry not recorded in
 * _knownStreams is copied across at the end. _state and _subDocumentStreamName name the part
 * currently being written, so images found during that part are attached to its relationships.
 * Header and footer rel ids handed out through getHeaderRelID/getFooterRelID are queued and their
 * parts are written after the document body.
 */
package com.lanrobex.office.wio.convert.docx;

import android.graphics.Rect;
import android.util.SparseArray;

import com.lanrobex.office.OOXML.ContentTypes;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLStrings;
import com.lanrobex.office.OOXML.writers.OOXMLRelsWriter;
import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.OOXML.writers.XMLNamespace;
import com.lanrobex.office.crypto.ooxml.OOXMLEncrypter;
import com.lanrobex.office.wio.convert.IImporter;
import com.lanrobex.office.wio.convert.MultiDocumentExporterBase;
import com.lanrobex.office.wio.convert.ShapeUtils;
import com.lanrobex.office.wio.convert.doc.DocImporter;
import com.lanrobex.office.wio.convert.docx.rels.DocxDocumentRels;
import com.lanrobex.office.wio.convert.docx.rels.DocxStreamNames;
import com.lanrobex.office.wio.convert.docx.rels.DocxSubDocumentRels;
import com.lanrobex.office.wio.convert.docx.writers.DocxCommentsWriter;
import com.lanrobex.office.wio.convert.docx.writers.DocxCoreDocPropsWriter;
import com.lanrobex.office.wio.convert.docx.writers.DocxDocumentRelsWriter;
import com.lanrobex.office.wio.convert.docx.writers.DocxDocumentWriter;
import com.lanrobex.office.wio.convert.docx.writers.DocxEndnotesWriter;
import com.lanrobex.office.wio.convert.docx.writers.DocxFontsWriter;
import com.lanrobex.office.wio.convert.docx.writers.DocxFootnotesWriter;
import com.lanrobex.office.wio.convert.docx.writers.DocxHeaderFooterWriter;
import com.lanrobex.office.wio.convert.docx.writers.DocxNumberingsWriter;
import com.lanrobex.office.wio.convert.docx.writers.DocxSettingsWriter;
import com.lanrobex.office.wio.convert.docx.writers.DocxStreamWriter;
import com.lanrobex.office.wio.convert.docx.writers.DocxStylesWriter;
import com.lanrobex.office.wio.docmodel.IEditableTextDocument;
import com.lanrobex.office.wio.docmodel.IIndexedEditableTextDocument;
import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.wio.docmodel.impl.ReplaceableImageSource;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.ListProperties;
import com.lanrobex.office.wio.docmodel.properties.SimpleUnknownDataProperty;
import com.lanrobex.office.wio.docmodel.properties.UnknownDataArrayProperty;
import com.lanrobex.office.wio.docmodel.properties.UnknownDataElement;
import com.lanrobex.office.wio.docmodel.style.Style;
import com.lanrobex.office.wio.docmodel.style.Styles;
import com.lanrobex.office.word.view.WordImageLoader;
import com.lanrobex.util.TeeOutputStream;
import com.lanrobex.zip.IZipFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.google.common.base.Preconditions;

public class DocxExporter extends MultiDocumentExporterBase implements IDocxDocumentProvider {
	
	/**
	 * Style index to DOCX style id, filled by initStyles before any writer runs.
	 */
	protected SparseArray<String> _styles;
	/**
	 * Gathers default and override entries while parts are written; with an imported DOCX it
	 * starts from that package's entries, and it is serialized only once, near the end of
	 * doExport.
	 */
	private ContentTypes _contentTypes;
	/**
	 * Open only inside doExport; set to null after a normal finish so the finally block closes the
	 * raw stream only when export failed.
	 */
	private ZipOutputStream _zipOut;
	
	/**
	 * List index maps built by initNumberings: lists without AbsListId go here, those with it go
	 * to _numberings.
	 */
	protected SparseArray<Integer> _abstractNumberings;
	protected SparseArray<Integer> _numberings;
	
	/**
	 * Part names and relationship sets; taken from the importer when a DOCX was imported,
	 * otherwise fresh.
	 */
	protected DocxStreamNames _docxStreamNames;
	
	/**
	 * Next number for headerN.xml / footerN.xml; doExport resets both to 1.
	 */
	protected int _headerIndex, _footerIndex;
	
	/**
	 * Header and footer parts whose rel ids were handed out but whose content is still to be
	 * written by writeHeadersFooters.
	 */
	protected LinkedList <HeaderFooterInfo> _headersForSave;
	protected LinkedList <HeaderFooterInfo> _footersForSave;
	
	/**
	 * Last number used for media/imageN; getFreeImageName increments it before use, so a new
	 * exporter's first image is image1.
	 */
	protected int _imageIndex;
	protected int _currentDrawingID;
	
	/**
	 * Zip entry names written or deliberately dropped in this export; copyUnknownStreams copies
	 * every other entry of the imported package.
	 */
	protected HashSet <String> _knownStreams;
	
	/**
	 * An image whose bytes writeNonDocxImages must write into the package: _relID is the
	 * relationship id given out, _streamName the full zip path.
	 */
	static class NonDocxImage
	{
		String _relID;
		String _streamName;
	}
	
	/**
	 * Keyed by ImageSource, so one source is stored once even when referenced repeatedly.
	 */
	protected HashMap <ImageSource, NonDocxImage> _nonDocxImages;
	
	/**
	 * Values of _state, naming the part being written; getImageRelID picks the relationship set
	 * from them.
	 */
	protected final static int NO_WRITE = 0;
	protected final static int DOCUMENT_WRITE = 1;
	protected final static int COMMENTS_WRITE = 2;
	protected final static int FOOTNOTES_WRITE = 3;
	protected final static int ENDNOTES_WRITE = 4;
	protected final static int HEADERS_WRITE = 5;
	protected final static int FOOTERS_WRITE = 6;
	
	protected final static int WP_NONE = 0;
    protected final static int WP_DOCUMENT = 1;
    protected final static int WP_UNKNOWN_STREAMS = 2;
	
	/**
	 * WP_NONE equals NO_WRITE, so getImageRelID returns null until a write method sets a real
	 * state.
	 */
	protected int _state = WP_NONE;
	
	/**
	 * 0 while parts are written, 1 from writeDocumentRels on (notifyObserver reports only then), 2
	 * before content types and copying on the imported-DOCX path.
	 */
	protected int _writePhase = 0;
	
	/**
	 * Zip path of the part being written; images and other relationships found during it go into
	 * this part's rels.
	 */
	private String _subDocumentStreamName;
	
	/**
	 * Set only when _original is a DocxImporter; every use behind _hasOriginal relies on that.
	 */
	private DocxImporter _docxImporter;
	
	//for notes
	protected int[] specialFootnoteIDs = new int[3];
	/**
	 * Both note id arrays hold three slots filled through
	 * setSpecialFootnoteID/setSpecialEndnoteID; -1 marks an empty slot, which writeNotes skips.
	 */
	protected int[] specialEndnoteIDs = new int[3];
	
	private boolean _hasOriginal;
	
	public DocxExporter()
	{
		super();
		_styles = new SparseArray<String>();
		_headersForSave = new LinkedList<DocxExporter.HeaderFooterInfo>();
		_footersForSave = new LinkedList<DocxExporter.HeaderFooterInfo>();
		
		_knownStreams = new HashSet<String>();
		_nonDocxImages = new HashMap<ImageSource, DocxExporter.NonDocxImage>();
		
		// Start every slot empty so writeNotes writes no ids that were never set.
		specialFootnoteIDs[0] = -1;
		specialFootnoteIDs[1] = -1;
		specialFootnoteIDs[2] = -1;
		
		specialEndnoteIDs[0] = -1;
		specialEndnoteIDs[1] = -1;
		specialEndnoteIDs[2] = -1;
	}
	
	/**
	 * Returns a path relative to the document root; writeImage prepends the root for the zip
	 * entry. With an imported DOCX it skips numbers taken there with the same extension: if
	 * image1.png and image2.png exist and _imageIndex is 0, it tries 1 and 2 and returns
	 * media/image3.png.
	 */
	private String getFreeImageName(String ext)
	{
		String imageStart = _docxStreamNames.GetDocumentRoot() + "media/image";
		
		if (_hasOriginal) {
			IZipFile zip = _docxImporter.getZipFile();
			
			do
			{
				++_imageIndex;
			}
			while (zip.getEntry(imageStart + _imageIndex + "." + ext) != null);
		}
		else {
			++_imageIndex;
		}


		return "media/image" + _imageIndex + "." + ext;
	}
	
	/**
	 * Body images join the main document's relationships; images in comments, notes, headers or
	 * footers join the rels of _subDocumentStreamName. Any other state yields null.
	 */
	private String getImageRelID(String imageName)
	{
		String res = null;
		
		switch (_state)
		{
		case DOCUMENT_WRITE :
			res = _docxStreamNames.appendImageStreamName(imageName); 
			break;
		
		case COMMENTS_WRITE :
		case FOOTNOTES_WRITE :
		case ENDNOTES_WRITE :
		case HEADERS_WRITE :
		case FOOTERS_WRITE :
			res = _docxStreamNames.appendSubDocumentImageStreamName(_subDocumentStreamName, imageName);
			break;
		
		}
		
		return res;
	}

	
	/**
	 * Pairs an index into the headers or footers text collection with the part file name reserved
	 * for it.
	 */
	static class HeaderFooterInfo
	{
		public HeaderFooterInfo(int documentIndex, String fileName)
		{
			_fileName = fileName;
			_documentIndex = documentIndex;
		}
		
		String _fileName;
		int _documentIndex;
	}
	
	/**
	 * Must run after every part has added its overrides and defaults, since the content types part
	 * is written once and later additions would not appear in it.
	 */
	private void writeContentTypes() throws IOException
	{
		final String streamName = "[Content_Types].xml";
		_knownStreams.add(streamName);
		OOXMLStreamWriter streamWriter = new OOXMLStreamWriter(_zipOut, streamName);
		
		_contentTypes.write(streamWriter);
		
		streamWriter.close();
	}
	
	/**
	 * Writes each queued header or footer. The content type override and known-stream entry are
	 * added even when the indexed document is null; then only the part itself is not written.
	 * offsetName completes the content type, e.g. "header" gives ...wordprocessingml.header+xml.
	 */
	private void writeHeaderFooters(byte []fileRoot, String offsetName, List <HeaderFooterInfo> headerFooters,
			IIndexedEditableTextDocument docs) throws OOXMLException, IOException
	{
		Iterator <HeaderFooterInfo> it = headerFooters.iterator();
		
		while (it.hasNext())
		{
			HeaderFooterInfo fi = it.next();
			
			String streamName = _docxStreamNames.GenerateHeaderFooterStreamName(fi._fileName);
			
			// Set before writing so images in this part go into its own rels.
			_subDocumentStreamName = streamName;
			
			_knownStreams.add(streamName);
			
			_contentTypes.addOverride("/" + streamName, 
								"application/vnd.openxmlformats-officedocument.wordprocessingml." + offsetName + "+xml");
			
			IEditableTextDocument doc = docs.getDocumentAt(fi._documentIndex);
			
			if (doc != null)
			{
				// Offset of this sub-document within the whole collection: with preceding lengths
				// 10 and 25, index 2 starts at 35.
				int globalPosition = 0;
				for (int i = 0; i < fi._documentIndex; ++i)
				{
					globalPosition += docs.getDocumentAt(i).getTextLength();
				}
				
				DocxStreamWriter streamWriter = new DocxStreamWriter(_zipOut, streamName, this);
				
				DocxHeaderFooterWriter headerFooterWriter = new DocxHeaderFooterWriter(this, fileRoot, doc, globalPosition);
				
				headerFooterWriter.write(streamWriter);
				
				streamWriter.close();
				
				// Written after the part is closed, so it includes relationships added while the
				// part was written.
				writeSubDocumentDocumentRels(streamName);
			}
		}
	}
	
	/**
	 * Writes the bytes of every image registered by writeImage under its stored zip path. Sources
	 * with another MIME type or no stream get no entry and are not added to _knownStreams.
	 */
	private void writeNonDocxImages() throws IOException
	{
		Set<Map.Entry<ImageSource, NonDocxImage>> s = _nonDocxImages.entrySet();
		
		for (Iterator<Map.Entry<ImageSource, NonDocxImage>> it = s.iterator(); it.hasNext();) {
			final Map.Entry<ImageSource, NonDocxImage> entry = it.next();
			
			NonDocxImage ndi = entry.getValue();
			ImageSource imgSrc = entry.getKey();
			
			String type = imgSrc.getMimeType();

	        if (type != null && (type.compareTo("image/png") == 0 ||
	        								type.compareTo("image/jpeg") == 0 ||
	        								type.compareTo("image/gif") == 0 || 
	        								type.compareTo("image/bmp") == 0 ||
	        								type.compareTo("image/x-ms-bmp") == 0 ||
	        								type.compareTo("image/x-emf") == 0 ||
	        								type.compareTo("image/x-wmf") == 0 ||
	        								type.compareTo("image/dib") == 0)) {

		        InputStream inputStream = imgSrc.getStream();
		        		
		        if (inputStream == null)
		        	continue;
		        
		        OOXMLStreamWriter out = new OOXMLStreamWriter (_zipOut, ndi._streamName);
		        
		        try	{
		        	// DIB data gets a bitmap header from ShapeUtils.addBMPHeaderForDIB and is
		        	// written whole; other formats are copied in 8 KB chunks.
		        	if (type.compareTo("image/dib") != 0) {
			        	byte[] buffer = new byte[8192];
			            
			        	int n;
			        	while ((n = inputStream.read(buffer)) > 0) {
			                out.write(buffer, 0, n);
			            }
		        	}
		            else
		            {
		            	//Translate dib -> bmp
		            	byte[] bmpHeader = ShapeUtils.addBMPHeaderForDIB(inputStream);
		            	out.write(bmpHeader);
		            }
		            
		            _knownStreams.add(ndi._streamName);
		        }
		        finally {
		            inputStream.close();
		        }

		        out.close();
	        }
		}
	}
	
	/**
	 * Used only when no DOCX was imported. Copies the bundled WordTheme.xml resource into the
	 * theme part; if the resource is absent the part is still created, empty.
	 */
	private void writeTheme() throws IOException, OOXMLException
	{
		String streamName = _docxStreamNames.GetThemeStreamName();
		
		if (streamName == null)
		{
			streamName = _docxStreamNames.appendThemeStreamName(); 
		}

		_knownStreams.add(streamName);

		_contentTypes.addOverride("/" + streamName, "application/vnd.openxmlformats-officedocument.theme+xml");
		
		OOXMLStreamWriter streamWriter = new OOXMLStreamWriter(_zipOut, streamName);

		InputStream themeStream = getClass().getResourceAsStream("WordTheme.xml");
		if (themeStream != null) {
			try {
				byte[] buffer = new byte[8192];
				while (themeStream.available() > 0) {
					streamWriter.write(buffer, 0, themeStream.read(buffer));
				}

			} finally {
				themeStream.close();
			}
		}

		streamWriter.close();
	}

	/**
	 * Throws an unchecked exception, so cancellation gets past setPromilsToFinish, which catches
	 * only OOXMLException, and aborts doExport.
	 */
	@Override
	public void cancelIfNeeded() throws OOXMLException
	{
		if (isCancelled())
		    throw new RuntimeException(new InterruptedException("operation cancelled"));
	}
	
	@Override
	public boolean compatibleWith(IImporter imp) 
	{
		return (imp.getFileType() == this.getFileType());
	}
	
	/**
	 * Must run last: every entry written or marked as dropped has to be in _knownStreams by then,
	 * or the imported copy would be added as a duplicate entry.
	 */
	protected void copyUnknownStreams() throws Exception
	{
		IZipFile inZipFile = _docxImporter.getZipFile();
		Enumeration <? extends ZipEntry> e = inZipFile.entries();
		
		while (e.hasMoreElements())
		{
			ZipEntry ze = e.nextElement();
			String name = ze.getName();
			if (!_knownStreams.contains(name))
			{
				copyZipEntry(ze, inZipFile, _zipOut);
			}
		}
	}
	
	/**
	 * new ZipEntry(ze) carries over the source entry's name and stored metadata before its data is
	 * streamed across.
	 */
	protected void copyZipEntry(ZipEntry ze, IZipFile inZipFile, ZipOutputStream outZipFile) throws IOException
	{
		ZipEntry outZe = new ZipEntry(ze);
		
		byte[] b = new byte[8192];
		int n;

        outZipFile.putNextEntry(outZe);

        InputStream in = inZipFile.getInputStream(ze);
        
        try {
        	while ((n = in.read(b)) > 0) {
        		outZipFile.write(b, 0, n);
        	}
        }
        finally {
        	in.close();
        }
        
        outZipFile.closeEntry();
        
        in.close();
        
	}
	
	@Override
	protected void doExport() throws Exception 
	{
		// With a password, output goes through OOXMLEncrypter to _out while TeeOutputStream also
		// writes an unencrypted copy to a temp file, which updateImageSources later opens.
		String passwordToOpen = _wordDocument.getPasswordToOpen();
		OutputStream os;
		if (passwordToOpen == null) {
			os = new FileOutputStream(_out);
		}
		else {
			OutputStream oos = OOXMLEncrypter.create(passwordToOpen, _out, null);
			OutputStream evenFastIos = new FileOutputStream(_tempFiles.getFile("sv080003.tmp"));
			os = new TeeOutputStream(oos, evenFastIos);
			progressCancel();
		}
		_zipOut = new ZipOutputStream(os);
		try {
		
		_headerIndex = 1;
		_footerIndex = 1;
		
		// Drawing ids continue from the importer's count so new drawings do not collide with
		// imported ones.
		if (_original != null && (_original instanceof DocImporter)) 
		{
			_currentDrawingID = ((DocImporter) _original).getLastDrawingID();
		}
		else if (_original != null && (_original instanceof DocxImporter))
		{
			_currentDrawingID = ((DocxImporter)_original).getCurrentDrawingID(); 
		}
		
		// _hasOriginal must be set before initContentTypes and every later step, all of which
		// branch on it.
		if (_original != null && (_original instanceof DocxImporter))
			_hasOriginal = true;
		else
			_hasOriginal = false;
		
		if (_hasOriginal)
			_docxImporter = (DocxImporter) _original;
		
		// Id maps must exist before the writers run, since they look up style and list ids through
		// this exporter.
		initContentTypes();
		initNumberings();
		initStyles();

		setPromilsToFinish(50);
		
		// With an imported DOCX, package rels, core properties and theme are not rewritten; they
		// are never added to _knownStreams, so copyUnknownStreams copies them unchanged.
		if (_hasOriginal) {
			_docxStreamNames = _docxImporter.getDocxStreamNames();
		}
		else
		{
			_docxStreamNames = new DocxStreamNames();
			
			writeRels();
			writeProperties();
			writeTheme();
		}
		
		writeFonts();
		
		setPromilsToFinish(150);
		
		writeStyles();
		
		setPromilsToFinish(200);
		
		writeNumberings();

		setPromilsToFinish(240);

		writeComments();
		
		setPromilsToFinish(260);
		
		writeFootnotes();
		
		setPromilsToFinish(280);
		
		writeEndnotes();
		
		// The document body is given the largest share of progress, 280 to 880 of 1000 promils.
		setPromilsToFinish(880);
		
		writeDocument();
		
		setPromilsToFinish(900);
		
		writeHeadersFooters();
		
		setPromilsToFinish(999);
		
		_writePhase = 1;
		
		// Runs after the body, headers and footers, the steps that can add document relationships.
		writeDocumentRels();
		
		writeNonDocxImages();
		
		// With an imported DOCX, settings are rebuilt from its saved XML and the rest of its
		// package is copied; otherwise settings are generated.
		if (_hasOriginal)
		{
			writeSavedSettings();
			
			_writePhase = 2;
			
			writeContentTypes();
			
			copyUnknownStreams();
		}
		else
		{
			writeSettings();
			
			writeContentTypes();
		}

		progress(1000);

		// Nulling _zipOut marks success; close has already closed the underlying stream, so the
		// finally block skips it.
		_zipOut.finish();
		_zipOut.close();
		_zipOut = null;
		}
		finally {
			if (_zipOut != null) {
				_zipOut = null;
				os.close();
			}
		}
	}

	
	/**
	 * Reads the whole file into one array; throws IOException if the stream ends before
	 * file.length() bytes have arrived.
	 */
	public byte[] getBytesFromFile(File file) throws IOException {
	    InputStream is = new FileInputStream(file);
	    try {
	    long length = file.length();
	    byte[] bytes = new byte[(int) length];
	    
	    int offset = 0;
	    int numRead = 0;
	    
	    while (offset < bytes.length && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0) {
	        offset += numRead;
	    }

	    if (offset < bytes.length) {
	        throw new IOException("Could not completely read file "+file.getName());
	    }

	    return bytes;
	    } finally {
	        is.close();
	    }
	}
	
	/**
	 * Copies the saved byte range [location, location + length) from the importer's unknownData
	 * file. Does nothing without an importer or that file.
	 */
	@Override
	public void dumpSavedData(OOXMLStreamWriter writer,
			SimpleUnknownDataProperty dp) throws IOException 
	{
		if (_docxImporter != null)
		{
			RandomAccessFile raf = _docxImporter.unknownData;
			if (raf != null) {
				int pos = dp.getDataLocation();
				writer.dumpSavedData(raf, pos, pos + dp.getDataLength());
			}
		}		
	}
	
	/**
	 * With an imported DOCX the importer supplies each id; otherwise every call advances the local
	 * counter, so a counter at 5 returns 6, then 7.
	 */
	@Override
	public int getCurrentDrawingID() 
	{
		if (_hasOriginal)
			_currentDrawingID = _docxImporter.getCurrentDrawingID();
		else
			++_currentDrawingID;
		return _currentDrawingID;
	}
	
	@Override
	public XMLNamespace getDefaultDocumentNamespace() 
	{
		XMLNamespace xn = null;
		// A new document uses prefix w for the WordprocessingML main namespace; an imported one
		// keeps its own.
		if (!_hasOriginal)
			xn = new XMLNamespace("w", "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		else
			xn = _docxImporter.getDefaultDocumentNamespace();
		return xn;
	}
	
	@Override
	public LinkedList <XMLNamespace> getDocumentNamespaces() 
	{
		LinkedList<XMLNamespace> lxn = null;
		// A new document declares this fixed set of nine prefixes; an imported one reuses its
		// namespace list.
		if (!_hasOriginal)
		{
			lxn = new LinkedList<XMLNamespace>();
			lxn.add(new XMLNamespace("ve", "http://schemas.openxmlformats.org/markup-compatibility/2006"));
			lxn.add(new XMLNamespace("o", "urn:schemas-microsoft-com:office:office"));
			lxn.add(new XMLNamespace("r", "http://schemas.openxmlformats.org/officeDocument/2006/relationships"));
			lxn.add(new XMLNamespace("m", "http://schemas.openxmlformats.org/officeDocument/2006/math"));
			lxn.add(new XMLNamespace("v", "urn:schemas-microsoft-com:vml"));
			lxn.add(new XMLNamespace("wp", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"));
			lxn.add(new XMLNamespace("w10", "urn:schemas-microsoft-com:office:word"));
			lxn.add(new XMLNamespace("wne", "http://schemas.microsoft.com/office/word/2006/wordml"));
			lxn.add(new XMLNamespace("w", "http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
		}
		else
			lxn = _docxImporter.getDocumentNamespaces();
		
		return lxn;
	}

	/**
	 * listIndex must be a list that initNumberings put in the abstract map, i.e. one without
	 * AbsListId; any other index gets null from SparseArray, and unboxing it throws.
	 */
	@Override
	public int getDocxAbstractNumID(int listIndex) 
	{
		assert(_abstractNumberings != null);
		
		return _abstractNumberings.get(listIndex);
	}

	@Override
	public byte[] getDocxFontName(int fontId) throws IOException 
	{
		// Font names are written as UTF-8 bytes.
		String fontName = _wordDocument.getFontName(fontId);
		
		assert(fontName != null);
		
		return fontName.getBytes("UTF-8");
	}

	@Override
	public int getDocxNumID(int listIndex) 
	{
		assert(_numberings != null);
		
		return _numberings.get(listIndex);
	}

	@Override
	public String getDocxStyleIdent(int styleId) 
	{
		// Returns null for a style index initStyles did not map.
		return _styles.get(styleId);
	}

	@Override
	public int getFileType() 
	{
		return 0;
	}

	/**
	 * Each call reserves a new part name, footer1.xml, footer2.xml, …. It queues documentIndex as the
	 * index into the footers collection for writeHeadersFooters. The counter restarts at 1 in each
	 * doExport.
	 */
	@Override
	public String getFooterRelID(int documentIndex) 
	{
        String fileName = "footer" + _footerIndex + ".xml";
        
		String relID = _docxStreamNames.appendHeaderFooterStream(fileName, "officeDocument/2006/relationships/footer");
		
		++_footerIndex;
		
		_footersForSave.add(new HeaderFooterInfo(documentIndex, fileName));
		return relID;
	}
	
	@Override
	public String getHeaderRelID(int documentIndex)
	{
        String fileName = "header" + _headerIndex + ".xml";
        
		String relID = _docxStreamNames.appendHeaderFooterStream(fileName, "officeDocument/2006/relationships/header");
		
		++_headerIndex;
		
		_headersForSave.add(new HeaderFooterInfo(documentIndex, fileName));
		
		return relID;
	}
	
	@Override
	public DocxImporter getOriginal()
	{
		return _docxImporter;
	}
	
	@Override
	public IWordDocument getWordDocument() 
	{
		return _wordDocument;
	}

	@Override
	public boolean hasDocxOriginal() 
	{
		return _hasOriginal;
	}
	
	/**
	 * Seeding from the imported zip keeps its existing defaults and overrides, and the parts
	 * written here add to them.
	 */
	protected void initContentTypes() throws Exception 
	{
		_contentTypes = new ContentTypes();
		if (!_hasOriginal)
			return;
		_contentTypes.init(_docxImporter.getZipFile());
	}
	
	/**
	 * Gives each list index one of two ids. Lists without AbsListId get abstract ids counting
	 * from 0; lists with it get num ids counting from 1. Example: lists 0 and 2 without it and
	 * list 1 with it give abstract {0→0, 2→1} and num {1→1}.
	 */
	protected void initNumberings() 
	{
		_abstractNumberings = new SparseArray<Integer>();
		_numberings = new SparseArray<Integer>();

		int count = _wordDocument.getListCount();
		
		for (int i = 0; i < count; ++i) 
		{
			IntProperty ip = (IntProperty) _wordDocument.getListProperties(i).getProperty(ListProperties.AbsListId);
			if (ip == null)
			{
				_abstractNumberings.append(i, _abstractNumberings.size());
			}
			else
			{
				_numberings.append(i, _numberings.size() + 1);
			}
		}
	}
	
	/**
	 * Builds style ids from style names with whitespace and non-ASCII characters removed; a clash
	 * takes the smallest free numeric suffix. Three styles named "Heading 1" get Heading1,
	 * Heading11 and Heading12: the second finds Heading1 taken and tries n=1; the third finds
	 * Heading11 taken too and moves to n=2.
	 */
	protected void initStyles() 
	{
		Styles s = _wordDocument.getStyles();
		
		TreeSet <String> styleIds = new TreeSet<String>();
		
		for (int i = 0; i < s.getStylesCount(); ++i)
		{
			Style st = s.getStyle(i);
			String styleName = st.getName();
			
			String ident = "";
			for (int j = 0; j < styleName.length(); ++j)
			{
				char ch = styleName.charAt(j);
				if ((!Character.isWhitespace(ch)) && (ch <= 127))
				{
					ident += ch;
				}
			}
			
			if (styleIds.contains(ident))
			{
				String newIdent;
				
				int n = 1;
				
				while (styleIds.contains(newIdent = ident + n)) ++n;
				
				ident = newIdent;
			}
			
			_styles.append(i, ident);
			styleIds.add(ident);
		}
	}

	/**
	 * Forwards writer progress only in phase 1, from relationships onward.
	 */
	@Override
	public void notifyObserver(long current, long total) 
	{
		if (_writePhase == 1)
			doProgress(current, total);
	}
	
	/**
	 * Checks for cancellation at each progress step; an OOXMLException is only printed, while the
	 * RuntimeException from cancelIfNeeded propagates.
	 */
	@Override
	protected void setPromilsToFinish(int promils) throws OOXMLException
	{
		super.setPromilsToFinish(promils);
		
		try {
			cancelIfNeeded();
		} catch (OOXMLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Types 1 to 3 fill slots 0 to 2; type 4 and above is ignored.
	 */
	@Override
	public void setSpecialEndnoteID(int type, int id) 
	{
		if (type >= 4) return;
		
		specialEndnoteIDs[type - 1] = id;
	}

	@Override
	public void setSpecialFootnoteID(int type, int id) 
	{
		if (type >= 4) return;
		
		specialFootnoteIDs[type - 1] = id;
	}
	
	/**
	 * After a save, points the model's images at the new package so they read from it. With a
	 * password the saved file is encrypted, so the plain temp copy written during doExport is
	 * renamed and opened in its place.
	 */
	@Override
	public void updateImageSources(File fileToOpen) throws IOException 
	{
		
		if (_wordDocument.getPasswordToOpen() != null) {
			fileToOpen = _tempFiles.getFile("wk0c006f.tmp");
			// the plain copy written beside the saved file becomes the working one
			_tempFiles.getFile("sv080003.tmp").renameTo(fileToOpen);
		}

		IZipFile zipFile = IZipFile.open(fileToOpen);
		
		for (int i = 0; i < _wordDocument.getNumImages(); ++i)
		{
			Object drawable = _wordDocument.getImage(i);
			// Wrapped sources are unwrapped first so they are matched by their real type and by
			// their key in _nonDocxImages.
			if (drawable instanceof ReplaceableImageSource)
				drawable = ((ReplaceableImageSource) drawable).getOriginalSource();
			
			if (drawable instanceof DocxImage)
			{		
				DocxImage old = (DocxImage) drawable;
				// A DOCX image is copied and rebound to the new zip.
				DocxImage image = new DocxImage(old);
				
				image.setZipFile(zipFile);
				
				_wordDocument.releaseImage(i);
			
				_wordDocument.replaceImageSource(i, image);
			}
			else
			{
				NonDocxImage ni = _nonDocxImages.get(drawable);
				// An image this export wrote is reopened from its new zip entry as a DocxImage
				// with the same MIME type.
				if (ni != null) {
					DocxImage image = new DocxImage(zipFile, ni._streamName, ((ImageSource) drawable).getMimeType());
					
					_wordDocument.releaseImage(i);
					
					_wordDocument.replaceImageSource(i, image);
				}
				_wordDocument.releaseImage(i);
			}
		}
	}
	
	
	/**
	 * _state is set first so images found while writing comments join the comments part's rels.
	 * With no comments, an existing comments part from the import is still marked known, so it is
	 * dropped rather than copied.
	 */
	protected void writeComments() throws IOException, OOXMLException 
	{
		_state = COMMENTS_WRITE;
		
		IIndexedEditableTextDocument comments = getWordDocument().getCommentsText();
		
		assert(comments != null);
		
		String streamName =_docxStreamNames.GetCommentsStreamName(); 
		
		if (comments.getNumItems() > 0)
		{
		
			if (streamName == null)
			{
				streamName = _docxStreamNames.appendCommentsStreamName();
			}
			
			_subDocumentStreamName = streamName;
			
			_knownStreams.add(streamName);
			
			DocxStreamWriter streamWriter = new DocxStreamWriter(_zipOut, streamName, this);
			
			DocxCommentsWriter commentsWriter = new DocxCommentsWriter(this);
			
			commentsWriter.write(streamWriter);
			
			streamWriter.close();
			
			_contentTypes.addOverride("/" + streamName,"application/vnd.openxmlformats-officedocument.wordprocessingml.comments+xml");
			
			writeSubDocumentDocumentRels(streamName);
		}
		else if (streamName != null)
		{
			_knownStreams.add(streamName);
		}
	}
	
	/**
	 * Writes the main body part; its relationships are written later by writeDocumentRels, once
	 * all parts have added theirs.
	 */
	protected void writeDocument() throws IOException, OOXMLException 
	{
		_state = DOCUMENT_WRITE;
		
		String streamName = _docxStreamNames.GetDocument();
		_subDocumentStreamName = streamName;
		DocxStreamWriter streamWriter = new DocxStreamWriter(_zipOut, streamName, this);
		DocxDocumentWriter documentWriter = new DocxDocumentWriter(this);
		documentWriter.write(streamWriter);
		streamWriter.close();
		
		_knownStreams.add(streamName);
		
		_contentTypes.addOverride("/" + streamName,"application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml");
	}
	
	protected void writeDocumentRels() throws IOException, OOXMLException 
	{
		DocxDocumentRels documentRels = _docxStreamNames.getDocumentRels();
		
		// Throws NullPointerException when no document relationship set exists.
		Preconditions.checkNotNull(documentRels);
		
		String name = documentRels.getStreamName();
		
		OOXMLStreamWriter streamWriter = new OOXMLStreamWriter(_zipOut, name);
		
		DocxDocumentRelsWriter relsWriter = new DocxDocumentRelsWriter(documentRels);
		
		relsWriter.write(streamWriter);
		
		streamWriter.close();
		
		_knownStreams.add(name);
	}
	
	/**
	 * Same flow as writeFootnotes. When the model has no endnotes text at all, nothing is marked,
	 * so an endnotes part from the import is copied unchanged.
	 */
	protected void writeEndnotes() throws IOException, OOXMLException 
	{
		_state = ENDNOTES_WRITE;
		
		IIndexedEditableTextDocument endnotes = getWordDocument().getEndnotesText();
		if (endnotes != null) 
		{
			String streamName =_docxStreamNames.GetEndnotesStreamName(); 
			
			if (endnotes.getNumItems() > 0)
			{
			
				if (streamName == null)
				{
					streamName = _docxStreamNames.appendEndnotesStreamName();
				}
				_subDocumentStreamName = streamName;
				
				_knownStreams.add(streamName);
				
				DocxStreamWriter streamWriter = new DocxStreamWriter(_zipOut, streamName, this);
				
				DocxEndnotesWriter endnotesWriter = new DocxEndnotesWriter(this);
				
				endnotesWriter.write(streamWriter);
				
				streamWriter.close();
				
				_contentTypes.addOverride("/" + streamName,"application/vnd.openxmlformats-officedocument.wordprocessingml.endnotes+xml");
				
				writeSubDocumentDocumentRels(streamName);
			}
			else if (streamName != null)
			{
				_knownStreams.add(streamName);
			}
		}
	}
	
	/**
	 * The font table is always written, using the existing part name when there is one.
	 */
	protected void writeFonts() throws IOException, OOXMLException 
	{
		String streamName = _docxStreamNames.GetFontTableStreamName();
		
		if (streamName == null)
		{
			streamName = _docxStreamNames.appendFontsTableStreamName();
		}
		
		DocxStreamWriter streamWriter = new DocxStreamWriter(_zipOut, streamName, this);
		DocxFontsWriter fontsWriter = new DocxFontsWriter(this);
		fontsWriter.write(streamWriter);
		streamWriter.close();
		
		_contentTypes.addOverride("/" + streamName, "application/vnd.openxmlformats-officedocument.wordprocessingml.fontTable+xml");
		
		_knownStreams.add(streamName);
	}
	
	/**
	 * With footnotes present the part is written and its rels follow; with none, an imported
	 * footnotes part is marked known and so dropped.
	 */
	protected void writeFootnotes() throws IOException, OOXMLException
	{
		_state = FOOTNOTES_WRITE;
		
		IIndexedEditableTextDocument footnotes = getWordDocument().getFootnotesText();
		if (footnotes != null) 
		{
			String streamName =_docxStreamNames.GetFootnotesStreamName(); 
			
			if (footnotes.getNumItems() > 0)
			{
			
				if (streamName == null)
				{
					streamName = _docxStreamNames.appendFootnotesStreamName();
				}
				_subDocumentStreamName = streamName;
				_knownStreams.add(streamName);
				
				DocxStreamWriter streamWriter = new DocxStreamWriter(_zipOut, streamName, this);
				
				DocxFootnotesWriter footnotesWriter = new DocxFootnotesWriter(this);
				
				footnotesWriter.write(streamWriter);
				
				streamWriter.close();
				
				_contentTypes.addOverride("/" + streamName,"application/vnd.openxmlformats-officedocument.wordprocessingml.footnotes+xml");
				
				writeSubDocumentDocumentRels(streamName);
			}
			else if (streamName != null)
			{
				_knownStreams.add(streamName);
			}
		}
	}
	
	protected void writeHeadersFooters() throws OOXMLException, IOException
	{
		IWordDocument doc = getWordDocument(); 
		
		// _state is switched between the two passes so images in headers and in footers go to the
		// correct relationship sets.
		_state = HEADERS_WRITE;
		
		writeHeaderFooters(DocxStrings.DOCXB_hdr, "header", _headersForSave, doc.getHeadersText());
		
		_state = FOOTERS_WRITE;
		
		writeHeaderFooters(DocxStrings.DOCXB_ftr, "footer", _footersForSave, doc.getFootersText());
	}
	
	/**
	 * Registers an image and returns its relationship id; the bytes are written later by
	 * writeNonDocxImages. Unsupported or missing MIME types return null. The MIME type is
	 * lowercased, so "IMAGE/PNG" maps to png.
	 */
	@Override
	public String writeImage(ImageSource is) throws IOException 
	{
		String relID = null;
		
		if (is == null)
			return null;
		String type = is.getMimeType();
		if (type == null)
			return null;
		
		type = type.toLowerCase();
		
		String ext = null;
		
		if (type.compareTo("image/png") == 0)
		{
			ext = "png";
		}
		else if (type.compareTo("image/jpeg") == 0)
		{
			ext = "jpeg";
		}
		else if (type.compareTo("image/gif") == 0)
		{
			ext = "gif";
		}
		else if (type.compareTo("image/bmp") == 0 ||
				 type.compareTo("image/x-ms-bmp") == 0) 
		{
			ext = "bmp";
		}
		else if (type.compareTo("image/x-wmf") == 0)
		{
			ext = "wmf";
		}
		else if (type.compareTo("image/x-emf") == 0)
		{
			ext = "emf";
		}
		else if (type.compareTo("image/dib") == 0)
		{
			ext = "dib";
		}
		
		if (ext == null)
			return null;
		
		// The extension default is registered even when the source is a repeat.
		_contentTypes.addDefault(ext, type);
		NonDocxImage prev = _nonDocxImages.get(is);
		// A repeated source reuses its zip entry but gets a rel id for the current part; the root
		// prefix is cut off, so with root word/ the path word/media/image3.png becomes
		// media/image3.png.
		if (prev != null)
			return getImageRelID(prev._streamName.substring(_docxStreamNames.GetDocumentRoot().length()));
		String imageName = getFreeImageName(ext);
		
		String name = _docxStreamNames.GetDocumentRoot() + imageName;
		
		relID = getImageRelID(imageName);

		NonDocxImage ndi = new NonDocxImage();
		
		ndi._relID = relID;
		ndi._streamName = name;
		
		_nonDocxImages.put(is, ndi);
		
		return relID;
	}
	
	/**
	 * Writes footnotePr and then endnotePr, each holding one id element per filled slot, in slot
	 * order; with no slots filled both elements are written empty.
	 */
	@Override
	public void writeNotes(OOXMLStreamWriter writer) throws IOException 
	{
		writer.startTag(DocxStrings.DOCXB_footnotePr);
		
		for (int i = 0; i < 3; ++i)
		{
			if (specialFootnoteIDs[i] != -1)
			{
				writer.startAttributedTag(DocxStrings.DOCXB_footnote);
				writer.writeIntAttribute(OOXMLStrings.XMLB_id, specialFootnoteIDs[i]);
				writer.endAttributesOnlyTag();
			}
		}
		
		writer.endTag(DocxStrings.DOCXB_footnotePr);

		writer.startTag(DocxStrings.DOCXB_endnotePr);
	
		for (int i = 0; i < 3; ++i)
		{
			if (specialEndnoteIDs[i] != -1)
			{
				writer.startAttributedTag(DocxStrings.DOCXB_endnote);
				writer.writeIntAttribute(OOXMLStrings.XMLB_id, specialEndnoteIDs[i]);
				writer.endAttributesOnlyTag();
			}
		}

		writer.endTag(DocxStrings.DOCXB_endnotePr);
	}
	
	
	/**
	 * Written only when the model has lists; an imported numbering part is marked known and so
	 * dropped when none remain.
	 */
	protected void writeNumberings() throws IOException, OOXMLException
	{
		String streamName = _docxStreamNames.GetNumberingsStreamName();
		
		if (_wordDocument.getListCount() > 0)
		{
            if (streamName == null)
            {
            	streamName = _docxStreamNames.appendNumberingsStreamName();
            }
            
            _knownStreams.add(streamName);
            
            DocxStreamWriter streamWriter = new DocxStreamWriter(_zipOut, streamName, this);
            
            DocxNumberingsWriter numberingsWriter = new DocxNumberingsWriter(this);
            numberingsWriter.write(streamWriter);
            streamWriter.close();
    		
    		_contentTypes.addOverride("/" + streamName, "application/vnd.openxmlformats-officedocument.wordprocessingml.numbering+xml");
		}
		else if (streamName != null)
		{
			_knownStreams.add(streamName);
		}
	}
	
	/**
	 * Used only when no DOCX was imported.
	 */
	protected void writeProperties() throws IOException, OOXMLException 
	{
		String streamName = _docxStreamNames.GetCoreProperties();
		
		_knownStreams.add(streamName);
		
		DocxStreamWriter streamWriter = new DocxStreamWriter(_zipOut, streamName, this);
		
		DocxCoreDocPropsWriter corePropsWriter = new DocxCoreDocPropsWriter(this);
		
		corePropsWriter.write(streamWriter);
		
		streamWriter.close();
		
		_contentTypes.addOverride("/" + streamName, "application/vnd.openxmlformats-package.core-properties+xml");
	}
	
	/**
	 * Writes the package-level relationships at the fixed _rels/.rels path and registers the rels
	 * extension default.
	 */
	protected void writeRels() throws IOException, OOXMLException 
	{
		OOXMLStreamWriter streamWriter = new OOXMLStreamWriter(_zipOut, "_rels/.rels");
		
		OOXMLRelsWriter relsWriter = new OOXMLRelsWriter(_docxStreamNames.getRels());
		
		relsWriter.write(streamWriter);
		
		streamWriter.close();

		_contentTypes.addDefault("rels", "application/vnd.openxmlformats-package.relationships+xml");
	}
	
	/**
	 * Rewrites saved settings XML tag by tag. _shortcut is the root element's prefix with its
	 * colon, e.g. "w:" for "w:settings", and realName is a tag name without it, so "w:footnotePr"
	 * becomes "footnotePr". writeNotes output goes in once: before the first child at level 1 that
	 * belongs after the notes or, failing that, when level 1 ends.
	 */
	class SettingsDataReplacer implements OOXMLStreamWriter.IDataReplacer 
	{
		/**
		 * Names of settings children that must follow footnotePr/endnotePr. Names in the root's
		 * prefix are held without it; m:mathPr and sl:schemaLibrary keep their own prefixes and
		 * are matched by full name.
		 */
		HashSet <String> _afterNotesTags;
		
		/**
		 * Element depth: 0 before the root, 1 while directly inside it.
		 */
		int _level;
		
		/**
		 * False while inside a saved footnotePr or endnotePr, so those are dropped and writeNotes
		 * output stands in for them.
		 */
		boolean _writeData; 
		boolean _notesWritten;
		
		String _shortcut;
		
		public SettingsDataReplacer()
		{
			_level = 0;
			_notesWritten = false;
			_writeData = true;
			
			_afterNotesTags = new HashSet<String>();
			
			_afterNotesTags.add("compat");
			_afterNotesTags.add("docVars");
			_afterNotesTags.add("rsids");
			_afterNotesTags.add("m:mathPr");
			_afterNotesTags.add("uiCompat97To2003");
			_afterNotesTags.add("attachedSchema");
			_afterNotesTags.add("themeFontLang");
			_afterNotesTags.add("clrSchemeMapping");
			_afterNotesTags.add("doNotIncludeSubdocsInStats");
			_afterNotesTags.add("doNotAutoCompressPictures");
			_afterNotesTags.add("forceUpgrade");
			_afterNotesTags.add("captions");
			_afterNotesTags.add("readModeInkLockDown");
			_afterNotesTags.add("sl:schemaLibrary");
			_afterNotesTags.add("shapeDefaults");
			_afterNotesTags.add("doNotEmbedSmartTags");
			_afterNotesTags.add("decimalSymbol");
			_afterNotesTags.add("listSeparator");
			
		}
		
		@Override
		public void endTag(OOXMLStreamWriter writer, String diffName) throws IOException 
		{
			// When the closing tag brings the depth back to 1, the root is ending, so notes not
			// yet written go in just before it closes.
			if (_level == 1 && ! _notesWritten)
				writeNotes(writer);
			
			if (_writeData) 
			{
				writer.writeASCII('<');
				writer.writeASCII('/');
				writer.write(diffName.getBytes());
				writer.writeASCII('>');
			}
			
			// Assumes the tag carries the root's prefix.
			String realName = diffName.substring(_shortcut.length());
			
			if (realName.compareTo("footnotePr") == 0 ||
				realName.compareTo("endnotePr") == 0)
			{
				_writeData = true;
			}
			
			--_level;
		}
		
		@Override
		public void startTag(OOXMLStreamWriter writer, String diffName, OOXMLStreamWriter.SavedAttributes []attrs) throws IOException 
		{
			// The root's prefix becomes the default for the main namespace, e.g. "w:settings"
			// gives shortcut "w:" and prefix "w".
			if (_level == 0)
			{
				int lastIndex = diffName.lastIndexOf(':');
				if (lastIndex != -1)
				{
					_shortcut = diffName.substring(0, lastIndex + 1);
					
					String schemaName = _shortcut.substring(0, lastIndex);
					XMLNamespace xn = new XMLNamespace(schemaName, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
					
					writer.setDefaultNamespace(xn);
				}
			}
			
			// The first direct child listed in _afterNotesTags triggers writeNotes before it; a
			// footnotePr or endnotePr met earlier is suppressed instead.
			if (_level == 1 && !_notesWritten) 
			{
				boolean afterNotes;
				
				if (_shortcut == null || ! diffName.startsWith(_shortcut))
					afterNotes = _afterNotesTags.contains(diffName);
				else
					afterNotes = _afterNotesTags.contains(diffName.substring(_shortcut.length()));
					
				if (!afterNotes)
				{
					if (_shortcut != null && diffName.startsWith(_shortcut))
					{
						String realName = diffName.substring(_shortcut.length());
						
						if (realName.compareTo("footnotePr") == 0 ||
							realName.compareTo("endnotePr") == 0)
						{
							
							_writeData = false;
						}
					}
				}
				else
				{
					writeNotes(writer);
					_notesWritten = true;
				}
			}
			
			if (_writeData)
			{
				writer.writeASCII('<');
				writer.write(diffName.getBytes());
				// Attributes are written back in their saved order and form.
				for (int i = 0; i < attrs.length; ++i)
				{
					writer.writeASCII(' ');
					writer.write(attrs[i]._name.getBytes());
					writer.writeASCII('=');
					writer.writeASCII('\"');
					writer.write(attrs[i]._value);
					writer.writeASCII('\"');
				}
				writer.writeASCII('>');
			}
			++_level;
		}
		
		@Override
		public void text(OOXMLStreamWriter writer, String text) throws IOException 
		{
			if (_writeData)
				writer.write(text);
		}
	}
	
	/**
	 * Used with an imported DOCX. Rebuilds its settings part from the saved byte range through
	 * SettingsDataReplacer. Without a saved settings element no part is written here, and the
	 * imported settings part, never marked known, is copied unchanged.
	 */
	protected void writeSavedSettings() throws IOException, OOXMLException
	{
		ElementProperties documentProps = _wordDocument.getDocumentProperties();
		
		UnknownDataArrayProperty savedDataProperty = 
				(UnknownDataArrayProperty) documentProps.getProperty(2); 
		
		if (savedDataProperty != null) {
		
			UnknownDataElement element = savedDataProperty.getUnknownElement(DocxUnknownProperties.DOCX_DOCUMENT_SETTINGS);
			
			if (element != null)
			{
    			String path = _docxStreamNames.GetSettingsStreamName();
    			
    			if (path == null)
    			{
    				path = _docxStreamNames.appendSettingsStreamName();
    			}
    			
    			_knownStreams.add(path);
    			
    			_contentTypes.addOverride("/" + path, "application/vnd.openxmlformats-officedocument.wordprocessingml.settings+xml");
    			
    			DocxStreamWriter writer = new DocxStreamWriter(_zipOut, path, this);
    			writer.write(OOXMLStrings.XMLHEADER);
    			writer.write(OOXMLStrings.CRLF);
    			
    	        SettingsDataReplacer dataReplacer = new SettingsDataReplacer();
    	        
    	        int position = element.getDataLocation();
    	        
    	        writer.dumpSavedData(_docxImporter.unknownData, position, position + element.getDataLength(), dataReplacer);
    	        writer.close();
			}
		}
	}
	
	/**
	 * Used only when no DOCX was imported; copyUnknownStreams does not run on that path, so the
	 * part is not added to _knownStreams.
	 */
	protected void writeSettings() throws IOException, OOXMLException
	{
		String streamName = _docxStreamNames.GetSettingsStreamName();
		
		if (streamName == null)
		{
			streamName = _docxStreamNames.appendSettingsStreamName();
		}

		DocxStreamWriter streamWriter = new DocxStreamWriter(_zipOut, streamName, this);
		
		DocxSettingsWriter settingsWriter = new DocxSettingsWriter(this);
		
		settingsWriter.write(streamWriter);
		
		streamWriter.close();
		
		_contentTypes.addOverride("/" + streamName, "application/vnd.openxmlformats-officedocument.wordprocessingml.settings+xml");
	}
	
	/**
	 * Styles are always written; ids come from the map built by initStyles.
	 */
	protected void writeStyles() throws IOException, OOXMLException 
	{
		String streamName = _docxStreamNames.GetStylesStreamName();
		
		if (streamName == null)
		{
			streamName = _docxStreamNames.appendStylesStreamName();
		}
		
		_knownStreams.add(streamName);

		DocxStreamWriter streamWriter = new DocxStreamWriter(_zipOut, streamName, this);
		
		DocxStylesWriter stylesWriter = new DocxStylesWriter(this);
		
		stylesWriter.write(streamWriter);
		
		streamWriter.close();
		
		_contentTypes.addOverride("/" + streamName, "application/vnd.openxmlformats-officedocument.wordprocessingml.styles+xml");
	}
	
	/**
	 * A part with no relationship set gets no rels entry.
	 */
	protected void writeSubDocumentDocumentRels(String subDocumentStreamName) throws IOException, OOXMLException 
	{
		DocxSubDocumentRels documentRels = _docxStreamNames.getSubDocumentRels(subDocumentStreamName);
		
		if (documentRels == null)
			return;
		
		String name = documentRels.getStreamName();
		
		OOXMLStreamWriter streamWriter = new OOXMLStreamWriter(_zipOut, name);
		
		DocxDocumentRelsWriter relsWriter = new DocxDocumentRelsWriter(documentRels);
		
		relsWriter.write(streamWriter);
		
		streamWriter.close();
		
		_knownStreams.add(name);
	}
	
	@Override
	public Rect getImageSize(ImageSource imgSrc) throws IOException {
		// Measures the image through WordImageLoader into a new Rect.
		Rect outSize = new Rect();
		WordImageLoader.getImageSize(imgSrc, outSize, null);
		return outSize;
	}
	
	/**
	 * Shapetype ids in the order addShapetypeId received them; the getter returns this same list.
	 */
	private List<String> shapetypeIdList = new ArrayList<String>();
	
	@Override
	public List<String> getShapetypeIdList() {
		return shapetypeIdList;
	}

	@Override
	public void addShapetypeId(String shapetypeId) {
		shapetypeIdList.add(shapetypeId);
	}
}
