/*
 * Reads and writes an 8-byte record holding a linked slide ID reference and a linked shape count,
 * each a 4-byte little-endian int after the 8-byte header. Parsing and writeOut share this fixed
 * layout. The count is kept exactly as read and is not checked against any other record here.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.slide;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The LinkedSlide10Atom record specifies slides and shapes that are associated
 * with each other.
 */
public class LinkedSlide10Atom extends RecordAtom
{
	/**
	 * (4 bytes): A reference to the linked slide identifier.
	 */
	private int m_linkedSlideIdRef;

	/**
	 * (4 bytes): The number of linked shapes.
	 */
	private int m_cLinkedShapes;
	public long getRecordType()
	{
		return LinkedSlide10Atom.TYPE;
	}
	public static final int LINKEDSLIDE10ATOM = 0;
	public static final int TYPE = 12007;

	public LinkedSlide10Atom()
	{
		setOptions((short) LinkedSlide10Atom.LINKEDSLIDE10ATOM);
		setType((short) LinkedSlide10Atom.TYPE);
		// 4 bytes for the slide ID reference plus 4 for the shape count.
		setLength(8);
	}

	public LinkedSlide10Atom(byte[] source, int start, int len)
	{
		readHeader(source, start);
		// Body offset 0 is the slide ID reference and 4 the shape count; len is unused, so source
		// must hold at least start + 16 bytes.
		m_linkedSlideIdRef = LittleEndian.getInt(source, start + 0 + 8);
		m_cLinkedShapes = LittleEndian.getInt(source, start + 4 + 8);
	}
	public int getLinkedSlideIdRef()
	{
		return m_linkedSlideIdRef;
	}
	public void setLinkedSlideIdRef(int linkedSlideIdRef)
	{
		this.m_linkedSlideIdRef = linkedSlideIdRef;
	}
	public int getCLinkedShapes()
	{
		return m_cLinkedShapes;
	}
	public void setCLinkedShapes(int cLinkedShapes)
	{
		this.m_cLinkedShapes = cLinkedShapes;
	}
	@Override
	public void writeOut(OutputStream out) throws IOException
	{
		writeOutHeader(out);
		// The write order mirrors the parsing offsets, slide ID first, then the count.
		writeLittleEndian(m_linkedSlideIdRef, out);
		writeLittleEndian(m_cLinkedShapes, out);
	}
}
