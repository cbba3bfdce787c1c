/*
 * Stores a document's text as a two-level piece table. The tree holds TextNodes and their
 * cumulative end offsets in ends, and each node holds TextPieces that point into ranges of an
 * original or an edited ITextContent, at most MAX_PIECE_SIZE characters per piece. Appends write
 * to the original content. Inserts write the new characters to the end of the edited content and
 * splice pieces that refer to them into the tree. Deletes and inserts return commands whose undo
 * and redo call back into replaceText, deleteTextFromTree and doInsertText, and an edit that
 * continues the previous one is merged into that command. Loops start at index 1 and ends[i - 1]
 * serves as the start offset of node i, and nodes lay out their pieces the same way.
 */
package com.lanrobex.office.powerpoint.model.text;

import android.text.GetChars;

import com.lanrobex.office.powerpoint.command.Command;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Vector;

import com.google.common.base.Preconditions;

public class TextTree extends TextNodeBase<TextNode> implements
		ITextTree {

	private static final long serialVersionUID = -941767502102427885L;

	private static final int GRANULARITY = 2;
	/**
	 * Upper bound for the length of one piece: appendText, insertText and preparePiecesArray all
	 * cut text into chunks no longer than this.
	 */
	private static final int MAX_PIECE_SIZE = 512;

	/**
	 * Supplies the original content that appendText extends and the edited content that inserts
	 * extend; it is flushed before serialization.
	 */
	protected TextContentProvider textContentProvider;
	
	@Override
	public String toString()
	{
		// Debug dump listing each node with its end offset, then each of its pieces with the
		// piece's end offset within the node and its text.
		StringBuilder sb = new StringBuilder("-----TextTree------\n");
		
		for (int i = 1; i < this.size; i ++)
		{
			TextNode node = this.nodes[i];
			sb.append("TextNode " + i + " " + this.ends[i] + "\n");
			
			for(int j = 1; j < node.size; j ++)
			{
				TextPiece piece = node.nodes[j];
				
				sb.append("TextPiece " + j + " " + node.ends[j] + " " + 
						piece.getString(0, piece.length) + "\n");
			}
		}
		
		return sb.toString();
	}

	public TextTree(String id, boolean editable) throws IOException {
		textContentProvider = new TextContentProvider(id, editable);
		// Starts with one empty node so nodes[size - 1] exists for the first append.
		appendNode(createTextNode());
	}

	@Override
	protected int getGranularity() {
		return GRANULARITY;
	}

	@Override
	protected TextNode[] allocArray(int count) {
		Preconditions.checkArgument(count <= getMaxSize());
		return new TextNode[count];
	}

	@Override
	protected int getMaxSize() {
		return Integer.MAX_VALUE;
	}

	@Override
	public CharSequence getText(int start, int length) {
		return new TextTreeCharSequence(start, length);
	}

	@Override
	public void appendText(CharSequence text) {
		// Empty text is rejected. The new characters go to the end of the original content, so
		// currentTCPos is the offset where they begin there.
		Preconditions.checkArgument(text.length() != 0);

		ITextContent otc = textContentProvider.getOriginalContent();

		int currentTCPos = otc.getTextLength();
		otc.appendText(text);

		int start = 0, textLength = text.length();
		TextPiece lastPiece = getLastTextPiece();

		// The last piece is first grown in place up to MAX_PIECE_SIZE, so its length now also
		// covers the characters just written after its range. For example, a 500-character last
		// piece and 30 new characters take 12 here, and the loop below makes one 18-character
		// piece. The piece's end, the node's end and the tree's end all rise by the same amount.
		if (lastPiece != null) {
			int appendedLength = Math
					.min(MAX_PIECE_SIZE - lastPiece.getTextLength(),
							textLength);

			synchronized (this) {
				lastPiece.incrementLength(appendedLength);
				nodes[size - 1].incrementLastLength(appendedLength);
				ends[size - 1] += appendedLength;

				start += appendedLength;
				currentTCPos += appendedLength;
			}

		}

		// The remaining text becomes new pieces of at most MAX_PIECE_SIZE each, appended one by
		// one through appendPiece, which opens a new node when needed.
		while (start < textLength) {
			int appendedLength = Math.min(MAX_PIECE_SIZE, textLength - start);
			lastPiece = new TextPiece(otc, currentTCPos, appendedLength);

			currentTCPos += appendedLength;
			start += appendedLength;

			appendPiece(lastPiece);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public Command deleteText(int startPos, int length, Command lastUndo) {
		// A delete that ends exactly where the previous delete's range began, as with repeated
		// backspace, is folded into that command, so one undo restores the whole run. Any other
		// delete yields a new command, and a failing continuance check throws
		// IllegalStateException.
		if (lastUndo != null && lastUndo instanceof TextTreeDeleteTextCommand) {

			TextTreeDeleteTextCommand undo = (TextTreeDeleteTextCommand) lastUndo;

			Preconditions.checkState(undo.checkContinuance(startPos, length));

			undo.mergeWith(doDeleteText(startPos, length));
			return undo;
		} else {
			return doDeleteText(startPos, length);
		}
	}

	/**
	 * Called from a delete command's undo. When none of the saved span is left in the tree, the
	 * saved pieces are only inserted; otherwise the replLength characters at start are swapped for
	 * them. textLength is the net growth of the text.
	 */
	protected void replaceText(int start, int replLength, int textLength,
			Vector<TextPiece> pieces) {

		Preconditions.checkArgument(pieces.size() > 0);
		TextPiece[] allPieces = new TextPiece[pieces.size()];
		pieces.toArray(allPieces);

		if (replLength <= 0) {
			doInsertText(start, textLength, allPieces);
		} else {
			doReplaceText(start, replLength, textLength, allPieces);
		}
	}

	@Override
	public int getTextLength() {
		synchronized (this) {
			// The end offset of the last node is the total text length.
			return ends[size - 1];
		}
	}

	/**
	 * Builds the undo command before changing the tree, then splices the ready-made pieces in at
	 * startPos.
	 */
	protected Command insertText(int startPos, int textLength,
			TextPiece[] pieces) {
		TextTreeInsertTextCommand result = new TextTreeInsertTextCommand(this,
				startPos, textLength);

		doInsertText(startPos, textLength, pieces);

		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Command insertText(int startPos, CharSequence text, Command lastUndo) {
		Preconditions.checkArgument(text.length() != 0);

		// Continued typing reuses the previous insert command. The text is appended to the edited
		// content; if the piece holding the character before startPos can take it without passing
		// MAX_PIECE_SIZE, its length is simply grown, otherwise one new piece is spliced in.
		// Continued input longer than MAX_PIECE_SIZE fails the check below.
		if (lastUndo != null && lastUndo instanceof TextTreeInsertTextCommand) {
			TextTreeInsertTextCommand undo = (TextTreeInsertTextCommand) lastUndo;

			Preconditions.checkState(undo.checkForContinuance(startPos));

			ITextContent etc = textContentProvider.getEditedContent();

			int currentTCPos = etc.getTextLength();
			etc.appendText(text);

			TextPiece piece = findPieceByPos(startPos - 1);

			if(piece.getTextLength() + text.length() <= MAX_PIECE_SIZE){
				continuallyInsertText(startPos, text.length(), undo);
			} else {
				Preconditions.checkState(text.length() <= MAX_PIECE_SIZE);

				piece = new TextPiece(etc, currentTCPos, text.length());
				continuallyInsertPiece(startPos, piece, undo);
			}
			
			return undo;
		} else {
			// A fresh insert cuts the text into pieces and returns a new command.
			TextPiece[] array = preparePiecesArray(text);
			return insertText(startPos, text.length(), array);
		}
	}

	/**
	 * Used by a delete command's redo; unlike doDeleteText, it records no pieces.
	 */
	protected void deleteTextFromTree(int startPos, int length) {
		Preconditions.checkArgument(startPos >= 0);
		Preconditions.checkState(startPos + length <= getTextLength());

		int startNodeIndex = findNodeIndexByPos(startPos);
		deleteTextFromTree(startPos, startNodeIndex, length);
	}

	protected TextTreeDeleteTextCommand doDeleteText(int startPos, int length) {
		Preconditions.checkArgument(startPos >= 0);
		Preconditions.checkArgument(startPos + length <= getTextLength());
		Preconditions.checkArgument(length > 0);

		int startNodeIndex = findNodeIndexByPos(startPos);

		TextNode startNode = nodes[startNodeIndex];

		// A full start node is split in half first; when startPos lies at or after the first
		// half's end, the work moves to the second half.
		if (startNode.isFull()) {
			balanceNode(startNodeIndex);
			if (startPos >= ends[startNodeIndex]) {
				startNodeIndex++;
			}

			startNode = nodes[startNodeIndex];
		}

		TextTreeDeleteTextCommand undo = new TextTreeDeleteTextCommand(this,
				startPos, length);

		// The command keeps every whole piece the range touches, starting with the piece that
		// holds startPos, so undo can put the original pieces back in place of what remains of
		// them.
		int currentStartPos = startPos;
		int pieceStart = getPieceStart(startNodeIndex, currentStartPos);
		undo.setStartReplacePosition(pieceStart);

		// remainingLength counts from that piece's start to the end of the range, and pieces are
		// taken until it is covered. For example, with two 512-character pieces, deleting 20 at
		// 500 gives 520; the first piece leaves 8, so the second piece is taken too.
		int remainingLength = length + startPos - pieceStart;
		TextNode currentNode = nodes[startNodeIndex];

		int currentPieceIndex = currentNode.findNodeIndexByPos(currentStartPos
				- ends[startNodeIndex - 1]);

		TextPiece currentPiece = currentNode.nodes[currentPieceIndex];
		undo.add(currentPiece);

		remainingLength -= currentPiece.getTextLength();
		int currentNodeIndex = startNodeIndex;

		while (remainingLength > 0) {

			currentPieceIndex++;

			// After a node's last piece, the walk moves to piece 1 of the next node.
			if (currentPieceIndex >= currentNode.size) {
				currentNodeIndex++;

				Preconditions.checkState(currentNodeIndex < size);

				currentNode = nodes[currentNodeIndex];
				currentPieceIndex = 1;
			}

			currentPiece = currentNode.nodes[currentPieceIndex];
			undo.add(currentPiece);

			remainingLength -= currentPiece.getTextLength();
		}

		// The tree changes only after all affected pieces are recorded.
		deleteTextFromTree(startPos, startNodeIndex, length);
		return undo;
	}

	protected void doInsertText(int startPos, int textLength,
			TextPiece[] pieces) {
		// The node holding startPos - 1 is chosen, so an insert at a node boundary goes to the end
		// of the earlier node; position 0 goes to node 1.
		int startNodeIndex = 0;
		if (startPos != 0) {
			startNodeIndex = findNodeIndexByPos(startPos - 1);
		} else {
			startNodeIndex = 1;
		}

		TextNode startNode = nodes[startNodeIndex];
		int nodeStartPos = startPos - ends[startNodeIndex - 1];

		int nodeMaxFreeSpace = startNode.getMaxFreeSpace();
		// When the node lacks room for the new pieces, it is cut at the insert point, and its left
		// part, the new pieces and its right part are redistributed into new nodes that replace
		// it. Otherwise the pieces go straight into the node, and its end and all later ends grow
		// by textLength.
		if (nodeMaxFreeSpace <= pieces.length) {

			TextNode left = startNode.getLeft(nodeStartPos);
			TextNode right = startNode.getRight(nodeStartPos);

			Vector<TextNode> newNodes = prepareNodes(left, pieces, right);

			replaceNodes(startNodeIndex, 1, newNodes, textLength);
		} else {
			startNode.insertPieces(nodeStartPos, textLength, pieces);
			incrementEnds(startNodeIndex, textLength);
		}
	}

	protected void doReplaceText(int start, int replLength, int textLength,
			TextPiece[] pieces) {

		int startNodeIndex = findNodeIndexByPos(start);
		TextNode startNode = nodes[startNodeIndex];
		int nodeStartPos = start - ends[startNodeIndex - 1];

		// The end node is the one holding the last replaced character, and only its part after the
		// range is kept. Nodes startNodeIndex through endNodeIndex are then rebuilt from the left
		// part, the pieces and the right part, with textLength as the net change.
		int endNodeIndex = findNodeIndexByPos(start + replLength - 1);
		TextNode endNode = nodes[endNodeIndex];
		int nodeEndPos = start + replLength - ends[endNodeIndex - 1];

		TextNode left = startNode.getLeft(nodeStartPos);
		TextNode right = endNode.getRight(nodeEndPos);

		Vector<TextNode> newNodes = prepareNodes(left, pieces, right);

		replaceNodes(startNodeIndex, endNodeIndex - startNodeIndex + 1,
				newNodes, textLength);
	}

	public void dump(DataOutputStream dos, String prefix) {
	}

	protected TextPiece findPieceByPos(int startPos) {
		final int idx = findNodeIndexByPos(startPos);
		TextNode node = nodes[idx];

		return node.getNodeByPos(startPos - ends[idx - 1]);
	}

	/**
	 * Returns null when the tree or its last node is empty.
	 */
	private TextPiece getLastTextPiece() {
		if (size == 0) {
			return null;
		}

		TextNode lastNode = nodes[size - 1];
		if (lastNode.size == 0) {
			return null;
		}

		return lastNode.nodes[lastNode.size - 1];
	}

	@Override
	public void check() {
		super.check();

		for (int i = 1; i < size; i++) {
			nodes[i].check();
		}
	}

	protected TextNode createTextNode() {
		return new TextNode();
	}

	/**
	 * Fills the last node in the vector with pieces[start, end), asking for at most
	 * maxNumPiecesPerNode per call, and adds another node whenever pieces remain.
	 */
	private void appendPiecesToVector(Vector<TextNode> vector,
			TextPiece[] pieces, int start, int end, int maxNumPiecesPerNode) {

		TextNode node = vector.lastElement();

		int appended = start;
		while (true) {
			int numPiecesToAppend = Math
					.min(end - appended, maxNumPiecesPerNode);
			int len = node.appendNodes(pieces, appended, numPiecesToAppend);
			appended += len;

			if (appended >= end) {
				break;
			}

			node = new TextNode();
			vector.add(node);
		}
	}

	/**
	 * Splits a full node into two halves and shifts later nodes one slot right. Only the first
	 * half's end needs computing, because the second half inherits the old node's end through the
	 * shift and the total length is unchanged.
	 */
	private void balanceNode(int nodeIndex) {

		TextNode node = nodes[nodeIndex];
		Preconditions.checkState(node.isFull());

		growArraysIfNeeded();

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

	/**
	 * Walks nodes from startNodeIndex. A node the range covers entirely is only counted, and any
	 * other node has its covered part removed in place.
	 */
	private void deleteTextFromTree(int startPos, int startNodeIndex, int length) {
		
		int numDeletedNodes = 0;
		int currentStartPos = startPos;
		int remainingLength = length;

		int i = startNodeIndex;
		while (remainingLength > 0) {

			int nodeBeginPos = currentStartPos - ends[i - 1];
			int deletedLength = Math.min(ends[i] - currentStartPos,
					remainingLength);

			if (deletedLength == ends[i] - ends[i - 1]) {
				numDeletedNodes++;
			} else {
				// Only the start node may lack a free piece slot; its arrays are grown before it
				// is changed.
				if (nodes[i].getFreeSpace() < 1) {
					Preconditions.checkState(i == startNodeIndex);
					
					nodes[i].growArrays();
				}
				
				nodes[i].deleteText(nodeBeginPos, deletedLength);
			}

			currentStartPos += deletedLength;
			remainingLength -= deletedLength;
			i++;
		}

		i = startNodeIndex;

		// A start node that keeps a prefix but loses everything from startPos on now ends at
		// startPos and is skipped. After this, i points at the first node whose end must drop by
		// length, or at the first fully deleted node.
		if (ends[startNodeIndex - 1] != startPos
				&& startPos + length >= ends[startNodeIndex]) {
			ends[startNodeIndex] = startPos;
			i++;
		}

		// Fully deleted nodes are contiguous from i, so moving the nodes behind them left by that
		// count removes them and lowers the moved ends by length.
		if (numDeletedNodes <= 0) {
			incrementEnds(i, -length);
		} else {
			shiftNodesLeft(i + numDeletedNodes, numDeletedNodes, length);
			size -= numDeletedNodes;
		}
	}

	/**
	 * Returns the absolute start offset of the piece that holds pos inside node nodeIndex.
	 */
	private int getPieceStart(int nodeIndex, int pos) {
		Preconditions.checkArgument(pos >= ends[nodeIndex - 1]
				&& pos < ends[nodeIndex]);
		Preconditions.checkPositionIndex(nodeIndex, size);

		TextNode node = nodes[nodeIndex];

		int nodeStart = ends[nodeIndex - 1];
		int pieceIndex = node.findNodeIndexByPos(pos - nodeStart);

		return node.ends[pieceIndex - 1] + nodeStart;
	}

	// Private helper functions
	private Vector<TextNode> prepareNodes(TextNode left, TextPiece[] pieces,
			TextNode right) {

		Vector<TextNode> newNodes = new Vector<TextNode>();

		TextNode firstNode = new TextNode();
		newNodes.add(firstNode);

		int numNewPieces = pieces.length;

		if (left != null) {
			numNewPieces += left.size - 1;
		}

		if (right != null) {
			numNewPieces += right.size - 1;
		}

		Preconditions.checkState(numNewPieces > 0);

		int nodeMaxSize = firstNode.getMaxSize();
		// node.size - 1 counts pieces, so one node holds nodeMaxSize - 1 of them. factor is
		// ceil(numNewPieces / (nodeMaxSize - 1)) nodes, and the cap spreads the pieces evenly
		// across them; for example, 20 pieces with a max size of 9 give a factor of 3 and a cap of
		// 7.
		int factor = (numNewPieces + nodeMaxSize - 2) / (nodeMaxSize - 1);

		int maxNumPiecesPerNode = (numNewPieces + factor - 1) / factor;

		if (left != null) {
			appendPiecesToVector(newNodes, left.nodes, 1, left.size,
					maxNumPiecesPerNode);
		}

		appendPiecesToVector(newNodes, pieces, 0, pieces.length,
				maxNumPiecesPerNode);

		if (right != null) {
			appendPiecesToVector(newNodes, right.nodes, 1, right.size,
					maxNumPiecesPerNode);
		}

		return newNodes;
	}

	private TextPiece[] preparePiecesArray(CharSequence text) {

		// Makes ceil(length / MAX_PIECE_SIZE) pieces, all pointing into the text just appended to
		// the edited content; for example, 1100 characters give pieces of 512, 512 and 76.
		TextPiece[] result = new TextPiece[(text.length() + MAX_PIECE_SIZE - 1)
				/ MAX_PIECE_SIZE];

		ITextContent otc = textContentProvider.getEditedContent();

		int currentTCPos = otc.getTextLength();
		otc.appendText(text);

		int lengthLeft = text.length();

		for (int i = 0; i < result.length; i++) {
			int appendedLength = Math.min(MAX_PIECE_SIZE, lengthLeft);

			result[i] = new TextPiece(otc, currentTCPos, appendedLength);
			currentTCPos += appendedLength;
			lengthLeft -= appendedLength;
		}

		return result;
	}

	/**
	 * Replaces numNodesToReplace nodes from startNodeIndex with newNodes, and textLengthDiff must
	 * be positive. Later nodes first move by the count difference with their ends shifted by
	 * textLengthDiff; then the new nodes' ends are rebuilt cumulatively from ends[startNodeIndex -
	 * 1].
	 */
	private void replaceNodes(int startNodeIndex, int numNodesToReplace,
			Vector<TextNode> newNodes, int textLengthDiff) {

		Preconditions.checkArgument(textLengthDiff > 0);
		Preconditions.checkPositionIndex(startNodeIndex, size);
		Preconditions.checkArgument(numNodesToReplace > 0
				&& startNodeIndex + numNodesToReplace <= size);

		int diff = newNodes.size() - numNodesToReplace;

		if (diff >= 0) {
			while (getFreeSpace() < diff) {
				growArrays();
			}

			shiftNodesRight(startNodeIndex + numNodesToReplace, diff,
					textLengthDiff);
		} else {
			Preconditions.checkArgument(textLengthDiff >= 0);

			shiftNodesLeft(startNodeIndex + numNodesToReplace, -diff,
					-textLengthDiff);
		}

		for (int i = 0; i < newNodes.size(); i++) {
			TextNode node = newNodes.elementAt(i);

			ends[startNodeIndex] = ends[startNodeIndex - 1]
					+ node.getTextLength();
			nodes[startNodeIndex] = node;
			startNodeIndex++;
		}

		size += diff;
	}

	/**
	 * The content provider is flushed before the fields are written.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		textContentProvider.flush();
		out.defaultWriteObject();
	}

	/**
	 * Appends at the tree's end, opening a new node once the last one reports its split point.
	 */
	protected void appendPiece(TextPiece piece) {
		synchronized (this) {
			TextNode lastNode = nodes[size - 1];
			
			if (lastNode.isAtSplitPoint()) {
				lastNode = createTextNode();
				appendNode(lastNode);
			}

			lastNode.appendNode(piece);
			ends[size - 1] += piece.getTextLength();
		}
	}

	/**
	 * Used by continued typing when the preceding piece cannot grow, and startPos must lie on a
	 * piece boundary or IllegalStateException is thrown. A full node is split first; startPos
	 * moves to the second half only when it lies strictly past the first half's length, so an
	 * insert exactly at the split joins the end of the first half.
	 */
	protected void continuallyInsertPiece(int startPos, TextPiece newPiece,
			TextTreeInsertTextCommand undoCommand) {

		int length = newPiece.getTextLength();

		Preconditions.checkState(length != 0);
		Preconditions.checkArgument(startPos != 0);

		int updatedNodeIndex = findNodeIndexByPos(startPos - 1);
		TextNode updatedNode = nodes[updatedNodeIndex];

		int nodeStartPos = startPos - ends[updatedNodeIndex - 1];
		int prevPieceIndex = updatedNode.findNodeIndexByPos(nodeStartPos);

		if (updatedNode.ends[prevPieceIndex - 1] != nodeStartPos) {
			throw new IllegalStateException("Not continual insert!");
		}

		if (updatedNode.isFull()) {
			balanceNode(updatedNodeIndex);

			if (nodeStartPos > nodes[updatedNodeIndex].getTextLength()) {
				updatedNodeIndex++;
			}

			updatedNode = nodes[updatedNodeIndex];
			nodeStartPos = startPos - ends[updatedNodeIndex - 1];
		}

		// Looked up again because a split may have changed the node and the offset.
		prevPieceIndex = updatedNode.findNodeIndexByPos(nodeStartPos);

		updatedNode.insertPieceAt(newPiece, prevPieceIndex);

		incrementEnds(updatedNodeIndex, length);
		undoCommand.incrementLength(length);
	}

	/**
	 * Grows the piece holding startPos - 1 by length instead of adding a piece. It then raises
	 * that piece's end and the later ends inside the node, the tree's ends from this node on, and
	 * the command's length.
	 */
	protected void continuallyInsertText(int startPos, int length,
			TextTreeInsertTextCommand undoCommand) {

		Preconditions.checkState(length != 0);
		Preconditions.checkArgument(startPos != 0);

		int updatedNodeIndex = findNodeIndexByPos(startPos - 1);
		TextNode updatedNode = nodes[updatedNodeIndex];

		int nodeStartPos = startPos - ends[updatedNodeIndex - 1];

		Preconditions.checkState(nodeStartPos != 0);

		int updatedPieceIndex = updatedNode.findNodeIndexByPos(nodeStartPos - 1);

		updatedNode.nodes[updatedPieceIndex].incrementLength(length);
		updatedNode.incrementEnds(updatedPieceIndex, length);

		incrementEnds(updatedNodeIndex, length);
		undoCommand.incrementLength(length);
	}
	
	/**
	 * Read-only view of [start, start + length) that keeps a cursor (node, piece and offset)
	 * between calls. Reading in order needs no lookups, while any jump re-locates the cursor
	 * through findPosition.
	 */
	private class TextTreeCharSequence implements GetChars
	{
		int seqStart;
		int seqLength;
		
		int currentPos;
		
		int currentNodeIndex;
		int currentPieceIndex;
		TextPiece currentPiece;
		int currentPieceOffset;
		
		public TextTreeCharSequence(int start, int length)
		{
			Preconditions.checkPositionIndex(start, TextTree.this.getTextLength());
			Preconditions.checkArgument(length >= 0);
			Preconditions.checkArgument(start + length <= TextTree.this.getTextLength());

			seqStart = start;
			seqLength = Math.min(length, TextTree.this.getTextLength() - start);

			findPosition(0);
		}

		private void findPosition(int index) {
			currentPos = index;

			currentNodeIndex = TextTree.this.findNodeIndexByPos(index + seqStart);
			
			final TextNode node = TextTree.this.nodes[currentNodeIndex];
			currentPieceIndex = node.findNodeIndexByPos(index + seqStart - TextTree.this.ends[currentNodeIndex - 1]);
			
			currentPiece = node.nodes[currentPieceIndex];
			// The offset within the piece is the absolute position minus the node's start minus
			// the piece's start within the node.
			currentPieceOffset = index + (seqStart - TextTree.this.ends[currentNodeIndex - 1] - node.ends[currentPieceIndex - 1]);
		}

		private void updateNode() {
			Preconditions.checkState(1 + currentNodeIndex < TextTree.this.size);

			currentNodeIndex++;
			currentPieceIndex = 1;
			currentPieceOffset = 0;

			currentPiece = TextTree.this.nodes[currentNodeIndex].nodes[currentPieceIndex];
		}

		private void updatePiece() {
			// Advances only while characters remain, so finishing on the tree's last piece never
			// steps past the last node, which updateNode would reject.
			if (currentPos < seqLength) {
				currentPieceIndex++;
				currentPieceOffset = 0;

				if (currentPieceIndex != TextTree.this.nodes[currentNodeIndex].size) {
					final TextNode node = TextTree.this.nodes[currentNodeIndex];
					currentPiece = node.nodes[currentPieceIndex];
				} else {
					updateNode();
				}
			}
		}
		
		@Override
		public int length() {
			return seqLength;
		}

		@Override
		public char charAt(int index) {
			Preconditions.checkPositionIndex(index, seqLength);
			if(currentPos != index)
			{
				findPosition(index);
			}
			
			final TextPiece piece = currentPiece;
			
			final char result = piece.charAt(currentPieceOffset);

			currentPieceOffset++;
			currentPos++;

			if (currentPieceOffset == piece.getTextLength()) {
				this.updatePiece();
			}

			return result;
		}

		@Override
		public CharSequence subSequence(int start, int end) {
			Preconditions.checkPositionIndexes(start, end, seqLength);
			return new TextTreeCharSequence(seqStart + start,
					end - start);
		}

		@Override
		public void getChars(int start, int end, char[] dest, final int destOff) {
			Preconditions.checkArgument(dest.length - destOff >= end - start);
			Preconditions.checkPositionIndexes(start, end, seqLength);

			if (currentPos != start) {
				findPosition(start);
			}
			
			int destPos = destOff;
			while(start < end)
			{
				// Copies at most up to the end of the current piece per pass, then moves to the
				// next piece.
				final int consumed = Math.min(end - start, currentPiece.length - currentPieceOffset);
				
				currentPiece.getChars(currentPieceOffset, currentPieceOffset + consumed, dest, destPos);
				
				currentPieceOffset += consumed;
				currentPos += consumed;
				
				start += consumed;
				destPos += consumed;
				
				if (currentPieceOffset == currentPiece.getTextLength())
				{
					this.updatePiece();
				}
			}
		}

		@Override
		public String toString() {
			final StringBuilder result = new StringBuilder(seqLength);

			// Restarts at 0 and appends piece by piece, leaving the cursor at the end.
			if (currentPos != 0) {
				findPosition(0);
			}

			while (currentPos < seqLength) {
				TextPiece piece = currentPiece;

				int len = Math.min(piece.getTextLength() - currentPieceOffset,
						seqLength - currentPos);
				result.append(piece.getString(currentPieceOffset,
						currentPieceOffset + len));

				currentPieceOffset += len;
				currentPos += len;

				if (currentPieceOffset == piece.getTextLength()) {
					this.updatePiece();
				}
			}

			return result.toString();
		}
	}
}
