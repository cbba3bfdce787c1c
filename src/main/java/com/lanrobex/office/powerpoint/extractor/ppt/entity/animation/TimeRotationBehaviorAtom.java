package com.lanrobex.office.powerpoint.extractor.ppt.entity.animation;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The TimeRotationBehaviorAtom record specifies client-defined behaviors
 * that apply rotation to the rotation behavior property
 */
public class TimeRotationBehaviorAtom extends RecordAtom {
	/** Standard Record Constants */
	public static final int TYPE = 61752;
	public static final int TIMEROTATIONBEHAVIORATOM = 0;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	/* Masks for the fields */
	/**
	 * If true, The BY (m_by) property is used for this animation
	 */
	public static final int fByPropertyUsed = 0x00000001;

	/**
	 * If true, The FROM (m_from) property is used for this animation
	 */
	public static final int fFromPropertyUsed = 0x00000002;

	/**
	 * If true, The To (m_to) property is used for this animation
	 */
	public static final int fToPropertyUsed = 0x00000004;

	/**
	 * If true, the absolute rotation behavior (m_rotationDirection) is used for
	 * this animation
	 */
	public static final int fDirectionPropertyUsed = 0x00000008;

	/**
	 * The masks and flags telling which properties are used
	 */
	private int m_masks;

	/**
	 * Specify the amount to be added to the rotation behavior property, in
	 * 1/60,000 of a degree. It is a 32-bit signed integer value. If the value of
	 * this entry is specified, the <code>isByPropertyUsed</code> value in the
	 * masks is true.
	 */
	private int m_by;

	/**
	 * Specify the value for the rotation behavior property, in 1/60,000 of a
	 * degree. It is a 32-bit signed integer value. If the value of this entry is
	 * specified, the <code>isFromPropertyUsed</code> value in the masks is
	 * true.
	 */
	private int m_from;

	/**
	 * Specify the value for the rotation behavior property, in 1/60,000 of a
	 * degree. It is a 32-bit signed integer value. If the value of this entry is
	 * specified, the <code>isToPropertyUsed</code> value in the masks is true.
	 */
	private int m_to;

	/**
	 * Specify the absolute rotation behavior. If the
	 * <code>isDirectionPropertyUsed</code> value in the masks is true, this
	 * value is used.
	 */
	private int m_rotationDirection;

	/**
	 * Create a new, empty <code>TimeRotationBehaviorAtom</code>.
	 */
	public TimeRotationBehaviorAtom() {
		setOptions((short) TIMEROTATIONBEHAVIORATOM);
		setType((short) TYPE);
		// The body is five little-endian ints, 5 * 4 = 20 bytes.
		setLength(20);
	}

	/**
	 * Create a new <code>TimeRotationBehaviorAtom</code> and fill
	 * data members from the data at a specific location.
	 * @param source
	 *            The source of this record.
	 * @param start
	 *            The starting location of this record.
	 * @param len
	 *            The length of the buffer.
	 */
	public TimeRotationBehaviorAtom(byte[] source, int start, int len) {
		readHeader(source, start);

		// Skip the 8-byte header. The body spans start + 8 through start + 27, so source must hold
		// at least start + 28 bytes.
		int pos = start + 8;
		// This order must match the writes in writeOut, or a round trip would swap fields.
		m_masks = LittleEndian.getInt(source, pos + 0);
		m_by = LittleEndian.getInt(source, pos + 4);
		m_from = LittleEndian.getInt(source, pos + 8);
		m_to = LittleEndian.getInt(source, pos + 12);
		m_rotationDirection = LittleEndian.getInt(source, pos + 16);
	}

	public int getMasks() {
		return m_masks;
	}

	public void setMasks(int masks) {
		m_masks = masks;
	}

	public boolean isByPropertyUsed() {
		return getFlag(fByPropertyUsed);
	}

	public void setByPropertyUsed(boolean isByPropertyUsed) {
		setFlag(fByPropertyUsed, isByPropertyUsed);
	}

	public boolean isFromPropertyUsed() {
		return getFlag(fFromPropertyUsed);
	}

	public void setFromPropertyUsed(boolean isFromPropertyUsed) {
		setFlag(fFromPropertyUsed, isFromPropertyUsed);
	}

	public boolean isToPropertyUsed() {
		return getFlag(fToPropertyUsed);
	}

	public void setToPropertyUsed(boolean isToPropertyUsed) {
		setFlag(fToPropertyUsed, isToPropertyUsed);
	}

	public boolean isDirectionPropertyUsed() {
		return getFlag(fDirectionPropertyUsed);
	}

	public void setDirectionPropertyUsed(boolean isDirectionPropertyUsed) {
		setFlag(fDirectionPropertyUsed, isDirectionPropertyUsed);
	}

	/**
	 * Returns true when any bit of the given mask is set, so a multi-bit argument tests for "any",
	 * not "all".
	 */
	public boolean getFlag(int bit) {
		if ((getMasks() & bit) != 0) {
			return true;
		}
		return false;
	}

	/**
	 * Only the bits in the argument change; the rest of the mask word is kept.
	 */
	public void setFlag(int bit, boolean value) {
		int flags = getMasks();
		if (value) {
			flags |= bit;
		} else {
			flags &= ~bit;
		}
		setMasks(flags);
	}

	/**
	 * Angles are in 1/60,000 degree. For example, 90 degrees is 5,400,000 and a full turn is
	 * 21,600,000, so about 99 full turns fit in a signed int.
	 */
	public int getBy() {
		return m_by;
	}

	public void setBy(int by) {
		m_by = by;
	}

	public int getFrom() {
		return m_from;
	}

	public void setFrom(int from) {
		m_from = from;
	}

	public int getTo() {
		return m_to;
	}

	public void setTo(int to) {
		m_to = to;
	}

	public int getRotationDirection() {
		return m_rotationDirection;
	}

	public void setRotationDirection(int rotationDirection) {
		m_rotationDirection = rotationDirection;
	}

	/**
	 * Write the contents of the record back, so that it can be written to disk
	 */
	@Override
	public void writeOut(OutputStream out) throws IOException {
		// Field order mirrors the parsing constructor; the body is always 20 bytes.
		writeOutHeader(out);
		writeLittleEndian(m_masks, out);
		writeLittleEndian(m_by, out);
		writeLittleEndian(m_from, out);
		writeLittleEndian(m_to, out);
		writeLittleEndian(m_rotationDirection, out);
	}
}
