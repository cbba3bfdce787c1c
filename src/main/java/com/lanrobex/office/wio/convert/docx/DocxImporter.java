/*
 * Drives the import of a package: doImport opens the zip, decrypting a compound file with a
 * password from the listener first, and then runs one parser per part, each calling back into this
 * object for every style, list, note, field, table, bookmark and image it meets. The callbacks
 * write into whichever text loader _currentTextLoader names and resolve images against the part
 * _currentStreamName names, so both are set before each part is parsed and restored after a header
 * or footer is read on demand mid-body. Ids handed out by the loader are kept in maps keyed by the
 * package's own ids so later parts can refer back to earlier ones.
 */
package com.lanrobex.office.wio.convert.docx;

import android.util.SparseIntArray;

import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;
import com.lanrobex.office.OOXML.DrawML.theme.ThemeParser;
import com.lanrobex.office.OOXML.IProgressBarInterface;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.writers.XMLNamespace;
import com.lanrobex.office.crypto.ooxml.OOXMLDecrypter;
import com.lanrobex.office.exceptions.word.ImportCanceledException;
import com.lanrobex.office.wio.convert.ImporterBase;
import com.lanrobex.office.wio.convert.docx.fonts.DocxFontTableParser;
import com.lanrobex.office.wio.convert.docx.headersFooters.DocxFooterParser;
import com.lanrobex.office.wio.convert.docx.headersFooters.DocxHeaderParser;
import com.lanrobex.office.wio.convert.docx.notes.DocxNotesParser;
import com.lanrobex.office.wio.convert.docx.numbering.DocxNumberingParser;
import com.lanrobex.office.wio.convert.docx.parser.DocxDocumentParser;
import com.lanrobex.office.wio.convert.docx.rels.DocxStreamNames;
import com.lanrobex.office.wio.convert.docx.styles.DocxStylesParser;
import com.lanrobex.office.wio.docmodel.IDocumentLoader;
import com.lanrobex.office.wio.docmodel.IDocumentLoaderListener;
import com.lanrobex.office.wio.docmodel.IIndexedTextLoader;
import com.lanrobex.office.wio.docmodel.ITextLoader;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.wio.docmodel.properties.BookmarkProperties;
import com.lanrobex.office.wio.docmodel.properties.CellProperties;
import com.lanrobex.office.wio.docmodel.properties.CommentDocumentProperties;
import com.lanrobex.office.wio.docmodel.properties.FieldProperties;
import com.lanrobex.office.wio.docmodel.properties.FontProperties;
import com.lanrobex.office.wio.docmodel.properties.HashMapElementProperties;
import com.lanrobex.office.wio.docmodel.properties.HeaderFooterProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.ListProperties;
import com.lanrobex.office.wio.docmodel.properties.NoteProperties;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.wio.docmodel.properties.SectionProperties;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.office.wio.docmodel.properties.TableProperties;
import com.lanrobex.office.wio.docmodel.properties.TableRowProperties;
import com.lanrobex.office.wio.docmodel.properties.UnknownDataArrayProperty;
import com.lanrobex.office.wio.docmodel.properties.UnknownDataElement;
import com.lanrobex.office.wio.docmodel.style.Style;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;
import com.lanrobex.zip.IZipFile;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.Attributes;

/**
 * Reads a .docx (also one encrypted in a compound file) into a document. The parts are read in
 * the order their users need them: theme, font table, styles, numbering, notes and comments,
 * then the main document; headers and footers are read when a section names them. The handlers
 * report to this class through IDocxDocument.
 */
public class DocxImporter extends ImporterBase implements IDocxDocument {

	/**
	 * Name passed to workDir.createTempFile in doImport; the file it makes is handed to
	 * DocxStreamNames.
	 */
	private static final String UNKNOWN_DATA_FILE = "docxUnknownData";

	/**
	 * Opened in doImport or updateFile; closed in close and before updateFile reopens it, and
	 * still null if doImport failed before opening.
	 */
	protected IZipFile _zip;
	/**
	 * Resolves relationship ids and part names for the package; it also loads and keeps the
	 * relationships of sub-parts such as notes, headers and footers.
	 */
	protected DocxStreamNames _documentRels;
	/**
	 * Temp file created once per doImport and passed to DocxStreamNames.
	 */
	public RandomAccessFile unknownData;
	/**
	 * Filled in place by ThemeParser when the package has a theme part; otherwise it stays as
	 * constructed, and getTheme still returns it.
	 */
	protected DrawMLTheme _theme = new DrawMLTheme();

