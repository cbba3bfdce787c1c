/*
 * Reads and writes an 8-byte record that links two shapes by ID. After the 8-byte header come a
 * shape ID reference and a linked shape ID reference, each a 4-byte little-endian int. The parsing
 * constructor reads them at fixed offsets, writeOut emits them in the same order, and the
 * no-argument constructor sets the length to match.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.slide;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The LinkedShape10Atom record specifies the IDs of shapes associated with each
 * other.
 */
public class LinkedShape10Atom extends RecordAtom
{
	/**
	 * (4 bytes): A reference to the shape identifier.
	 */
	private int m_shapeIdRef;
	/**
	 * (4 bytes): A reference to the linked shape identifier.
	 */
	private int m_linkedShapeIdRef;

	public long getRecordType()
	{
		return LinkedShape10Atom.TYPE;
	}

	public static final int LINKEDSHAPE10ATOM = 0;
	public static final int TYPE = 12006;

	public LinkedShape10Atom()
	{
		setOptions((short) LinkedShape10Atom.LINKEDSHAPE10ATOM);
		setType((short) LinkedShape10Atom.TYPE);
		setLength(8);
	}

	public LinkedShape10Atom(byte[] source, int start, int len)
	{
		readHeader(source, start);
		// Each offset is the field's body offset plus the 8-byte header; len is not consulted, so
		// source needs at least start + 16 bytes.
		m_shapeIdRef = LittleEndian.getInt(source, start + 0 + 8);
		m_linkedShapeIdRef = LittleEndian.getInt(source, start + 4 + 8);
	}

	public int getShapeIdRef()
	{
		return m_shapeIdRef;
	}

	public void setShapeIdRef(int shapeIdRef)
	{
		this.m_shapeIdRef = shapeIdRef;
	}

	public int getLinkedShapeIdRef()
	{
		return m_linkedShapeIdRef;
	}

	public void setLinkedShapeIdRef(int linkedShapeIdRef)
	{
		this.m_linkedShapeIdRef = linkedShapeIdRef;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException
	{
		writeOutHeader(out);

		// Order must match the read offsets: shape ID at body offset 0, linked shape ID at 4.
		writeLittleEndian(m_shapeIdRef, out);
		writeLittleEndian(m_linkedShapeIdRef, out);
	}
}
