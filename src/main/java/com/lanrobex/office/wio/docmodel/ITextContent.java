package com.lanrobex.office.wio.docmodel;

import java.io.Serializable;

/**
 * Storage of the characters of a text: appended to, read by index.
 */
public interface ITextContent extends Serializable {

	void appendText(CharSequence text);

	void appendText(CharSequence text, int start);

	char charAt(int index);

	void getChars(int start, int end, char[] dest, int destOff);

	String getString(int start, int length);

	int getTextLength();
}
