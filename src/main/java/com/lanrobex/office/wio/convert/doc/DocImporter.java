/*
 * Imports a binary document read through CBFWordDocument and replays its content into the
 * IDocumentLoader held by ImporterBase. checkEncryptionImpl opens the document stream and the
 * FileInformationBlock first. doImport then reads each table from the table stream at the offset
 * the FIB gives, and most of them only when the FIB size is positive. The text parts are imported
 * in a fixed order: footnotes, headers, comments, endnotes, text boxes and the main text last, so
 * the maps filled when each note, comment or header part ends are ready when the main text refers
 * to them. importText walks paragraphs, spans and characters through DocText, tracking table
 * nesting, fields, bookmarks and comment ranges, and per-part position handlers end each story or
 * section at its boundary.
 */
package com.lanrobex.office.wio.convert.doc;

import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.lanrobex.office.drawing.oliveart.record.OliveArtBSE;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.exceptions.word.BadWordFormatException;
import com.lanrobex.office.exceptions.word.ImportCanceledException;
import com.lanrobex.office.wio.convert.ImporterBase;
import com.lanrobex.office.wio.convert.doc.drawing.OliveArtContent;
import com.lanrobex.office.wio.convert.doc.model.BinTable;
import com.lanrobex.office.wio.convert.doc.model.BookmarkEndsTable;
import com.lanrobex.office.wio.convert.doc.model.BookmarkNamesTable;
import com.lanrobex.office.wio.convert.doc.model.BookmarkStartsTable;
import com.lanrobex.office.wio.convert.doc.model.CommentRefEndsTable;
import com.lanrobex.office.wio.convert.doc.model.CommentsBookmarksTable;
import com.lanrobex.office.wio.convert.doc.model.ComplexFileTable;
import com.lanrobex.office.wio.convert.doc.model.DocParagraphProperties;
import com.lanrobex.office.wio.convert.doc.model.DocSpanProperties;
import com.lanrobex.office.wio.convert.doc.model.DocumentProperties;
import com.lanrobex.office.wio.convert.doc.model.FileInformationBlock;
import com.lanrobex.office.wio.convert.doc.model.FontTable;
import com.lanrobex.office.wio.convert.doc.model.IntPLCTable;
import com.lanrobex.office.wio.convert.doc.model.ListTables;
import com.lanrobex.office.wio.convert.doc.model.PLCTableBase;
import com.lanrobex.office.wio.convert.doc.model.SPA;
import com.lanrobex.office.wio.convert.doc.model.SPATable;
import com.lanrobex.office.wio.convert.doc.model.SectionDescriptor;
import com.lanrobex.office.wio.convert.doc.model.SectionPropertiesLoader;
import com.lanrobex.office.wio.convert.doc.model.SectionsTable;
import com.lanrobex.office.wio.convert.doc.model.ShortPLCTable;
import com.lanrobex.office.wio.convert.doc.model.StyleSheet;
import com.lanrobex.office.wio.convert.doc.model.TBKDTable;
import com.lanrobex.office.wio.convert.doc.model.TXBXSTable;
import com.lanrobex.office.wio.docmodel.IDocumentLoader;
import com.lanrobex.office.wio.docmodel.IIndexedTextLoader;
import com.lanrobex.office.wio.docmodel.ITextLoader;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.wio.docmodel.color.ColorPropertyExt;
import com.lanrobex.office.wio.docmodel.color.ColorScheme;
import com.lanrobex.office.wio.docmodel.geometry.IShapeConvertor;
import com.lanrobex.office.wio.docmodel.properties.BookmarkProperties;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.CellProperties;
import com.lanrobex.office.wio.docmodel.properties.CommentDocumentProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.FieldProperties;
import com.lanrobex.office.wio.docmodel.properties.HeaderFooterProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.ListProperties;
import com.lanrobex.office.wio.docmodel.properties.NoteProperties;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;
import com.lanrobex.office.wio.docmodel.properties.SectionProperties;
import com.lanrobex.office.wio.docmodel.properties.SimpleUnknownDataProperty;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.office.wio.docmodel.style.ParagraphStyle;
import com.lanrobex.office.wio.docmodel.style.Theme;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.olewriter.OLEOutputStream2.SeekType;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.CharBuffer;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;
import java.util.TreeSet;

/**
 * Implements IDocDocument so the table readers (FontTable, ListTables, StyleSheet,
 * SectionPropertiesLoader) can call back to register fonts and lists and to look up loader ids and
 * the FIB.
 */
public class DocImporter extends ImporterBase implements IDocDocument
{
	/**
	 * Compound-file container opened in checkEncryptionImpl and kept for the whole import, so a
	 * password can still be set on it in doImport.
	 */
	protected CBFWordDocument _oleDoc;
	/**
	 * Stream that DocText reads text from; getSectionProperties seeks it and puts its position
	 * back afterwards.
	 */
	protected OLEStream _wordDocument;
	protected OLEStream _imgLoaderWordDocument;
	protected OLEStream _tableStream;
	protected OLEStream _dataStream;
	/**
	 * Created in checkEncryptionImpl and completed by readFields in doImport; its offsets and
	 * sizes locate every table read from _tableStream.
	 */
	FileInformationBlock _fib;
	private DocumentProperties _dop;
	private ComplexFileTable _pieceTable;
	protected DocText _docText;

	protected SectionsTable _sectionsTable;
	private SectionPropertiesLoader _sectionPropertiesLoader;
	protected BookmarkEndsTable _BookmarkEndsTable;
	protected BookmarkNamesTable _BookmarkNamesTable;
	protected BookmarkStartsTable _BookmarkStartsTable;
	/**
	 * Maps each lsid to the list index that the loader returned in addAbstractList.
	 */
	protected SparseIntArray _abstractLists;
	/**
	 * Cursor into _BookmarkEndsTable; reset to 0 by importText for each text part, then only moves
	 * forward.
	 */
	protected int _bookmarkEndsIndex;
	/**
	 * Cursor into _BookmarkStartsTable, with the same reset rule as _bookmarkEndsIndex.
	 */
	protected int _bookmarkStartsIndex;
	/**
	 * Bookmarks already started and not yet ended, keyed by the index of their entry in the ends
	 * table.
	 */
	protected SparseArray<BookmarkProperties> _bookmarks;

	/**
	 * Characters counted across all text parts, so progress keeps rising from one part to the
	 * next.
	 */
	protected int _charsProcessed;
	protected CommentsBookmarksTable _commentBookmarksTable;
	protected int _commentEndsIndex;
	protected PLCTableBase _commentEndsTable;
	protected CommentRefEndsTable _commentRefEndsTable;
	protected int _commentStartsIndex;
	protected IntPLCTable _commentStartsTable;

	protected PLCTableBase _commentTextStartsTable;
	/**
	 * Comment index in the file mapped to the loader index that endIndexedTextPart returned;
	 * filled while comment text is imported and read when the main text places comments.
	 */
	protected SparseIntArray _commentsMap;
	/** Comment ids by the index of their range end, while the range is open. */
	protected SparseIntArray _commentRangeEnds = new SparseIntArray();
	/**
	 * Number of comment texts ended so far in this part; used as the key for _commentsMap and for
	 * the initials lookup.
	 */
	protected int _currentDocCommentID;
	protected int _currentDocEndnoteID;
	protected int _currentDocFootnoteID;
	/**
	 * Table nesting depth currently open in the loader; kept equal to the size of _docTables.
	 */
	protected int _currentTableLevel;
	/**
	 * Loader that receives text, spans and structure right now; the import methods switch it, and
	 * so do the header handlers.
	 */
	protected ITextLoader _currentTextLoader;
	protected SPATable _spaTable;
	protected OliveArtContent oliveArtContent;
	protected List<OliveArtBSE> bseList;
	protected TXBXSTable txbxsTable;
	protected TBKDTable tbkdTable;
	
	/**
	 * One DocTable per open nesting level; the top of the stack is the innermost table.
	 */
	protected Stack<DocTable> _docTables;
	
	protected ShortPLCTable _endnoteReferenceTable;

	protected PLCTableBase _endnoteStartsTable;

	/**
	 * Endnote sequence number mapped to the loader index, read when the main text reaches an
	 * endnote reference.
	 */
	protected SparseIntArray _endnotesMap;
	/**
	 * Open fields, innermost on top; nested FIELD_BEGIN characters push further entries.
	 */
	protected Stack<DocField> _fields;
	protected SparseIntArray _fontMap;
	/**
	 * Three maps, one per header/footer type 0..2, each keyed by section index and giving the
	 * loader index of the footer text.
	 */
	protected SparseIntArray[] _footersMap;
	protected ShortPLCTable _footnoteReferenceTable;
	protected PLCTableBase _footnoteStartsTable;  // for footnote region
	
