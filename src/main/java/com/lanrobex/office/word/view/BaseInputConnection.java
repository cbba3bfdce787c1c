/*
 * Abstract input-connection base that gives each editor callback a fixed answer, so subclasses
 * override only what they support. Batch edits, meta-key clearing, completions, fullscreen reports
 * and selection changes answer true; text editing, key events, composing and actions answer false;
 * text queries return null, and caps mode returns 0.
 */
package com.lanrobex.office.word.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;

import com.lanrobex.office.word.compat.InputConnectionAdapterCompat;

abstract class BaseInputConnection extends InputConnectionAdapterCompat {

	/**
	 * Compile-time switch: while false, log prints nothing and its string building is the only
	 * cost left at call sites.
	 */
	private static final boolean DEBUG = false;

	@Override
	public boolean beginBatchEdit() {
		log("beginBatchEdit()", "");
		return true;
	}

	@Override
	public boolean clearMetaKeyStates(int states) {
		log("clearMetaKeyStates", "states: " + states);
		return true;
	}

	@Override
	public boolean commitCompletion(CompletionInfo text) {
		log("commitCompletion", "text: " + text);
		return true;
	}

	@Override
	public boolean endBatchEdit() {
		log("endBatchEdit()", "");
		return true;
	}

	@Override
	public boolean commitText(CharSequence text, int newCursorPosition) {
		// Returns false without inserting anything, so a subclass must override this to accept
		// typed text.
		return false;
	}

	@Override
	public boolean deleteSurroundingText(int beforeLength, int afterLength) {
		return false;
	}

	@Override
	public boolean finishComposingText() {
		return false;
	}

	@Override
	public int getCursorCapsMode(int reqModes) {
		// Zero means no capitalization mode is requested, whatever reqModes asks for.
		return 0;
	}

	@Override
	public ExtractedText getExtractedText(ExtractedTextRequest request,
			int flags) {
		// Null means no extracted text can be supplied, so the input method cannot mirror the
		// editor contents.
		return null;
	}

	@Override
	public CharSequence getSelectedText(int flags) {
		log("getSelectedText", "flags: " + flags);
		return null;
	}

	@Override
	public CharSequence getTextAfterCursor(int n, int flags) {
		return null;
	}

	@Override
	public CharSequence getTextBeforeCursor(int n, int flags) {
		// Null for both before- and after-cursor queries means the input method gets no
		// surrounding text to work with.
		return null;
	}

	@Override
	public boolean performContextMenuAction(int id) {
		log("performContextMenuAction", "id: " + id);
		return false;
	}

	@Override
	public boolean performEditorAction(int editorAction) {
		log("performEditorAction", "editorAction: " + editorAction);
		return false;
	}

	@Override
	public boolean performPrivateCommand(String action, Bundle data) {
		log("performPrivateCommand", "action: " + action + ", data: " + data);
		return false;
	}

	@Override
	public boolean reportFullscreenMode(boolean enabled) {
		log("reportFullscreenMode", "enabled: " + enabled);
		return true;
	}

	@Override
	public boolean sendKeyEvent(KeyEvent event) {
		return false;
	}

	@Override
	public boolean setComposingText(CharSequence text, int newCursorPosition) {
		return false;
	}

	@Override
	public boolean setSelection(int start, int end) {
		log("getSelectedText()", "start: " + start + ", end: " + end);
		// Reports success without moving any selection.
		return true;
	}

	private void log(String method, String params) {
		if (DEBUG) {
			// The prefix is fixed and followed by the runtime subclass name, so output shows which
			// concrete connection logged the call.
			System.out.println("OliveIME: "
					+ getClass().getSimpleName().toString() + "." + method
					+ "(): " + params);
		}
	}

    @Override
    public boolean setComposingRegion(int start, int end) {
        log("setComposingRegion", "start: " + start + ", end: " + end);
        return false;
    }
}
