package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.exceptions.word.BadWordFormatException;
import com.lanrobex.office.wio.convert.doc.model.BinTable;
import com.lanrobex.office.wio.convert.doc.model.DocParagraphProperties;
import com.lanrobex.office.wio.convert.doc.model.DocSpanProperties;
import com.lanrobex.office.wio.convert.doc.model.PieceDescriptor;
import com.lanrobex.office.wio.convert.doc.model.TextPage;
import com.lanrobex.office.wio.convert.doc.model.TextPieceTable;
import com.lanrobex.office.wio.docmodel.style.SpanStyle;

import java.io.IOException;
import java.util.Arrays;

/**
 * Binary document text for MS Word files.
 * <p>
 * This is a helper class for dealing with binary document data. It provides
 * methods to travel the document text in single characters, spans and
 * paragraphs.
 * </p>
 * <p>
 * The current position of reading in the text is represented as a character
 * position (CP). The piece table maps character positions to blocks of data
 * in the WordDocument stream and marks whether a block holds 8 bit or 16 bit
 * characters.
 * </p>
 */
public class DocText {

	private OLEStream wordDocument;
	private TextPieceTable table;
	private TextPage textPage;

	private ParagraphEnumerator paragraphEnumerator;
	private SpanEnumerator spanEnumerator;

	/**
	 * Advanced by one for each character returned by getChar.
	 */
	int currentCP;

	/**
	 * Offset in the whole WordDocument of the current text reading position
	 */
	private int textFC;

	/**
	 * Current piece index in the pieceTable
	 */
	private int currentPieceIndex;

	/**
	 * Constructs a new Text for the given document and tables.
	 * 
	 * @param wordDocument
	 *            The WordDocument stream.
	 * @param doc
	 *            The document.
	 * @param piecesTable
	 *            The table with the piece descriptors.
	 * @param chpTable
	 *            The character properties table.
	 * @param papTable
	 *            The paragraph properties table.
	 * @param dataStream
	 *            The data stream.
	 */
	public DocText(OLEStream wordDocument, IDocDocument doc,
			TextPieceTable piecesTable, BinTable chpTable, BinTable papTable,
			OLEStream dataStream) {

		this.wordDocument = wordDocument;
		table = piecesTable;
		textPage = new TextPage();

		paragraphEnumerator = new ParagraphEnumerator(wordDocument,
				piecesTable, papTable, doc, dataStream);
		spanEnumerator = new SpanEnumerator(wordDocument, piecesTable,
				chpTable, doc);

	}

	/**
	 * starts the enumeration of spans, paragraphs and skips to the character
	 * i.e. the given CP position.
	 * 
	 * @param CP
	 *            the character position from the beginning of the text
	 */

	public void startEnumeration(int CP) throws IOException {
		currentCP = CP;

		currentPieceIndex = table.getPieceIndex(CP);

		if (currentPieceIndex < table.pieceDescriptors.length) {

			int textStart = table.characterCoordinates[currentPieceIndex];
			int textEnd = table.characterCoordinates[currentPieceIndex + 1];

			// determine the text offset in WordDocument stream and account for
			// text bits
			PieceDescriptor pd = table.pieceDescriptors[currentPieceIndex];
			// For example, a Unicode piece stored at file position 1024, read 10 characters in,
			// gives textFC = 1024 + 10 * 2 = 1044.
			int charSize = pd.isUnicode() ? 2 : 1;
			int characterOffsetInPiece = (CP - textStart);
			textFC = pd.getFilePosition() + characterOffsetInPiece * charSize;

			// now we're ready to load the requested page of text
			final int textPageIndex = textFC / 512;
			if (textPage.pageIndex != textPageIndex)
				textPage.load(wordDocument, textPageIndex, pd.isUnicode());

			// The length given is the number of characters left in the piece from CP
			// (textEnd - CP).
			textPage.setTextStartAndLength(textFC, textEnd - CP);

			// Both enumerators start at the same CP, so inSpan and inParagraph compare file
			// offsets against this textFC.
			spanEnumerator.startEnumeration(CP);
			paragraphEnumerator.startEnumeration(CP);
		} else {
			StringBuilder sb = new StringBuilder();
			sb.append("Start enumeration CP : ");
			sb.append(CP);
			sb.append(" is not in mapping(PLC) : ");
			sb.append(Arrays.toString(table.characterCoordinates));
			throw new BadWordFormatException(sb.toString());
		}

	}

