/*
 * Connects an input method to the word view by turning composition updates into insert and delete
 * calls. Each call sends its work to the active word view when there is one and to its own view
 * otherwise. The last composing text is kept so that a grown composition inserts only the new
 * suffix. A changed composition replaces the previous text before the cursor. Committing or
 * finishing the composition clears that text, so the next composition starts afresh.
 */
package com.lanrobex.office.word.view;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

public class WordViewInputConnection extends BaseInputConnection {
	@SuppressWarnings("unused")
	private static final boolean DEBUG = false;
	
	private WordViewImplBase mView;
	private WordViewImplBase mActiveView;
	private String mLastComposingText;

	/**
	 * Create a new WordViewInputConnection, effectively for a
	 * new input attempt.
	 */
	public WordViewInputConnection(final WordViewImplBase wordView, EditorInfo outAttrs) {
		mView = wordView;

		// Requests multi-line text input with sentence capitalization and no enter action or
		// extract UI, and sets initialCapsMode to 0.
		outAttrs.inputType = (InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE
				| InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
				| InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
				| EditorInfo.IME_FLAG_NO_EXTRACT_UI;

		outAttrs.initialCapsMode = 0;
	}

	@Override
	public boolean commitText(CharSequence text, int newCursorPosition) {

		// A commit is handled as one more composing update, and clearing mLastComposingText
		// afterwards keeps the committed text from being replaced later.
		setComposingText(text, newCursorPosition);
		
		mLastComposingText = null;

		return true;
	}

	/*
	 * Dispatches the key event to the active word view, or to this
	 * connection's view when there is no active one.
	 */
	@Override
	public boolean sendKeyEvent(KeyEvent event) {
		mActiveView = mView.activeWordView();
		WordViewImplBase v = (mActiveView == null) ? mView : mActiveView;
		
		int action = event.getAction();

		if (action == KeyEvent.ACTION_DOWN) {
			v.onKeyDown(event.getKeyCode(), event);
		} else if (action == KeyEvent.ACTION_MULTIPLE) {
			v.onKeyMultiple(event.getKeyCode(), event.getRepeatCount(), event);
		} else {
			v.onKeyUp(event.getKeyCode(), event);
		}
		return true;
	}

	@Override
	public boolean setComposingText(CharSequence text, int newCursorPosition) {
		mActiveView = mView.activeWordView();
		WordViewImplBase v = (mActiveView == null) ? mView : mActiveView;

		int newTextLength = text.length();
		
		if (mLastComposingText == null) { //first call of this 
			if (newTextLength > 0) {
				v.insertPlainText(text.toString());
			}
		} else {
			int oldTextLength = mLastComposingText.length();

			// For example, old "hel" and new "hello" insert only "lo"; old "hel" and new "hex"
			// delete the three characters before the cursor and insert "hex".
			boolean incremental = (newTextLength >= oldTextLength) && mLastComposingText.contentEquals(text.subSequence(0, oldTextLength));
			
			if (incremental) {
				if (oldTextLength < newTextLength) {
					CharSequence increment = text.subSequence(oldTextLength, newTextLength);
					v.insertPlainText(increment.toString());
				}
			} else {
				// delete the oldTextLength and insert new text:
				int cursor = v.getSelectionStart();
				// This assumes the previous composing text sits directly before the selection
				// start.
				v.delete(cursor - oldTextLength, cursor);
				if (newTextLength > 0) {
					v.insertPlainText(text.toString());
				}
			}
		}
		// Saved even when empty, so the next update compares against an empty string rather than
		// taking the first-call branch.
		mLastComposingText = text.toString();
		
		return true;
	}

	@Override
	public boolean finishComposingText() {
		// Ending the composition leaves the inserted text in the document and only stops later
		// updates from replacing it.
		if (mLastComposingText != null) {
			mLastComposingText = null;
		}

		return true;
	}

	/**
	 * Returns up to n characters before the selection start,
	 * or null when there are none.
	 */
	@Override
	public CharSequence getTextBeforeCursor(int n, int flags) {
		mActiveView = mView.activeWordView();
		WordViewImplBase v = (mActiveView == null) ? mView : mActiveView;
		int start = v.getSelectionStart();
		
		// The window is clamped at the document start: with n 10 and a selection start of 4, this
		// reads positions 0 to 4, and with a start of 0 it returns null.
		if (start >= n)
			start -= n;
		else {
			n = start;
			start = 0;
		}
			
		if (n <= 0)
			return null;

		CharSequence seq = v.getPlainText(start, start+n);
		
		return seq;
	}

	@Override
	public CharSequence getTextAfterCursor(int n, int flags) {
		mActiveView = mView.activeWordView();
		WordViewImplBase v = (mActiveView == null) ? mView : mActiveView;
		int start = v.getSelectionEnd();
		
		// There is no clamp at the document end here, unlike getTextBeforeCursor.
		CharSequence seq = v.getPlainText(start, start+n);
		
		return seq;
	}

	@Override
	public boolean deleteSurroundingText(int left, int right) {
		mActiveView = mView.activeWordView();
		WordViewImplBase v = (mActiveView == null) ? mView : mActiveView;
		if (left > 0) {
			int cursor = v.getSelectionStart();
			v.delete(cursor - left, cursor);
		}
		if (right > 0) {
			// The selection start is read again because the left delete has moved the cursor.
			int cursor = v.getSelectionStart();
			v.delete(cursor, cursor+right);
		}
		
		return false;
	}
	
	@Override
	public int getCursorCapsMode(int reqModes) {
		mActiveView = mView.activeWordView();
		WordViewImplBase v = (mActiveView == null) ? mView : mActiveView;
		return v.getCursorCapsMode(reqModes);
	}

}