	/**
	 * Sink that every text, field, table, section, bookmark and comment callback writes to;
	 * switched for each part being parsed and cleared to null by cleanup.
	 */
	protected ITextLoader _currentTextLoader;
	/** The part whose relationships images are looked up in; null for the main document. */
	protected String _currentStreamName;
	/** 0 footnotes, 1 endnotes, 2 comments: what endNoteText ends. */
	protected int _notesKind;

	/**
	 * w:styleId to the id the loader gave that style; getStyleId looks here before the loader's
	 * own lookup.
	 */
	protected final Map<String, Integer> _styleIds = new HashMap<String, Integer>();
	/**
	 * Styles in the order addStyle received them, kept so finishStyles can resolve base and link
	 * references that point forward.
	 */
	protected final ArrayList<DocxStyle> _styles = new ArrayList<DocxStyle>();
	/**
	 * Abstract numbering id to loader list id; getAbstractNumberingID returns -1 for ids never
	 * added.
	 */
	protected final SparseIntArray _abstractLists = new SparseIntArray();
	/**
	 * Numbering instance id to loader list id; getNumberingID returns -1 for ids never added.
	 */
	protected final SparseIntArray _lists = new SparseIntArray();
	/**
	 * Note id to the index endIndexedTextPart returned. Both note maps are filled while the notes
	 * parts are read, before the main document, so body references find their notes.
	 */
	protected final Map<String, Integer> _footnotes = new HashMap<String, Integer>();
	protected final Map<String, Integer> _endnotes = new HashMap<String, Integer>();
	/**
	 * Comment id to text part index, filled by endNoteText when _notesKind is 2 or by
	 * endCommentText.
	 */
	protected final Map<String, Integer> _comments = new HashMap<String, Integer>();
	/**
	 * Ids whose start mark was written; startComment uses it to start a comment at most once and
	 * endComment to end only comments that were started.
	 */
	protected final HashSet<String> _startedComments = new HashSet<String>();
	/**
	 * Relationship id to text part index; a header or footer named by several sections is read
	 * only once.
	 */
	protected final Map<String, Integer> _headers = new HashMap<String, Integer>();
	protected final Map<String, Integer> _footers = new HashMap<String, Integer>();
	/**
	 * Open bookmarks by raw name; endBookmark removes the entry, so a name that was never started
	 * gets no end mark.
	 */
	protected final Map<String, BookmarkProperties> _bookmarks = new HashMap<String, BookmarkProperties>();
	/**
	 * Open fields, innermost on top; getHeaderFooterID saves and restores it around a header or
	 * footer parse.
	 */
	protected final Stack<DocxField> _fields = new Stack<DocxField>();
	/**
	 * Handed to the loader at the end of doImport.
	 */
	protected final HashMapElementProperties _documentProperties = new HashMapElementProperties();
	/**
	 * Collected unknown elements, stored as one array property only when at least one was
	 * collected.
	 */
	protected final ArrayList<UnknownDataElement> _unknownProperties = new ArrayList<UnknownDataElement>();
	/**
	 * One slot per stream id 0 to 2; setDefaultStreamNamespace ignores ids outside that range.
	 */
	protected final XMLNamespace[] _defaultNamespaces = new XMLNamespace[3];
	@SuppressWarnings("unchecked")
	protected final LinkedList<XMLNamespace>[] _namespaces = new LinkedList[3];
	/**
	 * Highest drawing id seen so far; updateDrawingID only raises it.
	 */
	protected int _currentDrawingID;

	/**
	 * Handed only to the main document parse; forwards cancellation checks to the importer and
	 * scales progress to 0..1000.
	 */
	private final IProgressBarInterface _progress = new IProgressBarInterface() {
		@Override
		public void cancelIfNeeded() throws OOXMLException {
			DocxImporter.this.cancelIfNeeded();
		}

		@Override
		public void notifyObserver(long current, long total) {
			// Current 3 of total 4 gives 1000 * 3 / 4 = 750; a total of zero or less reports
			// nothing rather than dividing by zero.
			if (total > 0)
				progress((int) (1000 * current / total));
		}
	};

	/**
	 * Nothing is set up here; doImport opens the zip and builds the relationship reader.
	 */
	public DocxImporter() {
	}

