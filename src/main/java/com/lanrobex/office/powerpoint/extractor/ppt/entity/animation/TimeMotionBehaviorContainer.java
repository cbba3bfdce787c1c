package com.lanrobex.office.powerpoint.extractor.ppt.entity.animation;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Container whose typed fields point into m_children. writeOut emits m_children only, so the
 * setters change what the getters return but not what is written.
 */
public class TimeMotionBehaviorContainer extends RecordContainer {
	/** Standard Record Constants */
	public static final int TYPE = 61742;
	public static final int TIMEMOTIONBEHAVIORCONTAINER = 0;

	/**
	 * Instance value of the TimeVariant holding the motion path
	 */
	public static final int MOTIONPATH = 1;

	/**
	 * Create a new <code>TimeMotionBehaviorContainer</code> with default children.
	 */
	public TimeMotionBehaviorContainer() {
		// Version nibble 0xF marks this as a container record in the record header.
		setOptions((short) 0x000F);
		setType((short) TYPE);

		// Default children: the motion behavior atom and the behavior container
		m_timeMotionBehaviorAtom = new TimeMotionBehaviorAtom();
		appendChildRecord(m_timeMotionBehaviorAtom);
		m_timeBehaviorContainer = new TimeBehaviorContainer();
		appendChildRecord(m_timeBehaviorContainer);
	}

	/**
	 * Create a new <code>TimeMotionBehaviorContainer</code> and fill data members from the data
	 * at a specific location.
	 * @param source
	 *            The source of this record.
	 * @param start
	 *            The starting location of this record.
	 * @param len
	 *            The length of the buffer.
	 */
	public TimeMotionBehaviorContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		// Children are parsed from the body after the 8-byte header, hence len - 8.
		m_children = Record.findChildRecords(source, start + 8, len - 8);

		// A child type that repeats overwrites the earlier one, so the last occurrence wins.
		// Unrecognised children stay only in m_children, and the field for an absent child remains
		// null.
		for (int i = 0; i != m_children.length; i++) {
			if (m_children[i] instanceof TimeMotionBehaviorAtom) {
				m_timeMotionBehaviorAtom = (TimeMotionBehaviorAtom) m_children[i];
			} else if (m_children[i] instanceof TimeVariant) {
				TimeVariant tv = (TimeVariant) m_children[i];
				short instance = tv.getInstance();
				// Only instance 1 is taken as the motion path; a TimeVariant with any other
				// instance goes to m_reserved.
				if (MOTIONPATH == instance) {
					m_motionPath = tv;
				} else {
					m_reserved = tv;
				}
			} else if (m_children[i] instanceof TimeBehaviorContainer) {
				m_timeBehaviorContainer = (TimeBehaviorContainer) m_children[i];
			}
		}
	}

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public TimeMotionBehaviorAtom getTimeMotionBehaviorAtom() {
		return m_timeMotionBehaviorAtom;
	}

	public void setTimeMotionBehaviorAtom(
			TimeMotionBehaviorAtom timeMotionBehaviorAtom) {
		m_timeMotionBehaviorAtom = timeMotionBehaviorAtom;
	}

	public TimeVariant getMotionPath() {
		return m_motionPath;
	}

	public void setMotionPath(TimeVariant motionPath) {
		m_motionPath = motionPath;
	}

	public TimeVariant getReserved() {
		return m_reserved;
	}

	public void setReserved(TimeVariant reserved) {
		m_reserved = reserved;
	}

	public TimeBehaviorContainer getTimeBehaviorContainer() {
		return m_timeBehaviorContainer;
	}

	public void setTimeBehaviorContainer(
			TimeBehaviorContainer timeBehaviorContainer) {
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
	private TimeMotionBehaviorAtom m_timeMotionBehaviorAtom;
	private TimeVariant m_motionPath;
	private TimeVariant m_reserved;
	private TimeBehaviorContainer m_timeBehaviorContainer;
}
