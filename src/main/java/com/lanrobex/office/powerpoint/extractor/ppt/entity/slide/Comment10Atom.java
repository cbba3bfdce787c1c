/*
 * Reads and writes a fixed 28-byte comment detail record. After the 8-byte header it holds a
 * 4-byte little-endian index, a 16-byte date-time block and two 4-byte coordinates. The parsing
 * constructor walks these fields in that order with a running offset, and writeOut emits them in
 * the same order, so the two must change together. The no-argument constructor builds an empty
 * record whose declared length matches that body size.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.slide;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.common.DateTimeStruct;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.common.PointStruct;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The Comment10Atom record specifies details about a Comment10Container.
 */
public class Comment10Atom extends RecordAtom
{
	/**
	 * (4 bytes): The index of this comment.
	 */
	private int m_index;

	/**
	 * (16 bytes): A DateTimeStruct record that specifies the date and time when
	 * this comment was created.
	 */
	private DateTimeStruct m_datetime;

	/**
	 * (8 bytes): A PointStruct record that specifies the insertion point of
	 * this comment.
	 */
	private PointStruct m_anchor;

	public long getRecordType()
	{
		return Comment10Atom.TYPE;
	}

	public static final int COMMENT10ATOM = 0;
	public static final int TYPE = 12001;

	public Comment10Atom()
	{
		setOptions((short) Comment10Atom.COMMENT10ATOM);
		setType((short) Comment10Atom.TYPE);
		// 4 index bytes + 16 date-time bytes + 8 anchor bytes = 28, the body size writeOut
		// produces after the header.
		setLength(28);

		m_datetime = new DateTimeStruct();
		m_anchor = new PointStruct();
	}

	public Comment10Atom(byte[] source, int start, int len)
	{
		readHeader(source, start);
		// Offsets count from start, skipping the 8-byte header read above; len is never consulted,
		// so source must hold at least start + 36 bytes.
		int pos = start + 8;
		m_index = LittleEndian.getInt(source, pos);
		pos += 4;

		byte[] tempBuffer = new byte[16];
		System.arraycopy(source, pos, tempBuffer, 0, tempBuffer.length);
		pos += 16;
		m_datetime = new DateTimeStruct(tempBuffer);

		// The anchor is stored as x then y, each a 4-byte little-endian int.
		int x = LittleEndian.getInt(source, pos);
		pos += 4;
		int y = LittleEndian.getInt(source, pos);
		pos += 4;
		m_anchor = new PointStruct(x, y);
	}

	public int getIndex()
	{
		return m_index;
	}

	public void setIndex(int index)
	{
		this.m_index = index;
	}

	public DateTimeStruct getDatetime()
	{
		return m_datetime;
	}

	public void setDatetime(DateTimeStruct datetime)
	{
		this.m_datetime = datetime;
	}

	public PointStruct getAnchor()
	{
		return m_anchor;
	}

	public void setAnchor(PointStruct anchor)
	{
		this.m_anchor = anchor;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException
	{
		writeOutHeader(out);

		// The field order here must mirror the parsing constructor: index, then date-time, then
		// anchor.
		writeLittleEndian(m_index, out);

		m_datetime.writeOut(out);

		m_anchor.writeOut(out);
	}
}