	/**
	 * An encrypted package is a compound file; a plain one is a zip.
	 */
	@Override
	protected boolean checkEncryptionImpl() throws Exception {
		// The input is judged by its leading signature alone: a compound file counts as encrypted,
		// and anything else is opened as a plain zip in doImport.
		return isCompoundFile(_in);
	}

	/**
	 * Whether the file starts with the compound file signature D0 CF 11 E0 A1 B1 1A E1.
	 */
	public static boolean isCompoundFile(File file) throws IOException {
		// Opened read-only and closed in finally, even when reading fails.
		RandomAccessFile raf = new RandomAccessFile(file, "r");
		try {
			// Files shorter than eight bytes are never compound; readLong reads big-endian, so the
			// long constant matches the signature bytes in file order.
			return raf.length() >= 8 && raf.readLong() == 0xD0CF11E0A1B11AE1L;
		} finally {
			raf.close();
		}
	}

	@Override
	protected void doImport() throws Exception {
		// An encrypted package is decrypted before the zip is opened; a null password from the
		// listener cancels the whole import.
		if (encrypted) {
			String password = _listener.providePassword();
			if (password == null)
				throw new ImportCanceledException();
			// The zip is opened over the decrypted stream, and the loader is also given the
			// password.
			OOXMLDecrypter decrypter = OOXMLDecrypter.createDecrypter(_in, password, null);
			_zip = IZipFile.open(decrypter.getInputStream());
			_loader.setPasswordToOpen(password);
		} else {
			_zip = IZipFile.open(_in);
		}
		// The temp file must exist before DocxStreamNames is built, because it is passed in.
		unknownData = workDir.createTempFile(UNKNOWN_DATA_FILE);
		_documentRels = new DocxStreamNames(_zip, unknownData);
		// Set before any part is parsed, so the current loader is never null while the early parts
		// are read.
		_currentTextLoader = _loader.getMainTextLoader();

		// Without a theme part the loader gets its default theme, and _theme stays as constructed.
		String themeStream = _documentRels.GetThemeStreamName();
		if (themeStream != null) {
			new ThemeParser(_zip, themeStream, _theme).Parse(null);
			_loader.addTheme(new ThemeConvertor(_theme).convert());
		} else {
			_loader.addDefaultTheme();
		}
		// Default fonts go in before the font table is read, so getFontID can find them by name.
		_loader.addDefaultFonts();
		if (_documentRels.GetFontTableStreamName() != null)
			new DocxFontTableParser(_zip, _documentRels, _loader, this).Parse(null);
		if (_documentRels.GetStylesStreamName() != null)
			new DocxStylesParser(_zip, _documentRels, this).Parse(null);
		// Runs whether or not a styles part exists; with no styles it does nothing.
		finishStyles();
		// Unlike fonts and styles, numbering is parsed without first checking that the
		// relationships name a numbering part.
		new DocxNumberingParser(_zip, _documentRels, this).Parse(null);

		// Footnotes, endnotes and comments are read before the body so its references find their
		// indexes; the last argument is the stream type GetFullStreamName looks up.
		parseNotes(_loader.getFootnotesTextLoader(), 0, "footnotes", "footnote", 5);
		parseNotes(_loader.getEndnotesTextLoader(), 1, "endnotes", "endnote", 6);
		parseNotes(_loader.getCommentsTextLoader(), 2, "comments", "comment", 4);

		// parseNotes left the last notes loader current; the null stream name makes addImage
		// resolve against the main document's relationships.
		_currentTextLoader = _loader.getMainTextLoader();
		_currentStreamName = null;
		// Only this parse reports progress and can be cancelled through _progress.
		new DocxDocumentParser(_zip, _documentRels, this).Parse(_progress);
		_currentTextLoader.loadFinished();

		// The unknown data property is set only when something was collected.
		if (!_unknownProperties.isEmpty())
			_documentProperties.setProperty(2, new UnknownDataArrayProperty(_unknownProperties));
		_loader.setDocumentProperties(_documentProperties);
		_loader.loadFinished();
	}

