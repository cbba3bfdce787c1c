/*
 * Reads a logical font followed by a Panose block: the base LogFont fields, then full name, style,
 * size and pitch values, four bytes, flags, the Panose data and one trailing value.
 */
package com.lanrobex.wmf.gdi;

import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

import java.io.UnsupportedEncodingException;

public final class LogFontPanose extends LogFont {
	private String fullName;
	private String style;
	private int styleSize;
	private int pitch;
	private byte[] panoseBytes;
	private int fontFlags;
	private Panose panose;

	public LogFontPanose(StreamReader object, long recordSize) throws UnsupportedEncodingException {
		// recordSize is ignored and 0 is passed on, since the base read does not use it.
		read(object, 0);
	}

	@Override
	public void read(StreamReader object, int recordSize)
			throws UnsupportedEncodingException {
		// Base fields must be read first, because the stream holds them ahead of the extra fields.
		super.read(object, recordSize);
		fullName = object.readString(64);
		style = object.readString(32);
		@SuppressWarnings("unused")
		int version = object.readInt();
		styleSize = object.readInt();
		pitch = object.readInt();

		@SuppressWarnings("unused")
		int dwForce = object.readInt();

		// Read one byte at a time and kept, but not used in drawing.
		panoseBytes = object.readByteArrayBytewise(4);
		fontFlags = object.readInt();
		panose = new Panose();
		panose.read(object);

		// trailing value, not used
		object.readCount();
	}

	@Override
	public void preparePaint(RenderTarget r) {
		super.preparePaint(r);
	}

	@Override
	public String toString() {
		return super.toString() + "\nLogFontPanose fullName: " + fullName
				+ "\n" + "style: " + style + "\n" + "styleSize: " + styleSize;
	}
}
