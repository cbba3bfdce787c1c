package com.lanrobex.office.wio.convert.doc;

import android.graphics.Rect;

import com.lanrobex.office.wio.convert.ExportCanceledException;
import com.lanrobex.office.wio.convert.doc.model.FTXBXS;
import com.lanrobex.office.wio.convert.doc.model.FileInformationBlock;
import com.lanrobex.office.wio.convert.doc.model.TBKD;
import com.lanrobex.office.wio.docmodel.IEditableTextDocument;
import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.wio.docmodel.impl.IRangeSpansIterator;
import com.lanrobex.office.wio.docmodel.impl.ISpannedRangesIterator;
import com.lanrobex.office.wio.docmodel.impl.IndexedTextDocument;
import com.lanrobex.office.wio.docmodel.impl.ReplaceableImageSource;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementPropertiesType;
import com.lanrobex.office.wio.docmodel.properties.FieldProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;
import com.lanrobex.office.wio.docmodel.properties.SizeProperty;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.office.wio.util.FormulaParser;
import com.lanrobex.office.word.content.GroupShape;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.content.SingleShape;
import com.lanrobex.office.word.view.WordImageLoader;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Stack;

import junit.framework.Assert;

/**
 * This class contains export methods for textboxes.
 *
 */
public class ShapeTextExporter {
	/**
	 * reference for the main exporter object
	 */
	DocExporter docExporter;
	/**
	 * reference for the text writer object.
	 */
	TextWriter textWriter;
	/**
	 * reference for the document object, that allows to get shapes and
	 * images.
	 */
	IWordDocument wordDocument;

	DrawingWriter drawingWriter;
	FileInformationBlock fib;
	/**
	 * reference for the 'Data' stream.
	 */
	OLEOutputStream2 dataStream;

	/**
	 * Offset added to positions of the current subdocument when they are
	 * compared with field positions.
	 */
	int globalOffset;

	/**
	 * Number of characters written before the current subdocument. Field
	 * positions are stored relative to it.
	 */
	int subdocumentGlobalPos;

	/**
	 * Temporary reference for the field table.
	 */
	ArrayList<DocExporter.Fld> currentFieldsTable;

	/**
	 * Field table. List of locations of fields and their types.
	 */
	ArrayList<DocExporter.Fld> fieldsTable;

	/**
	 * Nesting level of the currently open fields.
	 */
	int fieldLevel;
	int nextFieldPos;
	IRangeSpansIterator<FieldProperties> fieldsIterator;
	ISpannedRangesIterator<FieldProperties> fieldsAtNextPos;

	ParagraphProperties lastParagraphProps;
	int currentTableLevel;
	Stack<OOTable> tableInfoStack;

	/**
	 * The collaborators are captured once from docExporter, so they must already be set. Later
	 * reassignment there is not seen here.
	 */
	public ShapeTextExporter(DocExporter docExporter) {
		this.docExporter = docExporter;
		textWriter = docExporter._textWriter;
		wordDocument = docExporter.getWordDocument();
		drawingWriter = docExporter._drawingWriter;
		fib = docExporter._fib;
		dataStream = docExporter._dataStream;

		tableInfoStack = new Stack<OOTable>();
		fieldsTable = new ArrayList<DocExporter.Fld>();

	}

	/**
	 * Creates textboxes tables, and textboxes content. Write FTXBXS, TBKD,
	 * Txbx.
	 * 
	 * @throws IOException
	 *             if exception writing to output stream occur
	 */
	public void writeTextboxesText() throws IOException, ExportCanceledException {
		// Textbox CPs are stored relative to the start of the textbox text. If 500 characters were
		// written before, the first textbox gets CP 0.
		int startTxbxCP = textWriter.getCharsCount();
		subdocumentGlobalPos = startTxbxCP;
		int shapesCount = wordDocument.getShapesCount();
		// Group children are visited depth first, so table entries follow this traversal order.
		for (int i = 0; i != shapesCount; i++) {
			Shape shape = wordDocument.getShape(i);
			if (shape.isSingleShape()) {
				writeSingleShapeTextBox((SingleShape) shape, startTxbxCP);
			} else if (shape.isGroupShape()) {
				writeGroupShapeTextBox((GroupShape) shape, startTxbxCP);
			}
		}

		// Closing entries are added only when some textbox wrote text. Otherwise no entries are
		// written and ccpTxtBx becomes 0.
		if (textWriter.getCharsCount() > startTxbxCP) {
			// This is the total textbox text length. With 40 characters, the closing entries go at
			// CP 40 and the final limit at 43.
			int lastTxbxCP = textWriter.getCharsCount() - startTxbxCP;
			FTXBXS lastFTXBXS = FTXBXS.createLastFTXBXS();
			drawingWriter.txbxsTable.addCP_FTXBXS(lastTxbxCP, lastFTXBXS);
			TBKD lastTBKD = TBKD.createLastTBKD();
			drawingWriter.tbkdTable.addCP_TBKD(lastTxbxCP, lastTBKD);
			drawingWriter.tbkdTable.addLastCP(lastTxbxCP + 3);
			textWriter.appendLvcPosition();
		}
		fib.setCcpTxtBx(textWriter.getCharsCount() - startTxbxCP);
	}

