package com.lanrobex.office.wio.convert.doc;

import android.graphics.Rect;

import com.lanrobex.list.IntArrayList;
import com.lanrobex.office.compound.exception.OliveException;
import com.lanrobex.office.compound.exception.OliveFSException;
import com.lanrobex.office.compound.util.BitField;
import com.lanrobex.office.compound.util.BitFieldFactory;
import com.lanrobex.office.crypto.CryptionInfo;
import com.lanrobex.office.crypto.rc4.RC4Encryption;
import com.lanrobex.office.crypto.rc4.RC4EncryptionHeader;
import com.lanrobex.office.exceptions.FileCorruptedException;
import com.lanrobex.office.exceptions.PasswordInvalidException;
import com.lanrobex.office.wio.convert.ExportCanceledException;
import com.lanrobex.office.wio.convert.IImporter;
import com.lanrobex.office.wio.convert.MultiDocumentExporterBase;
import com.lanrobex.office.wio.convert.doc.model.ATRDPre10;
import com.lanrobex.office.wio.convert.doc.model.BKF;
import com.lanrobex.office.wio.convert.doc.model.BinTable;
import com.lanrobex.office.wio.convert.doc.model.BookmarkEndsTable;
import com.lanrobex.office.wio.convert.doc.model.BookmarkNamesTable;
import com.lanrobex.office.wio.convert.doc.model.BookmarkStartsTable;
import com.lanrobex.office.wio.convert.doc.model.CommentRefEndsTable;
import com.lanrobex.office.wio.convert.doc.model.ComplexFileTable;
import com.lanrobex.office.wio.convert.doc.model.DocumentProperties;
import com.lanrobex.office.wio.convert.doc.model.FileInformationBlock;
import com.lanrobex.office.wio.convert.doc.model.FontTable;
import com.lanrobex.office.wio.convert.doc.model.IntPLCTable;
import com.lanrobex.office.wio.convert.doc.model.ListTables;
import com.lanrobex.office.wio.convert.doc.model.PLCTableBase;
import com.lanrobex.office.wio.convert.doc.model.ShortPLCTable;
import com.lanrobex.office.wio.convert.doc.model.SttbfAssoc;
import com.lanrobex.office.wio.convert.doc.types.FIBAbstractType;
import com.lanrobex.office.wio.convert.docx.DocxImporter;
import com.lanrobex.office.wio.docmodel.IEditableTextDocument;
import com.lanrobex.office.wio.docmodel.IIndexedEditableTextDocument;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapeAroundType;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapePropertyType;
import com.lanrobex.office.wio.docmodel.impl.IRangeSpansIterator;
import com.lanrobex.office.wio.docmodel.impl.ISpannedRangesIterator;
import com.lanrobex.office.wio.docmodel.impl.ReplaceableImageSource;
import com.lanrobex.office.wio.docmodel.properties.BookmarkProperties;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementPropertiesType;
import com.lanrobex.office.wio.docmodel.properties.FieldProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;
import com.lanrobex.office.wio.docmodel.properties.RevisionsProperties;
import com.lanrobex.office.wio.docmodel.properties.SectionProperties;
import com.lanrobex.office.wio.docmodel.properties.SizeProperty;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.office.wio.docmodel.style.Styles;
import com.lanrobex.office.wio.util.FormulaParser;
import com.lanrobex.office.word.content.GroupShape;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.content.SingleShape;
import com.lanrobex.office.word.view.WordImageLoader;
import com.lanrobex.olewriter.OLEOutputStream2;
import com.lanrobex.olewriter.OleWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Stack;

import junit.framework.Assert;

public class DocExporter extends MultiDocumentExporterBase {
	static class MSNotes {
		IntArrayList _notePositions;
		IntArrayList _noteIDs;
		ArrayList<Boolean> _customSymbol;

		public MSNotes() {
			_notePositions = new IntArrayList();
			_noteIDs = new IntArrayList();
			_customSymbol = new ArrayList<>();
		}

		public void addNote(int pos, int id, boolean isCustomSymbol) {
			_notePositions.add(pos);
			_noteIDs.add(id);
			_customSymbol.add(isCustomSymbol);
		}
		
		public boolean getIsCustomSymbol(int index)		{ return _customSymbol.get(index); }
		public int getNoteID(int index)		 			{ return _noteIDs.get(index); }
		public int getNotePosition(int index)	 		{ return _notePositions.get(index); }
		public int size()								{ return _customSymbol.size(); }
	}

	static class Fld {
		public static BitField _fDiffer         = BitFieldFactory.getInstance(0x01);
		public static BitField _fZombieEmbed    = BitFieldFactory.getInstance(0x02);                                       
		public static BitField _fResultsDirty        = BitFieldFactory.getInstance(0x04);                                  
		public static BitField _fResultsEdited	      = BitFieldFactory.getInstance(0x08);                                
		public static BitField _fLocked           = BitFieldFactory.getInstance(0x10);
		public static BitField _fPrivateResult    = BitFieldFactory.getInstance(0x20);
		public static BitField _fNested           = BitFieldFactory.getInstance(0x40);
		public static BitField _fHasSep           = BitFieldFactory.getInstance(0x80);

		int _cp;
		byte _fldch;
		byte _grffld;

		public Fld(int cp, byte ch, byte grf) {
			_cp = cp;
			_fldch = ch;
			_grffld = grf;
		}

	}

	static class Comment {
		int _start;
		int _end;
		int _commentRefPos;
		int _MSCommentID;
	}

	static class IntPair {
		int _index;
		int _value;

		public IntPair(int index, int value) {
			_index = index;
			_value = value;
		}
	}

	static class IntPairComparator implements Comparator<IntPair> {
		@Override
		public int compare(IntPair a, IntPair b) {
			return a._value - b._value;
		}
	}
	
	DocImporter _docOriginal;
	boolean _writingCommentTexts;
	boolean _writingMainText;
	
	TextWriter _textWriter;
	DrawingWriter _drawingWriter;
	
    FileInformationBlock _fib;
    DocumentProperties _dop;

	BinTable _chpTable;
	BinTable _papTable;
	ComplexFileTable _clxTable;

	byte _buffer[];
	public DocExporter() {
		_buffer = new byte[1024];
		_fieldLevel = 0;
		_tableInfoStack = new Stack<OOTable>();
		_footnoteReferences = new MSNotes();
		_endnoteReferences = new MSNotes();
		_headersTable = new IntArrayList();
		_fieldsTable = new ArrayList<Fld>();
		_fieldsInFootnotesTable = new ArrayList<Fld>();
		_fieldsInEndnotesTable = new ArrayList<Fld>();
		_fieldsInCommentsTable = new ArrayList<Fld>();
		_fieldsInHeaderFooterTable = new ArrayList<Fld>();
		_bookmarkStarts = new BookmarkStartsTable();
		_bookmarkNames = new BookmarkNamesTable();
		_bookmarkEnds = new BookmarkEndsTable();
		_bookmarksMap = new HashMap<ElementProperties, Integer>();
		_comments = new ArrayList<Comment>();
		_commentsMap = new HashMap<ElementProperties, Comment>();
		_commentsStack = new Stack<Comment>();
		_sections = new ArrayList<ElementProperties>();
		_imagesMap = new HashMap<ReplaceableImageSource, DocImage>();
	}

	ListTables _docListTables;
	DocStyleSheet _docStyleSheet;

	private int copyData(OLEStream in, int start, int length, OLEOutputStream2 stream) throws IOException {
		in.seek(OLEOutputStream2.SeekType.begin, start);
		int dataLeft = length;
		while (dataLeft > 0) {
			int readLength = in.read(_buffer, 0, Math.min(1024, dataLeft));
			stream.write(_buffer, 0, readLength);
			dataLeft -= readLength;
		}
		return length;
	}

	private void copyUnknownStreams(OleWriter writer) throws IOException, OliveFSException {
		if (_docOriginal != null) {
			CBFWordDocument owd = _docOriginal.getOleDoc();
			HashSet<String> dontCopySet = new HashSet<String>();
			dontCopySet.add("0Table");
			dontCopySet.add("1Table");
			dontCopySet.add("WordDocument");
			dontCopySet.add("Data");
			owd.copyNodesTo(writer, dontCopySet);
		}
	}

	private void dumpHeaderFooter(int sectionIndex, int type) throws IOException, ExportCanceledException {
		ElementProperties sectp = _sections.get(sectionIndex);
		IntProperty prop = null;
		IIndexedEditableTextDocument idoc = null;
		if (type == 0) {
			prop = (IntProperty) sectp.getProperty(SectionProperties.EvenHeader);
			idoc = _wordDocument.getHeadersText();
		} else if (type == 1) {
			prop = (IntProperty) sectp.getProperty(SectionProperties.DefaultHeader);
			idoc = _wordDocument.getHeadersText();
		} else if (type == 2) {
			prop = (IntProperty) sectp.getProperty(SectionProperties.EvenFooter);
			idoc = _wordDocument.getFootersText();
		} else if (type == 3) {
			prop = (IntProperty) sectp.getProperty(SectionProperties.DefaultFooter);
			idoc = _wordDocument.getFootersText();
		} else if (type == 4) {
			prop = (IntProperty) sectp.getProperty(SectionProperties.FirstHeader);
			idoc = _wordDocument.getHeadersText();
		} else if (type == 5) {
			prop = (IntProperty) sectp.getProperty(SectionProperties.FirstFooter);
			idoc = _wordDocument.getFootersText();
		}

		if (prop != null) {
			Assert.assertNotNull(idoc);
			writeSingleHeaderFooterText(idoc, prop.getValue());
		}
	}