	/**
	 * Reads one notes-like part into its indexed loader, returning quietly when no such part
	 * exists. It sets _notesKind so endNoteText knows which map to fill, and loads the part's
	 * relationships so its images resolve. The state it sets is left as is; doImport resets it
	 * before the main document.
	 */
	private void parseNotes(IIndexedTextLoader loader, int kind, String arrayTag, String childTag, int streamType)
			throws Exception {
		String streamName = _documentRels.GetFullStreamName(streamType);
		if (streamName == null)
			return;
		_notesKind = kind;
		_currentTextLoader = loader;
		_currentStreamName = streamName;
		_documentRels.loadSubDocumentRels(_zip, streamName);
		new DocxNotesParser(_zip, _documentRels, this, arrayTag, childTag, streamType).Parse(null);
		loader.loadFinished();
	}

	/**
	 * Points each style at its base, next and linked style, now that all are known.
	 */
	private void finishStyles() {
		// An unresolved basedOn is passed on as whatever getStyleId returns, while an unresolved
		// link (-1) is skipped.
		for (DocxStyle ds : _styles) {
			Style style = ds._style;
			if (ds._basedOn != null)
				style.setBaseID(getStyleId(ds._basedOn));
			// ds._id was set by addStyle, so the link joins the loader ids of both styles.
			if (ds._link != null) {
				int link = getStyleId(ds._link);
				if (link != -1)
					_loader.getWordDocument().getStyles().linkStyles(ds._id, link);
			}
		}
	}

	@Override
	protected void cleanup() throws Exception {
		// The text loader is dropped before the base cleanup runs.
		_currentTextLoader = null;
		super.cleanup();
	}

	@Override
	public int getFileType() {
		return 0;
	}

	public IZipFile getZipFile() {
		return _zip;
	}

	public DocxStreamNames getDocxStreamNames() {
		return _documentRels;
	}

	public int getCurrentDrawingID() {
		return _currentDrawingID;
	}

	public XMLNamespace getDefaultDocumentNamespace() {
		return _defaultNamespaces[NS_DOCUMENT];
	}

	public LinkedList<XMLNamespace> getDocumentNamespaces() {
		return _namespaces[NS_DOCUMENT];
	}

	// IDocxDocument

	@Override
	public void addAbstractListNumbering(ListProperties listProp, int abstractNumberingId) {
		// A repeated abstract id overwrites the earlier mapping; the earlier list stays in the
		// loader.
		_abstractLists.put(abstractNumberingId, _loader.addList(listProp));
	}

	@Override
	public int getAbstractNumberingID(int id) {
		return _abstractLists.get(id, -1);
	}

	@Override
	public void addListNumbering(ListProperties property, int id) {
		// Same overwrite rule as abstract numbering: the last definition of an id wins.
		_lists.put(id, _loader.addList(property));
	}

	@Override
	public int getNumberingID(int id) {
		return _lists.get(id, -1);
	}

	/**
	 * relId is the relationship id of the image in the part being read.
	 */
	@Override
	public int addImage(String relId) throws OOXMLException {
		// _currentStreamName makes an image in a note or header resolve in that part's
		// relationships; null means the main document.
		String path = _documentRels.GetImageStreamName(_currentStreamName, relId);
		if (path == null)
			return -1;
		// -1 when the relationship names no image; otherwise the loader's image id.
		return _loader.addImage(new DocxImage(_zip, path, mimeType(path)));
	}

	private static String mimeType(String path) {
		// Matching is case-insensitive, so "media/IMAGE1.PNG" gives PNG; an unknown extension
		// gives the unknown type rather than failing.
		String p = path.toLowerCase();
		if (p.endsWith(".png"))
			return ImageSource.MIME_TYPE_PNG;
		if (p.endsWith(".jpg") || p.endsWith(".jpeg"))
			return ImageSource.MIME_TYPE_JPEG;
		if (p.endsWith(".gif"))
			return ImageSource.MIME_TYPE_GIF;
		if (p.endsWith(".bmp"))
			return ImageSource.MIME_TYPE_BMP;
		if (p.endsWith(".emf"))
			return ImageSource.MIME_TYPE_EMF;
		if (p.endsWith(".wmf"))
			return ImageSource.MIME_TYPE_WMF;
		if (p.endsWith(".tif") || p.endsWith(".tiff"))
			return ImageSource.MIME_TYPE_TIFF;
		return ImageSource.MIME_TYPE_UNKNOWN;
	}

	@Override
	public void addShapeType(String id, Short spt) {
		_loader.addShapeType(id, spt);
	}

	@Override
	public Map<String, Short> getShapeTypes() {
		return _loader.getShapeTypes();
	}