	private void writeSingleShapeTextBox(SingleShape singleShape, int startTxbxCP) throws IOException, ExportCanceledException {
		if (singleShape.hasShapeText()) {
			// startCP is taken before the content is written, so txbxCP points at this textbox's
			// first character.
			int startCP = textWriter.getCharsCount();
			IndexedTextDocument txbxContent = singleShape.getShapeText().getTxbxContent();
			writeTxbxContent(txbxContent);
			Integer shapeID = singleShape.ShapeID();
			int txbxCP = startCP - startTxbxCP;
			FTXBXS fTxbxs = FTXBXS.createNonResuableFTXBXS(1, shapeID);
			int txbxCPIndex = drawingWriter.txbxsTable.addCP_FTXBXS(txbxCP, fTxbxs);
			drawingWriter.addShapeIDAndTxbxCPIndex(shapeID, txbxCPIndex);
			// The index is narrowed to short, so an index above 32767 would wrap.
			TBKD tbkd = TBKD.createTBKD((short) txbxCPIndex);
			drawingWriter.tbkdTable.addCP_TBKD(txbxCP, tbkd);
		}
	}

	private void writeGroupShapeTextBox(GroupShape groupShape, int startTxbxCP) throws IOException, ExportCanceledException {
		for (Shape childShape : groupShape.getChildren()) {
			if (childShape.isSingleShape()) {
				writeSingleShapeTextBox((SingleShape) childShape, startTxbxCP);
			} else if (childShape.isGroupShape()) {
				writeGroupShapeTextBox((GroupShape) childShape, startTxbxCP);
			}
		}
	}

	// ///////////////////
	// shapes data

	private void writeTxbxContent(IndexedTextDocument txbxContent) throws IOException, ExportCanceledException {
		int start = 0;
		int end = txbxContent.getTextLength();

		globalOffset = 0;
		// subdocumentGlobalPos is set once for all textboxes, so field CPs recorded during this
		// call are relative to the start of the textbox text.

		// All textboxes append to one shared field table.
		currentFieldsTable = fieldsTable;
		fieldsIterator = txbxContent.getFieldSpans();
		updateFieldsPos(txbxContent);

		// writeText copies the last paragraph's properties into this object. They are then used
		// for the extra closing paragraph mark.
		lastParagraphProps = new ParagraphProperties();

		char txbxEndChar = '\r';
		writeText(txbxContent, start, end, txbxEndChar, lastParagraphProps);
		// extra paragraph mark is required!
		textWriter.appendChar('\r');
		textWriter.appendSpanProperties(new SpanProperties(), false);

		if (lastParagraphProps == null) {
			textWriter.appendParagraphProperties(new ParagraphProperties(), 0);
		} else {
			textWriter.appendParagraphProperties(lastParagraphProps, 0);
		}

	}

	/**
	 * Moves to the next position at which fields start or end.
	 * 
	 * @param doc
	 *            Document from which reference is written
	 */
	private void updateFieldsPos(IEditableTextDocument doc) {
		if (fieldsIterator.hasNext()) {
			nextFieldPos = fieldsIterator.getNextPos();
			fieldsAtNextPos = fieldsIterator.next();
		} else {
			// The sentinel sits one past the largest compared value, so it can never match. With
			// length 10, globalOffset is 0 and the sentinel is 11, while globalOffset plus pos is
			// at most 9.
			nextFieldPos = 1 + globalOffset + doc.getTextLength();
			fieldsAtNextPos = null;
		}
	}

