/*
 * Groups several undo commands into one step. Redo replays them in the order they were added,
 * while undo and clear walk them newest first, so each is reverted in the reverse of the order it
 * was applied.
 */
package com.lanrobex.office.undoredo;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class CombinedUndoCommand extends UndoCommand
{
	private static final long serialVersionUID = 3933857942463561535L;
	ArrayList<UndoCommand> _commands = new ArrayList<UndoCommand>();
	
	public void addCommand(UndoCommand c)
	{
		_commands.add(c);
	}
	
	@Nullable
	public <T extends UndoCommand> T getLastCommand(Class<T> c)
	{
		// Searches from the newest command and returns the first instance of c, or null when none
		// matches or the list is empty.
		for (int i=_commands.size()-1; i>=0; --i)
		{
			UndoCommand command = _commands.get(i);
			if (c.isInstance(command))
			{
				return c.cast(command);
			}
		}
		return null;
	}
	
	@Override
	public void clear() {
		for (int i=_commands.size()-1; i>=0; --i)
		{
			UndoCommand command = _commands.get(i);
			command.clear();
		}
		_commands.clear();
	}

	@Override
	public void redo() {
		for (int i=0; i<_commands.size(); ++i)
		{
			UndoCommand command = _commands.get(i);
			command.redo();
		}
	}

	@Override
	public void undo() {
		for (int i=_commands.size()-1; i>=0; --i)
		{
			UndoCommand command = _commands.get(i);
			command.undo();
		}
		
	}

}
