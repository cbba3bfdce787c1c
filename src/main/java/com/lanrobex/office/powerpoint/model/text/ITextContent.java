package com.lanrobex.office.powerpoint.model.text;

import java.io.Serializable;

/**
 * The chars of a text, appended to at its end and read by position.
 */
public interface ITextContent extends Serializable {

	void appendText(CharSequence text);

	void appendText(CharSequence text, int start);

	char charAt(int index);

	void getChars(int start, int end, char[] dest, int destOff);

	String getString(int start, int length);

	int getTextLength();
}
