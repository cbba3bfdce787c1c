/*
 * Keeps commands in a list with a pointer: entries below the pointer are applied and can be
 * undone, and entries from the pointer up were undone and can be redone. Undo moves the pointer
 * down, then reverts that entry; redo applies the entry at the pointer, then moves the pointer up.
 */
package com.lanrobex.office.undoredo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import junit.framework.Assert;

public class UndoStack  implements Serializable
{
	private static final long serialVersionUID = 4510657373045252788L;
	ArrayList<UndoCommand> _commands = new ArrayList<UndoCommand>();
	int _commandPointer = 0;
	
	public UndoStack() {
	}
	
	public boolean canUndo() {
		if (_commandPointer > 0)
			return true;
		return false;
	}
	
	public boolean canRedo() {
		if (_commands.size() > _commandPointer)
			return true;
		return false;
	}
	
	public void clear() {
		Iterator<UndoCommand> iterator = _commands.iterator();
		while (iterator.hasNext()) {
		    UndoCommand c = (iterator.next());
		    c.clear();
		}
		_commands.clear();
		_commandPointer = 0;
	}
	
	public void clearRedos() {
		int i = _commands.size();
		// Removes commands from the end down to the pointer and clears each one; for example, with
		// 5 commands and the pointer at 3, indexes 4 and 3 are removed.
		while(i > _commandPointer){
			i--;
			UndoCommand c = _commands.get(i);
			_commands.remove(i);
			c.clear();
		}
	}
	
	public UndoCommand getTopCommand() {
		return _commandPointer > 0 ? _commands.get(_commandPointer-1) : null; 
	}
	
	public void pushCommand(UndoCommand cmd) {
		// Pushing requires that no redos are pending, so callers must call clearRedos first or the
		// JUnit assertion fails.
		Assert.assertEquals(_commandPointer, _commands.size());
		
		_commands.add(cmd);
		_commandPointer++;
	}
	
	public void redo() {
		if (canRedo()) {
			UndoCommand c = _commands.get(_commandPointer);
			_commandPointer++;
			c.redo();
		}
	}
	
	public void undo() {
		if (canUndo()){
			_commandPointer--;
			UndoCommand c = _commands.get(_commandPointer);
			
			c.undo();
		}
	}
}