	/**
	 * Footnote sequence number mapped to the loader index, read when the main text reaches a
	 * footnote reference.
	 */
	protected SparseIntArray _footnotesMap;
	protected PLCTableBase _headerStartsTable;
	/**
	 * Same layout as _footersMap, for headers.
	 */
	protected SparseIntArray[] _headersMap;
	protected LinkedList<ImageSource> _images;
	/**
	 * True between a field begin and its separator; while it holds, characters go to the field
	 * formula instead of the text.
	 */
	protected boolean _inFieldFormula;
	protected boolean _inField;

	int _lastDrawingID = 0;
	/**
	 * List override number minus one mapped to the loader list index; getListID applies the minus
	 * one.
	 */
	protected SparseIntArray _lists;
	/**
	 * Set only by importMainText; page breaks produce output only while it holds.
	 */
	protected boolean _loadingMainDocument;
	protected ListTables _lt;
	/**
	 * Total character count of all text parts, the denominator for progress; never below 1.
	 */
	protected int _numChars;
	/**
	 * Characters and objects produced for the current paragraph, including the ones emitted as
	 * their own spans; decides whether row and cell ends are sent.
	 */
	protected int _paragraphLength;
	/**
	 * Characters buffered or sent since the last endSpan; consumeSpecialChar needs it to be 0.
	 */
	protected int _spanLength;
	protected TreeSet<Integer> _startedCommentIndexes;
	protected StyleSheet _styles;
	/**
	 * Holds plain characters until flushText sends them as one text call, which saves a loader
	 * call per character.
	 */
	protected char[] _textBuffer = new char[MAX_TEXT_BUFFER];
	protected int _textBufferPos;
	private static final int MAX_TEXT_BUFFER = 512;
	protected RandomAccessFile _raf;
	
	/**
	 * Creates the lookup maps and stacks; the header and footer maps get one entry for each of the
	 * three types that handleEndHeader produces.
	 */
	public DocImporter()
	{
		_fontMap = new SparseIntArray();
		_abstractLists = new SparseIntArray();
		_lists = new SparseIntArray();
		_fields = new Stack<DocField>();
		_bookmarks = new SparseArray<BookmarkProperties>();
		_footnotesMap = new SparseIntArray();
		_endnotesMap = new SparseIntArray();
		_commentsMap = new SparseIntArray();
		_startedCommentIndexes = new TreeSet();
		_images = new LinkedList<ImageSource>();
		
		_docTables = new Stack<DocTable>();

		_headersMap = new SparseIntArray[3];
		_footersMap = new SparseIntArray[3];
		
		for (int i = 0; i <= 2; i++)
		{
			_headersMap[i] = new SparseIntArray();
			_footersMap[i] = new SparseIntArray();
		}
	
	}

	/**
	 * Opens the container and reads the FIB to learn whether the document is encrypted. When it
	 * is, the streams and the FIB are dropped, because they have to be opened again after the
	 * password is set.
	 */
	@Override
	protected boolean checkEncryptionImpl() throws Exception
	{	
		_oleDoc = new CBFWordDocument(_in, true);
		_wordDocument = _oleDoc.getWordDocumentStream();
		_imgLoaderWordDocument = _oleDoc.getWordDocumentStream();
		_fib = new FileInformationBlock(_wordDocument);
		boolean encrypted =  _fib.isEncrypted();
		if (encrypted) {
			// close word document stream, and will reopen it when need password later.
			_wordDocument = null;
			_imgLoaderWordDocument = null;
			_fib = null;
		}
		return encrypted;
	}

