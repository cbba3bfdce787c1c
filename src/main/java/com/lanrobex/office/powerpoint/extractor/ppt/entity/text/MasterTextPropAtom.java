package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * An atom record that specifies the number of characters to
 * which each indent level of a Title, Body, or Notes slide placeholder applies.
 * 
 */
public class MasterTextPropAtom extends RecordAtom
{
	/**
	 * Option value associated with the MasterTextPropAtom record
	 */
	public final static int MASTERTEXTPROPATOM = 0;

	/**
	 * Record type of the MasterTextPropAtom record
	 */
	public final static int TYPE = 4002;
	
	/**
	 * Number of characters to which each indent level of a placeholder applies.
	 */
	private MasterTextPropRun[] m_masterTextPropRuns;

	/**
	 * Returns the record type of the MasterTextPropAtom record
	 * 
	 * @return the record type
	 */
	@Override
	public long getRecordType()
	{
		return TYPE;
	}

	/**
	 * Constructor of the MasterTextPropAtom record.
	 */
	public MasterTextPropAtom()
	{
		setOptions((short) MASTERTEXTPROPATOM);
		setType((short) TYPE);
		// Starts as an empty array rather than null so that addMasterTextPropRun can copy from it.
		m_masterTextPropRuns = new MasterTextPropRun[0];
	}

	/**
	 * Constructor of the MasterTextPropAtom record.
	 * 
	 * @param source
	 *            a record containing a valid MasterTextPropAtompointer at the
	 *            pointer
	 * @param start
	 *            offset, from the beginning of the source, the MasterTextPropAtom
	 *            record starts at
	 */
	public MasterTextPropAtom(final byte[] source, final int start, final int len)
	{
		// Get the header.
		readHeader(source, start);
		
		// Runs start after the 8-byte record header.
		int offset = start + 8;
		int pos = 0;
		final ArrayList<MasterTextPropRun> lst = new ArrayList<MasterTextPropRun>();
		int count = 0;
		short indentLevel = 0;
		MasterTextPropRun masterTextPropRun = null;
		// Reading is limited to what both len and the buffer can supply after the header. Example:
		// len 20 with 100 bytes left gives 12.
		final long available = Math.min((long) len - 8, (long) source.length - offset);
		// The length from the header is a third bound, and the smallest of the three applies.
		final long end = Math.min(this.getLength(), available);
		// Each run is 6 bytes: a 4-byte count, then a 2-byte level. A remainder under 6 bytes is
		// skipped, so an end of 14 gives two runs. An end of zero or less gives an empty array.
		while (pos + 6 <= end)
		{
			count = LittleEndian.getInt(source, offset);
			offset += 4;
			pos += 4;
			
			indentLevel = LittleEndian.getShort(source, offset);
			offset += 2;
			pos += 2;
			
			masterTextPropRun = new MasterTextPropRun(count, indentLevel);
			lst.add(masterTextPropRun);
		}
		m_masterTextPropRuns = lst.toArray(new MasterTextPropRun[lst.size()]);
	}

	/**
	 * @return the master text prop runs.
	 */
	public MasterTextPropRun[] getMasterTextPropRuns() {
		// Returns the field itself, so changes to its elements show up in writeOut.
		return m_masterTextPropRuns;
	}

	/**
	 * @param masterTextPropRuns the master text prop runs to set
	 */
	public void setMasterTextPropRuns(final MasterTextPropRun[] masterTextPropRuns) {
		m_masterTextPropRuns = masterTextPropRuns;
	}

	/**
	 * Adds a single Master Text Prop Run, expanding the array by one
	 * 
	 * @param masterTextPropRun a MasterTextPropRun object
	 */
	public void addMasterTextPropRun(final MasterTextPropRun masterTextPropRun)
	{
		// Builds a new array one element longer, so an array returned earlier is not changed.
		final MasterTextPropRun [] newMtprs = new MasterTextPropRun[m_masterTextPropRuns.length+1];
		
		// Copy over the old
		System.arraycopy(m_masterTextPropRuns, 0, newMtprs, 0, m_masterTextPropRuns.length);
		
		// Add the new on the end
		newMtprs[m_masterTextPropRuns.length] = masterTextPropRun;
		
		// Update the pointers
		m_masterTextPropRuns = newMtprs;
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
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
		// Write out the type / version / length
		LittleEndian.putShort(this.getOptions(), baos);
		LittleEndian.putShort(this.getType(), baos);
		// The length is not known until the runs are written, so four zero bytes hold its place
		// and are filled in below.
		baos.write(new byte[4]);       // place-holder for the length.
		
		// With null or no runs, only the header is written, with a length of 0.
		if ((m_masterTextPropRuns != null) && (m_masterTextPropRuns.length > 0))
		{
			for (int i = 0; i != m_masterTextPropRuns.length; ++ i)
			{
				m_masterTextPropRuns[i].writeOut(baos);
			}
		}
		
		// The length excludes the 8-byte header. Example: two runs give 20 bytes in total and a
		// stored length of 12.
		final byte [] toWrite = baos.toByteArray();
		// the length.
		LittleEndian.putInt(toWrite, 4, toWrite.length - 8);
		
		// Write it all out
		out.write(toWrite);
	}
}
