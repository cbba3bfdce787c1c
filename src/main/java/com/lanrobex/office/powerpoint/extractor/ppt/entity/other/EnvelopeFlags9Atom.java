/*
 * Wraps a record whose body is one 4-byte little-endian flag word. Each named is/set pair passes
 * its mask constant to getFlag or setFlag, which test or update bits of that word in place, and
 * writeOut emits the header followed by the word.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.other;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The EnvelopeFlags9Atom record specifies flag information about an envelope.
 * 
 * 
 */
public class EnvelopeFlags9Atom extends RecordAtom
{
	public static final int ENVELOPEFLAGS9ATOM = 0;
	public static final int TYPE = 6020;
	/**
	 * Each mask is a single bit: 1 is bit 0, 2 is bit 1 and 16 is bit 4, while bits 2 and 3 have
	 * no constant here.
	 */
	public static final int fHasEnvelope = 1;
	public static final int fEnvelopeVisible = 2;
	public static final int fEnvelopeDirty = 16;

	private int m_flags;

	public EnvelopeFlags9Atom()
	{
		// set options and type
		setOptions((short) 0);
		setType((short) TYPE);
		// Matches the single int body, and m_flags stays 0, so a new record starts with every flag
		// cleared.
		setLength(4);
	}

	public EnvelopeFlags9Atom(byte[] source, int start, int len)
	{
		// Get the header
		readHeader(source, start);

		// Reads only the first four body bytes, right after the 8-byte header.
		m_flags = LittleEndian.getInt(source, start + 8);
	}

	@Override
	public long getRecordType()
	{
		return TYPE;
	}

	public int getFlags()
	{
		return m_flags;
	}

	public void setFlags(int flags)
	{
		m_flags = flags;
	}

	public boolean isHasEnvelope()
	{
		return getFlag(fHasEnvelope);
	}

	public void setHasEnvelope(boolean isHasEnvelope)
	{
		setFlag(fHasEnvelope, isHasEnvelope);
	}

	public boolean isEnvelopeVisible()
	{
		return getFlag(fEnvelopeVisible);
	}

	public void setEnvelopeVisible(boolean isEnvelopeVisible)
	{
		setFlag(fEnvelopeVisible, isEnvelopeVisible);
	}

	public boolean isEnvelopeDirty()
	{
		return getFlag(fEnvelopeDirty);
	}

	public void setEnvelopeDirty(boolean isEnvelopeDirty)
	{
		setFlag(fEnvelopeDirty, isEnvelopeDirty);
	}

	public boolean getFlag(int bit)
	{
		// Any overlap counts, so a mask with several bits returns true when at least one of them
		// is set.
		if ((getFlags() & bit) != 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public void setFlag(int bit, boolean value)
	{
		int flags = getFlags();
		if (value)
		{
			flags |= bit;
		}
		else
		{
			// Clearing with ~bit leaves the other bits untouched; with flags 0x13 and bit 2, 0x13
			// & ~2 gives 0x11.
			flags &= ~bit;
		}
		setFlags(flags);
	}

	@Override
	public void writeOut(OutputStream out) throws IOException
	{
		writeOutHeader(out);
		writeLittleEndian(m_flags, out);
	}
}
