/*
 * Base of all edit commands, with static factories that each build one concrete command from its
 * parameters. A command is used as validate, then execute, then possibly undo; after execute or
 * undo the caller reads reflowParams, needsReflow and needsReselect to update layout and
 * selection, and reads errorMessageResId after a failed validate. saveState and restoreState turn
 * a command's parameters into one line of text and back for CommandWriter and CommandReader.
 */
package com.lanrobex.office.word.view.command;

import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.entity.FlipInfo;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.rendering.WordLayout;
import com.lanrobex.office.word.view.FontFormatSet;
import com.lanrobex.office.word.view.ParagraphFormatSet;

import java.io.File;

/**
 * The base class of all document modification commands. Note: all commands
 * support undo by default, even when there is no implementation.
 */
public abstract class EditCommand {

	/**
	 * Describes one text change for reflow: at position where, before characters were replaced by
	 * after characters. DeleteCommand reports deleting 5 characters at 10 as (10, 5, 0) and its
	 * undo as (10, 0, 5).
	 */
	public static class ReflowParams {
		public final int where, before, after;

		// nextReflowParams用来在复杂操作(执行多个Command)时，保存接续的ReflowParams
		private ReflowParams nextReflowParams = null;
		// finalIndicator为true表示为最终的reflow(e.g.局部reflow加一次global reflow)
		private boolean finalIndicator = false;

		/**
		 * Package-private, so only classes in this package create these.
		 */
		ReflowParams(final int where, final int before, final int after) {
			this.where = where;
			this.before = before;
			this.after = after;
		}

		/**
		 * Returns this so that calls can be chained while building a sequence of params.
		 */
		public ReflowParams setNextReflowParams(ReflowParams nextReflowParams) {
			this.nextReflowParams = nextReflowParams;
			return this;
		}

		public ReflowParams getNextReflowParams() {
			return nextReflowParams;
		}
		
		public boolean isFinalIndicator() {
			return finalIndicator;
		}
		
		public ReflowParams setFinalIndicator(boolean finalIndicator) {
			this.finalIndicator = finalIndicator;
			return this;
		}
	}

	/**
	 * The factories return the concrete command typed as EditCommand, so callers drive it only
	 * through this base API.
	 */
	public static EditCommand insertPlainText(final int where,
			final String text, final FontFormatSet formats) {
		final EditCommand cmd = new InsertPlainTextCommand(where, text, formats);
		return cmd;
	}

	public static EditCommand delete(final int start, final int end) {
		final EditCommand cmd = new DeleteCommand(start, end);
		return cmd;
	}

	public static EditCommand increaseIndent(final int start, final int end) {
		final EditCommand cmd = new IncreaseIndentCommand(start, end);
		return cmd;
	}

	public static EditCommand formatFontStyle(final int start, final int end,
			final FontFormatSet formats) {
		final EditCommand cmd = new FormatFontStyleCommand(start, end, formats);
		return cmd;
	}

	public static EditCommand toggleListItem(final int start, final int end,
			final boolean numbered) {
		final EditCommand cmd = new ToggleListItemCommand(start, end, numbered);
		return cmd;
	}

	public static EditCommand formatParagraphStyle(final int start,
			final int end, final ParagraphFormatSet formats) {
		final EditCommand cmd = new FormatParagraphStyleCommand(start, end,
				formats);
		return cmd;
	}

	public static EditCommand insertBookmark(final int start, final int end,
			final String name) {
		final EditCommand cmd = new InsertBookmarkCommand(start, end, name);
		return cmd;
	}

	public static EditCommand deleteBookmark(final String name) {
		final EditCommand cmd = new DeleteBookmarkCommand(name);
		return cmd;
	}

	public static EditCommand insertBookmark(final String name) {
		final EditCommand cmd = new DeleteBookmarkCommand(name);
		return cmd;
	}

	public static EditCommand insertImage(final int where, final File dataFile,
			final String mimeType) {
		final EditCommand cmd = new InsertImageCommand(where, dataFile,
				mimeType);
		return cmd;
	}

	public static EditCommand insertHyperlink(final int where,
			final String label, final String link) {
		final EditCommand cmd = new InsertHyperlinkCommand(where, label, link);
		return cmd;
	}

	public static EditCommand editHyperlink(final int where, final String newLink) {
		final EditCommand cmd = new EditHyperlinkCommand(where, newLink);
		return cmd;
	}

	public static EditCommand paste(final WordDocument pasteDocument,
			final int where) {
		final EditCommand cmd = new PasteCommand(pasteDocument, where);
		return cmd;
	}

	public static EditCommand editImageBound(final Span imageSpan,
			final int newWidth, final int newHeight) {
		final EditCommand cmd = new EditImageBound(imageSpan, newWidth,
				newHeight);
		return cmd;
	}