	@Override
	public int addShape(Shape shape) {
		return _loader.addShape(shape);
	}

	@Override
	public void updateDrawingID(int id) {
		// Keeps the maximum: ids 3, 7 and 5 in that order leave 7.
		if (id > _currentDrawingID)
			_currentDrawingID = id;
	}

	@Override
	public void addStyle(DocxStyle style) {
		// A DocxStyle without a model Style is dropped and gets no id.
		if (style == null || style._style == null)
			return;
		// A nameless style takes its styleId as its name.
		if (style._style.getName() == null)
			style._style.setName(style._styleIdent);
		// The loader id is stored on the DocxStyle for finishStyles and in _styleIds for lookups.
		style._id = _loader.addStyle(style._style);
		// A repeated styleId overwrites the earlier mapping, while both styles stay in _styles.
		_styleIds.put(style._styleIdent, style._id);
		_styles.add(style);
	}

	/**
	 * The document's id of the style of that styleId; else of that name; else -1.
	 */
	@Override
	public int getStyleId(String id) {
		// Package ids win over the loader lookup when both would match.
		Integer styleId = _styleIds.get(id);
		if (styleId != null)
			return styleId;
		return _loader.getStyleID(id);
	}

	@Override
	public int getFontID(String familyName) {
		// Any non-null family name ends up with an id, because an unknown one is added as a new
		// font carrying only its name; a null name can still give -1.
		int id = _loader.getFontID(familyName);
		// a theme font the package's theme does not name stays -1
		if (id == -1 && familyName != null) {
			FontProperties font = new FontProperties();
			font.setProperty(FontProperties.Name, new StringProperty(familyName));
			id = _loader.addFont(font);
		}
		return id;
	}

	@Override
	public DrawMLTheme getTheme() {
		return _theme;
	}

	@Override
	public IDocumentLoader getLoader() {
		return _loader;
	}

	@Override
	public ITextLoader getCurrentTextLoader() {
		return _currentTextLoader;
	}

	@Override
	public TempFilesPackage getTempFilesPackage() {
		return workDir;
	}

	// fields and hyperlinks

	@Override
	public void startField() {
		// The field starts unstarted: the text loader hears nothing until separateField, so the
		// instruction text can be collected first.
		DocxField field = new DocxField();
		field._started = false;
		_fields.push(field);
	}

	@Override
	public void appendFieldFormulaText(String formula) {
		if (!_fields.empty()) {
			DocxField field = _fields.peek();
			// Instruction text from several runs is concatenated, so "HYPERLINK " then "\"x\" "
			// gives "HYPERLINK \"x\" ".
			field._formula = field._formula == null ? formula : field._formula + formula;
		}
	}

	@Override
	public void separateField() {
		if (_fields.empty())
			return;
		DocxField field = _fields.peek();
		// Only the first separator of a field starts it; a later one is ignored.
		if (field._started)
			return;
		FieldProperties fieldProperties = new FieldProperties();
		// A field with no instruction text starts with empty properties.
		if (field._formula != null)
			fieldProperties.setProperty(700, new StringProperty(field._formula));
		_currentTextLoader.startField(fieldProperties);
		field._started = true;
	}

	@Override
	public void endField() {
		if (_fields.empty())
			return;
		// A field that ends without a separator is started now, so each endField on the loader
		// follows a startField.
		if (!_fields.peek()._started)
			separateField();
		// Popped before the loader is told, so an enclosing field is on top again for its own
		// text.
		_fields.pop();
		_currentTextLoader.endField();
	}

	/**
	 * A hyperlink is read as a HYPERLINK field: HYPERLINK "target" \l "anchor".
	 */
	@Override
	public void startHyperlink(String rID, String anchor) throws OOXMLException {
		// Target "doc.docx" and anchor "sec" give the formula HYPERLINK "doc.docx" \l "sec" ; with
		// neither, it is just "HYPERLINK ".
		startField();
		appendFieldFormulaText("HYPERLINK ");
		String target = rID == null ? null : _documentRels.getTargetById(rID);
		if (target != null && target.length() != 0)
			appendFieldFormulaText("\"" + target + "\" ");
		if (anchor != null && anchor.length() != 0)
			appendFieldFormulaText("\\l \"" + anchor + "\" ");
		// Separated at once, so the hyperlink's runs become the field result.
		separateField();
	}

	@Override
	public void endHyperlink() {
		endField();
	}

	// bookmarks and comments

