/*
 * Reads and writes a fixed-size record atom of type 0x3715 whose body is two 16-byte date/time
 * structures: first the modification time, then the insertion time. The default constructor builds
 * an empty atom with a 32-byte body length. The other constructor parses the 8-byte header and
 * both structures from a byte array. writeOut emits the header and then the two structures in the
 * same order they are read, so a parsed atom keeps its layout when written back.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.other;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.common.DateTimeStruct;

import java.io.IOException;
import java.io.OutputStream;

public class SlideSyncInfoAtom12 extends RecordAtom
{
	/**
	 * Record type stored in the header and returned by getRecordType.
	 */
	public static final int TYPE = 0x3715;
	/**
	 * Options value that the default constructor places in the header.
	 */
	public static final int SLIDESYNCINFOATOM12 = 0;
	
	@Override
    public long getRecordType()
    {
        return TYPE;
    }

	// ============================================================================================
	private DateTimeStruct					m_dateTimeModified;
	/**
	 * Both constructors leave both date fields non-null. writeOut dereferences them without a
	 * check, so the setters must not be given null.
	 */
	private DateTimeStruct					m_dateTimeInserted;

	// ============================================================================================
	/**
	 * 0x3715 - SlideSyncInfoAtom12
	 */
	public SlideSyncInfoAtom12()
	{
		super();
		
		// ---------------------------------------------------------------------------------
		setOptions( (short)SLIDESYNCINFOATOM12 );
		setType( (short)TYPE );
		setLength(32);								// Two 16 byte date/time structures
		
		// ---------------------------------------------------------------------------------
		m_dateTimeModified = new DateTimeStruct();
		m_dateTimeInserted = new DateTimeStruct();
	
	}

	// ============================================================================================
	/**
	 * Construct the SlideSyncInfoAtom12 from the record header
	 * and the two date/time structures that follow it.
	 */
	public SlideSyncInfoAtom12(byte[] source, int start, int len)
	{
		// ---------------------------------------------------------------------------------
		// Get the Record Header
		readHeader(source,start);
		// Start at the right (8) bytes in
		int pos = start+0 + 8;

		// ---------------------------------------------------------------------------------
		byte[] dateTimeModified = new byte[16];
		// The modification time starts right after the 8-byte header. With start = 100 it spans
		// bytes 108 to 123, and arraycopy throws if the source is shorter than that.
		System.arraycopy(source, pos, dateTimeModified, 0, dateTimeModified.length);
		m_dateTimeModified = new DateTimeStruct(dateTimeModified);
		// Advance the pointer
		pos += dateTimeModified.length;

		// ---------------------------------------------------------------------------------
		byte[] dateTimeInserted = new byte[16];
		// The insertion time follows at pos + 16. With start = 100 it spans bytes 124 to 139.
		System.arraycopy(source, pos, dateTimeInserted, 0, dateTimeInserted.length);
		m_dateTimeInserted = new DateTimeStruct(dateTimeInserted);

	}

	// Getters and Setters
	public DateTimeStruct getDateTimeModified() {
		return m_dateTimeModified;
	}

	public void setDateTimeModified(DateTimeStruct dateTimeModified) {
		m_dateTimeModified = dateTimeModified;
	}

	public DateTimeStruct getDateTimeInserted() {
		return m_dateTimeInserted;
	}

	public void setDateTimeInserted(DateTimeStruct dateTimeInserted) {
		m_dateTimeInserted = dateTimeInserted;
	}

	/**
	 * The write order must match the read order (header, modified time, inserted time), or a
	 * reader of the output would swap the two times.
	 */
	@Override
    public void writeOut(OutputStream out) throws IOException
    {
        // ---------------------------------------------------------------------------------
        writeOutHeader(out);

    	// ---------------------------------------------------------------------------------
    	m_dateTimeModified.writeOut(out);

    	// ---------------------------------------------------------------------------------
    	m_dateTimeInserted.writeOut(out);

	}


}
