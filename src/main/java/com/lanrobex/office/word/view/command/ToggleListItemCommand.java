/*
 * Toggles list formatting over the paragraphs of a range. Each paragraph that already has a list
 * item loses it, and every other paragraph gets one shared new list, numbered or bulleted.
 * validate widens the range to whole paragraphs and must run before execute. execute then walks
 * the range paragraph by paragraph inside one undo bracket, and undo replays that bracket's undo.
 */
package com.lanrobex.office.word.view.command;

import com.lanrobex.office.undoredo.CombinedUndoCommand;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.ListDefinitions;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;
import com.lanrobex.office.wio.docmodel.properties.ParagraphPropertiesGetter;
import com.lanrobex.office.wio.util.ListUtils;
import com.lanrobex.office.word.content.Paragraph;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.WordLayout;
import com.lanrobex.office.word.rendering.paragraph.RenderParagraph;
import com.lanrobex.office.word.view.Selection;

import java.util.Scanner;

public class ToggleListItemCommand extends EditCommand {
	private int mStart;
	private int mEnd;
	private boolean mNumbered;
	private CombinedUndoCommand treeToggleListUndoCmd;

	ToggleListItemCommand() {
	}

	ToggleListItemCommand(int start, int end, boolean numbered) {
		mStart = start;
		mEnd = end;
		mNumbered = numbered;
	}

	@Override
	public boolean validate(WordDoc wordDoc, WordLayout wordLayout) {
		// Requires an ordered range that lies fully inside the layout; a range that crosses table
		// cells is rejected with error message 14.
		if (mStart <= mEnd && wordLayout.containsAll(mStart, mEnd)) {
			if (CUtils.acrossTableCells(mStart, mEnd, wordLayout)) {
				setErrorMessage(14);
				return false;
			}

			// cover at least one character so an empty selection still gets a bullet
			mEnd = Math.max(mStart + 1, mEnd);
			Selection sel = new Selection(mStart, mEnd);
			wordLayout.normalizeSelection(sel);

			// The range is widened to paragraph boundaries. mEnd - 1 is used so that the end
			// paragraph is the one holding the last covered character. validate therefore changes
			// mStart and mEnd, and those are the values saved as state.
			RenderParagraph startPara = wordLayout
					.getRenderParagraphForCP(mStart);
			RenderParagraph endPara = wordLayout
					.getRenderParagraphForCP(mEnd - 1);

			if (startPara != null && endPara != null) {
				mStart = startPara.start();
				mEnd = endPara.end();
				return true;
			} else
				return false;
		}
		return false;
	}

	@Override
	public void execute(WordDoc wordDoc) {
		TextDocument mainTextDocument = wordDoc.mainTextDocument();
		WordDocument wordDocument = wordDoc.wordDocument();

		ParagraphPropertiesGetter ppg = new ParagraphPropertiesGetter();
		ppg.init(wordDocument, mainTextDocument, mStart);

		// The list definition argument is 0 when mNumbered is true and 1 otherwise. One list is
		// built before the loop and shared by every paragraph that gains one.
		ElementProperties listProps = ListUtils.createListFromAbstract(
				wordDocument.createList(ListDefinitions.createList(mNumbered ? 0 : 1)));
		ParagraphProperties paraProps = ListUtils.makeParagraphProperties(
				wordDocument.createList(listProps), -1);
		// LeftIndent and FirstLineIndent are set to zero on the applied paragraph properties.
		paraProps.setProperty(ParagraphProperties.LeftIndent, IntProperty.ZERO);
		paraProps.setProperty(ParagraphProperties.FirstLineIndent, IntProperty.ZERO);
		wordDocument.beginUndoCommand();
		// Each paragraph is handled on its own, so in a mixed range the paragraphs with a list are
		// cleared and the rest receive paraProps. paraStart jumps to each paragraph's end, so the
		// loop stops once it reaches mEnd.
		for (int paraStart = mStart; paraStart < mEnd;) {
			Paragraph para = wordDoc.getParagraph(paraStart);
			int paraEnd = para.end();
			int paraLen = paraEnd - paraStart;
			if (para.hasListItem())
				mainTextDocument.removeList(paraStart, paraLen);
			else
				mainTextDocument.setParagraphProperties(paraStart, paraLen,
						paraProps);
			paraStart = paraEnd;
		}
		treeToggleListUndoCmd = wordDocument.endUndoCommand();

		// The length stays the same because only paragraph properties change; for example, a range
		// from 20 to 35 gives ReflowParams(20, 15, 15).
		int len = mEnd - mStart;
		setReflowParams(new ReflowParams(mStart, len, len));
	}

	@Override
	public void undo(WordDoc wordDoc) {
		// Undo relies on the bracket recorded in execute and then lowers the document version.
		treeToggleListUndoCmd.undo();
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
		// The saved range is the paragraph-aligned one produced by validate, followed by the
		// numbered flag.
		return String.format("%d %d %d %b", VERSION, mStart, mEnd, mNumbered);
	}

	@Override
	protected void restoreState(String state) {
		Scanner in = new Scanner(state);
		int version = in.nextInt();
		if (version != VERSION) {
			throw new UnsupportedOperationException("unknown version: "
					+ version);
		}
		mStart = in.nextInt();
		mEnd = in.nextInt();
		mNumbered = in.nextBoolean();
	}

}