	/**
	 * Runs the whole import: it supplies the password if one is needed, reads every table, imports
	 * each text part in order and finishes the loader. Tables whose FIB size is 0 stay null, and
	 * the code that reads them checks for null.
	 */
	@Override
	protected void doImport() throws Exception
	{
		if (encrypted) {
			// A null password from the listener cancels the import with ImportCanceledException.
			// Otherwise the password goes to both the container and the loader before the streams
			// are opened again.
			String password = _listener.providePassword();
			if (password == null) {
				throw new ImportCanceledException();
			}
			_oleDoc.setPassword(password);
			_loader.setPasswordToOpen(password);
			_wordDocument = _oleDoc.getWordDocumentStream();
			_imgLoaderWordDocument = _oleDoc.getWordDocumentStream();
			_fib = new FileInformationBlock(_wordDocument);
			
			progressCancel();
		}
		 
		_tableStream = _oleDoc.getTableStream();

		// The data stream is optional: any failure to open it leaves _dataStream null, and it is
		// passed on as null to DocText and the stylesheet.
		try {
			_dataStream = _oleDoc.getDataStream();
		} catch (Exception ex) {
			_dataStream = null;
		}

		// readFields has to run before any FIB offset below is used.
		_fib.readFields(_wordDocument);
		// Each table is read the same way: seek the table stream to the FIB offset, then build the
		// reader with the FIB size where one is needed.
		_tableStream.seek(SeekType.begin,_fib.getDocumentPropertiesOffset());
		_dop = new DocumentProperties(_tableStream, _fib.getWordVersion());

		_tableStream.seek(SeekType.begin,_fib.getComplexFileTableOffset());
		_pieceTable = new ComplexFileTable(_tableStream);

		_tableStream.seek(SeekType.begin,_fib.getCharacterBinTableOffset());
		BinTable chpTable = new BinTable(_tableStream, _fib.getCharacterBinTableSize());
		_tableStream.seek(SeekType.begin, _fib.getParagraphBinTableOffset());
		BinTable papTable = new BinTable(_tableStream, _fib.getParagraphBinTableSize());
		
		// DocText gets the text pieces and both bin tables; it later supplies the characters and
		// the span and paragraph properties for each CP.
		_docText = new DocText(_wordDocument, this, _pieceTable.getTextPieceTable(), chpTable, papTable, _dataStream);

		_tableStream.seek(SeekType.begin, _fib.getFcPlcfsed());
		_sectionsTable = new SectionsTable(_tableStream, _fib.getLcbPlcfsed());
		_sectionPropertiesLoader = new SectionPropertiesLoader(this);


		// The SPA table, the text-box tables and the drawing content are read only when their FIB
		// sizes are positive; otherwise they stay null.
		if (_fib.getLcbPlcspaMom() > 0) {
			_tableStream.seek(SeekType.begin, _fib.getFcPlcspaMom());
			_spaTable = new SPATable(_tableStream, _fib.getLcbPlcspaMom());
		}
		
		if(_fib.getLcbPlcftxbxTxt() > 0){
			_tableStream.seek(SeekType.begin, _fib.getFcPlcftxbxTxt());
			txbxsTable = new TXBXSTable(_tableStream,_fib.getLcbPlcftxbxTxt());
		}
		
		if(_fib.getLcbPlcfTxbxBkd() > 0){
			_tableStream.seek(SeekType.begin, _fib.getFcPlcfTxbxBkd());
			tbkdTable = new TBKDTable(_tableStream,_fib.getLcbPlcfTxbxBkd());
		}
		

		
		if(_fib.getLcbDggInfo() > 0){
			oliveArtContent = new OliveArtContent(_tableStream, _fib.getFcDggInfo(), _fib.getLcbDggInfo() );
			bseList = oliveArtContent.getAllBSE();
		}

		// The default theme is registered before fonts, lists and styles are read.
		addDefaultTheme();
        
		// read font table
		_tableStream.seek(SeekType.begin, _fib.getFcSttbfffn());
		FontTable.readFontTable(_tableStream, this);

		int listOffset = _fib.getFcPlcfLst();
		int lfoOffset = _fib.getFcPlfLfo();

		// read listTables
		if (_fib.getLcbPlcfLst() > 0) {
			// _lt stays null when the FIB has no list data, so updateParagraphStyles is skipped
			// below.
			_lt = new ListTables(_tableStream, listOffset, lfoOffset);
			_lt.importLists(this);
		}

		// read stylesheet data
		_styles = new StyleSheet();
		_tableStream.seek(SeekType.begin, _fib.getStylesheetOffset());
		
		// A broken stylesheet is logged and the import goes on with whatever the stylesheet holds.
		try {
			_styles.load(_tableStream, _dataStream, this);
		}
		catch (Exception e)
		{
			Log.e("offic", "bad file format", e);
		}
		
		// Lists are applied to the paragraph styles only after the styles are loaded, because they
		// update those styles.
		if (_lt != null) {
			_lt.updateParagraphStyles(this);
		}

		SpanProperties defSpanProps = new SpanProperties();
		defSpanProps.setProperty(SpanProperties.Size, IntProperty.create(24));
		_loader.setDefaultSpanProperties(defSpanProps);

		ParagraphProperties defParaProps= new ParagraphProperties();
		_loader.setDefaultParagraphProperties(defParaProps);

		// All three bookmark tables are read together or not at all, so handleBookmarks checks
		// only the starts table before it uses the other two.
		if (_fib.getLcbSttbfbkmk() > 0 && _fib.getLcbPlcfbkf() > 0 && _fib.getLcbPlcfbkl() > 0) {
			_tableStream.seek(SeekType.begin, _fib.getFcSttbfbkmk());
			_BookmarkNamesTable = new BookmarkNamesTable(_tableStream);
			_tableStream.seek(SeekType.begin, _fib.getFcPlcfbkf());
			_BookmarkStartsTable = new BookmarkStartsTable(_tableStream, _fib.getLcbPlcfbkf());
			_tableStream.seek(SeekType.begin, _fib.getFcPlcfbkl());
			_BookmarkEndsTable = new BookmarkEndsTable(_tableStream, _fib.getLcbPlcfbkl());
		}

		if (_fib.getLcbPlcffndRef() > 0) {
			_tableStream.seek(SeekType.begin, _fib.getFcPlcffndRef());
			_footnoteReferenceTable = new ShortPLCTable(_tableStream, _fib.getLcbPlcffndRef());
		}

		if (_fib.getLcbPlcffndTxt() > 0) {
			_tableStream.seek(SeekType.begin, _fib.getFcPlcffndTxt());
			_footnoteStartsTable = new PLCTableBase(_tableStream, _fib.getLcbPlcffndTxt());
		}

		if (_fib.getLcbPlcfendRef() > 0) {
			_tableStream.seek(SeekType.begin, _fib.getFcPlcfendRef());
			_endnoteReferenceTable = new ShortPLCTable(_tableStream, _fib.getLcbPlcfendRef());
		}

		if (_fib.getLcbPlcfendTxt() > 0) {
			_tableStream.seek(SeekType.begin, _fib.getFcPlcfendTxt());
			_endnoteStartsTable = new PLCTableBase(_tableStream, _fib.getLcbPlcfendTxt());
		}

		if (_fib.getLcbPlcfandTxt() > 0) {
			_tableStream.seek(SeekType.begin, _fib.getFcPlcfandTxt());
			_commentTextStartsTable = new PLCTableBase(_tableStream, _fib.getLcbPlcfandTxt());
		}

		if (_fib.getLcbPlcfatnbkf() > 0) {
			_tableStream.seek(SeekType.begin, _fib.getFcPlcfatnbkf());
			_commentStartsTable = new IntPLCTable(_tableStream, _fib.getLcbPlcfatnbkf());
		}

		if (_fib.getLcbPlcfatnbkl() > 0) {
			_tableStream.seek(SeekType.begin, _fib.getFcPlcfatnbkl());
			_commentEndsTable = new PLCTableBase(_tableStream, _fib.getLcbPlcfatnbkl());
		}

		if (_fib.getLcbPlcfandRef() > 0) {
			_tableStream.seek(SeekType.begin, _fib.getFcPlcfandRef());
			_commentRefEndsTable = new CommentRefEndsTable(_tableStream, _fib.getLcbPlcfandRef());
		}

		if (_fib.getLcbSttbfAtnBkmk() > 0) {
			_tableStream.seek(SeekType.begin, _fib.getFcSttbfAtnBkmk());
			_commentBookmarksTable = new CommentsBookmarksTable(_tableStream, _fib.getLcbSttbfAtnBkmk());
		}

		// A failure while reading the header table is logged and leaves _headerStartsTable null.
		try {
			if (_fib.getPlcfHddSize() > 0) {
				_tableStream.seek(SeekType.begin, _fib.getPlcfHddOffset());
				_headerStartsTable = new PLCTableBase(_tableStream, _fib.getPlcfHddSize());
			}
		} catch (Exception e) {
			Log.e("office", "bad file format", e);
		}

		cancelIfNeeded();
		
		// calculate number of characters in document
		// for progress calculation
		_numChars = _fib.getCcpText() + _fib.getCcpFtn() + _fib.getCcpHdd() +
				_fib.getCcpAtn() + _fib.getCcpEdn() +
				_fib.getCcpHdrTxtBx() + _fib.getCcpTxtBx();

		// The floor of 1 keeps the division in updateProgress defined for an empty document.
		if (_numChars <= 0) {
			_numChars = 1;
		}
		
		// Each part covers the CPs that follow the parts before it. For example, with ccpText 100,
		// ccpFtn 20 and ccpHdd 30, footnotes are CPs 100..120, headers 120..150 and comments start
		// at 150. Main text comes last so that the note and comment maps are already filled.
		importFootnotesText();
		importHeadersText();
		importCommentsText();
		importEndnotesText();
		importTextboxesText();
		importHeaderTextboxesText();

		importMainText();
		

		// finished conversion
		progress(1000);
		// The main text loader is finished before the document loader as a whole.
		_loader.getMainTextLoader().loadFinished();
		_loader.loadFinished();

		// A bookmark whose end was never reached leaves an entry in _bookmarks, and the import
		// then ends with an exception.
		if (_bookmarks.size() != 0) {
			throw new Exception();
		}

		_fields.empty();
	}

	/**
	 * Outside a field formula the character is buffered, flushed every MAX_TEXT_BUFFER characters
	 * and counted in the span. Inside a formula it is appended to the innermost field's formula,
	 * and an empty field stack then raises BadWordFormatException. Either way it counts toward the
	 * paragraph length.
	 */
	private void consumeChar(char c) throws IOException {
		if (!_inFieldFormula) {
			_textBuffer[_textBufferPos] = c;
			_textBufferPos++;
			if (_textBufferPos == MAX_TEXT_BUFFER) {
				flushText();
			}
			_spanLength++;
		} else {
			if (_fields.empty()) {
				throw new BadWordFormatException();
			}

			DocField field = _fields.peek();
			field._formula = field._formula + c;
		}

		_paragraphLength++;
	}

	/**
	 * Registers the list with the loader and remembers the loader's index under lsid for
	 * getAbstractListID.
	 */
	@Override
	public void addAbstractList(ListProperties listProperties, int lsid) {
		int listIndex = _loader.addList(listProperties);
		_abstractLists.append(lsid, listIndex);
	}

	/**
	 * Registers the font with the loader and maps the document's font number i to the loader's
	 * font index.
	 */
	@Override
	public void addFont(ElementProperties elementProperties, int i) {
		int j = _loader.addFont(elementProperties);
		_fontMap.append(i, j);
	}

	/**
	 * Registers the list with the loader and maps i to the loader index; getListID reads that
	 * mapping with a one-based number.
	 */
	@Override
	public void addList(ListProperties listProperties, int i) {
		int listIndex = _loader.addList(listProperties);
		_lists.append(i, listIndex);
	}

	/**
	 * Drops the references to the tables, maps and buffers after the base cleanup.
	 */
	@Override
	public void cleanup() throws Exception {
		super.cleanup();
		_pieceTable = null;
		_sectionsTable = null;
		_spaTable = null;
		oliveArtContent = null;
		bseList = null;
		txbxsTable = null;
		tbkdTable = null;
		_styles = null;
		_fontMap = null;
		_abstractLists = null;
		_lists = null;
		_footnotesMap = null;
		_endnotesMap = null;
		_BookmarkNamesTable = null;
		_BookmarkStartsTable = null;
		_BookmarkEndsTable = null;
		_footnoteReferenceTable = null;
		_footnoteStartsTable = null;
		_endnoteReferenceTable = null;
		_endnoteStartsTable = null;
		_commentTextStartsTable = null;
		_commentStartsTable = null;
		_commentEndsTable = null;
		_commentRefEndsTable = null;
		_startedCommentIndexes = null;
		_commentsMap = null;
		_lt = null;
		_fields = null;
		_docText = null;
		_textBuffer = null;
		_currentTextLoader = null;
		_sectionPropertiesLoader = null;
		_bookmarks = null;
		_docTables = null;
	}