	/**
	 * Writes text to output streams with properties. This method write all required
	 * params like: formatted text, field locations, paragraph properties, span
	 * properties, embedded shapes.
	 * 
	 * @param doc
	 *            docuemnt from which data is written
	 * @param startPosition
	 *            initial position defines beginning position
	 * @param endPosition
	 *            ending position defines ending position
	 * @param lastParagraphChar
	 *            used defines last paragraph character that need to be written
	 * @param lastParagraphProps
	 *            properties for last paragraph
	 * @throws IOException
	 *             if exception writting to output stream occur
	 */
	private void writeText(IEditableTextDocument doc, int startPosition, int endPosition, char lastParagraphChar, ParagraphProperties lastParagraphProps) throws IOException,
			ExportCanceledException {

		CharSequence text = doc.getText(startPosition, endPosition - startPosition);
		ElementProperties pp = null;

		// Write TEXT
		// for all paragraphs
		int paragraphPos = startPosition;
		while (paragraphPos < endPosition) {
			pp = doc.getPropertiesAt(paragraphPos, ElementPropertiesType.paragraphProperties);

			int paragraphEnd = paragraphPos + (doc.howLongIsElementAt(paragraphPos, ElementPropertiesType.paragraphProperties));

			// adjust table level
			int newTableLevel = doc.getTableLevel(paragraphPos);
			if (currentTableLevel == newTableLevel && currentTableLevel > 0) {
				// check if new cell begins
				Assert.assertFalse(tableInfoStack.empty());
				OOTable table = tableInfoStack.peek();
				// A value of -1 means the previous cell was closed below. This paragraph starts
				// the next cell, and possibly the next row, so their ends are measured from here.
				if (table._nextCellEnd == -1) {
					table._nextCellEnd = paragraphPos + (doc.howLongIsLevelElementAt(paragraphPos, currentTableLevel, ElementPropertiesType.cellProperties));
					if (table._nextRowEnd == -1) {
						// check if new row begins
						table._nextRowEnd = paragraphPos
								+ (doc.howLongIsLevelElementAt(paragraphPos, currentTableLevel, ElementPropertiesType.tableRowProperties));

					}
				}

			} else if (newTableLevel > currentTableLevel) {
				// One OOTable is pushed per level opened, outermost first, so peek always returns
				// the innermost table.
				while (newTableLevel > currentTableLevel) {
					currentTableLevel++;
					OOTable table = new OOTable();
					table._nextCellEnd = paragraphPos + (doc.howLongIsLevelElementAt(paragraphPos, currentTableLevel, ElementPropertiesType.cellProperties));
					table._nextRowEnd = paragraphPos
							+ (doc.howLongIsLevelElementAt(paragraphPos, currentTableLevel, ElementPropertiesType.tableRowProperties));
					table._tableEnd = paragraphPos + (doc.howLongIsLevelElementAt(paragraphPos, currentTableLevel, ElementPropertiesType.tableProperties));
					table._tableProps = doc.getLevelPropertiesAt(paragraphPos, currentTableLevel, ElementPropertiesType.tableProperties);

					tableInfoStack.push(table);
				}
			} else if (newTableLevel < currentTableLevel) {
				// The level may only drop through the table close below. A drop found here means a
				// table end was not matched with a paragraph end.
				Assert.fail();
			}

			// for all spans in paragrah
			int spanPos = paragraphPos;
			while (spanPos < paragraphEnd) {

				// isInterrupted does not clear the flag. Cancellation surfaces as a
				// RuntimeException, not ExportCanceledException.
				if (Thread.currentThread().isInterrupted()) {
					throw new RuntimeException(new InterruptedException("operation cancelled"));
				}

				// The span is clamped to the paragraph, so a span crossing a paragraph end is
				// split, and each part gets its own span properties.
				int spanEnd = spanPos + doc.howLongIsElementAt(spanPos, ElementPropertiesType.spanProperties);
				if (spanEnd > paragraphEnd)
					spanEnd = paragraphEnd;

				ElementProperties spanProps = doc.getPropertiesAt(spanPos, ElementPropertiesType.spanProperties);

				// The image property is checked first and wins if both are present.
				IntProperty imageIDProp = (IntProperty) spanProps.getProperty(121);
				IntProperty shapeIDProp = (IntProperty) spanProps.getProperty(139);

				if (imageIDProp != null) {
					checkPosition(spanPos, doc);
					int imageOffset = writeImage(spanProps);
					// -1 means nothing was written, so neither the 0x01 placeholder nor its span
					// properties are emitted.
					if (imageOffset != -1) {
						textWriter.appendChar((char) 0x01);
						textWriter.appendImageSpanProperties(spanProps, imageOffset);
					}
				} else if (shapeIDProp != null && shapeIDProp.getValue() != -1) {
					int shapeIndex = shapeIDProp.getValue();
					Shape shape = wordDocument.getShape(shapeIndex);
					if (shape.isInlineImage()) {
						InlineImageWriter inlineImageWriter = new InlineImageWriter(shape, wordDocument, dataStream, docExporter);
						int imageOffset = inlineImageWriter.writeInlineImage();
						if (imageOffset != -1) {
							textWriter.appendChar((char) 0x01);
							textWriter.appendImageSpanProperties(spanProps, imageOffset);
						}
					}

				} else {
					// isSpecial is set only for characters mapped to 0x02 or 0x05. It is passed to
					// the span properties of the whole span.
					boolean isSpecial = false;
					for (int i = spanPos; i < spanEnd; i++) {
						// Field characters for this position are written before the character
						// itself.
						checkPosition(i, doc);

						// map special characters to their Word control characters
						char c = text.charAt(i - startPosition);

						// This tests spanPos, not i. A span that starts at the last position has
						// its character replaced by lastParagraphChar.
						if (spanPos == endPosition - 1) {
							textWriter.appendChar(lastParagraphChar);
						} else if (c == '\n') {
							// if table
							if (currentTableLevel > 0) {
								OOTable table = tableInfoStack.peek();
								if (table._nextCellEnd != (i + 1)) {
									textWriter.appendChar('\r');
								} else if (currentTableLevel != 1) {
									textWriter.appendChar('\r');
								} else {
									textWriter.appendChar('\007');
								}
							} else {
								textWriter.appendChar('\r');
							}
						} else if (c == '\ue004') {
							textWriter.appendChar((char) 0x02);
							isSpecial = true;
						} else if (c == '\ue006') {
							textWriter.appendChar((char) 0x02);
							isSpecial = true;
						} else if (c == '\ue003') {
							textWriter.appendChar((char) 0x02);
							isSpecial = true;
						} else if (c == '\ue007') {
							textWriter.appendChar((char) 0x02);
							isSpecial = true;
						} else if (c == '\ue00a') {
							textWriter.appendChar((char) 0x05);
							isSpecial = true;
						} else if (c == '\ue000') {
							textWriter.appendChar((char) 0x0c);
						} else if (c == '\ue002') {
							textWriter.appendChar((char) 0x0b);
						} else if (c == '\ue001') {
							textWriter.appendChar((char) 0x0e);
						} else if (c == '\u2011') {
							textWriter.appendChar((char) 0x1e);
						} else if (c == '\ue00b') {
							textWriter.appendChar((char) 0x1f);
						} else {
							textWriter.appendChar(c);
						}
					}
					// write span properties
					textWriter.appendSpanProperties(spanProps, isSpecial);
				}

				spanPos = spanEnd;
			}

			// append paragraph/cell/row properties
			if (currentTableLevel != 0) {
				// check if we handle paragraph in a cell
				// that ends right now
				Assert.assertFalse(tableInfoStack.empty());
				OOTable table = tableInfoStack.peek();
				if (table._nextCellEnd != paragraphEnd) {
					// paragraph that is not a cell end
					textWriter.appendParagraphProperties(pp, currentTableLevel);

				} else {
					// we have right cell mark in the document
					// check if this cell ends a row too
					ElementProperties cellProps = doc.getLevelPropertiesAt(paragraphPos, currentTableLevel, ElementPropertiesType.cellProperties);
					// Cell properties are collected before endCell so that endCell and endRow can
					// see them.
					table.appendCell(cellProps);

					textWriter.endCell(pp, currentTableLevel, table);

					// The row mark follows the cell mark and uses the same rule: 0x07 at level 1,
					// '\r' when nested.
					if (table._nextRowEnd == paragraphEnd) {
						// we finish a table row
						// mind that paragraphEnd points past the row mark is it
						// is acuatally at it

						// table row props are located at the very last cell mark
						// for now only remember it
						table._rowProps = doc.getLevelPropertiesAt(paragraphPos, currentTableLevel, ElementPropertiesType.tableRowProperties);

						if (currentTableLevel != 1) {
							textWriter.appendChar('\r');
						} else {
							textWriter.appendChar('\007');
						}

						textWriter.endRow(pp, currentTableLevel, table);
						// Resetting to -1 makes the next paragraph re-measure the row end.
						table.clearCells();
						table._nextRowEnd = -1;

					}

					table._nextCellEnd = -1;

					// Only one level is popped per paragraph, even if outer tables end at the same
					// position.
					if (table._tableEnd == paragraphEnd) {
						// we finish a table // mind that paragraphEnd points past the table mark is it
						// is acuatally at it
						tableInfoStack.pop();
						currentTableLevel--;
					}
				}
			} else {
				textWriter.appendParagraphProperties(pp, 0);
			}

			paragraphPos = paragraphEnd;
		}

		// pp stays null when the range is empty, and then the caller's object is left unchanged.
		if (lastParagraphProps != null)
			if (pp != null)
				pp.copyPropertiesTo(lastParagraphProps);
	}

