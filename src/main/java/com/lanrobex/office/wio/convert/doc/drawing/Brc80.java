/*
 * Holds a four-byte border description made of three single-byte values and one flags byte. The
 * flags byte packs a five-bit spacing and two boolean bits. The stream constructor and write use
 * the same byte order, so a record that is read and then written back keeps its bytes.
 */
package com.lanrobex.office.wio.convert.doc.drawing;

import com.lanrobex.office.wio.convert.doc.IOLEDataStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

public class Brc80 {
	public static final int REOCRD_SIZE = 4;

	// Bits of the flags byte: border spacing in the low five bits, then shadow and frame.
	public static final int FLAG_DPTSPACE = 0x1f;
	public static final int FLAG_SHADOW = 0x20;
	public static final int FLAG_FRAME = 0x40;

	// Line width, border type and color index, one unsigned byte each.
	short dptLineWidth;
	short brcType;
	short ico;
	short flags;

	
	public Brc80() {
	}

	/**
	 * Reads exactly four unsigned bytes in field order, so the stream must already be positioned
	 * at the record.
	 */
	public Brc80(IOLEDataStream dataStream) throws IOException {
		dptLineWidth = dataStream.getUByte();
		brcType = dataStream.getUByte();
		ico = dataStream.getUByte();
		flags = dataStream.getUByte();
	}
	public short getDptSpace() {
		return (short) (flags & FLAG_DPTSPACE);
	}
	public void setDptSpace(short dptSpace) {
		// Clears the low five bits, then ORs in the masked value, so the shadow and frame bits
		// survive and spacing above 31 is truncated; for example, flags 0x65 with spacing 3 gives
		// 0x60 | 3 = 0x63.
		this.flags = (short) ((this.flags & ~FLAG_DPTSPACE) | (dptSpace & FLAG_DPTSPACE));
	}
	public boolean hasShadow() {
		return getFlag(FLAG_SHADOW);
	}
	public void setShadow(boolean hasShadow) {
		setFlag(FLAG_SHADOW, hasShadow);
	}
	
	public boolean hasFrame() {
		return getFlag(FLAG_FRAME);
	}
	public void setFrame(boolean hasFrame) {
		setFlag(FLAG_FRAME, hasFrame);
	}

	public boolean getFlag(int bit) {
		if((flags & bit) != 0)
			return true;
		return false;
	}
	/**
	 * Works on a local copy and stores it back; a mask with several bits sets or clears all of
	 * them together.
	 */
	public void setFlag(int bit, boolean value) {
		short flags = this.flags;
		if(value)
			flags |= bit;
		else 
			flags &= ~bit;
		this.flags = flags;
	}
	
	public short getDptLineWidth() {
		return dptLineWidth;
	}
	public void setDptLineWidth(short dptLineWidth) {
		this.dptLineWidth = dptLineWidth;
	}
	public short getBrcType() {
		return brcType;
	}
	public void setBrcType(short brcType) {
		this.brcType = brcType;
	}
	public short getIco() {
		return ico;
	}
	public void setIco(short ico) {
		this.ico = ico;
	}
	public int write(OLEOutputStream2 oleOutputStream2)	throws IOException {
		oleOutputStream2.putUByte(dptLineWidth);
		oleOutputStream2.putUByte(brcType);
		oleOutputStream2.putUByte(ico);
		oleOutputStream2.putUByte(flags);
		return REOCRD_SIZE;
	}
}