	private void endBookmark(ElementProperties elementProps) {
		Integer bookmarkStartIndex = _bookmarksMap.get(elementProps);
		Assert.assertNotNull(bookmarkStartIndex);

		int cp = _textWriter.getCharsCount();

		int endIndex = 1 + _bookmarkEnds.getLength();
		_bookmarkEnds.add(cp);
		_bookmarkStarts.setDataAt(bookmarkStartIndex, new BKF(endIndex));

		_bookmarksMap.remove(elementProps);
	}

	private void endComment(ElementProperties elementProps) {
		Comment comment = _commentsMap.get(elementProps);
		if (comment != null) {
			IntProperty commentIDProp = (IntProperty) elementProps.getProperty(1300);
			Assert.assertNotNull(commentIDProp);
			comment._end = _textWriter.getCharsCount();
			comment._MSCommentID = commentIDProp.getValue();
			_commentJustEnded = true;
			_commentsStack.push(comment);
		}
	}

	private void endField(ElementProperties elementProps) throws IOException {
		byte grffldEnd = 0;
		grffldEnd = Fld._fHasSep.setByteBoolean(grffldEnd, true);

		BooleanProperty bprop = (BooleanProperty) elementProps.getProperty(FieldProperties.Locked);
		if (bprop != null) {
			grffldEnd = Fld._fLocked.setByteBoolean(grffldEnd, bprop.getBooleanValue());
		}

		bprop = (BooleanProperty) elementProps.getProperty(FieldProperties.Dirty);
		if (bprop != null) {
			grffldEnd = Fld._fResultsDirty.setByteBoolean(grffldEnd, bprop.getBooleanValue());
		}

		if (_fieldLevel > 1) {
			grffldEnd = Fld._fNested.setByteBoolean(grffldEnd, true);
		}
		int cp = _textWriter.getCharsCount();
		// field end mark
		addFieldPos(cp, (byte) 21, grffldEnd);

		SpanProperties spanProps = new SpanProperties();
		_textWriter.appendChar('\u0015');
		_textWriter.appendFieldSpanProperties(spanProps);

		_fieldLevel--;
	}

	private void finishComment() {
		_commentsStack.pop()._commentRefPos = _textWriter.getCharsCount() - 1;
		_commentJustEnded = false;
	}

	private void startBookmark(ElementProperties elementProps) {
		int cp = _textWriter.getCharsCount();

		_bookmarksMap.put(elementProps, 1 + _bookmarkStarts.getLength());
		_bookmarkStarts.add(cp);
		_bookmarkStarts.addData(new BKF(0));

		String name = null;
		StringProperty nameProp = (StringProperty) elementProps.getProperty(BookmarkProperties.Name);
		if (nameProp == null) {
			name = "bookmark";
		} else {
			name = nameProp.getValue();
		}
		BooleanProperty hidden = (BooleanProperty) elementProps.getProperty(BookmarkProperties.Hidden);
		if (hidden != null) {
			if (hidden.getBooleanValue()) {
				if (!name.startsWith("_")) {
					name = "_" + name;
				}
			}
		}
		_bookmarkNames.addBookmarkName(name);
	}

	private void startComment(ElementProperties elementProps) {
		Comment comment = new Comment();
		comment._start = _textWriter.getCharsCount();

		_comments.add(comment);

		_commentsMap.put(elementProps, comment);
	}

	private void startRevision(ElementProperties elementProps) throws IOException {
		StringProperty typeProp = (StringProperty) elementProps.getProperty(RevisionsProperties.type);
		String type = typeProp.getValue();
		if (type != null) {
			if (type.equals("ins") || type.equals("moveTo")) {
				type = "ins";
			} else if (type.equals("del") || type.equals("moveFrom")) {
				type = "del";
			}
		}
	}

	private void startField(ElementProperties elementProps) throws IOException {
		StringProperty formula = (StringProperty) elementProps.getProperty(FieldProperties.Formula);
		String formulaStr = formula == null ? "" : formula.getValue();

		byte fieldID = DocFieldIDs.getFieldID(formulaStr);

		int cp = _textWriter.getCharsCount();
		// field begin mark
		addFieldPos(cp, (byte) 19, fieldID);

		_textWriter.appendChar('\u0013');

		SpanProperties spanProps = new SpanProperties();
		_textWriter.appendFieldSpanProperties(spanProps);

		if (formulaStr.length() > 0) {
			for (int i = 0; i < formulaStr.length(); i++) {
				_textWriter.appendChar(formulaStr.charAt(i));
			}
			_textWriter.appendSpanProperties(spanProps, false);
		}

		// hyperlink field
		if (fieldID == 88) {
			FormulaParser formulaParser = new FormulaParser();
			formulaParser.parse(formulaStr);
			String link = formulaParser.getHyperlink();
			String bookmark = formulaParser.getBookmark();

			int hyperlinkDataOffset = writeHyperlinkData(link, bookmark);

			_textWriter.appendChar('\u0001');
			_textWriter.appendHyperlinkSpanProperties(spanProps, hyperlinkDataOffset);
		}

		cp = _textWriter.getCharsCount();
		// field separator mark
		addFieldPos(cp, (byte) 20, (byte) -1);

		_textWriter.appendChar('\u0014');
		_textWriter.appendSeparateFieldSpanProperties(spanProps, elementProps);

		_fieldLevel++;
	}

    private void writeAssoc() throws IOException {
        _fib.setFcPlcfSttbfAssoc((int) _tableStream.position());
        int size = SttbfAssoc.write(_tableStream, _wordDocument);
        _fib.setLcbPlcfSttbfAssoc(size);
    }

	private void writeBookmarkTables() throws IOException {
		Assert.assertTrue(_bookmarksMap.isEmpty());

		if (_bookmarkNames.getLength() > 0) {
			_fib.setFcSttbfbkmk((int) _tableStream.position());
			int size = _bookmarkNames.write(_tableStream);
			_fib.setLcbSttbfbkmk(size);

			_fib.setFcPlcfbkf((int) _tableStream.position());
			size = _bookmarkStarts.write(_tableStream);
			_fib.setLcbPlcfbkf(size);

			_fib.setFcPlcfbkl((int) _tableStream.position());
			size = _bookmarkEnds.write(_tableStream);
			_fib.setLcbPlcfbkl(size);
		}
	}

	private void writeChpxTable() throws IOException {
		_fib.setCharacterBinTableOffset((int) _tableStream.position());
		int size = _textWriter._chpxTable.write(_tableStream);
		_fib.setCharacterBinTableSize(size);
	}

	private void writeClxTable() throws IOException {
		_fib.setComplexFileTableOffset((int) _tableStream.position());
		int size = _textWriter._clxTable.write(_tableStream);
		_fib.setComplexFileTableSize(size);
	}

	private void writeCmds() throws IOException {
		byte[] tbl = new byte[] { (byte) 0xFF, (byte) 0x40 };

		_fib.setFcPlcfCmds((int) _tableStream.position());
		_tableStream.write(tbl);
		_fib.setLcbPlcfCmds(tbl.length);
	}

