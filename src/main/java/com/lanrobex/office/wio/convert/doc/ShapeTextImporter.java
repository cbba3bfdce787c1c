/*
 * Imports the text-box text of shapes from the document's text stream into one IndexedTextDocument
 * per shape, driving that document's text loader. getTxbxContent walks the text-box table, turns
 * each entry's relative CP range into absolute CPs by adding txbxStartCP, and calls
 * importShapeText. That method creates the target document and loader, then importText enumerates
 * paragraphs, spans and characters from docText. It turns special characters into loader calls for
 * tables, cells, fields, breaks and inline images. Plain characters collect in textBuffer and are
 * flushed before every span or paragraph end. Counters, buffer, table stack and field stack are
 * instance fields shared by every shape imported through this object.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.exceptions.word.BadWordFormatException;
import com.lanrobex.office.wio.convert.doc.model.DocParagraphProperties;
import com.lanrobex.office.wio.convert.doc.model.DocSpanProperties;
import com.lanrobex.office.wio.convert.doc.model.FTXBXS;
import com.lanrobex.office.wio.convert.doc.model.TXBXSTable;
import com.lanrobex.office.wio.docmodel.ITextLoader;
import com.lanrobex.office.wio.docmodel.geometry.IShapeConvertor;
import com.lanrobex.office.wio.docmodel.geometry.IShapeTextImporter;
import com.lanrobex.office.wio.docmodel.impl.IndexedTextDocument;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.CellProperties;
import com.lanrobex.office.wio.docmodel.properties.FieldProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.SimpleUnknownDataProperty;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.office.wio.docmodel.style.ParagraphStyle;
import com.lanrobex.office.word.content.Shape;

import java.io.IOException;
import java.nio.CharBuffer;
import java.util.Stack;

import junit.framework.Assert;

public class ShapeTextImporter implements IShapeTextImporter {

	private DocImporter docImporter;
	/**
	 * Base CP of the text-box text; table CPs are relative to it, so it is added in getTxbxContent
	 * and subtracted again by the position handler.
	 */
	private int txbxStartCP ;
	
	private DocText docText;
	private TXBXSTable txbxsTable;
	private ITextLoader currentTextLoader;
	
	private IndexedTextDocument shapeText;
	/**
	 * Characters buffered since the last endSpan; a nonzero value makes special characters close
	 * the pending span before emitting their own.
	 */
	private int spanLength;
	/**
	 * Characters counted in the current paragraph, including formula characters, images and
	 * special strings; a row or cell is only emitted when this is positive.
	 */
	private int paragraphLength;
	/**
	 * Open tables, innermost on top; importText pushes one per level gained and pops one per level
	 * lost, keeping its size in step with currentTableLevel.
	 */
	private Stack<DocTable> docTables;
	private int currentTableLevel;
	
	// Stack of currently open fields.
	private Stack<DocField> fields;
	
	// Whether we are reading the formula part of a field.
	private boolean inFieldFormula;
	
	/**
	 * Fixed 512-char staging area; consumeChar flushes it as soon as it fills, so textBufferPos
	 * stays in 0..511 between calls.
	 */
	private char[] textBuffer;
	
	private int textBufferPos;
	
	public ShapeTextImporter(DocImporter docImporter, int txbxStartCP){
		this.docImporter = docImporter;
		this.txbxStartCP = txbxStartCP;
		
		this.docText=docImporter._docText;
		this.txbxsTable = docImporter.txbxsTable;
		docTables = new Stack<DocTable>();
		fields = new Stack<DocField>();
		
		this.textBuffer = new char[512];
	}
	
	/***
	 * Need to get the textbox texts for every shape, then store them
	 * in the (zero - based) corresponding IndexedTextDocument
	 * @throws IOException 
	 */
	@Override
	public void getTxbxContent() throws IOException{
		if(txbxsTable == null) return;
		
		int plcCount = txbxsTable.getLength();
		// Entry i takes its end CP from entry i + 1, so a table of length n yields entries 0 to n
		// - 2; with n = 3, entries 0 and 1 are read.
		for(int i = 0; i != plcCount - 1; i++){
			FTXBXS ftxbxs = txbxsTable.getDataAtIndex(i);
			
			//validation
			if(ftxbxs.getLid() <= 0 || ftxbxs.isReusable() == true) continue;	
			
			int shapeId = ftxbxs.getLid();
			int startCP = txbxsTable.getCP(i);
			int endCP = txbxsTable.getCP(i + 1);
			if(startCP >= endCP) continue;
			
			
			int txbxContentStartCP = txbxStartCP + startCP;
			int txbxContentEndCP = txbxStartCP + endCP;
			
			importShapeText(shapeId, txbxContentStartCP, txbxContentEndCP);
			// The text is registered under the table index i, not under shapeId, which only keys
			// the document itself.
			docImporter.getLoader().getWordDocument().addShapeText(i, shapeText);
		}
	}
	
	/**
	 * Builds a fresh document and loader for one shape; loadFinished runs even when the range is
	 * empty, so every such shape gets a finished document.
	 */
	private void importShapeText(int shapeId, int txbxContentStartCP, int txbxContentEndCP) throws IOException{
		WordDocument wordDocument = docImporter.getLoader().getWordDocument();
		this.shapeText = new IndexedTextDocument(wordDocument, shapeId);
		this.currentTextLoader = shapeText.getLoader();
		
		if(txbxContentStartCP < txbxContentEndCP){
			ICharacterPositionHandler[] handlers = new ICharacterPositionHandler[1]; 
			// The handler receives txbxStartCP so it can convert the absolute CPs seen during
			// enumeration back into table-relative positions.
			handlers[0]= new ShapeTextCharacterPositionHandler(txbxStartCP);
			
			this.importText(txbxContentStartCP, txbxContentEndCP, handlers);
		}
		
		currentTextLoader.loadFinished();
	}
	
	private void importText(int startCP, int endCP, ICharacterPositionHandler[] handlers) throws IOException {
		Assert.assertTrue(startCP < endCP);
		Assert.assertTrue(handlers != null);
		this.spanLength = 0;
		docText.startEnumeration(startCP);
		for (ICharacterPositionHandler h : handlers) {
			h.start(startCP);
		}
		
		// Paragraphs are read while currentCP is below endCP - 1, so the range's final character
		// position never starts a new paragraph.
		while (docText.currentCP < endCP - 1) {
			docText.nextParagraph();
			DocParagraphProperties dpp = docText.getParagraphProperties();
			ParagraphStyle ps = docImporter.getParagraphStyle(dpp);
			
			// Opens or closes tables until currentTableLevel matches the paragraph; going from
			// level 0 to 2 pushes tables with _level 1 and 2, and returning to 0 pops both,
			// applying each table's properties before endTable.
			if(dpp._tableLevel != currentTableLevel){
				if(dpp._tableLevel > currentTableLevel){
					while(dpp._tableLevel > currentTableLevel){
						currentTextLoader.startTable();
						DocTable table = new DocTable();
						currentTableLevel++;
						table._level = currentTableLevel;
						docTables.push(table);
					}
				}
				else{
					while (dpp._tableLevel < currentTableLevel) {
						DocTable table = docTables.pop();
						currentTextLoader.setTableProperties(table._tableProps);
						currentTextLoader.endTable();
						currentTableLevel--;
					}
				}
			}
			
			if(dpp._hasTableProperties){
				if(docTables.isEmpty()){
					throw new AssertionError();
				}
				
				DocTable table = docTables.peek();
				// A row-end paragraph first discards the last cell the table holds, then reads the
				// row's table properties into the table on top.
				if(dpp._endOfRow){
					//need to delete the actual empty cell
					table.deleteLastCell();
				}
				docText.getTableProperties(table);
			}
			
			paragraphLength = 0;
			
			boolean isEndOfCell = false;
			while (docText.inParagraph()) {
				DocSpanProperties spanProps = null;
				docText.nextSpan();
				
				while (docText.inSpan() && docText.inParagraph()) {
					char c = docText.getChar();
					
					boolean deleted = false;
					
					for (int i = 0; i < handlers.length; ++i) {
						handlers[i].moveTo(docText.currentCP);
					}
					
					// Span properties are read once per span, with its first character, and reused
					// for every later character of that span.
					if(spanProps == null){
						spanProps = docText.getSpanProperties(ps);
					}
					if (spanProps._isSymbol) {
						c = spanProps._symbolChar;
					}
					
					isEndOfCell = false;

					// Handle the special characters (paragraph end, cell end, breaks, fields, etc.)
					switch (c) {
					case 0x0005:
						consumeChar(c);
						break;
					// Picture or object placeholder: ignored inside a formula, and ignored in a
					// separated field unless its upper-cased formula names the picture or embed
					// field; otherwise the pending span is closed and the image inserted.
					case 0x0001:
						if(inFieldFormula) break;
						if(fields.size() > 0) {
							DocField field = fields.peek();
							String formula = field._formula;
							formula = formula.toUpperCase();
							
							//If a field contains a picture or object, the picture or object is placed
							//as a character between the field and the separator in the content stream.
							if(field._separated &&
								   !(formula.contains(FieldProperties.ImportPictureFieldName) ||
									 formula.contains(FieldProperties.EmbedObjectFieldName))
							) {
								break;
							}
						}
						// Handle Picture/OLE IDs
						if(spanLength > 0) endSpan(spanProps);
						insertImage(spanProps);
						break;
					// Field markers: 0x13 opens a field and starts formula capture, 0x14 ends the
					// formula, and 0x15 closes the field.
					case 0x0014:
						separateField(spanProps);
						break;
					case 0x0015:
						endField();
						break;
					case 0x0013:
						if(spanLength > 0) endSpan(spanProps);
						startField();
						break;
					// In a row-end paragraph this mark is only counted; elsewhere it becomes a
					// newline and marks the end of a cell.
					case 0x0007:
						if (dpp._endOfRow) {
							++paragraphLength;
						} else {
							consumeChar('\n');
							// end-of-cell
							isEndOfCell = true;
						}
						break;
					case '\r':
						if (dpp._endOfRow) {
							++paragraphLength;
						} else {
							consumeChar('\n');
						}
						break;
					case 0x000C:
						// page break
						handleBreak(ps);
						break;
					case 0x000E:
						handleColumnBreak(ps);
						break;
					case 0x0008:
						if(inFieldFormula) break;
						if(spanLength > 0) endSpan(spanProps);
						consumeChar(c);
						break;
					case 0x0028:
						consumeChar(c);
						break;
					case 0x0002:
						consumeChar(c);
						break;
					case 0x0003:
						consumeChar(c);
						break;
					// These two characters become private-use marker strings, each emitted as its
					// own span by consumeSpecialChar.
					case 0x001F:
						if(spanLength > 0) endSpan(spanProps);
						consumeSpecialChar("\ue00b", spanProps);
						break;
					case 0x000B:
						if(spanLength > 0) endSpan(spanProps);
						consumeSpecialChar("\ue002", spanProps);
						break;
					case 0x001E:
						// non-breaking hyphen
						consumeChar('\u2011');
						break;
					default:
						// Default output
						consumeChar(c);
					}
				}
				// Closes the span's remaining text, reading span properties again because
				// spanProps is local to the inner loop.
				if(spanLength > 0) {
					endSpan(docText.getSpanProperties(ps));
				}
			}
			
			// A row-end paragraph whose marks were counted is not ended as a paragraph; it is
			// closed as a row below instead.
			if(!dpp._endOfRow || paragraphLength <= 0){
				endParagraph(dpp);
			}
			for (int i = 0; i < handlers.length; ++i) {
				if(handlers[i].isAtPosition(docText.currentCP)){
					handlers[i].handlePosition();
				}
			}
			
			if(dpp._endOfRow){
				DocTable table = docTables.peek();
				// Row properties and endRow reach the loader only when the row paragraph counted
				// characters, while table.endRow runs in both cases.
				if (paragraphLength > 0) {
					currentTextLoader.setTableRowProperties(table._rowProps);
					currentTextLoader.endRow();
				}
				table.endRow();
			}
			else if(isEndOfCell || dpp._endOfCell){
				if(docTables.isEmpty()){
					throw new AssertionError();
				}
				
				DocTable table = docTables.peek();
				// if paragraph length == 0, I assume that it is a empty cell.
				if(paragraphLength > 0){
					CellProperties cellProps = table.getCurrentCellProperties();
					
					currentTextLoader.setCellProperties(cellProps);
					currentTextLoader.endCell();
				}
				table.appendNewCell();
			}
		}
	}
	
	/**
	 * Flushes first so buffered text belongs to this paragraph before its properties are set and
	 * it is closed.
	 */
	private void endParagraph(DocParagraphProperties docParagraphProperties) {
		
		flushText();
		
		currentTextLoader.setParagraphProperties(docParagraphProperties._pp);
		
		currentTextLoader.endParagraph();
	}
	
	private void endSpan(DocSpanProperties docSpanProperties){
		
		flushText();
		
		// Span properties are set only when given; the loader's endSpan and the reset of
		// spanLength happen either way.
		if(docSpanProperties != null){
			currentTextLoader.setSpanProperties(docSpanProperties._sp);
		}
		currentTextLoader.endSpan();
		spanLength = 0;
	}
	
	private void flushText() {
		if (textBufferPos > 0) {
			// CharBuffer.wrap creates a view over the shared array, not a copy, and the array is
			// overwritten after textBufferPos resets.
			CharBuffer buffer = CharBuffer.wrap(textBuffer, 0, textBufferPos);
			currentTextLoader.text(buffer);
		}
		textBufferPos= 0;
	}

	/**
	 * Emits a marker string as a separate span with property 126 set; it requires spanLength to be
	 * 0, so callers close any pending span first.
	 */
	private void consumeSpecialChar(String s,
			DocSpanProperties docSpanProperties) {
		if(spanLength == 0){
			paragraphLength += s.length();
			
			if(docSpanProperties._sp == null){
				docSpanProperties._sp = new SpanProperties();
			}
			// The span properties are cloned so setting property 126 leaves the run's shared
			// properties unchanged; a missing _sp is first replaced by a new SpanProperties.
			SpanProperties sp = (SpanProperties)docSpanProperties._sp.clone();
			sp.setProperty(126, BooleanProperty.TRUE);
			
			currentTextLoader.setSpanProperties(sp);
			currentTextLoader.text(s);
			currentTextLoader.endSpan();
		}
		else{
			throw new AssertionError();
		}
	}

	/**
	 * Outside a formula the character goes to the buffer and counts toward the span; inside one it
	 * is appended to the top field's formula, and with no open field the input is rejected.
	 * paragraphLength grows in both cases.
	 */
	private void consumeChar(char c) throws IOException{
		if(!inFieldFormula){
			textBuffer[textBufferPos] = c;
			textBufferPos++;
			
			if (textBufferPos == 512) {
				flushText();
			}
			spanLength++;
		}
		else{
			if(fields.empty()){
				throw new BadWordFormatException();
			}
			DocField field = fields.peek();
			field._formula += c;
		}
		++paragraphLength;
	}
	
	/**
	 * A page break is emitted as a plain newline; the style argument is not used.
	 */
	private void handleBreak(ParagraphStyle paragraphStyle) throws IOException {
		consumeChar('\n');
	}
	
	/**
	 * Span properties are read directly here because the caller's spanProps may still be null for
	 * this character.
	 */
	private void handleColumnBreak(ParagraphStyle paragraphStyle) throws IOException {
		DocSpanProperties docSpanProperties = docText.getSpanProperties(paragraphStyle);
		if(spanLength > 0) endSpan(docSpanProperties);
		consumeSpecialChar("\ue001", docSpanProperties);
	}
	
	/**
	 * A data offset of -1 means the run carries no picture; otherwise the picture is converted,
	 * registered as a shape, and referenced from a one-character span whose property 139 holds the
	 * new shape id. If conversion yields null, nothing is emitted.
	 */
	private void insertImage(DocSpanProperties docSpanProperties) throws IOException {
		int dataOffset = docSpanProperties._dataStreamOffset;
		if(dataOffset != -1){
			IShapeConvertor pictConvertor = new InlineImageConvertor(docImporter._dataStream, dataOffset, docImporter);
			Shape shape = pictConvertor.convert();
			if (shape != null) {
				int shapeId = docImporter.getLoader().addShape(shape);
				SpanProperties sp = new SpanProperties();
				if(docSpanProperties._sp != null) sp = (SpanProperties)docSpanProperties._sp.clone();
				sp.setProperty(139, IntProperty.create(shapeId));
				
				++paragraphLength;

				currentTextLoader.setSpanProperties(sp);
				currentTextLoader.text("\ue001");
				currentTextLoader.endSpan();
			}
		}
	}

	
	/**
	 * From here until the separator, consumeChar routes characters into this field's formula
	 * instead of the text buffer.
	 */
	private void startField() {
		inFieldFormula = true;
		DocField field = new DocField();
		fields.push(field);
	}
	
	/**
	 * Ends formula capture and opens the field in the loader, with the formula as property 700
	 * and, for OLE runs, the data offset as property 2.
	 */
	private void separateField(DocSpanProperties docSpanProperties) {
		inFieldFormula = false;
		
		FieldProperties fp = new FieldProperties();
		DocField field = fields.peek();
		field._separated = true;
		fp.setProperty(700, new StringProperty(field._formula));
		
		// used for OLE objects
		if(docSpanProperties !=null && docSpanProperties._dataStreamOffset != -1){
			fp.setProperty(2, new SimpleUnknownDataProperty(
					DocUnknownProperties.DOC_OLEID, docSpanProperties._dataStreamOffset, 0));
		}
		
		currentTextLoader.startField(fp);
	}
	
	private void endField() {
		// A field closed without a separator is opened here first, so each loader endField follows
		// a startField.
		if(!fields.peek()._separated) {
			separateField(null);
		}
		fields.pop();
		currentTextLoader.endField();
	}
	
	/**
	 * Moves the text-box table's cursor in step with the enumeration by subtracting the base CP;
	 * handlePosition does nothing, so position checks have no effect.
	 */
	class ShapeTextCharacterPositionHandler implements ICharacterPositionHandler {
		int startCP;
		
		public ShapeTextCharacterPositionHandler(int characterPos) {
			this.startCP = characterPos;
		}
		
		public void start(int characterPos) {
			txbxsTable.setInitialPosition(characterPos - startCP);
		}

		public void moveTo(int characterPos) {
			txbxsTable.moveTo(characterPos - startCP);
		}

		public void handlePosition() throws IOException {
		}

		public boolean isAtPosition(int characterPos) {
			return txbxsTable.isAtPosition(characterPos - startCP);
		}
		
	}

}