	/**
	 * Emits s as a span of its own, flagged SpecialSymbolSpan, on a clone of the span properties,
	 * so the caller's properties keep no such flag. Callers end any open span first: a nonzero
	 * _spanLength raises AssertionError. s counts toward the paragraph length but not the span
	 * length, so _spanLength stays 0.
	 */
	private void consumeSpecialChar(String s, DocSpanProperties docSpanProperties)
	{
		if(_spanLength == 0)
		{
			_paragraphLength += s.length();
			// Missing properties are replaced by an empty set, which is stored back on the
			// caller's object.
			if(docSpanProperties._sp == null)
			{
				docSpanProperties._sp = new SpanProperties();
			}
			SpanProperties spanProperties = (SpanProperties) docSpanProperties._sp.clone();
			spanProperties.setProperty(SpanProperties.SpecialSymbolSpan, BooleanProperty.TRUE);
			_currentTextLoader.setSpanProperties(spanProperties);
			_currentTextLoader.text(s);
			_currentTextLoader.endSpan();
			
			
		}
		else
		{
			throw new AssertionError();
		}
	}

	/**
	 * Builds a theme of eight fixed RGB colours, one for each colour-scheme slot below, and
	 * registers it with the loader.
	 */
	private void addDefaultTheme()
	{
		Theme.Builder themeBuilder = new Theme.Builder();
		int backgroundColorRGB = 	0x00ffffff;
		int textAndLinesColorRGB  = 0x00000000;
		int shadowsColorRGB = 		0x00808080;
		int titleTextColorRGB = 	0x00000000;
		int fillsColorRGB = 		0x00e3e0bb;
		int accentColorRGB = 		0x00993333;
		int accentAndHyperlinkColorRGB = 			0x00999900;
		int accentAndFollowingHyperlinkColorRGB = 	0x0000cc99;
		themeBuilder.appendColor(ColorScheme.ColorSchemeEnum.Background1, ColorPropertyExt.formRGBBase(backgroundColorRGB));
		themeBuilder.appendColor(ColorScheme.ColorSchemeEnum.Text1, ColorPropertyExt.formRGBBase(textAndLinesColorRGB));
		themeBuilder.appendColor(ColorScheme.ColorSchemeEnum.Dark1, ColorPropertyExt.formRGBBase(shadowsColorRGB));
		themeBuilder.appendColor(ColorScheme.ColorSchemeEnum.Text2, ColorPropertyExt.formRGBBase(titleTextColorRGB));
		themeBuilder.appendColor(ColorScheme.ColorSchemeEnum.Light1, ColorPropertyExt.formRGBBase(fillsColorRGB));
		themeBuilder.appendColor(ColorScheme.ColorSchemeEnum.Accent1, ColorPropertyExt.formRGBBase(accentColorRGB));
		themeBuilder.appendColor(ColorScheme.ColorSchemeEnum.Hyperlink, ColorPropertyExt.formRGBBase(accentAndHyperlinkColorRGB));
		themeBuilder.appendColor(ColorScheme.ColorSchemeEnum.HyperlinkFollowed, ColorPropertyExt.formRGBBase(accentAndFollowingHyperlinkColorRGB));
		Theme defaultTheme = themeBuilder.build();
		this._loader.addTheme(defaultTheme);
	}
	
	/**
	 * Flushes first, so the buffered characters fall inside the paragraph that is being closed.
	 */
	private void endParagraph(DocParagraphProperties paragraphProperties)
	{
		flushText();
		_currentTextLoader.setParagraphProperties(paragraphProperties._pp);
		_currentTextLoader.endParagraph();
	}

	/**
	 * Flushes the buffer, applies the properties when some are given (null leaves the loader's
	 * current ones), ends the span and resets _spanLength.
	 */
	private void endSpan(DocSpanProperties docSpanProperties)
	{
		flushText();
		if(docSpanProperties != null)
		{
			_currentTextLoader.setSpanProperties(docSpanProperties._sp);
		}
		_currentTextLoader.endSpan();
		_spanLength = 0;
	}

	/**
	 * Copies the header and footer indexes recorded for section i, one pass for each type 0..2,
	 * into the section properties and ends the section once type passes 2. For example, if
	 * _headersMap[1] holds 2→7, section 2 gets Headers[1] = 7. A null descriptor raises
	 * AssertionError.
	 */
	private void finishSection(SectionDescriptor sed, int i) throws IOException
	{
		if (sed == null) {
			throw new AssertionError();
		}
		SectionProperties sectionProperties = getSectionProperties(sed);
		int type = 0;
		do {
			if (type > 2) {
				_currentTextLoader.setSectionProperties(sectionProperties);
				_currentTextLoader.endSection();
				break;
			}
			int j = _headersMap[type].get(i, -1);
			if (j != -1) {
				sectionProperties.setProperty(SectionProperties.Headers[type], IntProperty.create(j));
			}
			j = _footersMap[type].get(i, -1);
			if (j != -1) {
				sectionProperties.setProperty(SectionProperties.Footers[type], IntProperty.create(j));
			}
			type++;
		} while (true);
	}

	/**
	 * CharBuffer.wrap shares _textBuffer instead of copying it, and the buffer is refilled from
	 * position 0 right after.
	 */
	private void flushText() {
		if (_textBufferPos > 0) {
			_currentTextLoader.text(CharBuffer.wrap(_textBuffer, 0, _textBufferPos));
		}
		_textBufferPos = 0;
	}

	public DocumentProperties geDOP()
	{
		return _dop;
	}

	@Override
	public int getAbstractListID(int i) {
		return _abstractLists.get(i);
	}

	@Override
	public FileInformationBlock getFIB() {
		return _fib;
	}

	@Override
	public int getFileType() {
		return 1;
	}

	/**
	 * Returns -1 for a font number that addFont never registered.
	 */
	@Override
	public int getFontID(int i) {
		return _fontMap.get(i, -1);
	}

	public int getLastDrawingID() {
		return _lastDrawingID;
	}

	/**
	 * 0 means no list and yields -1; any other value is one-based, so for example 3 looks up key 2
	 * in _lists.
	 */
	@Override
	public int getListID(int i) {
		if (i != 0) {
			return _lists.get(i - 1, -1);
		}
		return -1;
	}

	@Override
	public IDocumentLoader getLoader()
	{
		return _loader;
	}

	public CBFWordDocument getOleDoc() {
		return _oleDoc;
	}

	/**
	 * The style id is read as IntProperty 0 of the paragraph properties. Null properties or a
	 * missing id give the stylesheet's default paragraph style.
	 */
	ParagraphStyle getParagraphStyle(DocParagraphProperties docParagraphProperties) {

		//The default paragraph style should be retrieved when no paragraph properties
		//are available.
		if(docParagraphProperties == null)
			return _styles.getDefaultParagraphStyle();

		IntProperty ip = (IntProperty) docParagraphProperties._pp.getProperty(0);
		
		final ParagraphStyle ps;
		if(ip == null)
		{
			ps = _styles.getDefaultParagraphStyle();
		}
		else
		{
			ps = (ParagraphStyle) _styles.getStyle(ip.getValue());
		}

		return ps;
	}

	/**
	 * A -1 offset gives empty properties. Otherwise the code reads a length word at the offset and
	 * limits the stream to that many bytes while the loader parses them; an IOException also gives
	 * empty properties. Position and limit are put back afterwards because DocText reads from the
	 * same stream.
	 */
	SectionProperties getSectionProperties(SectionDescriptor sed) throws IOException
	{
		if (sed.getSectionPropertyExceptionsOffset() != -1)
		{
			long currentPos = _wordDocument.position();
			_wordDocument.seek(SeekType.begin, sed.getSectionPropertyExceptionsOffset());
			int length = _wordDocument.getUShort();
			_wordDocument.setLimit(_wordDocument.position() + length);
			SectionProperties sectProps = null;
			try
			{
				sectProps = _sectionPropertiesLoader.load(_wordDocument);
			} catch (IOException ioe) {
				_wordDocument.unsetLimit();
				sectProps = new SectionProperties();
			}
			_wordDocument.unsetLimit();
			_wordDocument.seek(SeekType.begin, currentPos);
			return sectProps;
		} else {
			return new SectionProperties();
		}
	}
	
	/**
	 * Only valid after the stylesheet has been created in doImport; before that it raises
	 * AssertionError.
	 */
	@Override
	public int getStyleID(int i) {
		if (_styles != null) {
			return _styles.convertDocStyleID(i);
		} else {
			throw new AssertionError();
		}
	}
	
	public OLEStream getTableStream() {
		return _tableStream;
	}

