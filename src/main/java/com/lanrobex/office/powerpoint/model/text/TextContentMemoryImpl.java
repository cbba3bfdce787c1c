/*
 * Keeps text in one growing StringBuffer. Appends only add to its end, and reads by index or range
 * are passed to the buffer, which throws on out-of-range positions.
 */
package com.lanrobex.office.powerpoint.model.text;

/**
 * This is the backend of a textnode, which holds the actual memory.
 * 
 */
public class TextContentMemoryImpl implements ITextContent {

	private static final long serialVersionUID = -8107169115261145593L;

	StringBuffer buffer;

	public TextContentMemoryImpl()
	{
        buffer = new StringBuffer();
	}

	@Override
	public int getTextLength() {
		return buffer.length();
	}

	@Override
	public void appendText(CharSequence text) {
		this.buffer.append(text);
	}

	@Override
	public void appendText(CharSequence text, int start) {
		// Appends text from start to its end; a start beyond text.length() throws
		// IndexOutOfBoundsException.
		this.buffer.append(text, start, text.length());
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
		// The second argument is a length, not an end: getString(3, 4) returns the characters at
		// positions 3 to 6.
		return buffer.substring(start, start + length);
	}
}
