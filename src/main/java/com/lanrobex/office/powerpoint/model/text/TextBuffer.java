/*
 * Declares a growable character store that TextPiece windows address by absolute position, with
 * bulk copy, single-char, append and substring reads.
 */
package com.lanrobex.office.powerpoint.model.text;

import java.io.Serializable;

public interface TextBuffer extends Measurable, Serializable {

	void getChars(int srcBegin, int srcEnd, char dst[], int dstBegin);

	char charAt(int index);

	void append(CharSequence text);

	String subString(int start, int length);

}
