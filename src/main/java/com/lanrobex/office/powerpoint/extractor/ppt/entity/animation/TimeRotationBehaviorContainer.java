package com.lanrobex.office.powerpoint.extractor.ppt.entity.animation;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Container whose typed fields point into m_children. writeOut emits m_children only, so the
 * setters change what the getters return but not what is written.
 */
public class TimeRotationBehaviorContainer extends RecordContainer {
	/** Standard Record Constants */
	public static final int TYPE = 61743;
	public static final int TIMEROTATIONBEHAVIORCONTAINER = 0;

	/**
	 * Create a new <code>TimeRotationBehaviorContainer</code> with default children.
	 */
	public TimeRotationBehaviorContainer() {
		// Version nibble 0xF marks this as a container record in the record header.
		setOptions((short) 0x000F);
		setType((short) TYPE);

		// Default children: the rotation behavior atom and the behavior container
		m_timeRotationBehaviorAtom = new TimeRotationBehaviorAtom();
		appendChildRecord(m_timeRotationBehaviorAtom);
		m_timeBehaviorContainer = new TimeBehaviorContainer();
		appendChildRecord(m_timeBehaviorContainer);
	}

	/**
	 * Create a new <code>TimeRotationBehaviorContainer</code> and fill data members from the data
	 * at a specific location.
	 * @param source
	 *            The source of this record.
	 * @param start
	 *            The starting location of this record.
	 * @param len
	 *            The length of the buffer.
	 */
	public TimeRotationBehaviorContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		// Children are parsed from the body after the 8-byte header, hence len - 8.
		m_children = Record.findChildRecords(source, start + 8, len - 8);

		// The last occurrence of each child type wins, and a field stays null if its child is
		// absent. Other child types, including any TimeVariant, remain only in m_children.
		for (int i = 0; i != m_children.length; i++) {
			if (m_children[i] instanceof TimeRotationBehaviorAtom) {
				m_timeRotationBehaviorAtom = (TimeRotationBehaviorAtom) m_children[i];
			} else if (m_children[i] instanceof TimeBehaviorContainer) {
				m_timeBehaviorContainer = (TimeBehaviorContainer) m_children[i];
			}
		}
	}

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public TimeRotationBehaviorAtom getTimeRotationBehaviorAtom() {
		return m_timeRotationBehaviorAtom;
	}

	public void setTimeRotationBehaviorAtom(TimeRotationBehaviorAtom timeRotationBehaviorAtom) {
		m_timeRotationBehaviorAtom = timeRotationBehaviorAtom;
	}

	public TimeBehaviorContainer getTimeBehaviorContainer() {
		return m_timeBehaviorContainer;
	}

	public void setTimeBehaviorContainer(TimeBehaviorContainer timeBehaviorContainer) {
		m_timeBehaviorContainer = timeBehaviorContainer;
	}

	/**
	 * Write the contents of the record back, so that it can be written to disk
	 */
	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeOut(getOptions(), getType(), m_children, out);
	}

	/** The child records of this container */
	private TimeRotationBehaviorAtom m_timeRotationBehaviorAtom;
	private TimeBehaviorContainer m_timeBehaviorContainer;
}
