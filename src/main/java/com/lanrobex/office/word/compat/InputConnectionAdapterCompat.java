package com.lanrobex.office.word.compat;

import android.os.Bundle;
import android.os.Handler;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

/**
 * Base of the view's input connection: answers the input connection calls the view does not
 * handle (those added in later platform versions) with "not done".
 */
public abstract class InputConnectionAdapterCompat implements InputConnection {

	@Override
	public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
		return false;
	}

	@Override
	public boolean commitCorrection(CorrectionInfo correctionInfo) {
		return false;
	}

	@Override
	public boolean requestCursorUpdates(int cursorUpdateMode) {
		return false;
	}

	@Override
	public Handler getHandler() {
		return null;
	}

	@Override
	public void closeConnection() {
	}

	@Override
	public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
		return false;
	}
}
