/*
 * Keeps all text in a StringBuffer and maps each call straight onto it, so bad indexes raise
 * StringBuffer's exceptions.
 */
package com.lanrobex.office.wio.docmodel.tree;

import com.lanrobex.office.wio.docmodel.ITextContent;

public class TextContentMemoryImpl implements ITextContent {
	private static final long serialVersionUID = -1820844913287429052L;

	private StringBuffer buffer = new StringBuffer();

	@Override
	public void appendText(CharSequence text) {
		buffer.append(text);
	}

	@Override
	public void appendText(CharSequence text, int start) {
		buffer.append(text, start, text.length());
	}

	@Override
	public char charAt(int index) {
		return buffer.charAt(index);
	}

	@Override
	public void getChars(int start, int end, char[] dest, int destOff) {
		buffer.getChars(start, end, dest, destOff);
	}
	
	@Override
	public String getString(int start, int length) {
		// The length becomes an end index, so getString(2, 3) returns chars 2 through 4.
		return buffer.substring(start, start+length);
	}

	@Override
	public int getTextLength() {
		return buffer.length();
	}
}
