package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Represents a FontEmbedFlags10Atom record
 * 
 */
public class FontEmbedFlags10Atom extends RecordAtom
{
	/**
	 * Option value associated with the FontEmbedFlags10Atom record
	 */
	public final static int FONTEMBEDEDFLAGS10ATOM = 0;

	/**
	 * Record type of the FontEmbedFlags10Atom record
	 */
	public final static int TYPE = 13000;

	// / //////////////////////////////////////////////////////////////////////
	// / //////////////////////////////////////////////////////////////////////
	// SUBSET FLAG //
	// / //////////////////////////////////////////////////////////////////////
	// / //////////////////////////////////////////////////////////////////////

	/**
	 * Mask for accessing the subset? flag
	 */
	public final static int fSubset = 0x01;

	// / //////////////////////////////////////////////////////////////////////
	// / //////////////////////////////////////////////////////////////////////
	// OPTIONS FLAG //
	// / //////////////////////////////////////////////////////////////////////
	// / //////////////////////////////////////////////////////////////////////

	/**
	 * Mask for accessing the if the option of embed subsetted fonts has been
	 * confirmed.
	 */
	public final static int fSubsetOptionConfirmed = 0x02;

	/**
	 * Masks as a single value. Usually a bit field containing one or more of
	 * the other flags.
	 */
	private int m_masks;

	/**
	 * Returns the record type of the FontEmbedFlags10Atom record
	 * 
	 * @return the record type
	 */
	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * Constructor of the FontEmbedFlags10Atom record.
	 */
	public FontEmbedFlags10Atom()
	{
		setOptions((short) FONTEMBEDEDFLAGS10ATOM);
		setType((short) TYPE);
		// The body is one 4-byte little-endian int of flags, so the length stays 4 whatever bits
		// are set.
		setLength(4);
		
	}

	/**
	 * Constructor of the FontEmbedFlags10Atom record.
	 * 
	 * @param source
	 *            a record containing a valid FontEmbedFlags10Atompointer at the
	 *            pointer
	 * @param start
	 *            offset, from the beginning of the source, the FontEmbedFlags10Atom
	 *            record starts at
	 */
	public FontEmbedFlags10Atom(final byte[] source, final int start, final int len)
	{
		// Get the header.
		readHeader(source, start);

		// Get the masks (after the 8-byte record header).
		m_masks = LittleEndian.getInt(source, start + 8);

	}

	/**
	 * @return the masks as bit field.
	 */
	public int getMasks() {
		return m_masks;
	}

	/**
	 * Sets the masks as a bit field.
	 * 
	 * @param masks
	 *            the masks.
	 */
	public void setMasks(final int masks) {
		m_masks = masks;
	}

	/**
	 * Looks only at bit 0x01; the other bits have no effect on the result.
	 */
	public boolean isSubset()
	{
		return getFlag(fSubset);
	}

	public void setSubset(final boolean isSubset)
	{
		setFlag(fSubset, isSubset);
	}

	public boolean isSubsetOptionConfirmed()
	{
		return getFlag(fSubsetOptionConfirmed);
	}

	public void setSubsetOptionConfirmed(final boolean isSubsetOptionConfirmed)
	{
		setFlag(fSubsetOptionConfirmed, isSubsetOptionConfirmed);
	}

	/**
	 * True if any bit of the given mask is set. A mask of several bits needs only one of them set,
	 * and a mask of 0 always gives false.
	 */
	public boolean getFlag(final int bit)
	{
		if ((getMasks() & bit) != 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * Sets or clears every bit of the mask and leaves all other bits as they are. Example: flags
	 * 0x03 with setFlag(0x01, false) gives 0x02.
	 */
	public void setFlag(final int bit, final boolean value)
	{
		int flags = getMasks();
		if (value)
		{
			flags |= bit;
		}
		else
		{
			flags &= ~bit;
		}
		setMasks(flags);
	}

	/**
	 * writes out the byte array representation of this single record atom.
	 * 
	 * @param out
	 *            Where to write the bytes to.
	 * 
	 * @throws IOException
	 *             In the case of errors writing to system resources
	 */
	@Override
	public void writeOut(final OutputStream out) throws IOException
	{
		// The header goes first because the body is read from 8 bytes after the record start.
		writeOutHeader(out);

		// All 32 bits are written back as held, including bits that no named mask covers.
		writeLittleEndian(m_masks, out);
	}
}