	/**
	 * Steps to the next paragraph.
	 * 
	 * @throws IOException
	 */
	public void nextParagraph() throws IOException {
		paragraphEnumerator.nextParagraph();
	}

	/**
	 * Steps to the next span if the reading position is at the span
	 * enumerator's position.
	 * 
	 * @throws IOException
	 */
	public void nextSpan() throws IOException {
		if (textFC == spanEnumerator.textFC) {
			spanEnumerator.nextSpan();
		}
	}

	/**
	 * Get current char and forward the iterator.
	 * 
	 * @return Current char.
	 * @throws IOException
	 */
	public char getChar() throws IOException {

		// At the end of a page, reading stays in the current piece and loads the next page while
		// the CP is still inside it; otherwise it moves on to the next piece.
		if (textPage.atEnd()) {
			if (currentCP < table.characterCoordinates[currentPieceIndex + 1]) {
				textPage.loadNext(wordDocument, textPage.pageIndex + 1);
				// The length of the new page is the number of characters left in the piece from
				// the current CP.
				textPage.setTextLength(table.characterCoordinates[currentPieceIndex + 1]
						- currentCP);
			} else {
				loadNextPiece();
			}
		}
		char result = textPage.getChar();
		textFC = textPage.next();
		currentCP++;

		return result;
	}

	private void loadNextPiece() throws IOException {
		currentPieceIndex++;
		loadPiece();
	}

	private void loadPiece() throws IOException {
		// An index equal to the piece count is past the last piece, and nothing is loaded for it.
		if (currentPieceIndex != table.pieceDescriptors.length) {
			if (currentPieceIndex <= table.pieceDescriptors.length) {
				PieceDescriptor pieceDescriptor = table.pieceDescriptors[currentPieceIndex];
				textFC = pieceDescriptor.getFilePosition();
				final int textPageIndex = textFC / 512;
				if (textPage.pageIndex != textPageIndex) {
					textPage.load(wordDocument, textPageIndex,
							pieceDescriptor.isUnicode());
				}
				textPage.setTextStartAndLength(textFC,
						table.characterCoordinates[1 + currentPieceIndex]
						- table.characterCoordinates[currentPieceIndex]);

			} else {
				throw new BadWordFormatException();
			}
		}
	}
	

	/**
	 * Returns the paragraph properties parsed from the properties data
	 * structures for the current paragraph
	 * 
	 * @throws IOException
	 */
	public DocParagraphProperties getParagraphProperties() throws IOException {
		return paragraphEnumerator.getParagraphProperties();
	}

	/*
	 * Reads the current table properties into the given table
	 */
	public void getTableProperties(DocTable table) throws IOException {
		paragraphEnumerator.getTableProperties(table);
	}

	/**
	 * Parses the span properties from the properties data structures according
	 * to the SPRMs used
	 * 
	 * @param parent
	 *            the parent style
	 * @throws IOException
	 */
	public DocSpanProperties getSpanProperties(SpanStyle parent)
			throws IOException {
		return spanEnumerator.getSpanProperties(parent);
	}

	/**
	 * Returns true if the reading position differs from the paragraph
	 * enumerator's position
	 */
	public boolean inParagraph() {
		// The positions compared are file offsets (FC), not character positions.
		if (textFC != paragraphEnumerator.textFC) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns true if the reading position differs from the span enumerator's
	 * position
	 */
	public boolean inSpan() {
		if (textFC != spanEnumerator.textFC) {
			return true;
		} else {
			return false;
		}
	}
}
