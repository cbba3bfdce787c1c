package com.lanrobex.office.wio.docmodel.cmd;

import com.lanrobex.office.undoredo.UndoCommand;
import com.lanrobex.office.wio.docmodel.tree.TextTree;

import com.google.common.base.Preconditions;

/**
 * Undo command that represents a text tree insert text operation. 
 * On undo, stores the text tree delete that serves as the redo.
 * Merges with the previous undo command to bunch
 * single insert operations together.
 */
public class TextTreeInsertTextUndoCommand extends UndoCommand {
	private static final long serialVersionUID = 4682688366572905021L;

	private TextTree tree;
	private int startPos;
	private int length;
	
	private TextTreeDeleteTextUndoCommand redoCommand;

	public TextTreeInsertTextUndoCommand(TextTree tree, int startPos, int textLength) {
		this.tree = tree;
		this.startPos = startPos;
		this.length = textLength;
	}
	
	/**
	 * Helper method to check that this undo can be combined with a new undo.
	 */
	public boolean checkForContinuance(int pos) {
		// True when pos is right after this range: start 10 and length 3 continue at 13.
		if(this.startPos+this.length == pos)
			return true;
		
		return false;
	}
	
	public void incrementLength(int length) {
		this.length += length;
	}
	
	@Override
	public void undo() {
		Preconditions.checkNotNull(tree);
		
		// The delete performed here is kept as the redo, so redo() requires a preceding undo().
		redoCommand = tree.doDeleteText(startPos, length);
	}
	
	@Override
	public void redo() {
		Preconditions.checkNotNull(redoCommand);
		
		redoCommand.undo();
		redoCommand = null;
	}

	@Override
	public void clear() {
		// Releases the pending redo delete, if any, before dropping the tree.
		if (redoCommand != null) {
			redoCommand.clear();
		}
		redoCommand = null;
		
		tree = null;
	}
}
