package com.lanrobex.office.powerpoint.model.text;

import com.lanrobex.office.powerpoint.command.Command;

/**
 * The text of a shape or table: read by range, appended to, and edited through undoable
 * commands.
 */
public interface ITextTree extends ITextObject {

	CharSequence getText(int start, int length);

	void appendText(CharSequence text);

	Command insertText(int startPos, CharSequence text, Command lastUndo);

	Command deleteText(int startPos, int length, Command lastUndo);
}
