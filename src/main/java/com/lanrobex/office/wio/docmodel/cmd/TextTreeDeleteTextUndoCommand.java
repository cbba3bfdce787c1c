package com.lanrobex.office.wio.docmodel.cmd;

import com.lanrobex.office.undoredo.UndoCommand;
import com.lanrobex.office.wio.docmodel.tree.TextPiece;
import com.lanrobex.office.wio.docmodel.tree.TextTree;

import java.util.Vector;

import junit.framework.Assert;

/**
 * Undo command that represents a text tree delete text operation. 
 * Stores the deleted text for undoing.
 * Merges with the previous undo command to bunch
 * single delete operations together.
 *
 */
public class TextTreeDeleteTextUndoCommand extends UndoCommand {
	private static final long serialVersionUID = 3578266044571309743L;

	private TextTree tree;
	private int startPos;
	private int length;

	private Vector<TextPiece> pieces;
	/**
	 * replaceStartPos stays -1 until setStartReplacePosition(); add() asserts it was set.
	 * replaceEndPos grows by each piece's length: start 5 with pieces of 3 and 4 gives 12.
	 */
	private int replaceStartPos;
	private int replaceEndPos;

	public TextTreeDeleteTextUndoCommand(TextTree tree, int startPos, int length) {
		this.tree = tree;
		this.startPos = startPos;
		this.length = length;
		
		this.replaceStartPos = -1;
		
		pieces = new Vector<TextPiece>();
	}

	public void setStartReplacePosition(int start) {
		replaceStartPos = start;
		replaceEndPos = start;
	}

	public void add(TextPiece piece) {
		Assert.assertTrue(replaceStartPos != -1);
		
		pieces.add(piece);
		replaceEndPos += piece.getTextLength();
	}

	public void add(TextPiece[] pieces) {
		Assert.assertTrue(replaceStartPos != -1);
		
		for(int i=0; i<pieces.length; ++i) {
			this.pieces.add(pieces[i]);
			replaceEndPos += pieces[i].getTextLength();
		}
	}
	
	/**
	 * Helper method to check that this undo can be combined with a new undo.
	 */
	public boolean checkContinuance(int startPos, int length) {
		// True when the new delete ends where this one starts; with this at 10, a delete at 8 of
		// length 2 continues it.
		if(this.startPos == startPos+length)
			return true;
		
		return false;
	}
	
	/**
	 * Merges this undo with the previous undo.
	 */
	public void mergeWith(TextTreeDeleteTextUndoCommand undo) {
		// Takes the earlier start and the summed length; the assertion requires the prepended
		// pieces to end exactly at this replace start.
		this.startPos = undo.startPos;
		this.length += undo.length;
		
		int tempRepPos = undo.replaceStartPos;
		int i = 0;
		while(tempRepPos < this.replaceStartPos) {
			final TextPiece piece = undo.pieces.elementAt(i);
			this.pieces.add(i, piece);
			++i;
			tempRepPos += piece.getTextLength();
		}
		Assert.assertEquals(tempRepPos, this.replaceStartPos);
		if(undo.replaceStartPos < this.replaceStartPos)
			this.replaceStartPos = undo.replaceStartPos;
	}
	
	@Override
	public void undo() {
		// With replace range 5 to 12 and length 4, this passes 5, 3 and 4.
		tree.replaceText(replaceStartPos, replaceEndPos-replaceStartPos-this.length, this.length, pieces);
	}
	
	@Override
	public void redo() {
		tree.deleteTextFromTree(startPos, length);
	}

	@Override
	public void clear() {
		tree = null;
	}
}