	private void writeCommentsTables() throws IOException {
		if (!_comments.isEmpty()) {
			CommentRefEndsTable commentRefs = new CommentRefEndsTable();
			IntPLCTable commentStartsTable = new IntPLCTable();
			PLCTableBase commentEndsTable = new PLCTableBase();
			IntPair sortedEnds[] = new IntPair[_comments.size()];
			int sortedEndsIndex = 0;
			
			for (int i = 0; i < _comments.size(); i++) {
				Comment comment = _comments.get(i);
				commentRefs.add(comment._commentRefPos);
				
				ATRDPre10 data = new ATRDPre10();
				data.xstUsrInitl = "AUTH";
				
				if (comment._start != comment._end) {
					data.lTagBkmk = i + 1;
				} else {
					data.lTagBkmk = -1;
				}
				data.ibst = 0;
				commentRefs.addData(data);
				
				if (comment._start != comment._end) {
					commentStartsTable.add(comment._start);
					commentStartsTable.addData(0);
					sortedEnds[sortedEndsIndex] = new IntPair(sortedEndsIndex, comment._end);
					sortedEndsIndex++;
				}
			}
			commentStartsTable.add(_textWriter.getCharsCount());
			commentRefs.add(_textWriter.getCharsCount());
			
			Arrays.sort(sortedEnds, 0, sortedEndsIndex, new IntPairComparator());
			for (int i = 0; i < sortedEndsIndex; i++) {
				commentEndsTable.add(sortedEnds[i]._value);
				commentStartsTable.setData(sortedEnds[i]._index, i);
			}
			commentEndsTable.add(_textWriter.getCharsCount());
			
			_fib.setFcPlcfandTxt((int) _tableStream.position());
			int size = _commentTextStartsTable.write(_tableStream);
			_fib.setLcbPlcfandTxt(size);
			
			_fib.setFcPlcfandRef((int) _tableStream.position());
			size = commentRefs.write(_tableStream);
			_fib.setLcbPlcfandRef(size);
			
			_fib.setFcPlcfatnbkf((int) _tableStream.position());
			size = commentStartsTable.write(_tableStream);
			_fib.setLcbPlcfatnbkf(size);

			_fib.setFcPlcfatnbkl((int) _tableStream.position());
			size = commentEndsTable.write(_tableStream);
			_fib.setLcbPlcfatnbkl(size);

			_fib.setFcGrpXstAtnOwners((int) _tableStream.position());
			size = _tableStream.putUTF16SizedString("AUTHOR");
			_fib.setLcbGrpXstAtnOwners(size);

			_fib.setFcSttbfAtnBkmk((int) _tableStream.position());
			
			_tableStream.putShort((short) 0xFFFF);
			_tableStream.putShort((short) sortedEndsIndex);
			_tableStream.putShort((short) 10);
			size = 6;
			for (int i = 0; i < _comments.size(); i++) {
				Comment comment = _comments.get(i);
				if (comment._start != comment._end) {
					_tableStream.putShort((short) 0);
					_tableStream.putShort((short) 0x100);
					_tableStream.putInt(i + 1);
					_tableStream.putInt(-1);
					size += 4 + 4 + 2 + 2;
				}
			}
			_fib.setLcbSttbfAtnBkmk(size);
		}
	}
	
	private void writeCommentsText() throws IOException, ExportCanceledException {
		IIndexedEditableTextDocument idoc = _wordDocument.getCommentsText();
		_commentTextStartsTable = new PLCTableBase();
		_currentFieldsTable = _fieldsInCommentsTable;
		_subdocumentGlobalPos = _textWriter.getCharsCount();
		int startCommentsCP = _textWriter.getCharsCount();
		int numComments = idoc.getNumItems();
		if (numComments != 0) {
			_writingCommentTexts = true;
			_commentTextStartsTable.add(0);
				
			for (int i = 0; i < _comments.size(); i++) {
				Comment comment = _comments.get(i);
				IEditableTextDocument doc = idoc.getDocumentAt(comment._MSCommentID);
				int end = doc.getTextLength();
				_globalOffset = 0;
				for (int j = 0; j < comment._MSCommentID; j++) {
					_globalOffset += idoc.getDocumentAt(j).getTextLength();
				}
				_fieldsIterator = doc.getFieldSpans();
				_commentsIterator = null;
				_bookmarksIterator = null;

				updateFieldsPos(doc);
				writeText(doc, 0, end, '\r', null);
				
				doProgress(i, _comments.size());
				checkForCancel();

				_commentTextStartsTable.add(_textWriter.getCharsCount() - startCommentsCP);
			}
			
			_textWriter.appendChar('\r');
			_textWriter.appendSpanProperties(null);
			_textWriter.appendParagraphProperties(null, 0);
			
			_commentTextStartsTable.add(_textWriter.getCharsCount() - startCommentsCP);
			_textWriter.appendLvcPosition();
			
			_writingCommentTexts = false;
            
			_fib.setCcpAtn(_textWriter.getCharsCount() - startCommentsCP);
		}
	}
	
	private void writeDop() throws IOException {
		_fib.setDocumentPropertiesOffset((int) _tableStream.position());
		int size = _dop.write(_tableStream, _fib.getWordVersion());
		_fib.setDocumentPropertiesSize(size);
	}

	private void writeEncryptionHeader() throws IOException {
		if (_encryptionHeader != null) {
			ByteArrayOutputStream os = new ByteArrayOutputStream(52); // encryption header
			_encryptionHeader.writeVersion(os);
			_encryptionHeader.write(os);
			_tableStream.write(os.toByteArray());
		}
	}

	private void writeEndnoteTables() throws IOException {
		if(_endnoteReferenceTable != null) {
			_fib.setFcPlcfendRef((int) _tableStream.position());
			int size = _endnoteReferenceTable.write(_tableStream);
			_fib.setLcbPlcfendRef(size);
		}
		if(_endnoteStartsTable != null) {
			_fib.setFcPlcfendTxt((int) _tableStream.position());
			int size = _endnoteStartsTable.write(_tableStream);
			_fib.setLcbPlcfendTxt(size);
		}
	}

	private void writeEndnotesText() throws IOException, ExportCanceledException {
		IIndexedEditableTextDocument idoc = _wordDocument.getEndnotesText();
		_endnoteStartsTable = new PLCTableBase();
		_currentFieldsTable = _fieldsInEndnotesTable;
		_subdocumentGlobalPos = _textWriter.getCharsCount();
		int startEndnotesCP = _textWriter.getCharsCount();

		_endnoteReferenceTable = writeNotesText(idoc, _endnoteReferences, _endnoteStartsTable);
		
		_fib.setCcpEdn(_textWriter.getCharsCount() - startEndnotesCP);
	}

	private int writeFieldsTable(ArrayList<Fld> fieldsTable) throws IOException {
		for (int i = 0; i < fieldsTable.size(); i++) {
			_tableStream.putInt(fieldsTable.get(i)._cp);
		}
		_tableStream.putInt(_textWriter.getCharsCount());

		for (int i = 0; i < fieldsTable.size(); i++) {
			_tableStream.putByte(fieldsTable.get(i)._fldch);
			_tableStream.putByte(fieldsTable.get(i)._grffld);
		}

		return 4 + 6 * fieldsTable.size();
	}

	private void writeFieldsTable() throws IOException {
		if (!_fieldsTable.isEmpty()) {
			_fib.setFcPlcffldMom((int) _tableStream.position());
			int size = writeFieldsTable(_fieldsTable);
			_fib.setLcbPlcffldMom(size);
		}

		if (!_fieldsInFootnotesTable.isEmpty()) {
			_fib.setFcPlcffldFtn((int) _tableStream.position());
			int size = writeFieldsTable(_fieldsInFootnotesTable);
			_fib.setLcbPlcffldFtn(size);
		}

		if (!_fieldsInEndnotesTable.isEmpty()) {
			_fib.setFcPlcffldEdn((int) _tableStream.position());
			int size = writeFieldsTable(_fieldsInEndnotesTable);
			_fib.setLcbPlcffldEdn(size);
		}

		if (!_fieldsInCommentsTable.isEmpty()) {
			_fib.setFcPlcffldAtn((int) _tableStream.position());
			int size = writeFieldsTable(_fieldsInCommentsTable);
			_fib.setLcbPlcffldAtn(size);
		}

		if (!_fieldsInHeaderFooterTable.isEmpty()) {
			_fib.setFcPlcffldHdr((int) _tableStream.position());
			int size = writeFieldsTable(_fieldsInHeaderFooterTable);
			_fib.setLcbPlcffldHdr(size);
		}
	}

	private void writeFontsTable() throws IOException {
		_fib.setFcSttbfffn((int) _tableStream.position());
		int size = FontTable.writeFonts(_tableStream, _wordDocument);
		_fib.setLcbSttbfffn(size);
	}
	
	private void writeFootnoteTables() throws IOException {
		if(_footnoteReferenceTable != null) {
			_fib.setFcPlcffndRef((int) _tableStream.position());
			int size = _footnoteReferenceTable.write(_tableStream);
			_fib.setLcbPlcffndRef(size);
		}
		if(_footnoteStartsTable != null) {
			_fib.setFcPlcffndTxt((int) _tableStream.position());
			int size = _footnoteStartsTable.write(_tableStream);
			_fib.setLcbPlcffndTxt(size);
		}
	}

	private void writeFootnotesText() throws IOException, ExportCanceledException {
		IIndexedEditableTextDocument idoc = _wordDocument.getFootnotesText();
		_footnoteStartsTable = new PLCTableBase();
		_currentFieldsTable = _fieldsInFootnotesTable;
		_subdocumentGlobalPos = _textWriter.getCharsCount();
		int startFootnotesCP = _textWriter.getCharsCount();
		
		_footnoteReferenceTable = writeNotesText(idoc, _footnoteReferences, _footnoteStartsTable);
		
		_fib.setCcpFtn(_textWriter.getCharsCount() - startFootnotesCP);
	}

	private void writeHdd() throws IOException {
		_fib.setPlcfHddOffset((int) _tableStream.position());
		for (int i = 0; i < _headersTable.size(); i++) {
			_tableStream.putInt(_headersTable.get(i));
		}
		_fib.setPlcfHddSize(4 * _headersTable.size());
	}
	
	private void writeHeaderTextboxesText() {
		// header textboxes are not exported
	}

