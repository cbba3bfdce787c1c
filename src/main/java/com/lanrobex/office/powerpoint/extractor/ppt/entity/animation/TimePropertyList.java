package com.lanrobex.office.powerpoint.extractor.ppt.entity.animation;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.constant.TimePropertyID4TimeBehavior;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.constant.TimePropertyID4TimeNode;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

/**
 * Container of TimeVariant children, looked up by their instance value. m_timeVariants is a
 * filtered copy of m_children taken at parse time, while writeOut emits m_children.
 */
public class TimePropertyList extends RecordContainer implements TimePropertyID4TimeNode, TimePropertyID4TimeBehavior {
	public static final int TYPE = 61757;
	/**
	 * Both list kinds use instance 0; only the record that holds the list tells them apart.
	 */
	public static final int TIMEPROPERTYLIST4TIMENODECONTAINER = 0;
	public static final int TIMEPROPERTYLIST4TIMEBEHAVIOR = 0;
	
	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * Constructor
	 */
	public TimePropertyList() {
		// Setup our header block
		setOptions((short) 0x000F);
		setType((short) TYPE);

		// Empty rather than null, so the lookups return null instead of throwing.
		m_timeVariants = new TimeVariant[0];
	}

	/**
	 * Constructor
	 * @param source
	 *            The source of this record.
	 * @param start
	 *            The starting location of this record.
	 * @param len
	 *            The length of the buffer.
	 */
	public TimePropertyList(byte[] source, int start, int len) {
		readHeader(source, start);
		int pos = start + 8;

		m_children = Record.findChildRecords(source, pos, len - 8);
		
		Vector<TimeVariant> vtr = new Vector<TimeVariant>();
		for (int i = 0; i != m_children.length; i++) {
			if (m_children[i] instanceof TimeVariant) {
				vtr.add((TimeVariant) m_children[i]);
			}
		}

		// Keeps the TimeVariants in file order and drops every other child type.
		m_timeVariants = vtr.toArray(new TimeVariant[vtr.size()]);
	}
	
	/**
	 * @param timePropertyID4TimeNode
	 * @return TimeVariant with instance = timePropertyID4TimeNode if found, or null if not found
	 */
	public TimeVariant getTimeVariant4TimeNode(int timePropertyID4TimeNode) {
		// Returns the first match when instances repeat, and null when none matches.
		for (int i = 0 ; i != m_timeVariants.length; i++) {
			if (timePropertyID4TimeNode == m_timeVariants[i].getInstance()) {
				return m_timeVariants[i];
			}
		}
		
		return null;
	}
	
	/**
	 * @param timePropertyID4TimeBehavior
	 * @return TimeVariant with instance = timePropertyID4TimeBehavior if found, or null if not found
	 */
	public TimeVariant getTimeVariant4TimeBehavior(int timePropertyID4TimeBehavior) {
		// Same search as getTimeVariant4TimeNode; the two differ only in which ID set the caller
		// passes in.
		for (int i = 0 ; i != m_timeVariants.length; i++) {
			if (timePropertyID4TimeBehavior == m_timeVariants[i].getInstance()) {
				return m_timeVariants[i];
			}
		}
		
		return null;
	}

	public TimeVariant[] getTimeVariants() {
		return m_timeVariants;
	}
	
	public void setTimeVariants(TimeVariant[] timeVariants) {
		m_timeVariants = timeVariants;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeOut(getOptions(), getType(), m_children, out);
	}

	private TimeVariant[] m_timeVariants;
}