	private void checkPosition(int pos, IEditableTextDocument doc) throws IOException {
		boolean fieldsHandled = false;

		// A field event fires only when the iterator position equals globalOffset plus the local
		// position, and globalOffset is 0. Local position 3 matches only an iterator position
		// of 3.
		if (nextFieldPos == globalOffset + pos) {
			Assert.assertNotNull(fieldsAtNextPos);
			fieldsHandled = true;
			// Events at one position are handled in iterator order. A range that both starts and
			// ends here is written as a complete empty field.
			while (fieldsAtNextPos.hasNext()) {
				boolean isEndField = fieldsAtNextPos.isNextRangeEnding();
				boolean isStartField = fieldsAtNextPos.isNextRangeStarting();
				ElementProperties elementProps = fieldsAtNextPos.next();
				if (!isStartField && isEndField) {
					endField(elementProps);
				} else if (isStartField && isEndField) {
					startField(elementProps);
					endField(elementProps);
				} else if (isStartField && !isEndField) {
					startField(elementProps);
				}
			}
		}

		// Advance only after a match, so each position's events are handled once.
		if (fieldsHandled)
			updateFieldsPos(doc);

	}

	/**
	 * Writes 0x13, the formula characters, an optional 0x01 hyperlink placeholder, and then 0x14.
	 * The 19 and 20 entries record the CP of 0x13 and 0x14 respectively.
	 */
	private void startField(ElementProperties elementProps) throws IOException {
		StringProperty formula = (StringProperty) elementProps.getProperty(700);
		// A missing formula becomes an empty string, and then no formula characters are written.
		String formulaStr = formula == null ? "" : formula.getValue();

		byte fieldID = DocFieldIDs.getFieldID(formulaStr);

		// set field position BEFORE this field and add to list

		int cp = textWriter.getCharsCount();
		addFieldPos(cp, (byte) 19, fieldID);

		// append special 0x13
		textWriter.appendChar((char) 0x13);
		// append spacial properties
		SpanProperties spanProps = new SpanProperties();

		textWriter.appendFieldSpanProperties(spanProps);
		// appedn formula
		if (formulaStr.length() > 0) {
			for (int i = 0; i < formulaStr.length(); i++) {
				textWriter.appendChar(formulaStr.charAt(i));
			}
			textWriter.appendSpanProperties(spanProps, false);
		}

		// if field is hyperlink
		if (fieldID == 88) {
			FormulaParser formulaParser = new FormulaParser();
			formulaParser.parse(formulaStr);
			String link = formulaParser.getHyperlink();
			String bookmark = formulaParser.getBookmark();
			int hyperlinkDataOffset = writeHyperlinkData(link, bookmark);
			textWriter.appendChar((char) 0x01);
			textWriter.appendHyperlinkSpanProperties(spanProps, hyperlinkDataOffset);
		}

		// set field position AFTER this field and add to list
		cp = textWriter.getCharsCount();
		addFieldPos(cp, (byte) 20, (byte) -1);
		textWriter.appendChar((char) 0x14);
		textWriter.appendSeparateFieldSpanProperties(spanProps, elementProps);

		// Nesting depth is tracked here so endField can flag nested fields.
		fieldLevel++;
	}

