/*
 * A command that does nothing: validate always returns false, execute, undo and restoreState have
 * empty bodies, and saveState returns null instead of a state string.
 */
package com.lanrobex.office.word.view.command;

import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.WordLayout;

public class NullCommand extends EditCommand {

    @Override
    public boolean validate(WordDoc wordDoc, WordLayout wordLayout) {
        return false;
    }

    @Override
    public void execute(WordDoc wordDoc) {

    }

    @Override
    public void undo(WordDoc wordDoc) {

    }

    @Override
    protected String saveState() {
        return null;
    }

    @Override
    protected void restoreState(String state) {

    }
}
