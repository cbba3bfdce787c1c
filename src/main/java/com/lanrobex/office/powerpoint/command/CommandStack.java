package com.lanrobex.office.powerpoint.command;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Do, undo, redo stack.
 */
public class CommandStack implements Serializable {
	private static final long serialVersionUID = 1866228365279608467L;

	private List<Command> cmds = new ArrayList<Command>();
	/**
	 * Position of the last applied command. -1 means nothing can be undone. Entries after it can
	 * be redone.
	 */
	private int index = -1;

	/**
	 * Return true if can redo.
	 * 
	 * @return
	 */
	public boolean canRedo() {
		return index < cmds.size() - 1 ? true : false;
	}

	/**
	 * Return true if can undo
	 * 
	 * @return
	 */
	public boolean canUndo() {
		return index >= 0 ? true : false;
	}

	/**
	 * Clean.
	 */
	public void clear() {
		for (Command cmd : cmds) {
			cmd.clear();
		}
		cmds.clear();
		index = -1;
	}

	public void clearRedoCommands() {
		// Removes entries from the end down to index + 1, clearing each one as it is dropped.
		for (int i = cmds.size() - 1; i > index; i--) {
			cmds.remove(i).clear();
		}
	}

	public Command getTopCommand() {
		if (index >= 0) {
			return cmds.get(index);
		}
		return null;
	}

	/**
	 * Method clearRedoCommands should be called before pushing.
	 * 
	 * @param cmd
	 */
	public void pushCommand(Command cmd) {
		// Pushing while redo entries remain would leave them after the new command, so the push is
		// refused instead.
		if (index + 1 != cmds.size()) {
			throw new IllegalStateException(
					"Please call clearRedoCommands before push command.");
		}
		cmds.add(cmd);
		index++;
	}

	/**
	 * Redo
	 */
	public void redo() {
		if (canRedo()) {
			index++;
			Command cmd = cmds.get(index);
			cmd.redo();
		}
	}

	/**
	 * Undo
	 */
	public void undo() {
		if (canUndo()) {
			Command cmd = cmds.get(index);
			// Moves the index before undoing, so the undone command becomes the next one to redo.
			index--;
			cmd.undo();
		}
	}
}
