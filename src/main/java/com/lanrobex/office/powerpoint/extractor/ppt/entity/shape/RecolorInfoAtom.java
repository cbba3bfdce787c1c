package com.lanrobex.office.powerpoint.extractor.ppt.entity.shape;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.common.WideColorStruct;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The RecolorInfoAtom record specifies modified color information when the
 * effects applied to the rendering of the file are different from the original
 * rendering of the file
 */
public class RecolorInfoAtom extends RecordAtom
{
	/**
	 * Flag bits of the record, tested and changed through getFlag and setFlag with the f* masks
	 * below.
	 */
	private short m_masks;
	/**
	 * Bool: If TRUE, then aRecolorEntry contains data that requires recoloring.
	 */
	public final static int fShouldRecolor = 0x0001;
	/**
	 * Bool: If TRUE, then color entries are missing from aRecolorEntry.
	 */
	public final static int fMissingColors = 0x0002;
	/**
	 * Bool: If TRUE, then fill entries are missing from aRecolorEntry.
	 */
	public final static int fMissingFills = 0x0004;
	/**
	 * Bool: If TRUE, then aRecolorEntry uses Monochrome rules to recolor.
	 */
	public final static int fMonoRecolor = 0x0010;

	/**
	 * (2 bytes): The number of color entries in aRecolorEntry.
	 */
	private short m_numColors;
	/**
	 * (2 bytes): The number of fill entries in aRecolorEntry.
	 */
	private short m_numFills;

	/**
	 * (6 bytes): The color to use for monotone recolor.
	 */
	private WideColorStruct m_monoColor;

	/**
	 * (variable length): An array of m_numColors + m_numFills recolor entries,
	 * 44 bytes each.
	 */
	private RecolorEntry[] m_recolorEntrySet;

	/**
	 * (variable length): Remaining bytes of the record, kept unchanged.
	 */
	private byte[] m_unused3;

	public long getRecordType()
	{
		return RecolorInfoAtom.TYPE;
	}

	public static final int RECOLORINFOATOM = 0;
	public static final int TYPE = 4071;

	public RecolorInfoAtom()
	{
		setOptions((short) RecolorInfoAtom.RECOLORINFOATOM);

		setType((short) RecolorInfoAtom.TYPE);
		// Start with empty arrays so a new record has no entries and no trailing bytes.
		m_recolorEntrySet = new RecolorEntry[0];
		m_unused3 = new byte[0];
		m_monoColor = new WideColorStruct(new byte[6]);
	}

	/**
	 * Reads the 8-byte header, then 12 bytes of fixed fields (masks, numColors, numFills, 6-byte
	 * mono color), then 44-byte entries, then any trailing bytes. The len argument is not used;
	 * the extent comes from the header length.
	 */
	public RecolorInfoAtom(byte[] source, int start, int len)
	{
		readHeader(source, start);
		int pos = start + 8;
		m_masks = LittleEndian.getShort(source, pos);
		pos += 2;
		m_numColors = LittleEndian.getShort(source, pos);
		pos += 2;
		m_numFills = LittleEndian.getShort(source, pos);
		pos += 2;

		byte[] tempBuffer = new byte[6];
		System.arraycopy(source, pos, tempBuffer, 0, tempBuffer.length);
		pos += 6;
		m_monoColor = new WideColorStruct(tempBuffer);

		// Clamped to the array end so a header length larger than the data does not read past
		// source. Example: start 0, length 100 and a 60-byte source give end 60.
		int end = Math.min(start + 8 + getLength(), source.length);
		// Counts whole 44-byte entries that fit after the fixed fields; a partial entry goes to
		// m_unused3. Example: 100 bytes left gives 2 entries and 12 trailing bytes.
		int maxEntries = Math.max(0, (end - pos) / 44);
		// The counts are signed shorts summed as int. A negative sum gives no entries, and a sum
		// above maxEntries is cut down to it.
		int entryCount = Math.max(0,
				Math.min(m_numColors + m_numFills, maxEntries));
		m_recolorEntrySet = new RecolorEntry[entryCount];

		for (int i = 0; i != m_recolorEntrySet.length; i++)
		{
			tempBuffer = new byte[44];
			System.arraycopy(source, pos, tempBuffer, 0, tempBuffer.length);
			pos += tempBuffer.length;
			m_recolorEntrySet[i] = new RecolorEntry(tempBuffer);
		}

		// 12 bytes of fixed fields precede the entries
		if ((end - pos) > 0)
		{
			// Bytes after the last whole entry are kept so writeOut emits them unchanged.
			m_unused3 = new byte[end - pos];

			System.arraycopy(source, pos, m_unused3, 0, m_unused3.length);
		}
		else
		{
			m_unused3 = new byte[0];
		}
	}

