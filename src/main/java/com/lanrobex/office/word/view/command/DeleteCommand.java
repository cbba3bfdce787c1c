/*
 * Deletes a character range from the main text document after validate has narrowed it, so that it
 * never removes the final position of the layout, the last character of a whole sub-layout, or a
 * paragraph break at either edge of the range. execute records an undo unit and reflow parameters;
 * undo replays the unit and reports the reverse change. Because validate rewrites mStart and mEnd,
 * the saved state holds the narrowed range.
 */
package com.lanrobex.office.word.view.command;

import android.text.TextUtils;

import com.lanrobex.office.undoredo.CombinedUndoCommand;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.WordLayout;

import java.util.Scanner;

/**
 * An edit command used to delete text in a document.
 */
public class DeleteCommand extends EditCommand {

	enum ParaEndCharPosition {
		//第一个字符是换行符
		OneChar, FirstChar, LastChar, MidChar, UnKonw
	};
	
	protected static final boolean DEBUG = false;

	private static final int VERSION = 1;

	private int mStart, mEnd;
	private CombinedUndoCommand treeDeleteUndoCmd;

	DeleteCommand() {
	}

	DeleteCommand(final int start, final int end) {
		mStart = start;
		mEnd = end;
	}

	@Override
	public boolean validate(final WordDoc wordDoc,
			final WordLayout wordLayout) {
		

		// The final position of the layout is kept: with a layout ending at 100, a range 90..100
		// becomes 90..99.
		if (mEnd == wordLayout.end()) {
			--mEnd;
		}

		int len = mEnd - mStart;

		if (len <= 0) {
			return false;
		}

		if (!wordLayout.containsAll(mStart, mEnd)) {
			return false;
		}
		
		// Records error id 14 for the caller to read through errorMessageResId.
		if (CUtils.acrossTableCells(mStart, mEnd, wordLayout)) {
			setErrorMessage(14);
			return false;
		}

		// A one-character deletion is rejected when its start and end positions fall in different
		// sub-layouts.
		if (len == 1) {
			final WordLayout startLayout = wordLayout.getLayoutForCP(mStart);
			final WordLayout endLayout = wordLayout.getLayoutForCP(mEnd);
			// delete of one character for renderrun
			if (startLayout != endLayout) {
				return false;
			}
		}
		
		final WordLayout startLayout = wordLayout.getLayoutForCP(mStart);
		if (null == startLayout) {
			return false;
		}

		// A range that covers a whole sub-layout, say 10..20, loses its last character and becomes
		// 10..19; a sub-layout only one character long is then rejected.
		if (startLayout.start() == mStart && startLayout.end() == mEnd) {
			--mEnd;
			len = mEnd - mStart;
			if (len == 0) {
				return false;
			}
		}

		ParaEndCharPosition paraEndCharPosition = checkParaEndChar(wordDoc,
				wordLayout);

		switch (paraEndCharPosition) {
		case OneChar:
			return false;
		case FirstChar:
			++mStart;
			break;
		case LastChar:
			--mEnd;
			break;
		default:
			break;
		}

		return true;
	}

	/**
	 * Finds the index i of the first newline, where i equals count when there is none: "\n" alone
	 * is OneChar, "\nab" is FirstChar, "ab\n" (i 2, count 3) is LastChar, "a\nb" is MidChar, and a
	 * range with no newline gives UnKonw. Only the first newline is examined.
	 */
	private ParaEndCharPosition checkParaEndChar(WordDoc wordDoc,
			WordLayout wordLayout) {
		int count = mEnd - mStart;
		CharSequence text = wordDoc.getText(mStart, mEnd);
		char[] mChars = new char[count];
		TextUtils.getChars(text, 0, count, mChars, 0);

		int i;
		ParaEndCharPosition paraEndCharPosition = ParaEndCharPosition.UnKonw;
		for (i = 0; i < count; i++) {
			char c = mChars[i];
			if (c == '\n') {
				break;
			}
		}

		if (i == 0 && count == 1) {
			paraEndCharPosition = ParaEndCharPosition.OneChar;
		} else if (i == 0 && count > 0) {
			paraEndCharPosition = ParaEndCharPosition.FirstChar;
		} else if (i > 0 && i == count - 1) {
			paraEndCharPosition = ParaEndCharPosition.LastChar;
		} else if (i > 0 && i < count - 1) {
			paraEndCharPosition = ParaEndCharPosition.MidChar;
		}

		return paraEndCharPosition;
	}
	
	@Override
	public void execute(final WordDoc wordDoc) {
		final TextDocument mainTextDocument = wordDoc.mainTextDocument();

		wordDoc.wordDocument().beginUndoCommand();
		mainTextDocument.delete(mStart, mEnd - mStart);
		treeDeleteUndoCmd = wordDoc.wordDocument().endUndoCommand();
		// Reports that at mStart, mEnd - mStart characters were replaced by none; undo reports the
		// reverse.
		setReflowParams(new ReflowParams(mStart, mEnd - mStart, 0));
	}

	@Override
	public void undo(final WordDoc wordDoc) {
		treeDeleteUndoCmd.undo();
		wordDoc.wordDocument().decreaseDocVersion();
		setReflowParams(new ReflowParams(mStart, 0, mEnd - mStart));
	}

	@Override
	public boolean needsReselect() {
		return true;
	}

	@Override
	protected String saveState() {
		return String.format("%d %d %d", VERSION, mStart, mEnd);
	}

	@Override
	protected void restoreState(final String state) {
		final Scanner in = new Scanner(state);

		final int version = in.nextInt();
		if (version != VERSION) {
			throw new UnsupportedOperationException();
		}

		mStart = in.nextInt();
		mEnd = in.nextInt();
	}

}