	private void writeHeadersText() throws IOException, ExportCanceledException {
		int startPos = _textWriter.getCharsCount();
		_subdocumentGlobalPos = _textWriter.getCharsCount();

		SpanProperties spanProps = new SpanProperties();
		ParagraphProperties paraProps = new ParagraphProperties();
		_headersTable.add(0);
		// separator and continuation separator stories
		writeNoteHeader('\u0003', paraProps, spanProps);
		_headersTable.add(_textWriter.getCharsCount() - startPos);
		writeNoteHeader('\u0004', paraProps, spanProps);
		_headersTable.add(_textWriter.getCharsCount() - startPos);
		_headersTable.add(_textWriter.getCharsCount() - startPos);
		writeNoteHeader('\u0003', paraProps, spanProps);
		_headersTable.add(_textWriter.getCharsCount() - startPos);
		writeNoteHeader('\u0004', paraProps, spanProps);
		_headersTable.add(_textWriter.getCharsCount() - startPos);
		_headersTable.add(_textWriter.getCharsCount() - startPos);
		
		// six header/footer stories per section
		for (int section = 0; section < _sectionsCount; section++) {
			for (int i = 0; i < 6; i++) {
				dumpHeaderFooter(section, i);
				_headersTable.add(_textWriter.getCharsCount() - startPos);
			}
		}
		_headersTable.add(_textWriter.getCharsCount() - startPos);

		_textWriter.appendChar('\r');
		_textWriter.appendSpanProperties(spanProps, false);
		_textWriter.appendParagraphProperties(paraProps, 0);

		_textWriter.appendLvcPosition();
		_fib.setCcpHdd(_textWriter.getCharsCount() - startPos);
	}
	
	int bseIndexInline = -1;

