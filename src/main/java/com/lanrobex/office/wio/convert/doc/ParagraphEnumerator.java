/*
 * Steps through a Word document's paragraphs, turning character positions into file offsets with
 * the text piece table and finding paragraph ends in PAPX pages located through the bin table.
 * startEnumeration places the cursor at a character, and each nextParagraph then advances textFC
 * to the next paragraph end, moving on to later pieces or PAPX pages as needed. The property
 * getters read the page entry at that point. Pieces whose file offset the bin table does not cover
 * are marked out of range, and the getters throw there.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.exceptions.word.BadWordFormatException;
import com.lanrobex.office.wio.convert.doc.model.BinTable;
import com.lanrobex.office.wio.convert.doc.model.DocParagraphProperties;
import com.lanrobex.office.wio.convert.doc.model.PapxPage;
import com.lanrobex.office.wio.convert.doc.model.PieceDescriptor;
import com.lanrobex.office.wio.convert.doc.model.TextPieceTable;

import java.io.IOException;

import junit.framework.Assert;

public class ParagraphEnumerator {
	private OLEStream wordDocument;
	protected int textFC;
	private BinTable papTable;
	private PapxPage papxPage;
	private TextPieceTable table;
	protected int currentPieceIndex;
	private int textPieceEndFC;
	private int textPieceStartFC;
	private int papIndex;
	/**
	 * True when the bin table has no page for the current offset; the getters refuse to read
	 * properties while it is set.
	 */
	private boolean outOfPapPagesRange;
	
	public ParagraphEnumerator(OLEStream wordDocument, TextPieceTable pieceTable, 
			BinTable papTable, IDocDocument doc, OLEStream dataStream){
		this.wordDocument = wordDocument;
		this.table = pieceTable;
		this.papTable = papTable;
		this.papxPage = new PapxPage(doc, dataStream);
	}
	
	public void startEnumeration(int CP) throws IOException{
		currentPieceIndex = table.getPieceIndex(CP);
		if (currentPieceIndex >= table.pieceDescriptors.length)
			throw new BadWordFormatException();
		
		int pieceStart = table.characterCoordinates[currentPieceIndex]; 
		int pieceEnd = table.characterCoordinates[currentPieceIndex + 1];
		PieceDescriptor pd = table.pieceDescriptors[currentPieceIndex];
		int charSize = pd.isUnicode() ? 2 : 1;
		int charLength = pieceEnd - pieceStart;
		int characterOffsetInPiece = CP - pieceStart;
		// Example: a Unicode piece stored at offset 1024 that spans characters 4 to 20, with CP
		// 10, gives textFC 1024 + 6 * 2 = 1036 and a piece end of 1024 + 16 * 2 = 1056.
		textFC = pd.getFilePosition() + characterOffsetInPiece * charSize;		
		textPieceStartFC= pd.getFilePosition();
		textPieceEndFC = textPieceStartFC + charSize * charLength;
		
		loadPapxPage(textFC);
		if (!outOfPapPagesRange)
			papxPage.setPosition(textFC);
	}

	private void loadPapxPage(int FC) throws IOException
	{
		papIndex = papTable.getIndex(FC);
		if (papIndex == -1)
		{
			outOfPapPagesRange = true;
		}
		else
		{
			outOfPapPagesRange = false;
			int papPageIndex = papTable.pages.get(papIndex);
			// A page is loaded from the document stream only when it differs from the one already
			// cached.
			if (papxPage.pageIndex != papPageIndex)
			{
				papxPage.load(wordDocument, papPageIndex);
				Assert.assertTrue(papIndex < papTable.characterCoordinates.size() - 1);
			}
			papxPage.setPosition(FC);
		}
	}
	
	private void nextPiece() throws IOException {
		while (currentPieceIndex + 1 < table.pieceDescriptors.length){
			currentPieceIndex++;
			PieceDescriptor pd = table.pieceDescriptors[currentPieceIndex];
			int charSize = pd.isUnicode() ? 2 : 1;
			int charLength = table.characterCoordinates[currentPieceIndex + 1] 
							- table.characterCoordinates[currentPieceIndex];
			textPieceStartFC = pd.getFilePosition();
			textPieceEndFC = textPieceStartFC + charSize * charLength;
			
			loadPapxPage(textPieceStartFC);
			textFC = textPieceStartFC;
			
			// Pieces with no bin table page are skipped; running past the last piece throws
			// BadWordFormatException.
			if (outOfPapPagesRange && currentPieceIndex + 1 <= table.pieceDescriptors.length)
				continue;
			return;
		}
		throw new BadWordFormatException();
	}

	public void nextParagraph() throws IOException{
		// At the end of a piece, or when its offset had no page, the cursor moves to the next
		// piece before searching.
		if (textFC == textPieceEndFC || outOfPapPagesRange)
			nextPiece();
		
		while (currentPieceIndex + 1 <= table.pieceDescriptors.length){
			// The current page holds no paragraph ending after textFC, so the next page is loaded,
			// and it must start exactly at textFC.
			if (papxPage.getLastParagraphEndOffset() <= textFC)
			{
				++ papIndex;
				Assert.assertTrue(papIndex < papTable.pages.size());
				papxPage.load(wordDocument, papTable.pages.get(papIndex));
				Assert.assertEquals(papxPage.getFirstParagraphOffset(), textFC);
			}
			int nextParagraphEnd = papxPage.getNextParagraphEnd();
			// A paragraph end inside the current piece completes the step; otherwise the paragraph
			// continues into the next piece and the search goes on there.
			if (nextParagraphEnd <= textPieceEndFC)
			{
				papxPage.setPosition(nextParagraphEnd);
				textFC = nextParagraphEnd;
				break;
			}
			nextPiece();
		}		
	}
	
	public DocParagraphProperties getParagraphProperties() throws IOException{
		if (!outOfPapPagesRange)
			return papxPage.getParagraphProperties();
		throw new AssertionError();
	}
	
	public void getTableProperties(DocTable doctable) throws IOException{
		if (!outOfPapPagesRange) {
			papxPage.getTableProperties(doctable);
			return;
		}
		throw new AssertionError();
	}
	
	
}
