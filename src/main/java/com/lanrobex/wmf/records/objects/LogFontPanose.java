package com.lanrobex.wmf.records.objects;

import com.lanrobex.io.reader.DataReader;
import com.lanrobex.render.Renderer;

import java.io.UnsupportedEncodingException;

/**
 * Font record with full name, style and PANOSE data
 */
public final class LogFontPanose extends LogFont {
	
	/**
	 * Unicode characters
	 */
	private String fullName;
	
	/**
	 * Unicode characters
	 */
	private String style;
	
	private int version;
	private int styleSize;
	private byte[] reserved;
	private int flags;
	private Panose panose;

	@Override
	public final void createPaint(Renderer renderer) {
		super.createPaint(renderer);
	}
	
	/**
	 * Reads the object from the given stream.
	 *
	 * @param reader The data reader to use
	 */
	@Override
	public final void read(DataReader reader, int skip) throws UnsupportedEncodingException {
		super.read(reader, skip);
		fullName = reader.readUtf16String(64);
		style = reader.readUtf16String(32);
		
		version = reader.readInt32();
		styleSize = reader.readInt32();
		reader.readInt32();
		
		reader.readInt32();
		reserved = reader.readByteArray(4);
		flags = reader.readInt32();
		
		panose = new Panose();
		panose.read(reader);
		reader.readWord(); // alignment
	}

	/**
	 * Reads this object from the given reader.
	 */
	public LogFontPanose(DataReader reader, long size) throws UnsupportedEncodingException {
		read(reader, 0);
	}

	@Override
	public final String toString() {
		return super.toString()
				+ "\nLogFontPanose fullName: " + fullName
				+ "\nstyle: " + style
				+ "\nstyleSize: " + styleSize;
	}
}
