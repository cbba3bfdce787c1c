/*
 * Walks the character runs of document text, mapping character positions to file positions through
 * the piece table and tracking which CHPX page of the bin table covers the current file position.
 * startEnumeration must be called first: it locates the piece holding a CP, computes its file
 * offset and loads the matching page. Each nextSpan then moves textFC to the end of the next run,
 * clipped to the current piece, and steps to the next piece once the piece end is reached.
 * getSpanProperties reads the current run's properties from the loaded page.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.exceptions.word.BadWordFormatException;
import com.lanrobex.office.wio.convert.doc.model.BinTable;
import com.lanrobex.office.wio.convert.doc.model.ChpxPage;
import com.lanrobex.office.wio.convert.doc.model.DocSpanProperties;
import com.lanrobex.office.wio.convert.doc.model.PieceDescriptor;
import com.lanrobex.office.wio.convert.doc.model.TextPieceTable;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.docmodel.style.SpanStyle;

import java.io.IOException;

public class SpanEnumerator {
	
    protected OLEStream _wordDocument;
    
    protected TextPieceTable _tpt;
    protected BinTable _chpTable;
    protected ChpxPage _chpxPage;
    protected int _chpIndex;
    /**
     * Current file offset of the enumeration; a run ends here after nextSpan.
     */
    protected int textFC;
    protected int _currentPieceIndex;
    protected boolean _outOfChpPagesRange;
    protected int _pieceStartFC;
	protected int _pieceEndFC;
    
    SpanProperties _spanProps;
    
    public SpanEnumerator(
    		OLEStream wordDocument,
    		TextPieceTable tpt,
    		BinTable chpTable,
    		IDocDocument docDocument) {
    	_wordDocument = wordDocument;
    	_tpt = tpt;
    	_chpTable = chpTable;
    	_chpxPage = new ChpxPage(docDocument);
    }
    
    /**
     * Finds the bin-table entry covering the given position and flags -1 as out of range. The page
     * is reloaded only when it differs from the loaded one, and its cursor is then set to the
     * position.
     */
    private void loadChpxPage(int cp) throws IOException{
    	_chpIndex = _chpTable.getIndex(cp);
		
    	if(_chpIndex == -1){
    		_outOfChpPagesRange = true;
    		return;
    	}
    	
    	_outOfChpPagesRange = false;
		
		int pageIndex = _chpTable.pages.get(_chpIndex);
		
		if(_chpxPage.pageIndex != pageIndex){
			_chpxPage.load(_wordDocument, pageIndex);
			
			if(_chpIndex < _chpTable.characterCoordinates.size() - 1 == false)
				throw new AssertionError();
		}
		_chpxPage.setPosition(cp);
    }
    
    private void nextPiece() throws IOException{
    	do{
	    	if(_currentPieceIndex + 1 < _tpt.pieceDescriptors.length == false)
	    		throw new BadWordFormatException();
	    	
	    	_currentPieceIndex++;
	    	PieceDescriptor pieceDescriptor = _tpt.pieceDescriptors[_currentPieceIndex];
	    	// Pieces use 1 byte per character, or 2 when Unicode; a 10-character Unicode piece at
	    	// file offset 1000 ends at 1020.
	    	byte currentBpc = 1;    	
	    	if(!pieceDescriptor.isUnicode()){
	    		currentBpc = 1;
	    	}
	    	else{
	    		currentBpc = 2;
	    	}
	    	
	    	int currentPieceLength = (_tpt.characterCoordinates[_currentPieceIndex+1] - _tpt.characterCoordinates[_currentPieceIndex]);
	    		    	
	    	_pieceStartFC = pieceDescriptor.getFilePosition();
	    	_pieceEndFC = _pieceStartFC + currentBpc * currentPieceLength;
	    	loadChpxPage(_pieceStartFC);
	    	textFC = _pieceStartFC;
	    	
    	}while(_outOfChpPagesRange && _currentPieceIndex + 1 <= _tpt.pieceDescriptors.length );
    }
    
    // doc property
    public DocSpanProperties getSpanProperties(SpanStyle paragraphStyle) throws IOException {
    	// Properties exist only while the position lies inside a CHPX page.
    	if(!_outOfChpPagesRange){
    		return	_chpxPage.getSpanProperties(paragraphStyle);
    	}
    	throw new AssertionError();
    }
    
    // normal iteration.
    public void nextSpan() throws IOException {
        if(textFC == _pieceEndFC) {
            nextPiece();
        }
        
        if(_currentPieceIndex + 1 <= _tpt.pieceDescriptors.length) {
            
            // When the loaded page ends at or before textFC, the next page is loaded; the index is
            // held at the last page when no further page exists.
            if(_chpxPage.getLastFC() <= textFC) {
                _chpIndex++;
                
                if(_chpIndex >= _chpTable.pages.size()){
                	_chpIndex--;
            	}
                
                _chpxPage.load(_wordDocument, _chpTable.pages.get(_chpIndex));
                _chpxPage.getFirstFC();
            }
                
            int highestPossibleValue = _chpxPage.getNextSpanEnd();
            // A run never crosses a piece boundary: its end is cut to _pieceEndFC, while the page
            // cursor still moves to the run's own end.
            if(highestPossibleValue > _pieceEndFC){
            	_chpxPage.setPosition(highestPossibleValue);
            	textFC = _pieceEndFC;
            }
            else{
            	_chpxPage.setPosition(highestPossibleValue);
            	textFC = highestPossibleValue;
            }
        }
    }
    
    // for shape's text
    public void startEnumeration(int cp) throws IOException{
		this._currentPieceIndex = _tpt.getPieceIndex(cp);
		
		if(_currentPieceIndex >= 0
				&& _currentPieceIndex < _tpt.pieceDescriptors.length
				&& _currentPieceIndex + 1 < _tpt.characterCoordinates.length){
			PieceDescriptor pieceDescriptor = _tpt.pieceDescriptors[_currentPieceIndex];
			
			//detect the new piece's information
			byte currentBpc = 1;
			if((!pieceDescriptor.isUnicode()) ){
				currentBpc = 1;
	    	}
	    	else{
	    		currentBpc = 2;
	    	}
			
			int currentPieceLength = (_tpt.characterCoordinates[_currentPieceIndex+1] - _tpt.characterCoordinates[_currentPieceIndex]);
			int pieceIndex =  cp - _tpt.characterCoordinates[_currentPieceIndex];
	    	int startFC = pieceDescriptor.getFilePosition();
	    	// The file offset is the piece start plus the CP's distance into the piece times bytes
	    	// per character; CP 105 in a Unicode piece starting at CP 100 and offset 2000 gives
	    	// 2010.
	    	int fc = startFC + pieceIndex * currentBpc;
			
	    	textFC = fc;
	    	_pieceStartFC = pieceDescriptor.getFilePosition();
	    	_pieceEndFC = _pieceStartFC + currentBpc * currentPieceLength;
	    	loadChpxPage(textFC);
	    	_chpxPage.setPosition(textFC);
	    }
		else{
			// A CP that maps to no usable piece is reported as malformed input.
			throw new BadWordFormatException();
		}
    }
}
