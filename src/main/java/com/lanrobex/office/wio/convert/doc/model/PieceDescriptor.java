/*
 * Holds one 8-byte piece entry: a 2-byte descriptor, a 4-byte text offset and a 2-byte property
 * modifier. When bit 0x40000000 of the read offset is set, the text is not Unicode and the stored
 * value, with its top two bits cleared, is twice the kept offset; write reverses this.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

public class PieceDescriptor {

	private static final int COMPRESSED_MARK = 0x40000000;

	private static final int OFFSET_MARK = 0x3FFFFFFF;

	private short descriptor;

	private boolean unicode;

	private int textOffset;

	private short prm;

	public static int getSizeInBytes() {
		return 8;
	}

	public PieceDescriptor(int fc, boolean unicode) {
		this.unicode = unicode;
		this.descriptor = 0x50;
		this.textOffset = fc;
		this.prm = 0;
	}

	/**
	 * Initialises the property set from the given stream.
	 * 
	 * @param dataStream
	 *            the stream to read from.
	 */
	public PieceDescriptor(OLEStream dataStream) throws IOException {

		descriptor = dataStream.getShort();
		textOffset = dataStream.getInt();
		prm = dataStream.getShort();

		if ((textOffset & COMPRESSED_MARK) == 0) {
			unicode = true;
		} else {
			unicode = false;
			textOffset = textOffset & OFFSET_MARK;
			// Stored 0x40000400 loses the mark to give 0x400, then halves to 0x200.
			textOffset /= 2;
		}
	}

	public void write(OLEOutputStream2 dataStream) throws IOException {

		dataStream.putShort(descriptor);
		if (unicode) {
			dataStream.putInt(textOffset);
		} else {
			dataStream.putInt(COMPRESSED_MARK | textOffset * 2);
		}
		dataStream.putShort(prm);

	}

	public boolean isUnicode() {
		return this.unicode;
	}

	public int getFilePosition() {
		return this.textOffset;
	}

	public boolean equals(Object o) {
		PieceDescriptor pd = (PieceDescriptor) o;
		// Equality ignores textOffset, so pieces at different positions with the same descriptor,
		// modifier and encoding compare equal; an argument of another type throws
		// ClassCastException.
		if ((this.descriptor == pd.descriptor) && (this.prm == pd.prm) && (this.unicode == pd.unicode))
			return true;
		return false;
	}

	public String toString() {
		return String.valueOf(textOffset);
	}
}
