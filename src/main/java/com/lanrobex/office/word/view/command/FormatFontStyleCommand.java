/*
 * Applies a set of character properties to the range from mStart to mEnd of the main text in one
 * undo group. undo reverses that group and reflows the same range. validate only rejects empty or
 * reversed ranges and does not check the range against the document. The saved state holds just
 * the version, so restoreState restores neither the range nor the formats.
 */
package com.lanrobex.office.word.view.command;

import com.lanrobex.office.undoredo.CombinedUndoCommand;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.WordLayout;
import com.lanrobex.office.word.view.FontFormatSet;

import java.util.Scanner;

public class FormatFontStyleCommand extends EditCommand {

	private int mStart;
	private int mEnd;
	private FontFormatSet mFormats;
	private CombinedUndoCommand treeFormatFontUndoCmd;

	FormatFontStyleCommand() {
	}

	FormatFontStyleCommand(int start, int end, FontFormatSet formats) {
		this.mStart = start;
		this.mEnd = end;
		this.mFormats = formats;
	}

	@Override
	public boolean validate(WordDoc wordDoc, WordLayout wordLayout) {
		// An empty or reversed range is rejected; for example, start 5 with end 5 fails.
		if (mStart >= mEnd) {
			return false;
		}

		return true;
	}

	@Override
	public void execute(WordDoc wordDoc) {
		SpanProperties newProps = mFormats.getSpanProps();
		TextDocument mainTextDocument = wordDoc.mainTextDocument();
		// For the range 5 to 12 this gives 7, and the reflow treats those 7 characters as replaced
		// by 7.
		int len = mEnd - mStart;
		wordDoc.wordDocument().beginUndoCommand();
		mainTextDocument.setCharacterProperties(mStart, len, newProps);
		treeFormatFontUndoCmd = wordDoc.wordDocument().endUndoCommand();

		setReflowParams(new ReflowParams(mStart, len, len));
	}

	@Override
	public void recoveryExecute(WordDoc wordDoc) {

	}

	@Override
	public void undo(WordDoc wordDoc) {
		// Reverses the grouped property change, then steps back the document version and reflows
		// the same length.
		treeFormatFontUndoCmd.undo();
		wordDoc.wordDocument().decreaseDocVersion();
		int len = mEnd - mStart;
		setReflowParams(new ReflowParams(mStart, len, len));
	}

	@Override
	public boolean needsReselect() {
		return false;
	}

	private static final int VERSION = 1;

	@Override
	protected String saveState() {
		// Only the version number is written; restoreState reads it back and throws for any other
		// version.
		return String.format("%d", VERSION);
	}

	@Override
	protected void restoreState(String state) {
		Scanner in = new Scanner(state);
		int version = in.nextInt();
		if (version == VERSION) {

		} else {
			throw new UnsupportedOperationException("unknown version: " + version);
		}
	}
}
