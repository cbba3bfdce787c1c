package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A single run of a MasterTextPropAtom: a character count and its indent level.
 * 
 */
public class MasterTextPropRun {
      /**
       * Number of characters to which the indent level applies.
       */
	private int m_count;

	/**
	 * Indent level of the characters in this run.
	 */
	private short m_indentLevel;

	/**
	 * Count and indent level both stay 0.
	 */
	public MasterTextPropRun()
	{
	}
	
	public MasterTextPropRun(final int count, final short indentLevel) {
		m_count = count;
		m_indentLevel = indentLevel;
	}

	/**
	 * @return the count
	 */
	public int getCount() {
		return m_count;
	}

	/**
	 * @param count
	 *            the count to set
	 */
	public void setCount(final int count) {
		m_count = count;
	}

	/**
	 * @return the indentLevel
	 */
	public int getIndentLevel() {
		// Widens the short to an int, so a negative stored level stays negative.
		return m_indentLevel;
	}

	/**
	 * @param indentLevel
	 *            the indentLevel to set
	 */
	public void setIndentLevel(final short indentLevel) {
		m_indentLevel = indentLevel;
	}


	/**
	 * writes out the byte array representation of the MasterTextPropRun
	 * 
	 * @param out
	 *            Where to write the bytes to.
	 * 
	 * @throws IOException
	 *             In the case of errors writing to system resources
	 */
	public void writeOut(final OutputStream out) throws IOException
	{
		// Six bytes, in the order MasterTextPropAtom reads them: the count first, then the level,
		// both little-endian.
		LittleEndian.putInt(m_count, out);
		LittleEndian.putShort(m_indentLevel, out);
	}
}