	private void endField(ElementProperties elementProps) throws IOException {
		// build the field end flags
		byte grffldEnd = 0;
		// fHasSep is always set because startField always writes a 0x14 separator.
		grffldEnd = DocExporter.Fld._fHasSep.setByteBoolean(grffldEnd, true);
		BooleanProperty boolProp = (BooleanProperty) elementProps.getProperty(701);
		if (boolProp != null)
			grffldEnd = DocExporter.Fld._fLocked.setByteBoolean(grffldEnd, boolProp.getBooleanValue());
		boolProp = (BooleanProperty) elementProps.getProperty(702);
		if (boolProp != null)
			grffldEnd = DocExporter.Fld._fResultsDirty.setByteBoolean(grffldEnd, boolProp.getBooleanValue());
		// The level is read before the decrement, so a field closed inside another open field sees
		// a level of 2 or more.
		if (fieldLevel > 1)
			grffldEnd = DocExporter.Fld._fNested.setByteBoolean(grffldEnd, true);

		int cp = textWriter.getCharsCount();
		addFieldPos(cp, (byte) 21, grffldEnd);

		SpanProperties spanProps = new SpanProperties();
		textWriter.appendChar((char) 0x15);
		textWriter.appendFieldSpanProperties(spanProps);

		// The level is decremented after the end mark is written, keeping it balanced with
		// startField.
		fieldLevel--;
	}

