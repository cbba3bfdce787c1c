/*
 * Removes a named bookmark from the main text document and keeps an undo record of the removal.
 * validate must succeed before execute, because execute looks the bookmark up again without a null
 * check, and undo relies on the record that execute stored.
 */
package com.lanrobex.office.word.view.command;

import com.lanrobex.office.undoredo.CombinedUndoCommand;
import com.lanrobex.office.wio.docmodel.impl.RangesTree;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.WordLayout;
import com.lanrobex.office.word.util.SUtils;

import java.util.Scanner;

/**
 * An edit command used to delete a bookmark in a document.
 */
public class DeleteBookmarkCommand extends EditCommand {

	private static final int VERSION = 1;

	private String mName;

	/**
	 * Set only by execute, so undo needs execute to have run first.
	 */
	private CombinedUndoCommand mLegacyUndoCommand;

	DeleteBookmarkCommand() {
	}

	DeleteBookmarkCommand(final String name) {
		mName = name;
	}

	@Override
	public boolean validate(final WordDoc wordDoc,
			final WordLayout wordLayout) {

		if (SUtils.isEmpty(mName)) {
			return false;
		}

		final TextDocument mainTextDocument = wordDoc.mainTextDocument();
		final RangesTree.Range bookmark = mainTextDocument.getBookmark(mName);
		if (null == bookmark) {
			return false;
		}

		return true;
	}

	@Override
	public void execute(final WordDoc wordDoc) {
		
		final WordDocument wordDocument = wordDoc.wordDocument();
		final TextDocument mainTextDocument = wordDoc.mainTextDocument();

		final RangesTree.Range bookmark = mainTextDocument.getBookmark(mName);
		
		// Changes made between beginUndoCommand and endUndoCommand are collected into the single
		// combined record that endUndoCommand returns.
		wordDocument.beginUndoCommand();
		mainTextDocument.removeBookmark(bookmark);
		mLegacyUndoCommand = wordDocument.endUndoCommand();
		
	}

	@Override
	public void undo(final WordDoc wordDoc) {
		mLegacyUndoCommand.undo();
		final WordDocument wordDocument = wordDoc.wordDocument();
		// After the record is replayed, the document version is stepped back.
		wordDocument.decreaseDocVersion();
	}

	@Override
	public boolean needsReflow() {
		return false;
	}

	@Override
	public boolean needsReselect() {
		return false;
	}

	@Override
	protected String saveState() {
		// State is the version followed by the name encoded as a single token; restoreState reads
		// them in that order and rejects any other version.
		return String.format("%d %s", VERSION, SUtils.asToken(mName));
	}

	@Override
	protected void restoreState(final String state) {
		final Scanner in = new Scanner(state);
		final int version = in.nextInt();

		if (version != VERSION) {
			throw new UnsupportedOperationException("unknown version: "
					+ version);
		}

		mName = SUtils.fromToken(in.next());
	}

}
