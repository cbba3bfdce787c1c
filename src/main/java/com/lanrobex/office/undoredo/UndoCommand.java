package com.lanrobex.office.undoredo;

import java.io.Serializable;

/**
 * One step of the undo stack: undo reverts it, redo applies it again, clear drops what it holds.
 */
public abstract class UndoCommand implements Serializable {
	private static final long serialVersionUID = 1L;

	public abstract void undo();

	public abstract void redo();

	public void clear() {
	}
}