	@Override
	public void startBookmark(String name, String startCell, String endCell, String displayName) {
		BookmarkProperties props = new BookmarkProperties();
		// The display name wins for the model, but the map is keyed by the raw name that
		// endBookmark receives.
		props.setProperty(BookmarkProperties.Name, new StringProperty(displayName != null ? displayName : name));
		// A second start with the same name replaces the entry, so only the latest bookmark of
		// that name can be ended.
		_bookmarks.put(name, props);
		_currentTextLoader.startBookmark(props);
	}

	@Override
	public void endBookmark(String name) {
		// remove means a second end with the same name writes nothing.
		BookmarkProperties props = _bookmarks.remove(name);
		if (props != null)
			_currentTextLoader.endBookmark(props);
	}

	@Override
	public boolean commentExists(String id) {
		// Only comments whose start mark was written count, not every comment read from the
		// comments part.
		return _startedComments.contains(id);
	}

	@Override
	public void startComment(String id) {
		Integer index = _comments.get(id);
		// set.add returns false for a repeat, so a comment starts at most once; ids missing from
		// the comments part are ignored.
		if (index != null && _startedComments.add(id))
			_currentTextLoader.startComment(index);
	}

	@Override
	public void endComment(String id) {
		Integer index = _comments.get(id);
		// Only comments that were read and started get an end mark.
		if (index != null && _startedComments.contains(id))
			_currentTextLoader.endComment(index);
	}

	@Override
	public void endCommentText(int textId, CommentDocumentProperties props) {
		// The int id is stored as a string so the string ids given to startComment and endComment
		// find it.
		_comments.put(String.valueOf(textId), ((IIndexedTextLoader) _currentTextLoader).endIndexedTextPart(props));
	}

	// notes, headers and footers

	@Override
	public void endNoteText(String type, String id) {
		// The cast relies on parseNotes having made an indexed loader current; the part just read
		// is closed and its index recorded under the note's id.
		IIndexedTextLoader loader = (IIndexedTextLoader) _currentTextLoader;
		if (_notesKind == 2) {
			// A comments part read by the notes parser is stored as a comment with empty comment
			// properties.
			_comments.put(id, loader.endIndexedTextPart(new CommentDocumentProperties()));
		} else {
			NoteProperties props = new NoteProperties();
			props.setProperty(1500, IntProperty.create(0));
			// This index is what getFootnoteID and getEndnoteID later return.
			int index = loader.endIndexedTextPart(props);
			(_notesKind == 0 ? _footnotes : _endnotes).put(id, index);
		}
	}

	@Override
	public int getFootnoteID(String id) {
		Integer index = _footnotes.get(id);
		// -1 when the id was not in the footnotes part.
		return index == null ? -1 : index;
	}

	@Override
	public int getEndnoteID(String id) {
		Integer index = _endnotes.get(id);
		return index == null ? -1 : index;
	}

	@Override
	public int getHeaderID(int type, String id) {
		return getHeaderFooterID(true, type, id);
	}

	@Override
	public int getFooterID(int type, String id) {
		return getHeaderFooterID(false, type, id);
	}

	/**
	 * Reads the header or footer part of that relationship the first time it is named, into the
	 * headers or footers text; -1 if it cannot be read.
	 */
	private int getHeaderFooterID(boolean header, int type, String id) {
		// A cache hit returns without parsing; only successful reads are cached, so a part that
		// failed is read again the next time it is named.
		Map<String, Integer> map = header ? _headers : _footers;
		Integer known = map.get(id);
		if (known != null)
			return known;
		// This runs in the middle of the body parse when a section names the part, so the loader,
		// stream name and open fields must come back afterwards.
		ITextLoader savedLoader = _currentTextLoader;
		String savedStream = _currentStreamName;
		// Copied, because _fields is cleared for the part's own fields.
		Stack<DocxField> savedFields = new Stack<DocxField>();
		savedFields.addAll(_fields);
		int result = -1;
		try {
			String streamName = _documentRels.GetHeaderFooterStreamName(id);
			if (streamName == null)
				return -1;
			IIndexedTextLoader loader = header ? _loader.getHeadersTextLoader() : _loader.getFootersTextLoader();
			_currentTextLoader = loader;
			_currentStreamName = streamName;
			// Cleared so a field opened in the body cannot be ended by the header's field ends.
			_fields.clear();
			// A part's relationships are loaded only the first time.
			if (_documentRels.getSubDocumentRels(streamName) == null)
				_documentRels.loadSubDocumentRels(_zip, streamName);
			if (header)
				new DocxHeaderParser(_zip, _documentRels, this, streamName).Parse(null);
			else
				new DocxFooterParser(_zip, _documentRels, this, streamName).Parse(null);
			HeaderFooterProperties props = new HeaderFooterProperties();
			// The header or footer type goes on the part's properties.
			props.setProperty(1600, IntProperty.create(type));
			// Closes the part in the shared headers or footers text and yields its index.
			result = loader.endIndexedTextPart(props);
			map.put(id, result);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			result = -1;
		} finally {
			// Restored so the body keeps writing to its own loader and resolving its own images.
			_currentTextLoader = savedLoader;
			_currentStreamName = savedStream;
			_fields.clear();
			// addAll over a Stack keeps bottom-to-top order, so peek returns the same field as
			// before.
			_fields.addAll(savedFields);
		}
		return result;
	}

