/*
 * Stores a document's text as a two-level piece table: the tree holds TextNode slots, each slot
 * holds TextPiece ranges over the original or the edited content of a TextContentProvider, and the
 * cumulative ends array gives each node's end offset, so ends[i - 1] is where node i starts.
 * appendText loads text and works only while no edit has happened. insertText and deleteText
 * switch the tree into edit state, append new text to the edited content, rearrange pieces and
 * return undo commands that a following call of the same kind can extend. replaceText and the
 * public deleteTextFromTree apply pieces or ranges directly, without commands. getText returns a
 * lazy view that reads through nodes and pieces with a cached cursor.
 */
package com.lanrobex.office.wio.docmodel.tree;

import android.text.GetChars;

import com.lanrobex.office.undoredo.UndoCommand;
import com.lanrobex.office.wio.docmodel.ITextContent;
import com.lanrobex.office.wio.docmodel.ITextTree;
import com.lanrobex.office.wio.docmodel.cmd.TextTreeDeleteTextUndoCommand;
import com.lanrobex.office.wio.docmodel.cmd.TextTreeInsertTextUndoCommand;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Vector;

import junit.framework.Assert;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TextTree extends TextNodeBase<TextNode> implements ITextTree {

	private static final long serialVersionUID = 7620059296894318333L;
	
	private static final int GRANULARITY = 64;
	/**
	 * Upper bound on the characters one TextPiece covers; appends and inserts cut text into runs
	 * of at most this length.
	 */
	private static final int PIECE_SIZE = 512;
	
	private TextContentProvider text;
	/**
	 * Starts false and becomes true on the first insertText or deleteText; appendText refuses to
	 * run after that.
	 */
	private boolean editState;

	public TextTree(TempFilesPackage workDir, String id, boolean editable) throws IOException {
		this.text = new TextContentProvider(workDir, id, editable);
		this.editState = false;
		// Seeds the tree with one empty node, so appendPiece and getLastTextPiece always find a
		// node at size - 1.
		appendObjectDirect(createTextNode());
	}

	@Override
	protected int getGranularity() {
		return GRANULARITY;
	}

	@Override
	protected TextNode[] allocArray(int count) {
		return new TextNode[count];
	}

	@Override
	protected int getMaxSize() {
		return Integer.MAX_VALUE;
	}
	
	@Override
	public void check() {
		super.check();
		// Starts at 1, matching every other walk over the node slots here.
		for (int i = 1; i < size; i++) {
			nodes[i].check();
		}
	}
	
	private TextNode createTextNode() {
		return new TextNode();
	}

	@Override
	public CharSequence getText(int start, int length) {
		return new TextTreeCharSequence(start, length);
	}

	@Override
	public void appendText(CharSequence text) {
		Preconditions.checkArgument(text.length() != 0);
		Preconditions.checkState(!editState);
		// Appended pieces always point at the original content, in the same order as the text, so
		// the last piece can be lengthened in place.
		ITextContent content = this.text.getOriginalContent();
		int start = content.getTextLength();
		content.appendText(text);
		int offset = 0;
		int length = text.length();
		TextPiece piece = getLastTextPiece();
		if (piece != null) {
			// Tops up the last piece before making new ones, e.g. a last piece of 500 chars and 30
			// new chars gives toAppend = 12 here and one new piece of 18 below.
			int toAppend = Math.min(length, PIECE_SIZE - piece.getTextLength());
			synchronized (this) {
				// The piece, the node's own end table and the tree's last end must all grow by the
				// same amount, or later position lookups go out of step.
				piece.incrementLength(toAppend);
				nodes[size - 1].incrementLastLength(toAppend);
				ends[size - 1] += toAppend;
				offset += toAppend;
				start += toAppend;
			}
		}
		while (offset < length) {
			int toAppend = Math.min(PIECE_SIZE, length - offset);
			TextPiece newPiece = new TextPiece(content, start, toAppend);
			start += toAppend;
			offset += toAppend;
			appendPiece(newPiece);
		}
	}

	@Nullable
	private TextPiece getLastTextPiece() {
		if (size == 0)
			return null;
		TextNode lastNode = nodes[size - 1];
		// A node whose size is at most 1 holds no piece; pieces start at slot 1, as in
		// doDeleteText.
		if (lastNode.size <= 1)
			return null;
		return lastNode.nodes[lastNode.size - 1];
	}

	private synchronized void appendPiece(TextPiece piece) {
		TextNode lastNode = nodes[size - 1];
		// When the last node has reached its split point, a fresh node is opened instead of
		// growing the old one.
		if (lastNode.isAtSplitPoint()) {
			lastNode = createTextNode();
			appendObject(lastNode);
		}
		lastNode.appendObject(piece);
		// Only the last end needs updating, because the piece goes after all existing text.
		ends[size - 1] += piece.getTextLength();
	}

	@Override
	@Nonnull
	public TextTreeInsertTextUndoCommand insertText(int offset,
			CharSequence text, UndoCommand lastCmd) {
		Preconditions.checkArgument(text.length() != 0);
		editState = true;
		int textLength = text.length();
		// A previous insert command means typing continues at the same place, so the text is
		// merged into that command instead of making a new one.
		if (TextTreeInsertTextUndoCommand.class.isInstance(lastCmd)) {
			TextTreeInsertTextUndoCommand cmd = (TextTreeInsertTextUndoCommand) lastCmd;
			// Limits the continued chunk to one piece, so at most one new piece is created below.
			Preconditions.checkState(textLength <= PIECE_SIZE);
			Preconditions.checkState(cmd.checkForContinuance(offset));
			ITextContent content = this.text.getEditedContent();
			int start = content.getTextLength();
			content.appendText(text);
			// offset - 1 finds the piece that ends right before the insertion point, which the
			// continuation path extends or follows.
			TextPiece piece = findPieceByPos(offset - 1);
			// Extending the piece's length in place reads the newly appended characters only if
			// that piece ends where the edited content ended before this append.
			if (piece.getTextLength() + textLength <= PIECE_SIZE) {
				continuallyInsertText(offset, textLength, cmd);
			} else  {
				piece = new TextPiece(content, start, textLength);
				continuallyInsertPiece(offset, piece, cmd);
			}
			return cmd;
		} else {
			TextPiece[] pieces = preparePiecesArray(text);
			return insertText(offset, textLength, pieces);
		}
	}

	private TextPiece[] preparePiecesArray(CharSequence text) {
		// Ceiling division: 1100 chars give (1100 + 511) / 512 = 3 pieces of 512, 512 and 76
		// chars.
		int piecesCount = (text.length() + PIECE_SIZE - 1) / PIECE_SIZE;
		TextPiece[] result = new TextPiece[piecesCount];
		// All pieces are appended to the edited content as one run first, then cut into
		// consecutive ranges of it.
		ITextContent content = this.text.getEditedContent();
		int start = content.getTextLength();
		content.appendText(text);
		int remain = text.length();
		for (int i = 0; i < result.length; i++) {
			int toAppend = Math.min(PIECE_SIZE, remain);
			result[i] = new TextPiece(content, start, toAppend);
			start += toAppend;
			remain -= toAppend;
		}
		return result;
	}

	/**
	 * do insert of the given pieces.
	 */
	private TextTreeInsertTextUndoCommand insertText(int offset, int length, TextPiece[] pieces) {
		doInsertText(offset, length, pieces);
		return new TextTreeInsertTextUndoCommand(this, offset, length);
	}
	
	private void doInsertText(int offset, int length, TextPiece[] pieces) {
		// An insert at offset goes into the node holding the character before it, so text at a
		// node boundary joins the end of the earlier node; offset 0 falls back to the first node.
		int nodeIndex = (offset == 0 ? 1 : findObjectIndexByPosition(offset - 1));
		TextNode node = nodes[nodeIndex];
		// ends[nodeIndex - 1] is the start of the chosen node, so nodeOffset is the position
		// inside that node.
		int nodeOffset = offset - ends[nodeIndex - 1];

		int nodeMaxFreeSpace = node.getMaxFreeSpace();
		// With enough free slots the pieces go into the existing node; otherwise the node is cut
		// at nodeOffset and rebuilt with the new pieces between its halves.
		if (pieces.length < nodeMaxFreeSpace) {
			// do insert at nodeOffset.
			node.insertPieces(nodeOffset, length, pieces);
			incrementEnds(nodeIndex, length);
		} else {
			// split node, and prepare to insert new pieces.
			TextNode left = node.getLeft(nodeOffset);
			TextNode right = node.getRight(nodeOffset);

			Vector<TextNode> newNodes = prepareNodes(left, pieces, right);
			replaceNodes(nodeIndex, 1, newNodes, length);
		}
	}
	
	/**
	 * Prepare tree nodes for inserting pieces.
	 */
	private Vector<TextNode> prepareNodes(@Nullable TextNode left, @Nonnull TextPiece[] pieces,	@Nullable TextNode right) {
		Vector<TextNode> newNodes = new Vector<TextNode>();
		TextNode firstNode = createTextNode();
		newNodes.add(firstNode);
		// Each node's slot 0 holds no piece, so left and right contribute size - 1 pieces each.
		int numNewPieces = pieces.length;
		if (left != null)
			numNewPieces += left.size - 1;
		if (right != null)
			numNewPieces += right.size - 1;
		Preconditions.checkState(numNewPieces > 0);
		
		// spread the pieces evenly over the fewest nodes that can hold them.
		int nodeMaxSize = firstNode.getMaxSize();
		// A node holds nodeMaxSize - 1 pieces, so factor is the fewest nodes needed and the second
		// line spreads the pieces evenly over them; with nodeMaxSize 5 and 10 pieces, factor = 13
		// / 4 = 3 and at most (9 + 3) / 3 = 4 pieces per node.
		int factor = (numNewPieces + nodeMaxSize - 2) / (nodeMaxSize - 1);
		int maxNumPiecesPerNode = (numNewPieces - 1 + factor) / factor;
		// Left pieces, new pieces and right pieces are added in text order, each call continuing
		// in the last node of the vector.
		if (left != null)
			appendPiecesToVector(newNodes, left.nodes, 1, left.size, maxNumPiecesPerNode);
		appendPiecesToVector(newNodes, pieces, 0, pieces.length, maxNumPiecesPerNode);
		if (right != null)
			appendPiecesToVector(newNodes, right.nodes, 1, right.size, maxNumPiecesPerNode);
		return newNodes;
	}

	private void appendPiecesToVector(Vector<TextNode> vector, TextPiece[] pieces, int start, int end, int maxNumPiecesPerNode) {
		TextNode node = vector.lastElement();
		int appended = start;
		while (true) {
			int numPiecesToAppend = Math.min(end - appended, maxNumPiecesPerNode);
			// appendObjects reports how many pieces it took, and only that count is consumed
			// before a new node is opened.
			int len = node.appendObjects(pieces, appended, numPiecesToAppend);
			appended += len;
			if (appended >= end)
				return;
			node = createTextNode();
			vector.add(node);
		}
	}
	
	private void replaceNodes(int startNodeIndex, int numNodesToReplace, Vector<TextNode> newNodes, int textLengthDiff) {
		Preconditions.checkArgument(textLengthDiff > 0, "Diff Length : %s", textLengthDiff);
		Preconditions.checkPositionIndex(startNodeIndex, size, "Start node index");
		Preconditions.checkArgument(numNodesToReplace > 0 && startNodeIndex + numNodesToReplace <= size);
		int diff = newNodes.size() - numNodesToReplace;
		// A positive diff needs room: arrays grow until diff free slots exist, then the tail after
		// the replaced nodes moves right; a negative diff moves it left. Both shift calls also
		// receive the text length change.
		if (diff >= 0) {
			while (getFreeSpace() < diff)
				growArrays();
			shiftObjectsRight(startNodeIndex + numNodesToReplace, diff, textLengthDiff);
		} else {
			Preconditions.checkArgument(textLengthDiff >= 0);
			shiftObjectsLeft(startNodeIndex + numNodesToReplace, -diff, -textLengthDiff);
		}
		int i = 0;
		while (i < newNodes.size()) {
			TextNode node = newNodes.elementAt(i);
			// The new nodes' ends are rebuilt cumulatively from the end of the node before
			// startNodeIndex.
			ends[startNodeIndex] = ends[startNodeIndex - 1] + node.getTextLength();
			nodes[startNodeIndex] = node;
			i++;
			startNodeIndex++;
		}	
		size += diff;
	}
	
	private void continuallyInsertText(int startPos, int length, TextTreeInsertTextUndoCommand undoCommand) {
		Preconditions.checkArgument(length != 0);
		Preconditions.checkArgument(startPos != 0);
		int updatedNodeIndex = findObjectIndexByPosition(startPos - 1);
		TextNode updatedNode = nodes[updatedNodeIndex];
		// Must be nonzero, since the piece to extend is looked up at nodeStartPos - 1 inside this
		// node.
		int nodeStartPos = startPos - ends[updatedNodeIndex - 1];
		Preconditions.checkState(nodeStartPos != 0);
		int updatedPieceIndex = updatedNode.findObjectIndexByPosition(nodeStartPos - 1);
		// increment the length of updated piece.
		updatedNode.nodes[updatedPieceIndex].incrementLength(length);
		// increment the end positions of updated node and tree.
		updatedNode.incrementEnds(updatedPieceIndex, length);
		incrementEnds(updatedNodeIndex, length);
		undoCommand.incrementLength(length);
	}
	
	private void continuallyInsertPiece(int startPos, TextPiece newPiece, TextTreeInsertTextUndoCommand undoCommand) {
		int length = newPiece.getTextLength();
		Assert.assertTrue(startPos != 0 && length != 0);
		int updatedNodeIndex = findObjectIndexByPosition(startPos - 1);
		TextNode updatedNode = nodes[updatedNodeIndex];
		int nodeStartPos = startPos - ends[updatedNodeIndex - 1];
		// A full node cannot take another piece, so it is split in two first and the insertion
		// moves to whichever half now contains nodeStartPos.
		if (updatedNode.isFull()) {
			// Balance nodes of the two node.
			balanceNode(updatedNodeIndex);
			if (nodeStartPos > nodes[updatedNodeIndex].getTextLength())
				updatedNodeIndex++;
			updatedNode = nodes[updatedNodeIndex];
			nodeStartPos = startPos - ends[updatedNodeIndex - 1];
		}
		// The index of the piece at nodeStartPos is where the new piece is placed.
		int prevPieceIndex = updatedNode.findObjectIndexByPosition(nodeStartPos);
		updatedNode.insertPieceAt(newPiece, prevPieceIndex);
		incrementEnds(updatedNodeIndex, length);
		undoCommand.incrementLength(length);
	}

	@Override
	public TextTreeDeleteTextUndoCommand deleteText(int startPos, int length,
			UndoCommand lastUndo) {
		editState = true;
		// A preceding delete command absorbs this deletion, so repeated deletes undo as one step.
		if (TextTreeDeleteTextUndoCommand.class.isInstance(lastUndo)) {
			TextTreeDeleteTextUndoCommand undo = (TextTreeDeleteTextUndoCommand) lastUndo;
			Preconditions.checkState(undo.checkContinuance(startPos, length));
			undo.mergeWith(doDeleteText(startPos, length));
			return undo;
		} else {
			return doDeleteText(startPos, length);
		}
	}

	public TextTreeDeleteTextUndoCommand doDeleteText(int startPos, int length) {
		// Do some checks.
		Preconditions.checkArgument(startPos >= 0);
		Preconditions.checkArgument(startPos + length <= getTextLength());
		Preconditions.checkArgument(length > 0);
		int startNodeIndex = findObjectIndexByPosition(startPos);
		TextNode startNode = nodes[startNodeIndex];
		// if current node is full, do balance nodes with next node.
		if (startNode.isFull()) {
			balanceNode(startNodeIndex);
			if (startPos >= ends[startNodeIndex])
				startNodeIndex++;
			startNode = nodes[startNodeIndex];
		}
		TextTreeDeleteTextUndoCommand undo = new TextTreeDeleteTextUndoCommand(this, startPos, length);
		// set start replace position.
		int pieceStart = getPieceStart(startNodeIndex, startPos);
		undo.setStartReplacePosition(pieceStart);
		// set removed piece list.
		int remainingLength = startPos - pieceStart + length;
		TextNode currentNode = nodes[startNodeIndex];
		int currentPieceIndex = currentNode.findObjectIndexByPosition(startPos - ends[startNodeIndex - 1]);
		TextPiece currentPiece = currentNode.nodes[currentPieceIndex];
		undo.add(currentPiece);
		remainingLength -= currentPiece.getTextLength();
		int currentNodeIndex = startNodeIndex;
		while (remainingLength > 0) {
			currentPieceIndex++;
			if (currentPieceIndex >= currentNode.size) {
				currentNodeIndex++;
				Preconditions.checkState(currentNodeIndex < size);
				currentNode = nodes[currentNodeIndex];
				// Crossing into the next node restarts at slot 1, the first piece.
				currentPieceIndex = 1;
			}
			currentPiece = currentNode.nodes[currentPieceIndex];
			undo.add(currentPiece);
			remainingLength -= currentPiece.getTextLength();
		}

		// actual delete text operation.
		deleteTextFromTree(startPos, startNodeIndex, length);
		return undo;
	}

	private void balanceNode(int nodeIndex) {
		TextNode node = nodes[nodeIndex];
		Preconditions.checkState(node.isFull());
		Preconditions.checkState(!isFull());
		growArraysIfNeeded();
		// The old end of the split node moves into slot nodeIndex + 1 through the shift loop,
		// which is correct for the second half; only the first half's end is recomputed
		// afterwards.
		TextNode[] newNodes = node.splitEqual();
		for (int i = size - 1; i >= nodeIndex; i--) {
			ends[i + 1] = ends[i];
			nodes[i + 1] = nodes[i];
		}
		nodes[nodeIndex] = newNodes[0];
		nodes[nodeIndex + 1] = newNodes[1];
		ends[nodeIndex] = ends[nodeIndex - 1] + newNodes[0].getTextLength();
		size++;
	}
	
	private int getPieceStart(int nodeIndex, int pos) {
		Preconditions.checkArgument(pos >= ends[nodeIndex - 1] && pos < ends[nodeIndex]);
		Preconditions.checkPositionIndex(nodeIndex, size);
		TextNode node = nodes[nodeIndex];
		int nodeStart = ends[nodeIndex - 1];
		int pieceIndex = node.findObjectIndexByPosition(pos - nodeStart);
		// Converts the piece's node-relative start into an absolute position.
		return node.ends[pieceIndex - 1] + nodeStart;
	}
		
	private void deleteTextFromTree(int startPos, int startNodeIndex, int length) {
		int numDeletedNodes = 0;
		int currentStartPos = startPos;
		int remainingLength = length;
		int i = startNodeIndex;
		while (remainingLength > 0) {
			int nodeBeginPos = currentStartPos - ends[i - 1];
			// Clips the deletion to the current node; a node covered from its start to its end is
			// only counted and is removed by the shift afterwards.
			int deletedLength = Math.min(ends[i] - currentStartPos, remainingLength);
			if (deletedLength == ends[i] - ends[i - 1]) {
				numDeletedNodes++;
			} else {
				// A partial delete may split a piece in two, so the node needs at least one free
				// slot.
				if (nodes[i].getFreeSpace() < 1) {
					Preconditions.checkState(!nodes[i].isFull());
					nodes[i].growArrays();
				}
				nodes[i].deleteText(nodeBeginPos, deletedLength);
			}
			currentStartPos += deletedLength;
			remainingLength -= deletedLength;
			i++;
		}
		int shiftFrom = startNodeIndex;
		// When the deletion starts inside the first node and runs to its end or past it, that node
		// now ends at startPos and is kept out of the shift. For example, with a node covering
		// 0..100, deleting 50..300 leaves its end at 50 and removes the fully covered nodes after
		// it.
		if (ends[startNodeIndex - 1] != startPos && startPos + length >= ends[startNodeIndex]) {
			ends[startNodeIndex] = startPos;
			shiftFrom++;
		}
		if (numDeletedNodes > 0) {
			// Fully deleted nodes lie right after shiftFrom; dropping them also moves later ends
			// back by length. Without whole-node removals, the ends from shiftFrom onward just
			// drop by length.
			shiftObjectsLeft(shiftFrom + numDeletedNodes, numDeletedNodes, length);
			size -= numDeletedNodes;
		} else {
			incrementEnds(shiftFrom, -length);
		}
	}

	public void replaceText(int start, int replLength, int textLength, Vector<TextPiece> pieces) {
		Preconditions.checkArgument(pieces.size() > 0);
		TextPiece[] allPieces = new TextPiece[pieces.size()];
		pieces.toArray(allPieces);
		// A zero or negative replaced length turns into a plain insertion of the pieces.
		if (replLength <= 0) {
			doInsertText(start, textLength, allPieces);
		} else {
			doReplaceText(start, replLength, textLength, allPieces);
		}
	}
	
	public void deleteTextFromTree(int startPos, int length) {
		// Out-of-range requests are ignored silently rather than rejected.
		if (startPos >= 0 && startPos + length <= getTextLength()) {
			deleteTextFromTree(startPos, findObjectIndexByPosition(startPos), length);
		}
	}
	
	/**
	 * Do replace text operation.
	 */
	protected void doReplaceText(int start, int replLength, int textLength, TextPiece[] pieces) {
		int startNodeIndex = findObjectIndexByPosition(start);
		TextNode startNode = nodes[startNodeIndex];
		int nodeStartPos = start - ends[startNodeIndex - 1];
		
		// The last replaced character is at start + replLength - 1, and nodeEndPos is the position
		// just after it within endNode.
		int endNodeIndex = findObjectIndexByPosition(start + replLength - 1);
		TextNode endNode = nodes[endNodeIndex];
		int nodeEndPos = start + replLength - ends[endNodeIndex - 1];
		
		// Keeps the text of the start node before the range and of the end node after it, then
		// rebuilds every node from start to end around the new pieces.
		TextNode left = startNode.getLeft(nodeStartPos);
		TextNode right = endNode.getRight(nodeEndPos);
		
		Vector<TextNode> newNodes = prepareNodes(left, pieces, right);
		replaceNodes(startNodeIndex, 1 + endNodeIndex - startNodeIndex, newNodes, textLength);
	}

	protected TextPiece findPieceByPos(int startPos) {
		int idx = findObjectIndexByPosition(startPos);
		// Node lookup first, then piece lookup with the position made relative to that node's
		// start.
		return nodes[idx].findObjectByPosition(startPos - ends[idx - 1]);
	}

	public void setTempFilePackage(TempFilesPackage tempFilesPackage, String id, boolean editable) throws IOException {
		if(this.text != null){
			text.setTempFilesPackage(tempFilesPackage, id, editable);
		}
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 1; i < size; i++) {
			sb.append('{');
			sb.append(ends[i - 1]);
			sb.append(',');
			sb.append(ends[i]);
			sb.append('}');
			sb.append(nodes[i]);
			sb.append('\n');
		}
		return sb.toString();
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException 
    {
		// The content provider is flushed before the default serialization writes the fields,
		// which include it.
		text.flush();
		out.defaultWriteObject();
    }
	
	/**
	 * Holds a cursor (node, piece, offset in piece) for the position currentPos, so reads that go
	 * forward avoid tree searches; any other index triggers findPosition.
	 */
	private class TextTreeCharSequence implements GetChars {

		int seqStart;
		int seqLength;
		
		int currentPos;
		int currentNodeIndex;
		int currentPieceIndex;
		TextPiece currentPiece;
		int currentPieceOffset;
		
		public TextTreeCharSequence(int start, int length) {
			Preconditions.checkPositionIndex(start, getTextLength(), "Text offset");
			Preconditions.checkArgument(length >= 0);
			Preconditions.checkArgument(start + length <= getTextLength());
			seqStart = start;
			seqLength = Math.min(length, getTextLength() - start);
			findPosition(0);
		}
		
		private void findPosition(int index) {
			currentPos = index;
			currentNodeIndex = findObjectIndexByPosition(index + seqStart);
			TextNode node = nodes[currentNodeIndex];
			currentPieceIndex = node.findObjectIndexByPosition(index + seqStart - ends[currentNodeIndex - 1]);
			currentPiece = node.nodes[currentPieceIndex];
			// Subtracts both the node start and the piece start within the node to get the offset
			// inside the piece.
			currentPieceOffset = index + seqStart - ends[currentNodeIndex - 1] - node.ends[currentPieceIndex - 1];
		}
		
		private void updatePiece() {
			// Stops moving once the sequence end is reached, so reading the last character does
			// not step past the last node.
			if (currentPos < seqLength) {
				currentPieceIndex++;
				currentPieceOffset = 0;
				// Past the node's last piece the cursor moves to the first piece of the next node.
				if (currentPieceIndex == nodes[currentNodeIndex].size)
					updateNode();
				else
					currentPiece = nodes[currentNodeIndex].nodes[currentPieceIndex];
			}
		}
		
		private void updateNode() {
			currentNodeIndex++;
			currentPieceIndex = 1;
			currentPieceOffset = 0;
			currentPiece = nodes[currentNodeIndex].nodes[currentPieceIndex];
		}
		
		/* (non-Javadoc)
		 * @see java.lang.CharSequence#length()
		 */
		@Override
		public int length() {
			return seqLength;
		}

		/* (non-Javadoc)
		 * @see java.lang.CharSequence#charAt(int)
		 */
		@Override
		public char charAt(int index) {
			// Reading index currentPos costs no lookup; after the read the cursor moves one
			// character and onto the next piece when this one is used up.
			Preconditions.checkPositionIndex(index, seqLength, "Char index");
			if (currentPos != index)
				findPosition(index);
			char result = currentPiece.charAt(currentPieceOffset);
			currentPieceOffset++;
			currentPos++;
			if (currentPieceOffset == currentPiece.getTextLength())
				updatePiece();
			return result;
		}

		/* (non-Javadoc)
		 * @see java.lang.CharSequence#subSequence(int, int)
		 */
		@Override
		public CharSequence subSequence(int start, int end) {
			Preconditions.checkPositionIndexes(start, end, seqLength);
			// Offsets are relative to this sequence, so they are moved by seqStart into tree
			// positions.
			return new TextTreeCharSequence(seqStart + start, end - start);
		}

		/* (non-Javadoc)
		 * @see android.text.GetChars#getChars(int, int, char[], int)
		 */
		@Override
		public void getChars(int start, int end, char[] dest, int destOff) {
			Preconditions.checkArgument(dest.length - destOff >= end - start);
			Preconditions.checkPositionIndexes(start, end, seqLength);
			if (currentPos != start)
				findPosition(start);
			
			while (start < end) {
				// Copies piece by piece, each run bounded by the request and what remains of the
				// current piece.
				int consumed = Math.min(end - start, currentPiece.getTextLength() - currentPieceOffset);
				currentPiece.getChars(currentPieceOffset, currentPieceOffset + consumed, dest, destOff);
				currentPieceOffset += consumed;
				currentPos += consumed;
				start += consumed;
				destOff += consumed;
				if (currentPieceOffset == currentPiece.getTextLength())
					updatePiece();
			}
		}

		/* (non-Javadoc)
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {
			StringBuilder result = new StringBuilder(seqLength);
			// Rewinds to the start and builds the string one piece run at a time, leaving the
			// cursor at the end.
			if (currentPos != 0)
				findPosition(0);

			while (currentPos < seqLength) {
				TextPiece piece = currentPiece;
				int len = Math.min(piece.getTextLength() - currentPieceOffset, seqLength - currentPos);
				result.append(piece.getString(currentPieceOffset, currentPieceOffset + len));
				currentPieceOffset += len;
				currentPos += len;
				if (currentPieceOffset == piece.getTextLength())
					updatePiece();
			}

			return result.toString();
		}
	}

}
