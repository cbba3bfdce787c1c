package com.lanrobex.office.powerpoint.model.text;

import java.io.DataOutputStream;
import java.util.Arrays;

import com.google.common.base.Preconditions;

/**
 * A text node holds a sequence of text pieces.
 */
public class TextNode extends
        TextNodeBase<TextPiece> {

    /*
     * Pieces are kept in an array together with their cumulative end positions, so a piece can be looked up by text
     * position with a binary search.
     */

    private static final long serialVersionUID = 6368203693006331623L;

    /**
     * Arrays grow in steps of 5 slots and never exceed 512 slots, slot 0 included, so a node holds
     * at most 511 pieces. At 256 slots a node counts as ready to split.
     */
    public static final int TEXTNODE_GRANULARITY = 5;
    public static final int TEXTNODE_MAX_SIZE = 512;
    public static final int TEXTNODE_SPLIT_SIZE = TEXTNODE_MAX_SIZE >> 1;

    public TextNode() {
        super();
    }
    
    @Override
    protected int getGranularity() {
        return TEXTNODE_GRANULARITY;
    }

    @Override
    protected TextPiece[] allocArray(int count) {
        // Caps every allocation at the max size, so capacity never exceeds 512 slots.
        Preconditions.checkArgument(count <= getMaxSize());
        return new TextPiece[count];
    }
    
    @Override
    protected int getMaxSize() {
        return TEXTNODE_MAX_SIZE;
    }

    /**
     * Construct a new TextNode from part of an existing TextNode. It copies pieces[fromIndex, endIndex) from textnode.
     * 
     * @param textnode
     *            source TextNode
     * @param fromIndex
     *            start index to copy, inclusive
     * @param endIndex
     *            end index to copy, exclusive
     */
    public TextNode(TextNode textnode, int fromIndex, int endIndex) {
        // fromIndex starts at 1 because slot 0 of the source is the empty sentinel.
        Preconditions.checkArgument(fromIndex >= 1);
        Preconditions.checkArgument(endIndex <= textnode.size);
        // Allocate storage.
        init(computeAllocSize(endIndex - fromIndex + 1));
        // One slot per copied piece plus the sentinel; copying [2, 4) gives size 3.
        this.size = endIndex - fromIndex + 1;
        System.arraycopy(textnode.ends, fromIndex, ends, 1,
                endIndex - fromIndex);
        // Rebase ends to start at zero: with source ends 0, 3, 7, 12 and fromIndex 2, the copied 7
        // and 12 become 4 and 9.
        int textOffset = textnode.ends[fromIndex - 1];
        if (textOffset > 0) {
            for (int i = 1; i < size; i++) {
                ends[i] -= textOffset;
            }
        }
        System.arraycopy(textnode.nodes, fromIndex, nodes, 1, endIndex
                - fromIndex);
    }

    public void check() {
        super.check();
        for (int i = 1; i < size; i++) {
            nodes[i].check();
        }
    }

    /**
     * Removes text [startPos, startPos + length). Pieces cut at either edge are replaced by
     * shortened copies; the shared content is untouched.
     */
    public void deleteText(int startPos, int length) {
        Preconditions.checkPositionIndex(startPos, getTextLength());
        Preconditions.checkArgument(length > 0, "length");
        Preconditions.checkArgument(startPos + length <= getTextLength());
        TextPiece splitLeft = null;
        TextPiece splitRight = null;
        // Deletion.
        int firstPieceIndex = findNodeIndexByPos(startPos);
        // ends[index - 1] is where the piece begins; slot 0 makes this valid for the first piece.
        int firstPieceBegin = ends[firstPieceIndex - 1];
        if (startPos > firstPieceBegin) {
            // "Split" the first piece.
            splitLeft = new TextPiece(nodes[firstPieceIndex], 0, startPos
                    - firstPieceBegin);
        }
        int endPos = startPos + length;
        int lastPieceIndex = 0;
        // Deletion reaches the end of the text, so nothing of the last piece survives and no right
        // fragment is needed.
        if (endPos >= ends[size - 1]) {
            lastPieceIndex = size - 1;
        } else {
            // endPos - 1 is the last deleted character, so its piece is the last one touched.
            lastPieceIndex = findNodeIndexByPos(endPos - 1);
            if (endPos < ends[lastPieceIndex]) {
                // "Split" the last piece.
                splitRight = new TextPiece(nodes[lastPieceIndex], endPos
                        - ends[lastPieceIndex - 1]);
            }
        }
        if (firstPieceIndex == lastPieceIndex && splitLeft != null
                && splitRight != null) {
            // The deleted range lies inside one piece, which becomes two pieces.
            growArraysIfNeeded();
            shiftNodesRight(firstPieceIndex, 1, -length);
            // The shift leaves the original piece in both slots; its moved end, already reduced by
            // length, fits the right fragment.
            this.nodes[firstPieceIndex] = splitLeft;
            this.ends[firstPieceIndex] = startPos;
            this.nodes[firstPieceIndex + 1] = splitRight;
            size++;
        } else {
            int i = firstPieceIndex;
            // Replace first piece and last piece if needed.
            int numDeletedPieces = lastPieceIndex - firstPieceIndex + 1;
            // Fragments reuse the slots of the first and last touched pieces, so fewer slots are
            // removed.
            if (splitLeft != null) {
                ends[i] = startPos;
                nodes[i] = splitLeft;
                i++;
                numDeletedPieces--;
            }
            if (splitRight != null) {
                // Everything before the right fragment now ends at startPos.
                ends[i] = splitRight.getTextLength() + startPos;
                nodes[i] = splitRight;
                i++;
                numDeletedPieces--;
            }
            // Later pieces move left over the removed slots and their ends drop by length.
            // numDeletedPieces is 0 when both edges were cut from two adjacent pieces.
            shiftNodesLeft(lastPieceIndex + 1, numDeletedPieces, length);
            // Shrink size by the number of removed pieces.
            this.size -= numDeletedPieces;
        }
    }

    public void dump(DataOutputStream dos, String tab) throws Exception {
    }

    /**
     * Returns a new node holding the first length characters, or null when length is 0. Whole
     * pieces are shared; the last one is truncated.
     */
    public TextNode getLeft(int length) {
        if (length == 0)
            return null;
        TextNode result = new TextNode();
        // length - 1 is the last kept character.
        int pieceIndex = findNodeIndexByPos(length - 1);
        // One slot per kept piece plus slot 0, so the direct appends below need no capacity
        // checks.
        result.growArraysTo(pieceIndex + 1);
        for (int i = 1; i < pieceIndex; i++) {
            result.appendNodeDirect(nodes[i]);
        }
        TextPiece piece = new TextPiece(nodes[pieceIndex], 0, length
                - ends[pieceIndex - 1]);
        result.appendNodeDirect(piece);
        return result;
    }

    /**
     * Returns a new node with the text from startPos on, or null when startPos is the text end.
     * The first piece is cut to begin at startPos.
     */
    public TextNode getRight(int startPos) {
        if (startPos == getTextLength())
            return null;
        TextNode result = new TextNode();
        int pieceIndex = findNodeIndexByPos(startPos);
        // Pieces pieceIndex to size - 1, plus slot 0.
        result.growArraysTo(size - pieceIndex + 1);
        TextPiece piece = new TextPiece(nodes[pieceIndex], startPos
                - ends[pieceIndex - 1], ends[pieceIndex] - startPos);
        result.appendNodeDirect(piece);
        for (int i = pieceIndex + 1; i < size; i++) {
            result.appendNodeDirect(nodes[i]);
        }
        return result;
    }

    /**
     * Increment the last text piece's end position by the appended length.
     * 
     * @param appendedLength
     */
    public void incrementLastLength(int appendedLength) {
        // Only the cumulative end changes; the last piece's own length has to grow by the same
        // amount to keep ends and pieces in step.
        ends[size - 1] += appendedLength;
    }

    /**
     * Insert a piece at the given array index, growing the arrays if needed.
     * 
     * @param piece
     * @param index
     *            prior to index
     */
    public void insertPieceAt(TextPiece piece, int index) {
        Preconditions.checkState(getMaxFreeSpace() > 0, "MaxFreeSpace empty.");
        // index must be at least 1 because slot 0 is the sentinel; index equal to size appends.
        Preconditions.checkArgument(index <= size);
        if (getFreeSpace() <= 0) {
            growArrays();
        }
        int pieceLen = piece.getTextLength();
        // Later pieces move one slot right and their ends grow by the piece length.
        shiftNodesRight(index, 1, pieceLen);
        ends[index] = ends[index - 1] + pieceLen;
        nodes[index] = piece;
        size++;
    }

    /**
     * Insert an array of pieces at startPos. The parameter textLength is supplied to avoid access to TextPieces
     * textLength in general case.
     * 
     * @param startPos
     * @param textLength
     * @param pieces
     */
    public void insertPieces(int startPos, int textLength, TextPiece[] pieces) {
        // textLength must equal the summed lengths of pieces, because shifted ends are moved by it
        // without reading the pieces.
        Preconditions
                .checkState(getMaxFreeSpace() > pieces.length, "Free space not enough.");
        int numPiecesToInsert = pieces.length;
        int pieceIndex;
        if (startPos != ends[size - 1]) {
            // Normal case.
            pieceIndex = findNodeIndexByPos(startPos);
            int pieceBegin = ends[pieceIndex - 1];
            // Counts the pieces replacing the one at pieceIndex: the inserted pieces plus any
            // fragments. At a piece boundary only the right fragment appears, holding the whole
            // original piece.
            int numNewPieces = numPiecesToInsert;
            TextPiece splitLeft = null;
            TextPiece splitRight = null;
            if (startPos > pieceBegin) {
                // Need startPos in the middle of a piece. "Split" the left
                // fragment:
                splitLeft = new TextPiece(nodes[pieceIndex], 0, startPos
                        - pieceBegin);
                numNewPieces++;
            }
            if (startPos < ends[pieceIndex]) {
                // "Split" the right fragment:
                splitRight = new TextPiece(nodes[pieceIndex], startPos
                        - pieceBegin);
                numNewPieces++;
            }
            // check whether enough space is left.
            while (getFreeSpace() < numNewPieces - 1) {
                growArrays();
            }
            // Shift text pieces to make space.
            shiftNodesRight(pieceIndex + 1, numNewPieces - 1, textLength);
            // Now copy the new TextPieces and fill the empty space:
            if (splitLeft != null) {
                ends[pieceIndex] = startPos;
                nodes[pieceIndex] = splitLeft;
                pieceIndex++;
            }
            for (int i = 0; i < pieces.length; i++) {
                TextPiece piece = pieces[i];
                // Each end is built from the previous slot, so ends stay cumulative.
                ends[pieceIndex] = ends[pieceIndex - 1] + piece.getTextLength();
                nodes[pieceIndex] = piece;
                pieceIndex++;
            }
            if (splitRight == null) {
                // Nothing to add.
            } else {
                ends[pieceIndex] = ends[pieceIndex - 1]
                        + splitRight.getTextLength();
                nodes[pieceIndex] = splitRight;
            }
            // Net growth, again crediting the reused slot.
            size += numNewPieces - 1;
        } else {
            // Quick append.
            while (getFreeSpace() < numPiecesToInsert) {
                growArrays();
            }
            for (int i = 0; i < pieces.length; i++) {
                appendNodeDirect(pieces[i]);
            }
        }
    }

    public int getFreeSpaceUntilSplit() {
        // Slots left before size reaches the split size; 0 at or beyond it.
        return size < TEXTNODE_SPLIT_SIZE ? (TEXTNODE_SPLIT_SIZE - size) : 0;
    }
    
    public boolean isAtSplitPoint() {
        if (this.size == TEXTNODE_SPLIT_SIZE)
            return true;
        return false;
    }

    /**
     * Split a full node into 2 halves.
     * 
     * @return the two new nodes
     */
    public TextNode[] splitEqual() {
        // Only a full node (512 slots, 511 pieces) is split: the first half gets pieces 1 to 255,
        // the second pieces 256 to 511.
        Preconditions.checkState(size == TEXTNODE_MAX_SIZE);
        TextNode[] result = new TextNode[2];

        int newLength = size / 2;
        result[0] = new TextNode(this, 1, newLength);
        result[1] = new TextNode(this, newLength, size);
        return result;
    }
    
    @Override
    public String toString() {
        // Shows slot 0 and unused trailing slots as null.
        return Arrays.toString(nodes);
    }
}
