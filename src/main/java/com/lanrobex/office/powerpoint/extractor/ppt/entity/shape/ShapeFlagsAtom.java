package com.lanrobex.office.powerpoint.extractor.ppt.entity.shape;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The ShapeFlagsAtom record specifies a set of Boolean properties for a Shape
 * container.
 */
public class ShapeFlagsAtom extends RecordAtom
{
	/**
	 * (1 byte): The masks for this record.
	 */
	private byte m_masks;

	/**
	 * Bool: If TRUE, the shape MUST be always on top.
	 */
	public static final int fAlwaysOnTop = 0x01;

	public long getRecordType()
	{
		return ShapeFlagsAtom.TYPE;
	}

	public static final int SHAPEFLAGSATOM = 0;
	public static final int TYPE = 3035;

	public ShapeFlagsAtom()
	{
		setOptions((short) ShapeFlagsAtom.SHAPEFLAGSATOM);
		setType((short) ShapeFlagsAtom.TYPE);
		// The body is the single mask byte.
		setLength(1);
	}

	public ShapeFlagsAtom(byte[] source, int start, int len)
	{
		readHeader(source, start);
		// The mask byte follows the 8-byte header directly; len is not used.
		m_masks = source[start + 8];
	}

	public byte getMasks()
	{
		return m_masks;
	}

	public void setMasks(byte masks)
	{
		this.m_masks = masks;
	}

	public boolean isAlwaysOnTop()
	{
		return getFlag(fAlwaysOnTop);
	}

	public void setAlwaysOnTop(boolean isAlwaysOnTop)
	{
		setFlag(fAlwaysOnTop, isAlwaysOnTop);
	}

	public boolean getFlag(int mask)
	{
		return (getMasks() & mask) != 0;
	}

	/**
	 * Narrowing back to byte drops mask bits above 0xFF.
	 */
	public void setFlag(int mask, boolean value)
	{
		byte masks = getMasks();
		if (value)
			masks |= mask;
		else
			masks &= ~mask;
		setMasks(masks);
	}

	@Override
	public void writeOut(OutputStream out) throws IOException
	{
		writeOutHeader(out);

		// write(int) emits only the low 8 bits, one byte after the header.
		out.write(m_masks);
	}
}