	// tables and sections

	@Override
	public void startTable() {
		_currentTextLoader.startTable();
	}

	@Override
	public void endTable() {
		_currentTextLoader.endTable();
	}

	@Override
	public void endRow() {
		_currentTextLoader.endRow();
	}

	@Override
	public void endCell() {
		_currentTextLoader.endCell();
	}

	@Override
	public void setCellProperties(CellProperties cellProperties) {
		_currentTextLoader.setCellProperties(cellProperties);
	}

	@Override
	public void setTableProperties(TableProperties tableProperties) {
		_currentTextLoader.setTableProperties(tableProperties);
	}

	/**
	 * Row-level table exceptions: the model keeps table properties per table only, so they are
	 * not kept.
	 */
	@Override
	public void setTableExProperties(TableProperties tableProperties) {
	}

	@Override
	public void setTableRowProperties(TableRowProperties rowProperties) {
		_currentTextLoader.setTableRowProperties(rowProperties);
	}

	@Override
	public void finishSection(SectionProperties sectProps) {
		// The properties are set before endSection so they belong to the section being closed.
		_currentTextLoader.setSectionProperties(sectProps);
		_currentTextLoader.endSection();
	}

	// document properties and namespaces

	@Override
	public void setDocumentProperty(int name, Property property) {
		_documentProperties.setProperty(name, property);
	}

	@Override
	public void setUnknownDocumentProperty(UnknownDataElement elem) {
		_unknownProperties.add(elem);
	}

	@Override
	public void setDefaultStreamNamespace(int streamId, XMLNamespace nameSpace) {
		// Stream ids outside the array are ignored silently.
		if (streamId >= 0 && streamId < _defaultNamespaces.length)
			_defaultNamespaces[streamId] = nameSpace;
	}

	@Override
	public void setStreamNamespaces(int streamId, LinkedList<XMLNamespace> nameSpaceStack) {
		if (streamId >= 0 && streamId < _namespaces.length)
			_namespaces[streamId] = nameSpaceStack;
	}

	// OOXMLParser.ISaver: the unknown parts are not kept.

	@Override
	public void saveStartTag(String name, Attributes attributes) throws IOException {
	}

	@Override
	public void saveText(char[] ac, int i, int j) throws IOException {
	}

	@Override
	public void saveEndTag(String name) throws IOException {
	}

	@Override
	public void markCurrentPosition() throws IOException {
	}

	@Override
	public int getCurrentPosition() throws IOException {
		// Nothing is saved, so positions stay 0.
		return 0;
	}

	@Override
	public long getLastMarkedPosition() {
		return 0;
	}

	@Override
	protected void close() throws IOException {
		// Null when doImport failed before the zip was opened.
		if (_zip != null)
			_zip.close();
	}

	@Override
	public void updateFile(File newFile, IDocumentLoaderListener listener) throws Exception {
		// The base class updates the input first; the zip is then reopened.
		super.updateFile(newFile, listener);
		String password = encrypted ? _listener.providePassword() : null;
		if (encrypted && password == null)
			throw new ImportCanceledException();
		// The old zip is closed before it is replaced.
		if (_zip != null)
			_zip.close();
		// an encrypted package is read through its decrypter, as on import
		_zip = encrypted ? IZipFile.open(OOXMLDecrypter.createDecrypter(_in, password, null).getInputStream()) : IZipFile.open(newFile);
	}
}
