package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A count followed by 32-bit indexes. This is not a record atom, so no header is written.
 */
public class SmartTags {

	private int m_count;

	/** Field size: var
	 */
	private int[] m_smartTagIndexes;

	public SmartTags() {
		m_count = 0;
		m_smartTagIndexes = new int[0];
	}

	/** Constructor SmartTags
	 */
	public SmartTags(int count, int[] smartTagIndexes) {
		this.m_count = count;
		m_smartTagIndexes = new int[count];
		// Copies only the first count entries. A null array, or a count larger than its length,
		// makes System.arraycopy throw.
		System.arraycopy(smartTagIndexes, 0, this.m_smartTagIndexes, 0, count);
	}

	/** Get the Count field for the SmartTags record.
	 */
	public int getCount() {
		return m_count;
	}

	/** Set the Count field for the SmartTags record.
	 */
	public void setCount(int count) {
		this.m_count = count;
	}

	/** Get the SmartTagIndexes field for the SmartTags record.
	 */
	public int[] getSmartTagIndexes() {
		return m_smartTagIndexes;
	}

	/** Set the SmartTagIndexes field for the SmartTags record.
	 */
	public void setSmartTagIndexes(int[] smartTagIndexes) {
		this.m_smartTagIndexes = smartTagIndexes;
	}

	public void writeOut(OutputStream out) throws IOException {
		LittleEndian.putInt(m_count, out);
		// The count is always written, so a set with no indexes serialises to exactly 4 bytes.
		if (m_smartTagIndexes == null || m_smartTagIndexes.length <= 0)
			return;
		for (int i = 0; i != m_smartTagIndexes.length; i++)
			LittleEndian.putInt(m_smartTagIndexes[i], out);
	}

}
