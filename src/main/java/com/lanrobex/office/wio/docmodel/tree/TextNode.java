/*
 * Holds a node's run of text pieces in arrays inherited from TextNodeBase, where ends holds
 * cumulative end positions, so piece i covers ends[i - 1] up to ends[i] and slot 0 only anchors
 * the first piece. size counts that anchor slot, so pieces sit in slots 1 to size - 1 and
 * ends[size - 1] is the end of the node's text. Deletes and inserts cut the pieces at the edit's
 * edges into new TextPiece objects, write them into slots and let the inherited shift methods move
 * the other slots. splitEqual cuts a node of 512 slots in two.
 */
package com.lanrobex.office.wio.docmodel.tree;

import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class TextNode extends TextNodeBase<TextPiece>{
	private static final long serialVersionUID = 4110953226598053449L;
	private static final int MAX_PIECES = 512;
	private static final int SPLIT_POINT = 256;
	
	private static final int GRANULARITY = 64;
	
	public TextNode() {
	}
	
	/**
	 * Copies pieces start to end - 1 into slots 1 onward and subtracts node.ends[start - 1] from
	 * their ends: ends 0, 5, 12, 20 with start 2 and end 4 give size 3 with ends 7 and 15.
	 */
	public TextNode(TextNode node, int start, int end) {
		Preconditions.checkArgument(start > 0);
		Preconditions.checkArgument(end <= node.size);
		
		init(computeAllocSize(end - start + 1));
		size = end - start + 1;

		System.arraycopy(node.ends, start, this.ends, 1, end - start);
		int textOffset = node.ends[start - 1];
		if(textOffset > 0){
			for(int i = 1; i < size; i++){
				this.ends[i] = this.ends[i] - textOffset;
			}
		}
		System.arraycopy(node.nodes, start, this.nodes, 1, end - start);
	}

	@Override
	protected int getGranularity() {
		return GRANULARITY;
	}

	@Override
	protected final TextPiece[] allocArray(int count) {
		return new TextPiece[count];
	}
	
	@Override
	protected int getMaxSize() {
		return MAX_PIECES;
	}

	@Override
	public void check() {
		super.check();
		for(int i = 1; i < size; i++) {
			nodes[i].check();
		}
	}
	
	@Nullable
	public TextNode getLeft(int length) 
	{
		// A zero length yields null rather than an empty node.
		if(length == 0) {
			return null;
		}
		TextNode result = new TextNode();
		// length - 1 is the last kept char, so a cut on a piece boundary keeps that piece whole
		// instead of adding an empty one.
		int pieceIndex = findObjectIndexByPosition(length - 1);
		result.growArraysTo(pieceIndex + 1);
		for(int i = 1; i < pieceIndex; i++) {
			result.appendObjectDirect(nodes[i]);
		}
		TextPiece piece = new TextPiece(nodes[pieceIndex], 0, length - ends[pieceIndex - 1]);
		result.appendObjectDirect(piece);
		return result;
	}

	@Nullable
	public TextNode getRight(int startPos) 
	{
		// Starting at the end of the text yields null.
		if(startPos==getTextLength())
		{
			return null;
		}
		TextNode result = new TextNode();
		int pieceIndex = findObjectIndexByPosition(startPos);
		result.growArraysTo((this.size-pieceIndex)+1);
		// The first piece is cut at startPos: its offset is startPos minus the piece's start, and
		// its length runs to the piece's end.
		TextPiece piece = new TextPiece(nodes[pieceIndex], startPos - ends[pieceIndex - 1], ends[pieceIndex] - startPos);
		result.appendObjectDirect(piece);
		for(int i = pieceIndex + 1; i < size; i++){
			result.appendObjectDirect(nodes[i]);
		}
		
		return result;
	}
	
	public void deleteText(int startPos, int length) throws IndexOutOfBoundsException, IllegalArgumentException{
		Preconditions.checkPositionIndex(startPos, getTextLength(), "Start position");
		Preconditions.checkArgument(length > 0, "Text length must large than 0.");
		Preconditions.checkArgument(startPos + length <= getTextLength());
		
		int firstPieceIndex = findObjectIndexByPosition(startPos);
		int firstPieceBegin = ends[firstPieceIndex - 1];

		TextPiece splitLeft = null;
		TextPiece splitRight = null;
		
		// splitLeft keeps the part of the first piece before startPos; there is none when the
		// delete begins on a piece boundary.
		if(startPos > firstPieceBegin) {
			splitLeft = new TextPiece(nodes[firstPieceIndex], 0, startPos - firstPieceBegin);
		}
		
		int endPos = startPos + length;
		int lastPieceIndex = 0;
		
		if(endPos >= ends[size - 1]) {
			lastPieceIndex = size - 1;
		}else {
			// endPos - 1 is the last deleted char, so a delete ending on a boundary leaves the
			// next piece untouched; splitRight keeps the tail after endPos.
			lastPieceIndex = findObjectIndexByPosition(endPos - 1);
			if(endPos < ends[lastPieceIndex]) {
				splitRight = new TextPiece(nodes[lastPieceIndex], endPos - ends[lastPieceIndex - 1]);
			}
		}
		
		// A delete inside one piece turns it into two slots: with ends 0 and 10, deleting 3 chars
		// at 4 keeps 4 chars on the left, ending at 4, and 3 on the right.
		if(firstPieceIndex == lastPieceIndex && splitLeft != null && splitRight != null) {
			growArraysIfNeeded();
			shiftObjectsRight(firstPieceIndex, 1, -length);
			nodes[firstPieceIndex] = splitLeft;
			ends[firstPieceIndex] = startPos;
			nodes[firstPieceIndex + 1] = splitRight;
			size++;
		}else {
			// Otherwise the splits reuse the first slots of the deleted range and the rest are
			// shifted out: ends 0, 5, 12, 20 with 6 chars deleted at 3 give splits of 3 chars
			// ending at 3 and 6, and no slot is removed.
			int i = firstPieceIndex;
			int numDeletedPieces = lastPieceIndex + 1 - firstPieceIndex;

			if(splitLeft != null) {
				ends[i] = startPos;
				nodes[i] = splitLeft;
				i++;
				numDeletedPieces--;
			}
			if(splitRight != null) {
				ends[i] = splitRight.getTextLength() + startPos;
				nodes[i] = splitRight;
				numDeletedPieces--;
			}
			
			shiftObjectsLeft(lastPieceIndex + 1, numDeletedPieces, length);
			size -= numDeletedPieces;
		}
	}
	
	public void insertPieceAt(TextPiece piece, int index){
		Preconditions.checkState(!isFull(), "MaxFreeSpace empty.");
		Preconditions.checkElementIndex(index, size, "Destination");

		growArraysIfNeeded();
		int pieceLen = piece.getTextLength();
		// The slot at index and later ones move right by one, with the piece length passed as
		// their text offset; ends[index - 1] is read, so index must be at least 1.
		shiftObjectsRight(index, 1, pieceLen);
		ends[index] = ends[index - 1] + pieceLen;
		nodes[index] = piece;
		size++;
	}

	public void insertPieces(int startPosition, int textLength, TextPiece[] pieces){
		Preconditions.checkState(getMaxFreeSpace() > pieces.length, "Free space not enough.");
		
		int numPiecesToInsert = pieces.length;
		
		// Inserting at the very end just appends after growing; otherwise the piece holding
		// startPosition is replaced by its left part, the new pieces and its right part.
		if(startPosition == ends[size - 1]){
			while(getFreeSpace() < numPiecesToInsert){
				growArrays();
			}
			for(int i = 0; i < pieces.length; i++){
				appendObjectDirect(pieces[i]);
			}
			return;
		}
		
		int pieceIndex = findObjectIndexByPosition(startPosition);
		
		int pieceBegin = ends[pieceIndex - 1];
		

		// Counts the slots that replace the one split piece: two pieces inserted into the middle
		// of a piece give 4, a net gain of 3 slots.
		int numNewPieces = numPiecesToInsert;
		
		TextPiece splitLeft = null;
		TextPiece splitRight = null;
		
		
		if(startPosition > pieceBegin){
			splitLeft = new TextPiece(nodes[pieceIndex], 0, startPosition - pieceBegin);
			numNewPieces++;
		}
		if(startPosition < ends[pieceIndex]){
			// When startPosition is the piece's start there is no left part, and the right part is
			// the whole piece from offset 0.
			splitRight = new TextPiece(nodes[pieceIndex], startPosition - pieceBegin);
			numNewPieces++;
		}
		
		while(getFreeSpace() < numNewPieces - 1){
			try{
				growArrays();
			}catch (IllegalArgumentException e){
				// Adds the size, capacity and required slot count to the growth failure.
				StringBuilder sb = new StringBuilder();
				sb.append("\tsize : " + size);
				sb.append(" cap : " + nodes.length);
				sb.append(" req : " + (numNewPieces - 1));
				throw new IllegalArgumentException(sb.toString(), e);
			}
		}
		
		shiftObjectsRight(pieceIndex + 1, numNewPieces - 1, textLength);
		
		if(splitLeft != null){
			ends[pieceIndex] = startPosition;
			nodes[pieceIndex] = splitLeft;
			pieceIndex++;
		}
		
		for(int i = 0; i < pieces.length; i++){
			TextPiece piece = pieces[i];
			ends[pieceIndex] = ends[pieceIndex - 1] + piece.getTextLength();
			nodes[pieceIndex] = piece;
			pieceIndex++;
		}
		if(splitRight != null){
			ends[pieceIndex] = ends[pieceIndex - 1] + splitRight.getTextLength();
			nodes[pieceIndex] = splitRight;
		}
		
		size += numNewPieces - 1;
		
	}
	
	public int getFreeSpaceUntilSplit(){
		// Returns 0 once size reaches 256.
		return (size < (SPLIT_POINT) ? (SPLIT_POINT) - size : 0);
	}

	public void incrementLastLength(int appendedLength){
		// Moves only the last end, growing both the final piece's span and the node's total by the
		// appended length.
		ends[size - 1] += appendedLength;
	}

	public boolean isAtSplitPoint(){
		if(size == SPLIT_POINT){
			return true;
		}
		return false;
	}
	
	public TextNode[] splitEqual(){
		Preconditions.checkState(size == MAX_PIECES);
		TextNode[] result = new TextNode[2];
		// With 512 slots newLength is 256, so the first half gets pieces 1 to 255 in 256 slots and
		// the second gets pieces 256 to 511 in 257 slots.
		int newLength = size / 2;
		
		result[0] = new TextNode(this, 1, newLength);
		result[1] = new TextNode(this, newLength, size);
		
		return result;
	}
	
	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		for(int i = 1; i < size; i++){
			sb.append('[');
			TextPiece piece = nodes[i];
			String text = piece.toString();
			// Backslashes are doubled before newlines become backslash-n, so the backslash added
			// for a newline is not doubled again.
			text = text.replaceAll("\\\\", "\\\\\\\\");
			text = text.replaceAll("\\n", "\\\\n");
			sb.append(text);
			sb.append(']');
		}
		return sb.toString();
	}
}