	private void addFieldPos(int cp, byte ch, byte grf) {
		// The CP is stored relative to the start of the textbox text.
		currentFieldsTable.add(new DocExporter.Fld(cp - subdocumentGlobalPos, ch, grf));
	}

	/**
	 * Writes hyperlink binary data to 'Data' stream.
	 * 
	 * @param link
	 *            hyperlink target, may be null
	 * @param bookmark
	 *            bookmark name, may be null
	 * @return offset of this span in 'Data' stream.
	 * @throws IOException
	 *             if exception writting to output stream occur
	 */
	private int writeHyperlinkData(String link, String bookmark) throws IOException {
		// The record is built in memory so that its total length is known before it is written.
		// The first 4 bytes are overwritten with that length at the end.
		ByteArrayOutputStream buf = new ByteArrayOutputStream();

		byte[] value = new byte[4];

		int bookmarkLen = 0;
		if (bookmark != null) {
			bookmarkLen = bookmark.length();
			bookmark.getBytes("ASCII");
		}

		int linkLen = 0;
		if (link != null) {
			linkLen = link.length();
			link.getBytes("ASCII");
		}

		// This is true only when there is a bookmark and no link.
		boolean isBookmark = linkLen == 0 && bookmarkLen > 0;

		byte[] header = new byte[68];
		header[4] = 68;
		buf.write(header);

		// Bit 8 is set only when a bookmark follows.
		byte HFDBits = bookmarkLen > 0 ? (byte) 8 : (byte) 0;
		int len = OLEOutputStream2.convertByte(value, HFDBits);
		buf.write(value, 0, len);

		// write clsid
		byte[] clsid = new byte[16];
		clsid[0] = (byte) 0xd0;
		clsid[1] = (byte) 0xc9;
		clsid[2] = (byte) 0xea;
		clsid[3] = (byte) 0x79;
		clsid[4] = (byte) 0xf9;
		clsid[5] = (byte) 0xba;
		clsid[6] = (byte) 0xce;
		clsid[7] = (byte) 0x11;
		clsid[8] = (byte) 0x8c;
		clsid[9] = (byte) 0x82;
		clsid[11] = (byte) 0xaa;
		clsid[13] = (byte) 0x4b;
		clsid[14] = (byte) 0xa9;
		clsid[15] = (byte) 0x0b;

		buf.write(clsid);

		int streamVersion = 0x00000002;
		len = OLEOutputStream2.convertInt(value, streamVersion);
		buf.write(value, 0, len);

		// write flags
		int flags = 0;
		// Examples: link only gives 1|2 = 3, link plus bookmark gives 1|8 = 9, bookmark only gives
		// 0|8 = 8.
		flags |= isBookmark ? 0 : 0x00000001;
		flags |= bookmarkLen == 0 ? 2 : 8;
		len = OLEOutputStream2.convertInt(value, flags);
		buf.write(value, 0, len);

		if (linkLen > 0) {
			byte[] linkClsid = new byte[16];
			linkClsid[0] = (byte) 0xe0;
			linkClsid[1] = (byte) 0xc9;
			linkClsid[2] = (byte) 0xea;
			linkClsid[3] = (byte) 0x79;
			linkClsid[4] = (byte) 0xf9;
			linkClsid[5] = (byte) 0xba;
			linkClsid[6] = (byte) 0xce;
			linkClsid[7] = (byte) 0x11;
			linkClsid[8] = (byte) 0x8c;
			linkClsid[9] = (byte) 0x82;
			linkClsid[10] = (byte) 0x00;
			linkClsid[11] = (byte) 0xaa;
			linkClsid[12] = (byte) 0x00;
			linkClsid[13] = (byte) 0x4b;
			linkClsid[14] = (byte) 0xa9;
			linkClsid[15] = (byte) 0x0b;

			buf.write(linkClsid);

			// The link length is stored in bytes, including the terminator. For "abc" it is
			// 2*(3+1) = 8: 6 bytes of UTF-16LE text plus 2 zero bytes.
			linkLen = 2 * (linkLen + 1);
			len = OLEOutputStream2.convertInt(value, linkLen);
			buf.write(value, 0, len);
			// link is saved as UTF16 and end by 00.00..
			byte[] strBytes = link.getBytes("UTF-16LE");
			buf.write(strBytes);
			len = OLEOutputStream2.convertShort(value, (short) 0);
			buf.write(value, 0, len);

		}

		if (bookmarkLen > 0) {
			// The bookmark length is stored in characters, including the terminator. For "bm" it
			// is 3, while 6 bytes are written.
			bookmarkLen++;
			len = OLEOutputStream2.convertInt(value, bookmarkLen);
			buf.write(value, 0, len);

			byte[] strBytes = bookmark.getBytes("UTF-16LE");
			buf.write(strBytes);

			len = OLEOutputStream2.convertShort(value, (short) 0);
			buf.write(value, 0, len);
		}

		// seek end
		dataStream.seek(OLEOutputStream2.SeekType.end, 0);
		// get current position
		int start = (int) dataStream.position();
		// write to stream
		byte data[] = buf.toByteArray();
		// This writes the total length over the first bytes of the buffer, which start as zero in
		// the header.
		OLEOutputStream2.convertInt(data, data.length);
		dataStream.write(data);

		return start;
	}