	private int writeHyperlinkData(String link, String bookmark) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] value = new byte[4];
		int bookmarkLen = 0;
		int linkLen = 0;
		if (bookmark != null) {
			bookmarkLen = bookmark.length();
			bookmark.getBytes("ASCII");
		}
		if (link != null) {
			linkLen = link.length();
			link.getBytes("ASCII");
		}
		boolean isBookmark = linkLen == 0 && bookmarkLen > 0;
		
		// the first four bytes receive the total data length below
		byte[] cbHeaderAndIgnored = new byte[68];
		cbHeaderAndIgnored[4] = 0x44;
		buf.write(cbHeaderAndIgnored);
		
		int len;
		int HFDBits = bookmarkLen > 0 ? 8 : 0;
		len = OLEOutputStream2.convertByte(value, (byte) HFDBits);
		buf.write(value, 0, len);
		
		byte[] clsid = {
				(byte)0xD0, (byte)0xC9, (byte)0xEA, 0x79, (byte)0xF9, (byte)0xBA, (byte)0xCE, 0x11, 
				(byte)0x8C, (byte)0x82, 0x00, (byte)0xAA, 0x00, 0x4B, (byte)0xA9, 0x0B
		};
		buf.write(clsid);
		
		int streamVersion = 2;
		len = OLEOutputStream2.convertInt(value, streamVersion);
		buf.write(value, 0, len);

		int flags = isBookmark ? 0 : 1;
		flags |= bookmarkLen == 0 ? 2 : 8;
		len = OLEOutputStream2.convertInt(value, flags);
		buf.write(value, 0, len);
		
		if (linkLen > 0) {
			byte url[] = { (byte)0xE0, (byte)0xC9, (byte)0xEA, 0x79, (byte)0xF9,
							(byte)0xBA, (byte)0xCE, 0x11, (byte)0x8C, (byte)0x82, 0x00, 
							(byte)0xAA, 0x00, 0x4B, (byte)0xA9, 0x0B };
			buf.write(url);
			
			linkLen = 2 * (linkLen + 1);
			
			len = OLEOutputStream2.convertInt(value, linkLen);
			buf.write(value, 0, len);

			byte[] strBytes = link.getBytes("UTF-16LE");
			buf.write(strBytes);

			len = OLEOutputStream2.convertShort(value, (short) 0);
			buf.write(value, 0, len);
		}
		
		if (bookmarkLen > 0) {
			bookmarkLen++;
			len = OLEOutputStream2.convertInt(value, bookmarkLen);
			buf.write(value, 0, len);

			byte[] strBytes = bookmark.getBytes("UTF-16LE");
			buf.write(strBytes);

			len = OLEOutputStream2.convertShort(value, (short) 0);
			buf.write(value, 0, len);
		}
		
		_dataStream.seek(OLEOutputStream2.SeekType.end, 0);
		int start = (int) _dataStream.position();
		byte[] data = buf.toByteArray();
		OLEOutputStream2.convertInt(data, data.length);
		_dataStream.write(data);
		
		return start;
	}
	
	private int writeImage(ElementProperties spanProps) throws IOException {
		_dataStream.seek(OLEOutputStream2.SeekType.end, 0);
		int aPointer = (int) _dataStream.position();
		DocImage docImage = null;

		IntProperty imageID = (IntProperty) spanProps.getProperty(SpanProperties.Image);
		SizeProperty specSize = (SizeProperty) spanProps.getProperty(SpanProperties.ImageSize);
		ReplaceableImageSource rimage = (ReplaceableImageSource) _wordDocument.getImage(imageID.getValue());
		Rect intrinsicSize = new Rect();
		WordImageLoader.getImageSize(rimage, intrinsicSize, null);
		if (rimage != null) {
			ImageSource originalImage = rimage.getOriginalSource();
			if (originalImage instanceof DocImage) {
				docImage = ((DocImage)originalImage).copyTo(_dataStream);
			} else {
				_lastDrawingID++;
				if (intrinsicSize.isEmpty()) {
					docImage = null;
				} else if (specSize == null) {
					docImage = DocImage.createNew(
										_dataStream,
										originalImage,
										intrinsicSize.width(),
										intrinsicSize.height(),
										0,
										0,
										_lastDrawingID);
				} else {
					docImage = DocImage.createNew(
										_dataStream,
										originalImage,
										intrinsicSize.width(),
										intrinsicSize.height(),
										specSize.getWidth(),
										specSize.getHeight(),
										_lastDrawingID);
				}
			}
			_wordDocument.releaseImage(imageID.getValue());

			if (docImage != null) {
				_imagesMap.put(rimage, docImage);
				return aPointer;
			}
		}
		return -1;
	}
	
    private void writeLvcBinTable() throws IOException {
        _fib.setFcPlcfbteLvc((int) _tableStream.position());
        int size = _textWriter._lvcBinTable.write(_tableStream);
        _fib.setLcbPlcfbteLvc(size);
    }

	private int writeMainText() throws IOException, ExportCanceledException {
		IEditableTextDocument doc = _wordDocument.getMainText();

		int start = 0;
		int end = doc.getTextLength();

		_globalOffset = 0;
		_subdocumentGlobalPos = 0;
		_currentFieldsTable = _fieldsTable;
		_fieldsIterator = doc.getFieldSpans();
		_commentsIterator = doc.getCommentSpans();
		_bookmarksIterator = doc.getBookmarkSpans();

		updateFieldsPos(doc);
		updateCommentsPos(doc);
		updateBookmarksPos(doc);
		_sectionsCount = 0;
		
		_writingMainText = true;
		_mainTextSize = end;

		int sectionPos = start;

		_lastParagraphProps = new ParagraphProperties();
		while (sectionPos < end) {
			int sectionEnd = sectionPos + doc.howLongIsElementAt(sectionPos, ElementPropertiesType.sectionProperties);
			ElementProperties sectp = doc.getPropertiesAt(sectionPos, ElementPropertiesType.sectionProperties);
			if (sectionEnd != end) {
				// section break
				writeText(doc, sectionPos, sectionEnd, '\f', _lastParagraphProps);
			} else {
				writeText(doc, sectionPos, sectionEnd, '\r', _lastParagraphProps);
			}
			_textWriter.appendSectionProperties(sectp);
			_sections.add(sectp);
			sectionPos = sectionEnd;
			_sectionsCount++;
		}
		_textWriter.appendLvcPosition();
		return _textWriter.getCharsCount();
	}

	private void writeNoteHeader(char firstChar, ElementProperties paraProps, ElementProperties spanProps) throws IOException {
		_textWriter.appendChar(firstChar);

		_textWriter.appendSpanProperties(spanProps, true);
		
		_textWriter.appendChar('\r');
		_textWriter.appendSpanProperties(spanProps, false);
		_textWriter.appendParagraphProperties(paraProps, 0);
		
		_textWriter.appendChar('\r');
		_textWriter.appendSpanProperties(spanProps, false);
		_textWriter.appendParagraphProperties(paraProps, 0);
	}
	
	private ShortPLCTable writeNotesText(IIndexedEditableTextDocument idoc, MSNotes noteReferences, PLCTableBase noteStartsTable) throws IOException, ExportCanceledException {

		Assert.assertNotNull(idoc);
		int numNotes = idoc.getNumItems();
		if (numNotes != 0 && noteReferences.size() != 0) {
			int currentDocNoteID = 0;
			noteStartsTable.add(0);
			
			int startFootnotesCP = _textWriter.getCharsCount();
			for (int i = 0; i < noteReferences.size(); i++) {
				int MSFootnoteID = noteReferences.getNoteID(i);
				IEditableTextDocument doc = idoc.getDocumentAt(MSFootnoteID);
				int end = doc.getTextLength();
				_globalOffset = 0;
				for (int j = 0; j < MSFootnoteID; j++) {
					_globalOffset += idoc.getDocumentAt(j).getTextLength();
				}
				_fieldsIterator = doc.getFieldSpans();
				_commentsIterator = doc.getCommentSpans();
				_bookmarksIterator = doc.getBookmarkSpans();

				updateFieldsPos(doc);
				updateCommentsPos(doc);
				updateBookmarksPos(doc);
				
				writeText(doc, 0, end, '\r', null);
				
				doProgress(i, noteReferences.size());
				checkForCancel();

				noteStartsTable.add(_textWriter.getCharsCount() - startFootnotesCP);
				currentDocNoteID++;
			}

			_textWriter.appendChar('\r');
			_textWriter.appendSpanProperties(null);
			_textWriter.appendParagraphProperties(null, 0);

			noteStartsTable.add(_textWriter.getCharsCount() - startFootnotesCP);
			_textWriter.appendLvcPosition();
			
			if(currentDocNoteID > 0) {
				ShortPLCTable noteReferenceTable = new ShortPLCTable(noteReferences.size());
				for (int i = 0; i < noteReferences.size(); i++) {
					int noteCharPos = noteReferences.getNotePosition(i);
					boolean isCustomChar = noteReferences.getIsCustomSymbol(i);
					if (!isCustomChar) {
						noteReferenceTable.add(noteCharPos, (short) 1);
					} else {
						noteReferenceTable.add(noteCharPos, (short) 0);
					}
				}
				return noteReferenceTable;
			}
		}
		return null;
	}

	private void writeNumberingTables() throws IOException {
		if (_docListTables.numLists() > 0) {
			_fib.setFcPlcfLst((int) _tableStream.position());
			int size = _docListTables.writeLst(_tableStream);
			_fib.setLcbPlcfLst(size);

			_fib.setFcPlfLfo((int) _tableStream.position());
			size = _docListTables.writeOverrides(_tableStream);
			_fib.setLcbPlfLfo(size);

			_fib.setFcSttbListNames((int) _tableStream.position());
			size = _docListTables.writeListNames(_tableStream);
			_fib.setLcbSttbListNames(size);
		}
	}

	private void writePapxTable() throws IOException {
		_fib.setParagraphBinTableOffset((int) _tableStream.position());
		int size = _textWriter._papxTable.write(_tableStream);
		_fib.setParagraphBinTableSize(size);
	}

    private void writeRmdThreading() throws IOException {
        byte[] tbl = new byte[] {
                (byte)0xFF, (byte)0xFF, 0x01, 0x00, // 0
                0x08, 0x00, 0x00, 0x00, // 4
                0x00, 0x00, 0x00, 0x00, // 8
                0x00, 0x00, 0x00, 0x00, // 12
                (byte)0xFF, (byte)0xFF, 0x01, 0x00, // 16
                0x00, 0x00, 0x00, 0x00, // 20
                (byte)0xFF, (byte)0xFF, 0x00, 0x00, // 24
                0x02, 0x00, (byte)0xFF, (byte)0xFF, // 28
                0x00, 0x00, 0x00, 0x00, // 32
                (byte)0xFF, (byte)0xFF, 0x00, 0x00, // 36
                0x02, 0x00, (byte)0xFF, (byte)0xFF, // 40
                0x00, 0x00, 0x00, 0x00, // 44
        };
        _fib.setFcRmdThreading((int) _tableStream.position());
        _tableStream.write(tbl);
        _fib.setLcbRmdThreading(tbl.length);
    }
    
    private void writeSectionTable() throws IOException {
        _fib.setFcPlcfsed((int) _tableStream.position());
        int size = _textWriter._sectionsTable.write(_tableStream);
        _fib.setLcbPlcfsed(size);
    }

	private void writeSingleHeaderFooterText(IIndexedEditableTextDocument idoc, int hfIndex) throws IOException, ExportCanceledException {
		_currentFieldsTable = _fieldsInHeaderFooterTable;
		
		if (hfIndex < idoc.getNumItems()) {
			IEditableTextDocument doc = idoc.getDocumentAt(hfIndex);
			
			_globalOffset = 0;
			for (int j = 0; j < hfIndex; j++) {
				_globalOffset += idoc.getDocumentAt(j).getTextLength();
			}

			_fieldsIterator = doc.getFieldSpans();
			_commentsIterator = null;
			_bookmarksIterator = null;

			updateFieldsPos(doc);
			writeText(doc, 0, doc.getTextLength(), '\r', null);
		}
	}

	private void writeSttbfRMark() throws IOException {
		byte[] tbl = new byte[] {
				(byte)0xFF, (byte)0xFF, 0x01, 0x00, 0x00, 0x00, 0x07, 0x00, // header
				0x55, 0x00, // U
				0x6E, 0x00, // n
				0x6B, 0x00, // k
				0x6E, 0x00, // n
				0x6F, 0x00, // o
				0x77, 0x00, // w
				0x6E, 0x00  // n
		};
		_fib.setFcPlcfSttbfRMark((int) _tableStream.position());
		_tableStream.write(tbl);
		_fib.setLcbPlcfSttbfRMark(tbl.length);
	}

    private void writeStyles() throws IOException {
        _fib.setStylesheetOffset((int) _tableStream.position());
        int size = _docStyleSheet.writeStyles(_tableStream, _wordDocument);
        _fib.setStylesheetSize(size);
    }

    private void writeTableStream() throws IOException {
    	_tableStream.seek(OLEOutputStream2.SeekType.begin, 0);

    	writeEncryptionHeader();
    	
		writeStyles();
		
		writeFootnoteTables();      // fcPlcffndRef, lcbPlcffndRef
									// fcPlcffndTxt, lcbPlcffndTxt
		writeSectionTable();        // fcPlcfsed, lcbPlcfsed
		writeHdd();                 // fcPlcfhdd, lcbPlcfhdd
		writeChpxTable();           // fcPlcfbteChpx, lcbPlcfbteChpx
		writePapxTable();           // fcPlcfbtePapx, lcbPlcfbtePapx
		writeEndnoteTables();       // fcPlcfendRef, lcbPlcfendRef
                                    // fcPlcfendTxt, lcbPlcfendTxt
		writeFontsTable();          // fcSttbfffn, lcbSttbfffn

        writeFieldsTable();         // fcPlcffld*, lcbPlcffld*
        								
	    writeBookmarkTables();      // fcSttbfbkmk, lcbSttbfbkmk
	    								// fcPlcfbkf, lcbPlcfbkf
	    								// fcPlcfbkl, lcbPlcfbkl
	    writeCmds();                // fcPlcfCmds, lcbPlcfCmds
	    
		writeWss();					// fcPlcfSttbfWss, lcbPlcfSttbfWss
		
		writeDop();                 // fcDop, lcbDop
		
		writeAssoc();               // fcPlcfSttbfAssoc, lcbPlcfSttbfAssoc
		
		writeClxTable();				 // fcClx, lcbClx

		writeCommentsTables();

		writeNumberingTables();      // fcPlcfLst, lcbPlcfLst
										 // fcPlfLfo, lcbPlfLfo
                                         // fcSttbListNames, lcbSttbListNames
        writeSttbfRMark();          // fcPlcfSttbfRMark, lcbPlcfSttbfRMark
        
		writeLvcBinTable();          // fcPlcfbteLvc, lcbPlcfbteLvc
		
        writeRmdThreading();        // fcRmdThreading, lcbRmdThreading
	}

	private void writeText(IEditableTextDocument doc, int startPosition, int endPosition, char lastParagraphChar, ParagraphProperties lastParagraphProps) throws IOException, ExportCanceledException {
		CharSequence text = doc.getText(startPosition, endPosition - startPosition);
		int paragraphPos = startPosition;
		ElementProperties pp = null;

		while (paragraphPos < endPosition) {
			pp = doc.getPropertiesAt(paragraphPos, ElementPropertiesType.paragraphProperties);
			int paragraphEnd = paragraphPos + doc.howLongIsElementAt(paragraphPos, ElementPropertiesType.paragraphProperties);

			/* tables encoding */
			int newTableLevel = doc.getTableLevel(paragraphPos);

			if (_currentTableLevel == newTableLevel && _currentTableLevel > 0) {
				Assert.assertFalse(_tableInfoStack.empty());
				OOTable table = _tableInfoStack.peek(); 
				if (table._nextCellEnd == -1) {
					table._nextCellEnd = paragraphPos + doc.howLongIsLevelElementAt(paragraphPos, _currentTableLevel, ElementPropertiesType.cellProperties);
					if (table._nextRowEnd == -1) {
						table._nextRowEnd = paragraphPos + doc.howLongIsLevelElementAt(paragraphPos, _currentTableLevel, ElementPropertiesType.tableRowProperties);
					}
				}
			} else if (newTableLevel > _currentTableLevel) {
				while (newTableLevel > _currentTableLevel) {
					_currentTableLevel++;
					OOTable table = new OOTable();
					table._nextCellEnd = paragraphPos + doc.howLongIsLevelElementAt(paragraphPos, _currentTableLevel, ElementPropertiesType.cellProperties);
					table._nextRowEnd = paragraphPos + doc.howLongIsLevelElementAt(paragraphPos, _currentTableLevel, ElementPropertiesType.tableRowProperties);
					table._tableEnd = paragraphPos + doc.howLongIsLevelElementAt(paragraphPos, _currentTableLevel, ElementPropertiesType.tableProperties);
					table._tableProps = doc.getLevelPropertiesAt(paragraphPos, _currentTableLevel, ElementPropertiesType.tableProperties);
					
					_tableInfoStack.push(table);
				}
			} else if (newTableLevel < _currentTableLevel) {
				Assert.fail();
			}

			/* text & spans encoding */
			int spanPos = paragraphPos;
			while (spanPos < paragraphEnd) {
				if (Thread.currentThread().isInterrupted()) {
					// check for interrupts, to really throw when cancel
					throw new RuntimeException(new InterruptedException("operation cancelled"));
				}

				int spanEnd = spanPos + doc.howLongIsElementAt(spanPos, ElementPropertiesType.spanProperties);
				if (spanEnd > paragraphEnd) {
					spanEnd = paragraphEnd;
				}

				ElementProperties spanProps = doc.getPropertiesAt(spanPos, ElementPropertiesType.spanProperties);
				IntProperty imageIDProp = (IntProperty) spanProps.getProperty(SpanProperties.Image);
				IntProperty shapeIDProp = (IntProperty)spanProps.getProperty(SpanProperties.ShapeId);

				if (imageIDProp != null) {
					checkPosition(spanPos, doc);
					int imageOffset = writeImage(spanProps);
					if (imageOffset != -1) {
						_textWriter.appendChar('\u0001');
						_textWriter.appendImageSpanProperties(spanProps, imageOffset);
					}
				} else if (shapeIDProp == null || shapeIDProp.getValue() == -1) {
					boolean isSpecial = false;
					for (int i = spanPos; i < spanEnd; i++) {
						checkPosition(i, doc);
						
						char c = text.charAt(i - startPosition);
						
						if (_commentJustEnded && c != '\ue00a') {
							while(!_commentsStack.empty())
							{
								_textWriter.appendChar('\u0005');
								_textWriter.appendSpanProperties(spanProps, true);
								finishComment();
							}
						}
						if (i == (endPosition - 1)) {
							_textWriter.appendChar(lastParagraphChar);
						} else {
							if (c == '\n') {
								if (_currentTableLevel <= 0) {
									_textWriter.appendChar('\r');
								} else {
									OOTable table = _tableInfoStack.peek();
									if (table._nextCellEnd != i + 1) {
										_textWriter.appendChar('\r');
									} else {
										if (_currentTableLevel != 1) {
											_textWriter.appendChar('\r');
										} else {
											// cell mark
											_textWriter.appendChar('\u0007');
										}
									}
								}
							} else if (c == '\ue004') {
								// note reference marks
								_textWriter.appendChar('\u0002');
								isSpecial = true;
							} else if (c == '\ue006') {
								_textWriter.appendChar('\u0002');
								isSpecial = true;
							} else if (c == '\ue003') {
								_textWriter.appendChar('\u0002');
								isSpecial = true;
							} else if (c == '\ue007') {
								_textWriter.appendChar('\u0002');
								isSpecial = true;
							} else if (c == '\ue00a') {
								// comment reference mark
								_textWriter.appendChar('\u0005');
								isSpecial = true;
							} else if (c == '\ue000') {
								_textWriter.appendChar('\f');
							} else if (c == '\ue002') {
								_textWriter.appendChar('\u000b');
							} else if (c == '\ue001') {
								_textWriter.appendChar('\u000e');
							} else if (c == '\u2011') {
								// non-breaking hyphen
								_textWriter.appendChar('\u001e');
							} else if (c == '\ue00b') {
								_textWriter.appendChar('\u001f');
							} else {
								_textWriter.appendChar(c);
							}
						}
						if (!_writingCommentTexts && _commentJustEnded && i != spanEnd - 1) {
							_textWriter.appendSpanProperties(spanProps, isSpecial);
							finishComment();
						}
					}
					if (spanProps.getProperty(SpanProperties.FootnoteID) != null) {
						addFootnotePos(_textWriter.getCharsCount() - 1, spanProps, !isSpecial);
					} else if (spanProps.getProperty(SpanProperties.EndnoteID) != null) {
						addEndnotePos(_textWriter.getCharsCount() - 1, spanProps, !isSpecial);
					}
					_textWriter.appendSpanProperties(spanProps, isSpecial);
				} else {
					checkPosition(spanPos, doc);
					int shapeIndex = shapeIDProp.getValue();
					Shape shape = _wordDocument.getShape(shapeIndex);
					if (shape.isInlineImage()) {
						InlineImageWriter inlineImageWriter = new InlineImageWriter(shape, _wordDocument,_dataStream, this);
						int imageOffset = inlineImageWriter.writeInlineImage();
						if (imageOffset != -1) {
							_textWriter.appendChar('\u0001');
							_textWriter.appendImageSpanProperties(spanProps, imageOffset);
						}
					} else {
						if (ShapeAroundType.Inline == shape.AroundType()) {
							if (ShapePropertyType.DocxShape == shape.ShapePropertyType()) {
								SpanProperties spanProperties = new SpanProperties();
								String fieldName = " " + FieldProperties.InlineShapeFieldName + " ";
								spanProperties.setProperty(FieldProperties.Formula, new StringProperty(fieldName));
								startField(spanProperties);
								_drawingWriter.addShapeCPAndIndex(_textWriter.getCharsCount(), shapeIndex);
								char drawingChar = 0x08;
								_textWriter.appendChar(drawingChar);
								_textWriter.appendShapeSpanProperties(spanProps);
								int width = (int)shape.getShapeTransform().getWidth().getValue();
								int height = (int)shape.getShapeTransform().getHeight().getValue();
								if (shape.IsSwapWH()) {
					                width = width + height;
					                height = width - height;
					                width = width - height;
								}
								_lastDrawingID++;
								int inlineOffset = DocImage.createInline(_dataStream, width, height, _lastDrawingID);	
								_textWriter.appendChar('\u0001');
								_textWriter.appendImageSpanProperties(spanProps, inlineOffset);
								endField(spanProperties);
							} else if (ShapePropertyType.DocShape == shape.ShapePropertyType()) {
								_drawingWriter.addShapeCPAndIndex(_textWriter.getCharsCount(), shapeIndex);
								char drawingChar = 0x08;
								_textWriter.appendChar(drawingChar);
								_textWriter.appendShapeSpanProperties(spanProps);
								int width = (int)shape.getShapeTransform().getWidth().getValue();
								int height = (int)shape.getShapeTransform().getHeight().getValue();
								if (shape.IsSwapWH()) {
					                width = width + height;
					                height = width - height;
					                width = width - height;
								}
								_lastDrawingID++;
								int inlineOffset = DocImage.createInline(_dataStream, width, height, _lastDrawingID);	
								_textWriter.appendChar('\u0001');
								_textWriter.appendImageSpanProperties(spanProps, inlineOffset);
							}
						} else {
							_drawingWriter.addShapeCPAndIndex(_textWriter.getCharsCount(), shapeIndex);
							char drawingChar = 0x08;
							_textWriter.appendChar(drawingChar);
							_textWriter.appendShapeSpanProperties(spanProps);
						}
					}
				}
				
				if (!_writingCommentTexts && _commentJustEnded) {
					finishComment();
				}
				
				spanPos = spanEnd;
			}

			if (_currentTableLevel != 0) {
				Assert.assertFalse(_tableInfoStack.empty());
				OOTable table = _tableInfoStack.peek(); 
				if (table._nextCellEnd != paragraphEnd) {
					_textWriter.appendParagraphProperties(pp, _currentTableLevel);
				} else {
					ElementProperties cellProps = doc.getLevelPropertiesAt(paragraphPos, _currentTableLevel, ElementPropertiesType.cellProperties);
					table.appendCell(cellProps);
					_textWriter.endCell(pp, _currentTableLevel, table);
					if (table._nextRowEnd == paragraphEnd) {
						table._rowProps = doc.getLevelPropertiesAt(paragraphPos, _currentTableLevel, ElementPropertiesType.tableRowProperties);
						if (_currentTableLevel != 1) {
							_textWriter.appendChar('\r');
						} else {
							// row end mark
							_textWriter.appendChar('\u0007');
						}
						_textWriter.endRow(pp, _currentTableLevel, table);
						table.clearCells();
						table._nextRowEnd = -1;
					}
					table._nextCellEnd = -1;
					if (table._tableEnd == paragraphEnd) {
						_tableInfoStack.pop();
						_currentTableLevel--;
					}
				}
			} else {
				_textWriter.appendParagraphProperties(pp, 0);
			}

			paragraphPos = paragraphEnd;

			if(_writingMainText) {
				int progress = _currentPercentage;
				doProgress(paragraphPos, _mainTextSize);
				if (progress != _currentPercentage) {
					checkForCancel();
				}
			}
		}

		if (lastParagraphProps != null && pp != null) {
			pp.copyPropertiesTo(lastParagraphProps);
		}
	}
	
	private void writeTextboxesText() throws IOException, ExportCanceledException {
		ShapeTextExporter shapeTextExporter = new ShapeTextExporter(this);
		shapeTextExporter.writeTextboxesText();
	}

	private void writeWss() throws IOException {
		byte[] tbl = new byte[] {
				0x00, (byte)0x80, 0x01, 0x00,
				0x00, 0x00, 0x00, 0x00,
				0x00, 0x00, 0x00, 0x00,
				0x78, (byte)0xA6, 0x4E, 0x01,
				0x01, 0x00, 0x00, 0x00,
				0x00, 0x00, 0x00, 0x00,
				0x00, 0x00, 0x00, 0x00,
				0x00, 0x00, 0x00, 0x00,
				0x00, 0x00, 0x00, 0x00
				};
			
		_fib.setFcPlcfSttbfWss((int) _tableStream.position());
		_tableStream.write(tbl);
		_fib.setLcbPlcfSttbfWss(tbl.length);
	}

	OLEOutputStream2 _wordDocumentStream;
	OLEOutputStream2 _tableStream;
	OLEOutputStream2 _dataStream;
	
	int _globalOffset;
	int _subdocumentGlobalPos;
	
	ISpannedRangesIterator<ElementProperties> _commentsAtNextPos;
	
	int _nextCommentPos;
	int _nextBookmarkPos;
	int _nextRevisionPos;
	
	int _mainTextSize;
	
	// for tables
	int _currentTableLevel;
	Stack<OOTable> _tableInfoStack;

	// for fields
	int _nextFieldPos;
	int _fieldLevel;
	ISpannedRangesIterator<FieldProperties> _fieldsAtNextPos;
	IRangeSpansIterator<FieldProperties> _fieldsIterator;
	ArrayList<Fld> _currentFieldsTable;
	ArrayList<Fld> _fieldsTable;
	ArrayList<Fld> _fieldsInFootnotesTable;
	ArrayList<Fld> _fieldsInEndnotesTable;
	ArrayList<Fld> _fieldsInCommentsTable;
	ArrayList<Fld> _fieldsInHeaderFooterTable;

	private RC4EncryptionHeader _encryptionHeader;

	// for footnotes
	MSNotes _footnoteReferences;
	PLCTableBase _footnoteStartsTable;
	ShortPLCTable _footnoteReferenceTable;

	// for endnotes
	MSNotes _endnoteReferences;
	PLCTableBase _endnoteStartsTable;
	ShortPLCTable _endnoteReferenceTable;
	
	// for headers
	IntArrayList _headersTable;
	String revisionDate = null;
	String revisionType = null;
	ISpannedRangesIterator<BookmarkProperties> _bookmarksAtNextPos;
	IRangeSpansIterator<BookmarkProperties> _bookmarksIterator;
	BookmarkStartsTable _bookmarkStarts;
	BookmarkNamesTable _bookmarkNames;
	BookmarkEndsTable _bookmarkEnds;
	HashMap<ElementProperties, Integer> _bookmarksMap;

	// for comment texts
	PLCTableBase _commentTextStartsTable;
	
	// for comments
	boolean _commentJustEnded;
	IRangeSpansIterator<ElementProperties> _commentsIterator;
	ArrayList<Comment> _comments;
	HashMap<ElementProperties, Comment> _commentsMap;
	Stack<Comment> _commentsStack;
	
	// for sections
	ParagraphProperties _lastParagraphProps;
	int _sectionsCount;
	ArrayList<ElementProperties> _sections;
	
	// for inline and floating images
	HashMap<ReplaceableImageSource, DocImage> _imagesMap;
	
    @Override
    public boolean compatibleWith(IImporter importer) {
		if (importer.getFileType() == getFileType()) {
			return true;
		} else {
			return false;
		}
	}

    public void consumeShapeId(){
        int shapesCount = _wordDocument.getShapesCount(); 
        for(int i = 0; i!=shapesCount; i++){
            Shape shape = _wordDocument.getShape(i);
            if(shape.isSingleShape()){
                this.consumeSingleShape((SingleShape)shape);
            }else if(shape.isGroupShape()){
                this.consumeGroupShape((GroupShape)shape);
            }
        }
    }
    
    private void consumeGroupShape(GroupShape groupShape){
        groupShape.updateShapeId(StringProperty.create(String.valueOf(++_lastDrawingID)));
        for(Shape childShape : groupShape.getChildren()){
            if(childShape.isSingleShape()){
                consumeSingleShape((SingleShape)childShape);
            }else if(childShape.isGroupShape()){
                consumeGroupShape((GroupShape)childShape);
            }
        }
    }
    
    private void consumeSingleShape(SingleShape singleShape){
        singleShape.updateShapeId(StringProperty.create(String.valueOf(++_lastDrawingID)));
    }
    
	@Override
	public int getFileType() {
		return 1;
	}

	int _lastDrawingID;
	
	@Override
	public void updateImageSources(File file) throws IOException {
		try {
			CBFWordDocument oleDoc = new CBFWordDocument(file);
			oleDoc.setPassword(_wordDocument.getPasswordToOpen());
			OLEStream dataStream = oleDoc.getDataStream();
			for (int i = 0; i < _wordDocument.getNumImages(); i++) {
				ImageSource is = _wordDocument.getImage(i);
				DocImage docImage = _imagesMap.get(is);
				if (docImage == null) {
					_wordDocument.releaseImage(i);
					continue;
				}
				docImage.setDataStream(dataStream);
				_wordDocument.releaseImage(i);
				_wordDocument.replaceImageSource(i, docImage);
			}
		} catch (OliveException e) {
			Assert.fail();
		} catch (PasswordInvalidException e) {
			Assert.fail();
			throw new FileCorruptedException();
		}
	}
	
    @Override
    protected void doExport() throws Exception {
    	OleWriter olewriter = new OleWriter(_out.getPath());

		String password = _wordDocument.getPasswordToOpen();
		if (password == null) {
			_encryptionHeader = null;
			_tableStream = new OLEOutputStream2(olewriter.createStream("1Table"));
			_wordDocumentStream = new OLEOutputStream2(olewriter.createStream("WordDocument"));
			_dataStream = new OLEOutputStream2(olewriter.createStream("Data"));
		} else {
			// we are exporting an encrypted document
			_encryptionHeader = new RC4EncryptionHeader();
			RC4Encryption rc4 = new RC4Encryption(password, _encryptionHeader);
			CryptionInfo cryptInfo = rc4.getCryptionInfo();
			
			_tableStream = new EncryptedOLEOutputStream(olewriter.createStream("1Table"), cryptInfo, 52);
			_wordDocumentStream = new EncryptedOLEOutputStream(olewriter.createStream("WordDocument"), cryptInfo, 68);
			_dataStream = new EncryptedOLEOutputStream(olewriter.createStream("Data"), cryptInfo, 0);
			
			progressCancel();
		}

		try {
			if (_original != null && _original instanceof DocImporter) {
				_docOriginal = (DocImporter) _original;
				_lastDrawingID = _docOriginal.getLastDrawingID();
			} else if (_original != null && _original instanceof DocxImporter) {
				_lastDrawingID = ((DocxImporter) _original).getCurrentDrawingID();
			}
			int shapesCount = _wordDocument.getShapesCount();
			if (shapesCount > 0) {
				consumeShapeId();
				_drawingWriter = new DrawingWriter(_wordDocument, _wordDocumentStream, this);
			}
			setPromilsToFinish(800);		
	    	
	    	_fib = new FileInformationBlock(FIBAbstractType.WordVersion.word2003);
	    	_fib.initDefault();
	    	_dop = new DocumentProperties();
			if(_encryptionHeader != null) {
				// we are exporting an encrypted document
				_fib.setEncrypted(true);
				_fib.setKey(52);
			}

	    	_fib.write(_wordDocumentStream);

	    	Styles styles = _wordDocument.getStyles();
	    	if (styles.getDefaultParagraphStyle() == null) {
	    		styles.createDefaultStyles(_wordDocument);
	    	}

	    	_docStyleSheet = new DocStyleSheet(styles);
	    	_docListTables = new ListTables(_wordDocument, _docStyleSheet._styleMap);

	    	_docStyleSheet.init(_docListTables);

	        _textWriter = new TextWriter(_wordDocumentStream, _dataStream, _docStyleSheet._styleMap, _wordDocument.getStyles(), _docListTables);
	        _textWriter.startText();

			_currentTableLevel = 0;
	        int charsInMainDocument = writeMainText();
			setPromilsToFinish(830);

	        writeFootnotesText();
	        setPromilsToFinish(860);
	        writeHeadersText();
	        setPromilsToFinish(890);
	    	writeCommentsText();
			setPromilsToFinish(920);
	        writeEndnotesText();
	        if (shapesCount > 0 && _drawingWriter.hasShape()) {
				writeTextboxesText();
	        }
	        writeHeaderTextboxesText();

	        _textWriter.appendChar('\r');
	        _textWriter.appendSpanProperties(new SpanProperties(), false);
	        if(_lastParagraphProps == null) {
		        _textWriter.appendParagraphProperties(new ParagraphProperties(), 0);
	        } else {
		        _textWriter.appendParagraphProperties(_lastParagraphProps, 0);
	        }

	    	_textWriter.finish();
	    	if(_footnoteReferenceTable != null) {
				_footnoteReferenceTable.finish(_textWriter.getCharsCount());
			}
	    	if(_endnoteReferenceTable != null) {
				_endnoteReferenceTable.finish(_textWriter.getCharsCount());
			}
			_textWriter._sectionsTable.finish(_textWriter.getCharsCount());

			_bookmarkStarts.add(_textWriter.getCharsCount());
			_bookmarkEnds.add(_textWriter.getCharsCount());
			
			Assert.assertTrue(_commentsStack.isEmpty());
			Assert.assertTrue(_tableInfoStack.isEmpty());
			Assert.assertEquals(0, _fieldLevel);
				
	    	setPromilsToFinish(999);
	    	writeTableStream();

			_fib.setCcpText(charsInMainDocument);
	    	
			byte[] tmpBuf = new byte[1024];

			_dataStream.seek(OLEOutputStream2.SeekType.end, 0);
			_dataStream.write(tmpBuf);

            if(shapesCount > 0 && _drawingWriter.hasShape()){
				_wordDocumentStream.seek(OLEOutputStream2.SeekType.end, 0);
	            _drawingWriter.generateDrawingInfo(_textWriter.getCharsCount());
	            if (!_drawingWriter.txbxsTable.isEmpty()) {
	                _drawingWriter.txbxsTable.addLastCP(_textWriter.getCharsCount());
					_tableStream.seek(OLEOutputStream2.SeekType.end, 0);
	                _fib.setFcPlcftxbxTxt((int) _tableStream.position());
	                int sizeTxbxsTable = _drawingWriter.txbxsTable.write(_tableStream);
				    _fib.setLcbPlcftxbxTxt(sizeTxbxsTable);
	            }
	            if (!_drawingWriter.tbkdTable.isEmpty()) {
					_tableStream.seek(OLEOutputStream2.SeekType.end, 0);
	                _fib.setFcPlcfTxbxBkd((int) _tableStream.position());
	                int sizeTbkdTable = _drawingWriter.tbkdTable.write(_tableStream);
				    _fib.setLcbPlcfTxbxBkd(sizeTbkdTable);
	            }
				_tableStream.seek(OLEOutputStream2.SeekType.end, 0);
	            _fib.setFcPlcspaMom((int) _tableStream.position());
	            int sizeSpaTable = _drawingWriter.spaTable.write(_tableStream);
			    _fib.setLcbPlcspaMom(sizeSpaTable);
				_tableStream.seek(OLEOutputStream2.SeekType.end, 0);
	            _fib.setFcDggInfo((int) _tableStream.position());
	            int sizeOfficeArtContent = _drawingWriter.oliveArtContent.write(_tableStream);
			    _fib.setLcbDggInfo(sizeOfficeArtContent);
            }
            
			_wordDocumentStream.seek(OLEOutputStream2.SeekType.end, 0);
            _fib.setCbMac((int) _wordDocumentStream.position());
			_wordDocumentStream.seek(OLEOutputStream2.SeekType.begin, 0);
			_fib.write(_wordDocumentStream);
			copyUnknownStreams(olewriter);
	    	
	    	progress(1000);
		} finally {
			olewriter.close();
		}
    }

	private void updateBookmarksPos(IEditableTextDocument doc) {
		if (_bookmarksIterator != null) {
			if (_bookmarksIterator.hasNext()) {
				_nextBookmarkPos = _bookmarksIterator.getNextPos();
				_bookmarksAtNextPos = _bookmarksIterator.next();
			} else {
				_nextBookmarkPos = 1 + (_globalOffset + doc.getTextLength());
				_bookmarksAtNextPos = null;
			}
		}
	}	
	
	private void updateCommentsPos(IEditableTextDocument doc) {
		if (_commentsIterator != null) {
			if (_commentsIterator.hasNext()) {
				_nextCommentPos = _commentsIterator.getNextPos();
				_commentsAtNextPos = _commentsIterator.next();
			} else {
				_nextCommentPos = 1 + (_globalOffset + doc.getTextLength());
				_commentsAtNextPos = null;
			}
		}
	}

	private void updateFieldsPos(IEditableTextDocument doc) {
		if (_fieldsIterator.hasNext()) {
			_nextFieldPos = _fieldsIterator.getNextPos();
			_fieldsAtNextPos = _fieldsIterator.next();
		} else {
			_nextFieldPos = 1 + (_globalOffset + doc.getTextLength());
			_fieldsAtNextPos = null;
		}
	}

	private void addFieldPos(int cp, byte ch, byte grf) {
		_currentFieldsTable.add(new Fld(cp - _subdocumentGlobalPos, ch, grf));
	}
	
	private void addFootnotePos(int pos, ElementProperties spanProps, boolean isCustomSymbol) {
		IntProperty footnoteID = (IntProperty) spanProps.getProperty(SpanProperties.FootnoteID);
		if (footnoteID != null) {
			int id = footnoteID.getValue();
			_footnoteReferences.addNote(pos, id, isCustomSymbol);
		}
	}
	
	private void addEndnotePos(int pos, ElementProperties spanProps, boolean isCustomSymbol) {
		IntProperty endnoteID = (IntProperty) spanProps.getProperty(SpanProperties.EndnoteID);
		if (endnoteID != null) {
			int id = endnoteID.getValue();
			_endnoteReferences.addNote(pos, id, isCustomSymbol);
		}
	}
	
	private void checkPosition(int pos, IEditableTextDocument doc) throws IOException {
		boolean fieldsHandled = false;
		boolean commentsHandled = false;
		boolean bookmarksHandled = false;

		if (_nextFieldPos == _globalOffset + pos) {
			Assert.assertNotNull(_fieldsAtNextPos);
			fieldsHandled = true;
			while (_fieldsAtNextPos.hasNext()) {
				boolean isEndField = _fieldsAtNextPos.isNextRangeEnding();
				boolean isStartField = _fieldsAtNextPos.isNextRangeStarting();
				ElementProperties elementProps = _fieldsAtNextPos.next();
				if (!isStartField && isEndField) {
					endField(elementProps);
				} else if (isStartField && isEndField) {
					startField(elementProps); // zawieranie
					endField(elementProps);
				} else if (isStartField && !isEndField) {
					startField(elementProps);
				}
			}
		}
		if (_commentsAtNextPos != null && _nextCommentPos == _globalOffset + pos) {
			commentsHandled = true;
			while (_commentsAtNextPos.hasNext()) {
				boolean isEndComment = _commentsAtNextPos.isNextRangeEnding();
				boolean isStartComment = _commentsAtNextPos.isNextRangeStarting();
				ElementProperties elementProps = _commentsAtNextPos.next();
				if (!isStartComment && isEndComment) {
					endComment(elementProps);
				} else if (isStartComment && isEndComment) {
					startComment(elementProps); // zawieranie
					endComment(elementProps);
				} else if (isStartComment && !isEndComment) {
					startComment(elementProps);
				}
			}
		}
		if (_bookmarksAtNextPos != null && _nextBookmarkPos == _globalOffset + pos) {
			bookmarksHandled = true;
			while (_bookmarksAtNextPos.hasNext()) {
				boolean isEndBookmark = _bookmarksAtNextPos.isNextRangeEnding();
				boolean isStartBookmark = _bookmarksAtNextPos.isNextRangeStarting();
				ElementProperties elementProps = _bookmarksAtNextPos.next();
				if (!isStartBookmark && isEndBookmark) {
					endBookmark(elementProps);
				} else if (isStartBookmark && isEndBookmark) {
					startBookmark(elementProps); // zawieranie
					endBookmark(elementProps);
				} else if (isStartBookmark && !isEndBookmark) {
					startBookmark(elementProps);
				}
			}
		}
		if (bookmarksHandled) {
			updateBookmarksPos(doc);
		}
		if (fieldsHandled) {
			updateFieldsPos(doc);
		}
		if (commentsHandled) {
			updateCommentsPos(doc);
		}
	}
}
