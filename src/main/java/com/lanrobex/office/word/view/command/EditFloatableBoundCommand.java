/*
 * Resizes a floating object by choosing a concrete command at construction: EditGeometryBound for
 * a shape span, EditImageBound for an image span, and NullCommand otherwise. validate, execute,
 * recoveryExecute and undo each forward to that inner command, and the wrapper copies the inner
 * reflow params after each run so callers can read them here.
 */
package com.lanrobex.office.word.view.command;

import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.WordLayout;

import java.util.Scanner;

public class EditFloatableBoundCommand extends EditCommand {
	private static final int VERSION = 1;
	/**
	 * Written by saveState and set only by restoreState; the constructor leaves it at 0.
	 */
	private int mWhere;
	private EditCommand mEditCommand;

	public EditFloatableBoundCommand(Span span, int newWidth, int newHeight) {
		if (span.isShape()) 
			mEditCommand = new EditGeometryBound(span, newWidth, newHeight);
		else if (span.image()) 
			mEditCommand = new EditImageBound(span, newWidth, newHeight);
		else 
			mEditCommand = new NullCommand();
	}

	@Override
	public boolean validate(WordDoc wordDoc, WordLayout wordLayout) {
		return mEditCommand.validate(wordDoc, wordLayout);
	}

	@Override
	public void execute(WordDoc wordDoc) {
		mEditCommand.execute(wordDoc);
		setReflowParams(mEditCommand.reflowParams());
	}

	@Override
	public void recoveryExecute(WordDoc wordDoc) {
		mEditCommand.recoveryExecute(wordDoc);
		setReflowParams(mEditCommand.reflowParams());
	}

	@Override
	public void undo(WordDoc wordDoc) {
		mEditCommand.undo(wordDoc);
		setReflowParams(mEditCommand.reflowParams());
	}

	@Override
	protected String saveState() {
		return String.format("%d %d", VERSION, mWhere);
	}

	@Override
	protected void restoreState(String state) {
		Scanner in = new Scanner(state);
		int version = in.nextInt();
		if (version != VERSION) {
			throw new UnsupportedOperationException("unknown version: " + version);
		}
		mWhere = in.nextInt();
	}

	/**
	 * Reselection is off, while needsReflow keeps the default of true.
	 */
	@Override
	public boolean needsReselect() {
		return false;
	}

}
