/*
 * Holds the line format of a chart series as five public fields: a colour int and four shorts for
 * line style, weight, flags and colour index. The stream constructor reads them in the order
 * serialize writes them, after the 4-byte sid and length header. The size is fixed at 16 bytes, a
 * 4-byte header plus 12 bytes of body. GetRGBColor turns the stored colour into an opaque int with
 * its red and blue bytes swapped.
 */
package com.lanrobex.sdk.view.poi.hssf.record;

import com.lanrobex.office.compound.util.HexDump;
import com.lanrobex.office.compound.util.LittleEndian;

/**
 * Line format of a chart series.
 */
public final class SeriesLineFormatRecord extends Record
{
	/**
	 * Standard Record Identifier
	 */
	public final static short sid = 0x1007;


	/** Line style: solid */
	public static final int ltSolid = 0x0000;
	/** Line style: none */
	public static final int ltNone = 0x0005;

	/** Line width values */
	public static final int lwHairline = 0xffff;
	public static final int lwNarrow      = 0x0000;
	public static final int lwMedium      = 0x0001;
	public static final int lwWide        = 0x0002;

	public static final int lfAutoFormat = 1;

	/** <code>RGB</code> value*/
	public int m_color;
	/** line style */
	public short m_line;
	/** line weight */
	public short m_weight;
	/** format flags */
	public short m_flags;
	/** Refers to a color value that indexes into the color index table. */
	public short m_colIndex;
	
	/**
	 * Leaves every field 0; clone fills it in afterwards.
	 */
	public SeriesLineFormatRecord()
	{

	}

	/** Constructs a SeriesLineFormatRecord record and sets its fields appropriately.
	 * @param in the RecordInputstream to read the record from
	 */
	public SeriesLineFormatRecord(RecordInputStream in)
	{
		// This read order must match the write order in serialize, or fields shift when a record
		// is written back.
		m_color = in.readInt();
		m_line = in.readShort();
		m_weight = in.readShort();
		m_flags = in.readShort();
		m_colIndex = in.readShort();

		
	}
	
	public int GetRGBColor()
	{
		int b = m_color & 0xff;
		int g = m_color & 0xff00;
		int r = m_color & 0xff0000;
		int a = 0xff000000;
		// Swaps the low and high colour bytes and forces alpha to 0xFF: 0x00112233 gives b=0x33,
		// g=0x2200, r=0x110000, and so 0xFF332211.
		return a | (r>>16) | g | (b<<16);
	}

	
	public void SetColorIndex(short v)
	{
		m_colIndex = v;
	}
	
	public void SetFlags(short v)
	{
		m_flags = v;
	}
	
	public void SetLine(short v)
	{
		m_line = v;
	}
	
	public void SetWeight(short v)
	{
		m_weight = v;
	}

	/**
	 * Returns a separate record with all five fields copied, so changing the copy leaves this one
	 * untouched.
	 */
	public SeriesLineFormatRecord clone()
	{
		SeriesLineFormatRecord rec = new SeriesLineFormatRecord();

		rec.m_color = m_color;
		rec.m_line = m_line;
		rec.m_weight = m_weight;
		rec.m_flags = m_flags;
		rec.m_colIndex = m_colIndex;
		return rec;
	}

	public final int getRecordSize()
	{
		return 16;
	}

	public short getSid()
	{
		return sid;
	}

	public final int serialize(int offset, byte [] data)
	{
		LittleEndian.putShort(data, 0 + offset, sid);
		// The length field counts only the body: 16 - 4 = 12.
		LittleEndian.putShort(data, 2 + offset, (short)(getRecordSize() - 4));
		
		int pos = 0 + 4;
		LittleEndian.putInt(data, pos + offset, m_color);
		pos += 4;
		LittleEndian.putInt(data, pos + offset, m_line);
		pos += 2;
		LittleEndian.putShort(data, pos + offset, m_weight);
		pos += 2;
		LittleEndian.putShort(data, pos + offset, m_flags);
		pos += 2;
		LittleEndian.putShort(data, pos + offset, m_colIndex);

		// Returns the fixed 16 whatever the field values are.
		return getRecordSize();
	}

	public void setColor(int color)
	{
		m_color = color;
	}
	
	public final String toString()
	{
		StringBuffer buffer = new StringBuffer();

		buffer.append("[").append("SeriesLineFormatRecord").append("] (0x");
		String strSid = Integer.toHexString(SeriesLineFormatRecord.sid).toUpperCase();
		buffer.append(strSid + ")\n");
		// Every field prints as hex and is followed by a gap, with all fields on one line before
		// the closing tag.
		buffer.append("m_color = ")
			.append("0x").append(HexDump.toHex(m_color))
			.append("      ");
		buffer.append("m_line = ")
			.append("0x").append(HexDump.toHex(m_line))
			.append("      ");
		buffer.append("m_weight = ")
			.append("0x").append(HexDump.toHex(m_weight))
			.append("      ");
		buffer.append("m_flags = ")
			.append("0x").append(HexDump.toHex(m_flags))
			.append("      ");
		buffer.append("m_colIndex = ")
			.append("0x").append(HexDump.toHex(m_colIndex))
			.append("      ");

		buffer.append("[/").append("SeriesLineFormatRecord").append("]\n");
		return buffer.toString();
	}
}