	/**
	 * Only the main text handles page breaks; in other parts they produce nothing. At a section
	 * boundary the break becomes a newline and the section handler ends the section; elsewhere it
	 * becomes a special span of its own.
	 */
	private void handleBreak(ParagraphStyle paragraphStyle) throws IOException {
		if (_loadingMainDocument) {
			if (!_sectionsTable.isAtPosition(_docText.currentCP)) {
				DocSpanProperties docSpanProperties = _docText.getSpanProperties(paragraphStyle);
				if (_spanLength > 0) {
					endSpan(docSpanProperties);
				}
				consumeSpecialChar("\ue000", docSpanProperties);
			} else {
				consumeChar('\n');
			}
		}
	}

	/**
	 * Closes any open span, because consumeSpecialChar needs _spanLength at 0.
	 */
	private void handleColumnBreak(ParagraphStyle paragraphStyle) throws IOException
	{
		DocSpanProperties docSpanProperties = _docText.getSpanProperties(paragraphStyle);
		if (_spanLength > 0) {
			endSpan(docSpanProperties);
		}
		consumeSpecialChar("\ue001", docSpanProperties);
	}
	
	/**
	 * Ends the current comment text with the author initials from its entry in the reference table
	 * and maps the comment number to the index the loader returns. This needs _commentRefEndsTable
	 * and an indexed comments loader.
	 */
	public void handleEndComment() {
		IIndexedTextLoader textLoader = (IIndexedTextLoader) _currentTextLoader;
		CommentDocumentProperties commentProperties = new CommentDocumentProperties();
		commentProperties.setProperty(CommentDocumentProperties.Initials, new StringProperty(_commentRefEndsTable.getDataAtIndex(_currentDocCommentID).xstUsrInitl));
		int i = textLoader.endIndexedTextPart(commentProperties);
		_commentsMap.append(_currentDocCommentID, i);
		_currentDocCommentID++;
	}

	/**
	 * Ends the current endnote text and maps the endnote sequence number to its loader index,
	 * which the main text later sets as EndnoteID.
	 */
	public void handleEndEndnote() {
		IIndexedTextLoader textLoader = (IIndexedTextLoader) _currentTextLoader;
		NoteProperties noteProperties = new NoteProperties();
		noteProperties.setProperty(NoteProperties.NoteType, IntProperty.create(0));
		int i = textLoader.endIndexedTextPart(noteProperties);
		_endnotesMap.append(_currentDocEndnoteID, i);
		_currentDocEndnoteID++;
	}

	/**
	 * Ends the current footnote text and maps the footnote sequence number to its loader index,
	 * which the main text later sets as FootnoteID.
	 */
	public void handleEndFootnote() {
		IIndexedTextLoader textLoader = (IIndexedTextLoader) _currentTextLoader;
		NoteProperties noteProperties = new NoteProperties();
		noteProperties.setProperty(NoteProperties.NoteType, IntProperty.create(0));
		int i = textLoader.endIndexedTextPart(noteProperties);
		_footnotesMap.append(_currentDocFootnoteID, i);
		_currentDocFootnoteID++;
	}

	/**
	 * j is the header story that just ended and i its slot among six per group; slots 0, 1 and 4
	 * are headers, slots 2, 3 and 5 footers. The first six stories are ended without a type or a
	 * mapping. Later stories belong to section j/6-1, with slots 0 and 2 giving type 1, slots 1
	 * and 3 type 0, and slots 4 and 5 type 2. For example, j = 13 gives slot 1, section 1 and
	 * _headersMap[0].put(1, k).
	 */
	public void handleEndHeader() {
		HeaderFooterProperties headerfooterProperties = new HeaderFooterProperties();
		int j = _headerStartsTable.getCurrentIndex() - 1;
		int i = j % 6;
		boolean isHeader = false;
		IIndexedTextLoader textLoader;
		if (i == 0 || i == 1 || i == 4) {
			isHeader = true;
		}
		if (!isHeader) {
			textLoader = _loader.getFootersTextLoader();
		} else {
			textLoader = _loader.getHeadersTextLoader();
		}
		
		if (j <= 5) {
			textLoader.endIndexedTextPart(headerfooterProperties);
		} else {
			j = j / 6 - 1;
			byte headerFooterType = 0;
			if (i != 0 && i != 2) {
				if (i != 1 && i != 3) {
					if (i == 4 || i == 5) {
						headerFooterType = 2;
					}
				} else {
					headerFooterType = 0;
				}
			} else {
				headerFooterType = 1;
			}
			headerfooterProperties.setProperty(HeaderFooterProperties.HeaderFooterType, IntProperty.create(headerFooterType));
			int k = textLoader.endIndexedTextPart(headerfooterProperties);
			if (!isHeader) {
				_footersMap[headerFooterType].put(j, k);
			} else {
				_headersMap[headerFooterType].put(j, k);
			}
		}
		// The next loader is chosen from the ended story's slot;
		// HeaderFooterTextCharacterPositionHandler.moveTo chooses it again at the next character.
		if (i != 2 && i != 3 && i != 5) {
			_currentTextLoader = _loader.getHeadersTextLoader();
		} else {
			_currentTextLoader = _loader.getFootersTextLoader();
		}
	}
	
	/**
	 * The section table has already moved past the boundary, so the section that just ended is the
	 * current index minus one.
	 */
	void handleEndSection() throws IOException {
		int i = _sectionsTable.getCurrentIndex() - 1;
		finishSection(_sectionsTable.getDataAtIndex(i), i);
	}

	/**
	 * Footnote text runs from ccpText for ccpFtn characters; the handler subtracts that start, so
	 * the footnote table is read relative to the part. loadFinished runs even when the part is
	 * empty.
	 */
	private void importFootnotesText() throws Exception {
		_currentDocFootnoteID = 0;
		_currentTextLoader = _loader.getFootnotesTextLoader();
		int i = _fib.getCcpText();
		int j = i + _fib.getCcpFtn();
		if (i < j) {
			ICharacterPositionHandler handlers[] = new ICharacterPositionHandler[1];
			handlers[0] = new FootnoteTextCharacterPositionHandler(i);
			importText(i, j, handlers);
		}
		_currentTextLoader.loadFinished();
	}
	
	/**
	 * Header text follows the footnotes; the stories inside it are told apart by
	 * _headerStartsTable.
	 */
	protected void importHeadersText() throws Exception {
		_currentTextLoader = _loader.getHeadersTextLoader();
		int i = _fib.getCcpText() + _fib.getCcpFtn();
		int j = i + _fib.getCcpHdd();
		if (i < j) {
			ICharacterPositionHandler handlers[] = new ICharacterPositionHandler[1];
			handlers[0] = new HeaderFooterTextCharacterPositionHandler(i);

			importText(i, j, handlers);
		}
		_currentTextLoader.loadFinished();
	}

	/**
	 * Comment text follows headers; each comment ends at a boundary in _commentTextStartsTable and
	 * is numbered from 0.
	 */
	private void importCommentsText() throws Exception
	{
		_currentDocCommentID = 0;
		_currentTextLoader = _loader.getCommentsTextLoader();
		int i = _fib.getCcpText() + _fib.getCcpFtn() + _fib.getCcpHdd();
		int j = i + _fib.getCcpAtn();
		if (i < j) {
			ICharacterPositionHandler handlers[] = new ICharacterPositionHandler[1];
			handlers[0] = new CommentsTextCharacterPositionHandler(i);
			importText(i, j, handlers);
		}
		_currentTextLoader.loadFinished();
	}

	/**
	 * Endnote text follows the comments; here j is the start CP and i the end CP.
	 */
	private void importEndnotesText() throws Exception
	{
		_currentDocEndnoteID = 0;
		_currentTextLoader = _loader.getEndnotesTextLoader();
		int j = _fib.getCcpText() + _fib.getCcpFtn() + _fib.getCcpHdd() + _fib.getCcpAtn();
		int i = j + _fib.getCcpEdn();
		if (j < i) {
			ICharacterPositionHandler handlers[] = new ICharacterPositionHandler[1];
			handlers[0] = new EndnoteTextCharacterPositionHandler(j);
			importText(j, i, handlers);
		}
		_currentTextLoader.loadFinished();
	}

	/**
	 * Text-box text starts after the endnotes and is handed to ShapeTextImporter; nothing happens
	 * when there is no text-box table.
	 */
	private void importTextboxesText() throws IOException
	{
		if(txbxsTable==null)
			return;
		
		int txbxStartCP = _fib.getCcpText() + _fib.getCcpFtn() + _fib.getCcpHdd() + _fib.getCcpAtn() + _fib.getCcpEdn();
		ShapeTextImporter shapeTextImporter = new ShapeTextImporter(this, txbxStartCP);
		shapeTextImporter.getTxbxContent();
	}