	public static EditCommand editGeometryBound(final Span imageSpan,
			final int newWidth, final int newHeight) {
		final EditCommand cmd = new EditGeometryBound(imageSpan, newWidth,
				newHeight);
		return cmd;
	}

	public static EditCommand editFloatableBound(final Span span,
			final int newWidth, final int newHeight) {
		final EditCommand cmd = new EditFloatableBoundCommand(span, newWidth,
				newHeight);
		return cmd;
	}

	public static EditCommand moveImage(final Span imageSpan,
			final int where, final int toWhere) {
		final EditCommand cmd = new MoveImageCommand(imageSpan,
				where, toWhere);
		return cmd;
	}

	public static EditCommand insertPresetGeometry(final int where,
			final String name, final Geometry geometry) {
		final EditCommand cmd = new InsertPresetGeometryCommand(where, name,
				geometry);
		return cmd;
	}

	public static EditCommand moveGeometry(final Span geometrySpan,
			final int where, final int toWhere) {
		final EditCommand cmd = new MoveGeometryCommand(geometrySpan, where,
				toWhere);
		return cmd;
	}

	public static EditCommand rotateGeometry(final Span geometrySpan,
			final float deltaRotate) {
		final EditCommand cmd = new RotateGeometryCommand(geometrySpan,
				deltaRotate);
		return cmd;
	}

	public static EditCommand flipGeometry(final Span geometrySpan,
			final FlipInfo flipInfo, final long newWidth, final long newHeight) {
		final EditCommand cmd = new FlipGeometryCommand(geometrySpan, flipInfo,
				newWidth, newHeight);
		return cmd;
	}

	/**
	 * Validate the command. All parameters (except selection) must have been
	 * checked.
	 */
	public abstract boolean validate(final WordDoc wordDoc,
			final WordLayout wordLayout);

	/**
	 * Stays 0 unless a subclass called setErrorMessage, as DeleteCommand does when its validate
	 * fails.
	 */
	public final int errorMessageResId() {
		return mErrorMessageResId;
	}

	/**
	 * Callers run this only after validate returned true; subclasses may depend on checks and
	 * range adjustments that validate made, as DeleteCommand does.
	 */
	public abstract void execute(final WordDoc wordDoc);

	/**
	 * A special version of {@link #validate(WordDoc, WordLayout)} which allows
	 * errors introduced by the recovery process. Delegates to
	 * {@link #validate(WordDoc, WordLayout)} by default.
	 */
	public boolean recoveryValidate(WordDoc wordDoc, WordLayout wordLayout) {
		return validate(wordDoc, wordLayout);
	}

	/**
	 * A special version of {@link #execute(WordDoc)} which allows errors
	 * introduced by the recovery process. Delegates to {@link #execute(WordDoc)}
	 * by default.
	 */
	public void recoveryExecute(WordDoc wordDoc) {
		this.execute(wordDoc);
	}

	/**
	 * Null until a subclass calls setReflowParams; DeleteBookmarkCommand never does and reports
	 * needsReflow as false instead.
	 */
	public final ReflowParams reflowParams() {
		return mReflowParams;
	}

	/**
	 * Reverts the effect of the most recent execute; implementations rely on state that execute
	 * stored.
	 */
	public abstract void undo(final WordDoc wordDoc);

	/**
	 * Whether the {@link WordLayout} is recreated after
	 * {@link #execute(WordDoc)} or {@link #undo(WordDoc)} is called.
	 */
	public boolean needsReflow() {
		return true;
	}

	/**
	 * Whether there should be a reselection after {@link #execute(WordDoc)} or
	 * {@link #undo(WordDoc)} is called.
	 */
	public boolean needsReselect() {
		return true;
	}

	/**
	 * Defaults to true; subclasses may override it.
	 */
	public boolean supportUndoRedo() {
		return true;
	}

	protected final void setErrorMessage(final int resId) {
		mErrorMessageResId = resId;
	}

	protected final void setReflowParams(final ReflowParams reflowParams) {
		mReflowParams = reflowParams;
	}

	/**
	 * The returned text must hold no line break, because CommandReader reads each state back as a
	 * single line.
	 */
	protected abstract String saveState();

	/**
	 * Receives the string saveState produced and restores the fields from it; DeleteCommand and
	 * DeleteBookmarkCommand read a version number first and throw UnsupportedOperationException on
	 * a mismatch.
	 */
	protected abstract void restoreState(final String state);

	/**
	 * Resource id for an error message, set through setErrorMessage.
	 */
	private int mErrorMessageResId;

	private ReflowParams mReflowParams;

}
