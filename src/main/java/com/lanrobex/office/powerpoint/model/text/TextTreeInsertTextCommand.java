package com.lanrobex.office.powerpoint.model.text;

import com.lanrobex.office.powerpoint.command.Command;

import com.google.common.base.Preconditions;

/**
 * Command for text tree insert text
 */
public class TextTreeInsertTextCommand extends Command {
	private static final long serialVersionUID = -5368831976012002852L;
	/**
	 * The inserted span runs from startPos up to startPos+length; undo deletes exactly this span.
	 */
	private int startPos;
	private int length;
	private TextTreeDeleteTextCommand redoCommand;
	private TextTree tree;
	
	public TextTreeInsertTextCommand(TextTree tree, int pos, int len) {
		startPos = pos;
		length = len;
		this.tree = tree;
	}
	
	@Override
	public void clear() {
		// redoCommand is only set by undo, so this expects undo to have run first.
		redoCommand.clear();
		redoCommand = null;
		tree = null;
	}

	/**
	 * Calling redo before any undo throws NullPointerException from the check below.
	 */
	@Override
	public void redo() {
		// The redoCommand is the counterpart to this insert. It is created as
		// a result of undo.
		Preconditions.checkNotNull(redoCommand);
		redoCommand.undo(); // Undoing the redo command means redoing the insert.
	}

	@Override
	public void undo() {
		// When we undo, we delete whatever it was that we inserted.
		// And then we create a redoCommand. After all, by undoing an insert,
		// we may want to redo it.
		// And when we redo an insert, we undo the redoCommand of the original 
		// insert.
		Preconditions.checkNotNull(tree);
		redoCommand = tree.doDeleteText(startPos, length);
	}
	
	/**
	 * Check if text has been inserted directly after this insertion.
	 * 
	 * @param pos position of the new insertion
	 * @return True if text is directly after the insert.
	 */
	public boolean checkForContinuance(int pos) {
		// Example: startPos 5 and length 3 cover 5 to 7, so only pos 8 continues it.
		if (startPos+length == pos) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Increment the internal length.
	 * @param len amount to add to the length
	 */
	public void incrementLength(int len) {
		length += len;
	}
}