	private void importHeaderTextboxesText() throws IOException
	{

	}

	/**
	 * Imports CPs 0..ccpText with the section handler. When the last section's CP lies at or past
	 * the end of the main text, that last section is finished here.
	 */
	private void importMainText() throws Exception {
		_loadingMainDocument = true;
		_currentTextLoader = _loader.getMainTextLoader();
		ICharacterPositionHandler[] handlers = new ICharacterPositionHandler[1];
		handlers[0] = new MainTextCharacterPositionHandler();
		importText(0, _fib.getCcpText(), handlers);
		int lastCP = _sectionsTable.getLastCP();
		if (lastCP >= _fib.getCcpText())
		{
			SectionDescriptor sed = _sectionsTable.getDataAtIndex(_sectionsTable.getLength() - 1);
			finishSection(sed, _sectionsTable.getLength() - 1);
		}
	}

	/**
	 * Core loop for one text part; _currentTextLoader must already be set. It starts DocText and
	 * every handler at startCP and resets the bookmark and comment cursors, so each part scans
	 * those tables from the start. The note reference tables are positioned at startCP.
	 */
	private void importText(int startCP, int endCP, ICharacterPositionHandler[] handlers) throws IOException, ImportCanceledException, CloneNotSupportedException {
		_spanLength = 0;
		_docText.startEnumeration(startCP);
		ICharacterPositionHandler[] handlerArray = handlers;
		int length = handlers.length;
		for (int i = 0; i < length; i++)
		{
			ICharacterPositionHandler handler = handlerArray[i];
			handler.start(startCP);
		}

		_bookmarkStartsIndex = 0;
		_bookmarkEndsIndex = 0;
		_commentStartsIndex = 0;
		_commentEndsIndex = 0;

		if (_footnoteReferenceTable != null) {
			_footnoteReferenceTable.setInitialPosition(startCP);
		}

		if (_endnoteReferenceTable != null) {
			_endnoteReferenceTable.setInitialPosition(startCP);
		}

		// Cancellation is checked once per paragraph and every 100 CPs inside it.
		while (_docText.currentCP < endCP) {
			cancelIfNeeded();

			_docText.nextParagraph();
			DocParagraphProperties dpp = _docText.getParagraphProperties();
			// A paragraph without properties produces no output.
			if(dpp == null) continue;

			// get style for paragraph
			ParagraphStyle ps = getParagraphStyle(dpp);
			
			// Opens or closes loader tables until the depth matches the paragraph. For example,
			// going from level 0 to 2 opens two tables and pushes levels 1 and 2; closing pops and
			// sends each table's properties.
			if(dpp._tableLevel != _currentTableLevel)
			{
				if(dpp._tableLevel > _currentTableLevel)
				{
					while(dpp._tableLevel > _currentTableLevel)
					{
						_currentTextLoader.startTable();

						DocTable table = new DocTable();
						_currentTableLevel++;
						table._level = _currentTableLevel;
						
						_docTables.push(table);
					}
				}
				else
				{
					while(dpp._tableLevel < _currentTableLevel)
					{
						// table level decreased
						DocTable table = _docTables.pop();
						_currentTextLoader.setTableProperties(table._tableProps);
						_currentTextLoader.endTable();
						_currentTableLevel--;
					}
				}
			}
			
			// check if we have table properties to apply
			if (dpp._hasTableProperties && !_docTables.isEmpty())
			{
				// we have table properties for this paragraph
				// get table properties for this cell
				DocTable table = _docTables.peek();
				
				// Row-end paragraphs call deleteLastCell before their table properties are read,
				// which pairs with the appendNewCell made after every ended cell.
				if(dpp._endOfRow)
				{
					// delete last table cell
					table.deleteLastCell();
				}
				
				_docText.getTableProperties(table);
			}

			// reset paragraph length
			_paragraphLength = 0;

			boolean isEndOfCell = false;

			while (_docText.inParagraph())
			{
				_docText.nextSpan();
				DocSpanProperties spanProps = null;

				// getChar advances currentCP past the character, so currentCP - 1 is the
				// character's own position.
				while (_docText.inSpan() && _docText.inParagraph()) {
					char c = _docText.getChar();
					// Bookmarks and comment ranges starting at this character are opened before it
					// is consumed.
					handleBookmarks(_docText.currentCP - 1, true);
					handleComments(_docText.currentCP - 1, true);

					for (int i = 0; i < handlers.length; i++) {
						handlers[i].moveTo(_docText.currentCP);
					}
					
					if (_docText.currentCP % 100 == 0)
					{
						cancelIfNeeded();
					}

					// Span properties are fetched once, at the span's first character, and reused
					// for the rest of the span.
					if(spanProps == null)
					{
						spanProps = _docText.getSpanProperties(ps);
					}

					if (spanProps._isSymbol) {
						c = spanProps._symbolChar;
					}

					updateProgress(1);

					isEndOfCell = false;

					boolean deleted = false;

					if(!deleted)
					{
						switch(c)
						{
							case 1: // inline picture
								// An inline picture inside a formula is ignored, and so is one in
								// a separated field whose formula names neither picture field;
								// otherwise the open span is closed before the image span is
								// emitted.
								if(!_inFieldFormula)
								{
									if (_fields.size() > 0)
									{
										DocField field = _fields.peek();
										String formula = field._formula.toUpperCase();

										if (field._separated
												&& !formula.contains(FieldProperties.ImportPictureFieldName)
												&& !formula.contains(FieldProperties.EmbedObjectFieldName)) {
											break;
										}
									}

									if (_spanLength > 0)
									{
										endSpan(spanProps);
									}

									insertImage(spanProps);
								}
								break;

							case 2: // FOOTNOTE_REFERENCE_CHAR
								// At a note reference position the marker is consumed into the
								// span, and the reference block after the switch gives it its own
								// span with the note id. Elsewhere, inside note text, the
								// character becomes a special span of its own.
								if((_footnoteReferenceTable != null) &&
									_footnoteReferenceTable.isAtPosition(_docText.currentCP - 1))
								{
									consumeChar('\ue004');
								} else if((_endnoteReferenceTable != null) &&
										_endnoteReferenceTable.isAtPosition(_docText.currentCP - 1)) {
									consumeChar('\ue003');
								} else {
									if (_spanLength > 0){
										endSpan(spanProps);
									}
									if (_currentTextLoader != _loader.getFootnotesTextLoader()) {
										if (_currentTextLoader != _loader.getEndnotesTextLoader()) {
											consumeChar(c);
										} else {
											consumeSpecialChar("\ue007", spanProps);
										}
									} else {
										consumeSpecialChar("\ue006", spanProps);
									}
								}
								break;

							case 3:
								consumeChar(c);
								break;
								
							case 5: // comment reference
								// Inside comment text this is the comment's own mark; in other
								// parts it anchors comments that have no range.
								if (_currentTextLoader == _loader.getCommentsTextLoader())
								{
									if (_spanLength > 0) {
										endSpan(spanProps);
									}

									consumeSpecialChar("\ue00a", spanProps);
								} else if (_commentRefEndsTable != null) {
									// a comment with no range is anchored at its reference
									int comment = _commentRefEndsTable.findCommentIndex(_docText.currentCP - 1);
									int id = _commentsMap.get(comment, -1);
									if (id != -1 && _commentRefEndsTable.getDataAtIndex(comment).lTagBkmk == -1) {
										// Buffered text is flushed first so the zero-length
										// comment sits after the preceding characters.
										flushText();
										_currentTextLoader.startComment(id);
										_currentTextLoader.endComment(id);
									}
								}
								break;

							case 7: // CELL_MARK
								// In a row-end paragraph the cell mark only counts toward the
								// paragraph length, which lets the row be ended; otherwise it ends
								// the cell's paragraph and flags the cell end.
								if (dpp._endOfRow)
								{
									_paragraphLength++;
								}
								else
								{
									consumeChar('\n');
									isEndOfCell = true;
								}
								break;

							case 8: // drawn object
								// Drawings inside a formula are skipped; otherwise the open span
								// is closed because insertDrawing emits its own span.
								if(!_inFieldFormula)
								{
									if (_spanLength > 0)
									{
										endSpan(spanProps);
									}

									insertDrawing(spanProps);
								}
								break;

							case 11: // LINE_BREAK
								if (_spanLength > 0) {
									endSpan(spanProps);
								}

								consumeSpecialChar("\ue002", spanProps);
								break;

							case 12: // PAGE_BREAK
								handleBreak(ps);
								break;

							case 13: // PARAGRAPH_END	
								// Row-end paragraphs again only count the mark, so no newline is
								// added to the row.
								if (dpp._endOfRow)
								{
									_paragraphLength++;
								}
								else
								{									
									consumeChar('\n');
								}
								break;

							case 14: // COLUMN_BREAK
								handleColumnBreak(ps);
								break;

							case 19: // FIELD_BEGIN
								// Closing the span first makes the field start at a span boundary.
								if (_spanLength > 0) {
									endSpan(spanProps);
								}
								
								startField();
								break;

							case 20: // FIELD_SEPARATOR
								separateField(spanProps);
								break;

							case 21: // FIELD_END
								endField();
								break;

							case 30: // NON_BREAKING_HYPHEN
								consumeChar(((char) 8209));
								break;

							case 31: // SOFT_HYPHEN 
								if (_spanLength > 0) {
									endSpan(spanProps);
								}

								consumeSpecialChar("\ue00b", spanProps);;
								break;

							case 40:
								consumeChar(c);
								break;
								
							default:
								consumeChar(c);
								break;
						}
					}
					else
					{
						if(c == 0x07 && !dpp._endOfRow)
						{
							// cell mark
							isEndOfCell = true;
						}
					}

					// After the reference character, the open span is closed on a clone that
					// carries FootnoteID, the loader index from _footnotesMap. This relies on
					// footnote text having been imported before the main text; an unmapped
					// reference leaves the span open.
					if (_footnoteReferenceTable != null)
					{
						if (_footnoteReferenceTable.isAtPosition(_docText.currentCP - 1))
						{
							DocSpanProperties sp = (DocSpanProperties) spanProps.clone();
							int docFootnoteIndex = _footnoteReferenceTable.getCurrentIndex();
							int footnoteIndex = _footnotesMap.get(docFootnoteIndex, -1);
							if (footnoteIndex != -1)
							{
								sp._sp.setProperty(SpanProperties.FootnoteID, IntProperty.create(footnoteIndex));
								endSpan(sp);
							}
						}

						_footnoteReferenceTable.moveTo(_docText.currentCP);
					}

					// Endnote references are handled the same way through _endnotesMap and
					// EndnoteID.
					if (_endnoteReferenceTable != null)
					{
						if (_endnoteReferenceTable.isAtPosition(_docText.currentCP - 1))
						{
							DocSpanProperties sp = (DocSpanProperties) spanProps.clone();
							int docEndnoteIndex = _endnoteReferenceTable.getCurrentIndex();
							int endnoteIndex = _endnotesMap.get(docEndnoteIndex, -1);
							if (endnoteIndex != -1)
							{
								sp._sp.setProperty(SpanProperties.EndnoteID, IntProperty.create(endnoteIndex));
								endSpan(sp);
							}
						}

						_endnoteReferenceTable.moveTo(_docText.currentCP);
					}
				}
				// Characters left at the end of a span or paragraph are closed with freshly
				// fetched properties.
				if (_spanLength > 0) {
					endSpan(_docText.getSpanProperties(ps));
				}
			}

			// Row-end paragraphs with content are closed by endRow below instead of endParagraph.
			if (!dpp._endOfRow || _paragraphLength <= 0)
			{
				endParagraph(dpp);
			}

			// Handlers are checked only after the paragraph ends, so parts and sections always end
			// at paragraph boundaries.
			for (int i = 0; i < handlers.length; i++)
			{
				if (handlers[i].isAtPosition(_docText.currentCP))
				{
					handlers[i].handlePosition();
				}
			}
			
			// The row is sent only when the row-end paragraph produced content; the DocTable's row
			// ends in every case.
			if(dpp._endOfRow)
			{
				// table row ended
				// get table
				DocTable table = _docTables.peek();
				
				if(_paragraphLength > 0)
				{
					// table row end not forced
					// has child paragraphs

					_currentTextLoader.setTableRowProperties(table._rowProps);
					_currentTextLoader.endRow();
				}
				table.endRow();
			}
			else if(isEndOfCell || dpp._endOfCell)
			{
				// A cell end outside any table raises AssertionError.
				if(_docTables.isEmpty() == false)
				{
					DocTable table = _docTables.peek();
					if(_paragraphLength > 0)
					{
						CellProperties cellProps = table.getCurrentCellProperties();
						_currentTextLoader.setCellProperties(cellProps);
						_currentTextLoader.endCell();
					}
					table.appendNewCell();
				}
				else
				{
					// should not be able to happen 
					throw new AssertionError();
				}
			}
		}
		// At the end of a part only ends are taken, so ranges ending exactly at endCP are closed.
		handleBookmarks(endCP, false);
		handleComments(endCP, false);
	}