	public short getMasks()
	{
		return m_masks;
	}

	public void setMasks(short masks)
	{
		this.m_masks = masks;
	}

	public boolean getFlag(int mask)
	{
		return (getMasks() & mask) != 0;
	}

	/**
	 * Compound assignment narrows back to short, so mask bits above the low 16 are dropped.
	 */
	public void setFlag(int mask, boolean value)
	{
		short masks = getMasks();
		if (value)
			masks |= mask;
		else
			masks &= ~mask;
		setMasks(masks);
	}

	public boolean isShouldRecolor()
	{
		return getFlag(fShouldRecolor);
	}

	public void setShouldRecolor(boolean isShouldRecolor)
	{
		setFlag(fShouldRecolor, isShouldRecolor);
	}

	public boolean isMissingColors()
	{
		return getFlag(fMissingColors);
	}

	public void setMissingColors(boolean isMissingColors)
	{
		setFlag(fMissingColors, isMissingColors);
	}

	public boolean isMissingFills()
	{
		return getFlag(fMissingFills);
	}

	public void setMissingFills(boolean isMissingFills)
	{
		setFlag(fMissingFills, isMissingFills);
	}

	public boolean isMonoRecolor()
	{
		return getFlag(fMonoRecolor);
	}

	public void setMonoRecolor(boolean isMonoRecolor)
	{
		setFlag(fMonoRecolor, isMonoRecolor);
	}

	public short getNumColors()
	{
		return m_numColors;
	}

	public void setNumColors(short numColors)
	{
		this.m_numColors = numColors;
	}

	public short getNumFills()
	{
		return m_numFills;
	}

	public void setNumFills(short numFills)
	{
		this.m_numFills = numFills;
	}

	public WideColorStruct getMonoColor()
	{
		return m_monoColor;
	}

	public void setMonoColor(WideColorStruct monoColor)
	{
		this.m_monoColor = monoColor;
	}

	public RecolorEntry[] getRecolorEntrySet()
	{
		return m_recolorEntrySet;
	}

	public void setRecolorEntrySet(RecolorEntry[] recolorEntrySet)
	{
		this.m_recolorEntrySet = recolorEntrySet;
	}

	public byte[] getUnused3()
	{
		return m_unused3;
	}

	public void setUnused3(byte[] unused3)
	{
		this.m_unused3 = unused3;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException
	{
		// The body is built in memory first because its size is known only after all entries are
		// written.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		LittleEndian.putShort(getOptions(), baos);
		LittleEndian.putShort(getType(), baos);
		// Placeholder for the 4-byte length, patched below.
		baos.write(new byte[4]);

		LittleEndian.putShort(m_masks, baos);
		// The counts are written as stored, not taken from the length of m_recolorEntrySet, so
		// they must be kept in step with it.
		LittleEndian.putShort(m_numColors, baos);
		LittleEndian.putShort(m_numFills, baos);
		m_monoColor.writeOut(baos);

		if (m_recolorEntrySet != null && m_recolorEntrySet.length > 0)
		{
			for (int i = 0; i != m_recolorEntrySet.length; i++)
				m_recolorEntrySet[i].writeOut(baos);
		}

		if (m_unused3 != null && m_unused3.length > 0)
		{
			baos.write(m_unused3);
		}

		byte[] toWrite = baos.toByteArray();
		// The length excludes the 8-byte header. Example: a 6-byte mono color with no entries and
		// no trailing bytes gives 20 bytes and length 12.
		LittleEndian.putInt(toWrite, 4, toWrite.length - 8);

		out.write(toWrite);
	}
}
