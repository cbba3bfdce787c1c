/*
 * Fixes the moved element's length at one character, which MoveElementCommand uses for both the
 * insert and delete offsets, and leaves insertion to subclasses.
 */
package com.lanrobex.office.word.view.command;

import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.content.WordDoc;

public abstract class MoveOneCharElementCommand extends MoveElementCommand {

	public MoveOneCharElementCommand(Span span, int where, int toWhere) {
		super(span, where, toWhere);
	}
	
    @Override
    protected int getElementLen() {
        return 1;
    }

    @Override
    protected abstract void insertElement(int where, WordDoc wordDoc);
}