	/**
	 * Starts the bookmarks that start at cp (the next character) and ends those that end there.
	 * Bookmarks of the text before this part are skipped; at the end of a part only ends are taken.
	 */
	private void handleBookmarks(int cp, boolean starts) {
		// The ends and names tables are read together with the starts table, so checking this one
		// is enough.
		if (_BookmarkStartsTable == null)
			return;
		for (; starts && _bookmarkStartsIndex < _BookmarkStartsTable.getLength()
				&& _BookmarkStartsTable.getCP(_bookmarkStartsIndex) <= cp; _bookmarkStartsIndex++) {
			// Starts before cp belong to earlier text, such as another part, and are passed over
			// while the cursor advances.
			if (_BookmarkStartsTable.getCP(_bookmarkStartsIndex) < cp)
				continue;
			BookmarkProperties props = new BookmarkProperties();
			props.setProperty(BookmarkProperties.Name, new StringProperty(_BookmarkNamesTable.getBookmarkName(_bookmarkStartsIndex)));
			flushText();
			_currentTextLoader.startBookmark(props);
			// The start is keyed by its end index so the ends loop below can find it.
			_bookmarks.put(_BookmarkStartsTable.getDataAtIndex(_bookmarkStartsIndex).getEndIndex(), props);
		}
		for (; _bookmarkEndsIndex < _BookmarkEndsTable.getLength()
				&& _BookmarkEndsTable.getCP(_bookmarkEndsIndex) <= cp; _bookmarkEndsIndex++) {
			// An end whose start was never opened in this part has no entry and is skipped.
			BookmarkProperties props = _bookmarks.get(_bookmarkEndsIndex);
			if (props != null) {
				flushText();
				_currentTextLoader.endBookmark(props);
				_bookmarks.remove(_bookmarkEndsIndex);
			}
		}
	}
	
	/**
	 * Starts and ends the comment ranges at cp as handleBookmarks does. A range finds its comment
	 * through the tag that its annotation bookmark shares with the comment's reference.
	 */
	private void handleComments(int cp, boolean starts) {
		if (_commentStartsTable == null || _commentEndsTable == null || _commentBookmarksTable == null
				|| _commentRefEndsTable == null)
			return;
		for (; starts && _commentStartsIndex < _commentStartsTable.getLength()
				&& _commentStartsTable.getCP(_commentStartsIndex) <= cp; _commentStartsIndex++) {
			// Start i shares its tag with entry i of the comment bookmarks table, and the tag
			// leads to the comment's reference index.
			int comment = _commentRefEndsTable.findCommentIndexByTag(_commentBookmarksTable.getTag(_commentStartsIndex));
			int id = _commentsMap.get(comment, -1);
			// Starts before cp, or ranges whose comment text was never imported, are skipped.
			if (_commentStartsTable.getCP(_commentStartsIndex) < cp || id == -1)
				continue;
			flushText();
			_currentTextLoader.startComment(id);
			// The low 16 bits of the start's data give the end index; for example, data 0x00010003
			// files the id under end index 3.
			_commentRangeEnds.put(_commentStartsTable.getDataAtIndex(_commentStartsIndex) & 0xffff, id);
		}
		for (; _commentEndsIndex < _commentEndsTable.getLength()
				&& _commentEndsTable.getCP(_commentEndsIndex) <= cp; _commentEndsIndex++) {
			int id = _commentRangeEnds.get(_commentEndsIndex, -1);
			if (id != -1) {
				flushText();
				_currentTextLoader.endComment(id);
				_commentRangeEnds.delete(_commentEndsIndex);
			}
		}
	}