	/**
	 * Writes image property to 'Data' stream from {@link ElementProperties}.
	 * 
	 * @param spanProps
	 *            image properties
	 * @return offset of the image in 'Data' stream, or -1 if no image was written
	 * @throws IOException
	 *             if exception writing to output stream occur
	 */
	private int writeImage(ElementProperties spanProps) throws IOException {

		// The offset is read before any image data is written, so it is where this image's data
		// begins.
		dataStream.seek(OLEOutputStream2.SeekType.end, 0);
		int imageOffset = (int) dataStream.position();

		IntProperty imageID = (IntProperty) spanProps.getProperty(121);
		SizeProperty specSize = (SizeProperty) spanProps.getProperty(122);

		ReplaceableImageSource rImage = (ReplaceableImageSource) wordDocument.getImage(imageID.getValue());
		if (rImage != null) {

			ImageSource originalImage = rImage.getOriginalSource();

			DocImage docImage = null;
			// DocImage sources are copied as they are. Other sources are re-encoded at their
			// intrinsic size, with the specified size or 0,0.
			if (originalImage instanceof DocImage) {
				docImage = ((DocImage) originalImage).copyTo(dataStream);
			} else {

				Rect intrinsicSize = new Rect();
				WordImageLoader.getImageSize(rImage, intrinsicSize, null);
				// The drawing ID advances even when the size is empty and no image is created.
				docExporter._lastDrawingID = docExporter._lastDrawingID + 1;
				if (intrinsicSize.isEmpty()) {
					docImage = null;
				} else if (specSize == null) {
					docImage = DocImage.createNew(dataStream, originalImage, intrinsicSize.width(), intrinsicSize.height(), 0, 0, docExporter._lastDrawingID);
				} else {
					docImage = DocImage.createNew(dataStream, originalImage, intrinsicSize.width(), intrinsicSize.height(), specSize.getWidth(), specSize.getHeight(),
							docExporter._lastDrawingID);
				}
			}

			// The image is released whenever a source was found, whether or not an image was
			// written.
			wordDocument.releaseImage(imageID.getValue());

			if (docImage != null) {
				// record image
				docExporter._imagesMap.put(rImage, docImage);
				return imageOffset;
			}
		}
		// Returned when there is no image source or its size is empty.
		return -1;
	}
}
