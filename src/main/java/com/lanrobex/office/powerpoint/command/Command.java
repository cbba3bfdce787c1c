/*
 * Abstract base for serializable undoable operations; subclasses define how to undo and redo, and
 * what clear releases.
 */
package com.lanrobex.office.powerpoint.command;

import java.io.Serializable;

public abstract class Command implements Serializable {
	private static final long serialVersionUID = -8370282454005925157L;

	protected Command() {
	}

	public abstract void clear();

	public abstract void undo();

	public abstract void redo();
}