	/**
	 * Finds the SPA at the character's CP, then its shape container by spid, converts it and emits
	 * a one-character span carrying ShapeId. If any step yields null, nothing is emitted. The
	 * object counts toward the paragraph length but not the span length.
	 */
	private void insertDrawing(DocSpanProperties docSpanProperties) throws IOException
	{
		int cp = _docText.currentCP - 1;;
		SPA spa = _spaTable.getDataForCP(cp);
		if(spa != null)
		{
			int shapeId  = spa.getSpid();
			OliveArtContainer container = null;
			container = oliveArtContent.getShapeContainer(shapeId);
			if(container != null)
			{
				IShapeConvertor shapeConvertor = new ShapeConvertor(container, spa, this);
				Shape shape = shapeConvertor.convert();
				if(shape != null)
				{

					int wordShapeId = _loader.addShape(shape);
					
					SpanProperties sp = new SpanProperties();
					sp = (SpanProperties) docSpanProperties._sp.clone();
					sp.setProperty(SpanProperties.ShapeId, IntProperty.create(wordShapeId));
					_paragraphLength++;
					_currentTextLoader.setSpanProperties(sp);
					_currentTextLoader.text("\ue008");
					_currentTextLoader.endSpan();
				}
			}
			
			
		}
	}
	
	/**
	 * A data offset of -1 means no picture data. Otherwise InlineImageConvertor reads the picture
	 * from the data stream, and a converted image is emitted as a one-character span with ShapeId.
	 */
	private void insertImage(DocSpanProperties docSpanProperties) throws IOException
	{
		int dataOffset = docSpanProperties._dataStreamOffset;

		if(dataOffset != -1)
		{
			IShapeConvertor iamgeConvertor = new InlineImageConvertor(_dataStream, dataOffset, this);
			Shape m_image = iamgeConvertor.convert();
			
			if(m_image != null)
			{
				int inlineImageId = _loader.addShape(m_image);
				
				SpanProperties sp = new SpanProperties();
				sp = (SpanProperties) docSpanProperties._sp.clone();
				sp.setProperty(SpanProperties.ShapeId, IntProperty.create(inlineImageId));
				_paragraphLength++;
				_currentTextLoader.setSpanProperties(sp);
				_currentTextLoader.text("\ue001");
				_currentTextLoader.endSpan();
			}
		}
	}

	public void notifyObserver(long current, long total) {
	}
	
	/**
	 * Enters formula mode and pushes a new field; a nested begin pushes again.
	 */
	private void startField() {
		_inFieldFormula = true;

		DocField field = new DocField();
		_fields.push(field);
	}

	/**
	 * Leaves formula mode and starts the loader field with the collected formula. A data-stream
	 * offset is attached as unknown data under property 1. With an empty field stack only the mode
	 * flag changes.
	 */
	private void separateField(DocSpanProperties docSpanProperties)
	{
		_inFieldFormula = false;
		FieldProperties fieldProperties = new FieldProperties();

		if(!_fields.empty())
		{
			DocField field = _fields.peek();
			field._separated = true;

			fieldProperties.setProperty(FieldProperties.Formula, new StringProperty(field._formula));

			if(docSpanProperties != null && docSpanProperties._dataStreamOffset != -1)
			{
				fieldProperties.setProperty(1,
						new SimpleUnknownDataProperty(DocUnknownProperties.DOC_OLEID, 
								docSpanProperties._dataStreamOffset, 0));
			}
			
			_currentTextLoader.startField(fieldProperties);
		}
	}

	/**
	 * A field that never had a separator is separated here with no properties, so the loader sees
	 * startField before endField. An empty stack makes Stack.peek throw EmptyStackException.
	 */
	private void endField() {
		if(!_fields.peek()._separated)
		{
			separateField(null);
		}

		_fields.pop();
		_currentTextLoader.endField();
	}

	/**
	 * Keeps the largest drawing id reported so far.
	 */
	public void updateLastDrawingID(int i) {
		if (_lastDrawingID < i) {
			_lastDrawingID = i;
		}
	}

	/**
	 * Scales to 0..1000; for example, 250 of 1000 characters gives progress 250.
	 */
	private void updateProgress(int i) {
		_charsProcessed = i + _charsProcessed;
		progress(1000 * _charsProcessed / _numChars);
	}

	/**
	 * Maps absolute CPs onto _commentTextStartsTable by subtracting the part start; for example,
	 * with start 150, CP 170 is looked up as 20. Each boundary ends one comment text.
	 */
	class CommentsTextCharacterPositionHandler implements ICharacterPositionHandler {

		int _startCP;
		
		public CommentsTextCharacterPositionHandler(int i) {
			_startCP = i;
		}
		
		@Override
		public void handlePosition() throws IOException {
			handleEndComment();
		}

		@Override
		public boolean isAtPosition(int i) {
			return _commentTextStartsTable.isAtPosition(i - _startCP);
		}

		@Override
		public void moveTo(int i) {
			_commentTextStartsTable.moveTo(i - _startCP);
		}

		@Override
		public void start(int i) {
			_commentTextStartsTable.setInitialPosition(i - _startCP);
		}
	}

	/**
	 * Same mapping for _endnoteStartsTable; each boundary ends one endnote text.
	 */
	class EndnoteTextCharacterPositionHandler implements ICharacterPositionHandler {

		int _startCP;

		public EndnoteTextCharacterPositionHandler(int i) {
			_startCP = i;
		}

		@Override
		public void handlePosition() throws IOException {
			handleEndEndnote();
		}

		@Override
		public boolean isAtPosition(int i) {
			return _endnoteStartsTable.isAtPosition(i - _startCP);
		}

		@Override
		public void moveTo(int i) {
			_endnoteStartsTable.moveTo(i - _startCP);
		}

		@Override
		public void start(int i) {
			_endnoteStartsTable.setInitialPosition(i - _startCP);
		}
	}

	/**
	 * Same mapping for _footnoteStartsTable; each boundary ends one footnote text.
	 */
	class FootnoteTextCharacterPositionHandler implements ICharacterPositionHandler {

		int _startCP;
		
		public FootnoteTextCharacterPositionHandler(int i) {
			_startCP = i;
		}
		
		@Override
		public void handlePosition() throws IOException {
			handleEndFootnote();
		}

		@Override
		public boolean isAtPosition(int i) {
			return _footnoteStartsTable.isAtPosition(i - _startCP);
		}

		@Override
		public void moveTo(int i) {
			_footnoteStartsTable.moveTo(i - _startCP);
		}

		@Override
		public void start(int i) {
			_footnoteStartsTable.setInitialPosition(i - _startCP);
		}
	}

	/**
	 * Maps CPs onto _headerStartsTable relative to the header part start; each boundary ends one
	 * header or footer story.
	 */
	class HeaderFooterTextCharacterPositionHandler implements ICharacterPositionHandler {

		int startCP;

		HeaderFooterTextCharacterPositionHandler( int i )
		{
			startCP = i;
		}

		@Override
		public void handlePosition() throws IOException
		{
			handleEndHeader();
		}

		@Override
		public boolean isAtPosition( int characterPos )
		{
			return _headerStartsTable.isAtPosition( characterPos - startCP );
		}

		/**
		 * Called for every character, so each one is routed to the headers or footers loader by
		 * its story's slot; for example, story 8 has slot 2 and goes to the footers loader.
		 */
		@Override
		public void moveTo( int i )
		{
			_headerStartsTable.moveToFirst( i - startCP );
			// the story of the character before i: at a story's end the table has moved one past it
			int headerFooterIndex = _headerStartsTable.getCurrentIndex() - (isAtPosition( i ) ? 1 : 0);
			int headerFooterType = headerFooterIndex % 6;
			if ( headerFooterType != 0 && headerFooterType != 1 && headerFooterType != 4 )
			{
				_currentTextLoader = _loader.getFootersTextLoader();
			} else
			{
				_currentTextLoader = _loader.getHeadersTextLoader();
			}
		}

		@Override
		public void start( int i )
		{
			_headerStartsTable.setInitialPosition( i - startCP );
		}
	}

	/**
	 * Tracks section boundaries in the main text, which starts at CP 0, so no offset is applied.
	 * isAtPosition reads _docText.currentCP, which is the same value importText passes in.
	 */
	class MainTextCharacterPositionHandler implements ICharacterPositionHandler
	{

		@Override
		public void start(int characterPos) {
			_sectionsTable.setInitialPosition(characterPos);
		}

		@Override
		public void moveTo(int characterPos)
		{
			_sectionsTable.moveTo(characterPos);
		}

		@Override
		public void handlePosition() throws IOException {
			handleEndSection();
		}

		@Override
		public boolean isAtPosition( int characterPos )
		{
			return _sectionsTable.isAtPosition(_docText.currentCP);
		}
	}
}
