package com.lanrobex.office.powerpoint.extractor.ppt.entity.animation;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.constant.TimeNodeType;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The TimeNodeAtom record specifies behavior common to any time node.
 */

public class TimeNodeAtom extends RecordAtom implements TimeNodeType {
	/** Standard Record Constants */
	public static final int TYPE = 61735;
	public static final int TIMENODEATOM = 0;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	/* Masks for the Flags */
	/** If set, m_fill is valid */
	public static final int fFillProperty = 0x00000001;
	/** If set, m_restart is valid */
	public static final int fRestartProperty = 0x00000002;
	/** If set, the grouping type property is valid */
	public static final int fGroupingTypeProperty = 0x00000008;
	/** If set, m_duration is valid */
	public static final int fDurationProperty = 0x00000010;

	/**
	 * Reserved
	 */
	private int m_reserved1;

	/**
	 * If fRestartProperty is false, default is TimeNodeType specific
	 */
	private int m_restart;

	/**
	 * Type of time node.
	 */
	private int m_timeNodeType;

	/**
	 * If fFillProperty is false, default is TimeNodeType specific
	 */
	private int m_fill;
	
	/** Reserved */
	private int m_reserved2;
	
	/** Reserved */
	private byte m_reserved3;
	
	/** Unused */
	private byte[] m_unused;

	/**
	 * If fDurationProperty is FALSE, default is indefinite
	 * ms
	 */
	private int m_duration;

	/** Masks & Flags determine which field's value present or not */
	private int m_flags;

	/**
	 * Create a new, empty <code>TimeNodeAtom</code>.
	 */
	public TimeNodeAtom() {
		setOptions((short) TIMENODEATOM);
		setType((short) TYPE);
		// The body is five ints (20 bytes), one reserved byte, three unused bytes, then duration
		// and flags: 20 + 1 + 3 + 4 + 4 = 32.
		setLength(32);

		// Allocated here so writeOut always has three padding bytes to emit for a newly built
		// atom.
		m_unused = new byte[3];
		for (int i = 0; i != m_unused.length; i++) {
			m_unused[i] = 0;
		}
	}

	/**
	 * Create a new <code>TimeNodeAtom</code> and fill data
	 * members from the data at a specific location.
	 * @param source
	 *            The source of this record.
	 * @param start
	 *            The starting location of this record.
	 * @param len
	 *            The length of the buffer.
	 */
	public TimeNodeAtom(byte[] source, int start, int len) {
		readHeader(source, start);

		// Skip the 8-byte header. Unlike the behavior atoms, the flag word comes last here, at
		// body offset 28.
		int pos = start + 8;
		m_reserved1 = LittleEndian.getInt(source, pos + 0);
		m_restart = LittleEndian.getInt(source, pos + 4);
		m_timeNodeType = LittleEndian.getInt(source, pos + 8);
		m_fill = LittleEndian.getInt(source, pos + 12);
		m_reserved2 = LittleEndian.getInt(source, pos + 16);
		// The reserved byte and the three unused bytes together fill body offsets 20 to 23, which
		// keeps duration at 24 and flags at 28.
		m_reserved3 = source[pos + 20];
		m_unused = new byte[3];
		System.arraycopy(source, pos + 21, m_unused, 0, m_unused.length);
		m_duration = LittleEndian.getInt(source, pos + 24);
		m_flags = LittleEndian.getInt(source, pos + 28);
	}

	public int getReserved1() {
		return m_reserved1;
	}

	public void setReserved1(int reserved1) {
		m_reserved1 = reserved1;
	}

	public int getRestart() {
		return m_restart;
	}

	public void setRestart(int restart) {
		m_restart = restart;
	}

	public int getTimeNodeType() {
		return m_timeNodeType;
	}

	public void setTimeNodeType(int timeNodeType) {
		m_timeNodeType = timeNodeType;
	}

	public int getFill() {
		return m_fill;
	}

	public void setFill(int fill) {
		m_fill = fill;
	}

	public int getReserved2() {
		return m_reserved2;
	}

	public void setReserved2(int reserved2) {
		m_reserved2 = reserved2;
	}

	public byte getReserved3() {
		return m_reserved3;
	}

	public void setReserved3(byte reserved3) {
		m_reserved3 = reserved3;
	}

	public byte[] getUnused() {
		return m_unused;
	}

	/**
	 * Keep the array three bytes long. writeOut emits it whole, so any other length shifts
	 * duration and flags and breaks the 32-byte body.
	 */
	public void setUnused(byte[] unused) {
		m_unused = unused;
	}

	public int getDuration() {
		return m_duration;
	}

	public void setDuration(int duration) {
		m_duration = duration;
	}

	public int getFlags() {
		return m_flags;
	}

	public void setFlags(int flags) {
		m_flags = flags;
	}

	public boolean isFillProperty() {
		return getFlag(fFillProperty);
	}

	public void setFillPropertyFlag(boolean isFillProperty) {
		setFlag(fFillProperty, isFillProperty);
	}

	public boolean isRestartProperty() {
		return getFlag(fRestartProperty);
	}

	public void setRestartPropertyFlag(boolean isRestartProperty) {
		setFlag(fRestartProperty, isRestartProperty);
	}

	public boolean isGroupingTypeProperty() {
		return getFlag(fGroupingTypeProperty);
	}

	public void setGroupingTypePropertyFlag(boolean isGroupingTypeProperty) {
		setFlag(fGroupingTypeProperty, isGroupingTypeProperty);
	}

	public boolean isDurationProperty() {
		return getFlag(fDurationProperty);
	}

	public void setDurationPropertyFlag(boolean isDurationProperty) {
		setFlag(fDurationProperty, isDurationProperty);
	}

	/**
	 * Same any-bit test as in the behavior atoms, but applied to m_flags, not to a mask field.
	 */
	public boolean getFlag(int bit) {
		if ((getFlags() & bit) != 0) {
			return true;
		}
		return false;
	}

	public void setFlag(int bit, boolean value) {
		int flags = getFlags();
		if (value) {
			flags |= bit;
		} else {
			flags &= ~bit;
		}
		setFlags(flags);
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeOutHeader(out);
		writeLittleEndian(m_reserved1, out);
		writeLittleEndian(m_restart, out);
		writeLittleEndian(m_timeNodeType, out);
		writeLittleEndian(m_fill, out);
		writeLittleEndian(m_reserved2, out);
		// OutputStream.write(int) emits only the low 8 bits, so the signed byte is written back
		// unchanged.
		out.write(m_reserved3);
		// Writes the whole array; a null set through setUnused makes this call throw.
		out.write(m_unused);
		writeLittleEndian(m_duration, out);
		writeLittleEndian(m_flags, out);
	}
}
