package com.lanrobex.office.powerpoint.extractor.ppt.entity.shape;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The ShapeFlags10Atom record specifies a set of Boolean properties for a Shape
 * container.
 */
public class ShapeFlags10Atom extends RecordAtom
{

	/**
	 * (1 byte): The masks for this record.
	 */
	private byte m_masks;

	/**
	 * Bool: If TRUE, shape MUST be treated as a picture in a photo album in
	 * conjunction with the rest of its drawing group.
	 */
	public static final int fIsPhotoAlbumPicture = 0x02;

	@Override
	public long getRecordType()
	{
		return ShapeFlags10Atom.TYPE;
	}

	public static final int SHAPEFLAGS10ATOM = 0;
	public static final int TYPE = 3036;

	public ShapeFlags10Atom()
	{
		setOptions((short) ShapeFlags10Atom.SHAPEFLAGS10ATOM);
		setType((short) ShapeFlags10Atom.TYPE);
		// The body is the single mask byte.
		setLength(1);
	}

	public ShapeFlags10Atom(byte[] source, int start, int len)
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

	public boolean IsPhotoAlbumPicture()
	{
		return getFlag(fIsPhotoAlbumPicture);
	}

	public void setPhotoAlbumPicture(boolean isPhotoAlbumPicture)
	{
		setFlag(fIsPhotoAlbumPicture, isPhotoAlbumPicture);
	}

	public boolean getFlag(int mask)
	{
		return (getMasks() & mask) != 0;
	}

	/**
	 * Compound assignment narrows back to byte, so mask bits above 0xFF are dropped.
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

		// OutputStream.write(int) writes only the low 8 bits, so exactly one byte follows the
		// header.
		out.write(m_masks);
	}
}
