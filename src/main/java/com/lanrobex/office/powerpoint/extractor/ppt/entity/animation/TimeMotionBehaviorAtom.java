package com.lanrobex.office.powerpoint.extractor.ppt.entity.animation;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Fixed-size atom holding a mask word followed by seven 32-bit signed values. The coordinate and
 * origin values are stored and written even when their mask bit is clear.
 */
public class TimeMotionBehaviorAtom extends RecordAtom {
	/** Standard Record Constants */
	public static final int TYPE = 61751;
	public static final int TIMEMOTIONBEHAVIORATOM = 0;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	/* Masks for the fields */
	/**
	 * If true, The BY (m_xBy, m_yBy) property is used for this animation
	 */
	public static final int fByPropertyUsed = 0x00000001;
	/**
	 * If true, The FROM (m_xFrom, m_yFrom) property is used for this animation
	 */
	public static final int fFromPropertyUsed = 0x00000002;
	/**
	 * If true, The To (m_xTo, m_yTo) property is used for this animation
	 */
	public static final int fToPropertyUsed = 0x00000004;
	/**
	 * If true, server origin property <code>m_behaviorOrigin</code> is used,
	 * otherwise client origin setting is used
	 */
	public static final int fOriginPropertyUsed = 0x00000008;
	/**
	 * If true, the path property is used
	 */
	public static final int fPathPropertyUsed = 0x00000010;
	/**
	 * If true, points types property is used.
	 */
	public static final int fPointsTypesPropertyUsed = 0x0000080;
	/**
	 * If true, edit rotation property is used.
	 */
	public static final int fEditRotationPropertyUsed = 0x0000040;

	/**
	 * The masks and flags telling which properties are used
	 */
	private int m_masks;

	/**
	 * Specify the offset in EMUs for the By point. If the value of this entry
	 * is specified, the <code>isByPropertyUsed</code> value in the masks is
	 * true.
	 */
	private int m_xBy;
	private int m_yBy;

	/**
	 * Specify the offset in EMUs for the From point. If the value of this entry
	 * is specified, the <code>isFromPropertyUsed</code> value in the masks is
	 * true.
	 */
	private int m_xFrom;
	private int m_yFrom;

	/**
	 * Specify the offset in EMUs for the To point. If the value of this entry
	 * is specified, the <code>isToPropertyUsed</code> value in the masks is
	 * true.
	 */
	private int m_xTo;
	private int m_yTo;

	/**
	 * Specify the server origin property. If the value of this entry is
	 * specified, the <code>isOriginPropertyUsed</code> value in the masks is
	 * true.
	 */
	private int m_behaviorOrigin;

	/**
	 * Create a new, empty <code>TimeMotionBehaviorAtom</code>.
	 */
	public TimeMotionBehaviorAtom() {
		setOptions((short) TIMEMOTIONBEHAVIORATOM);
		setType((short) TYPE);
		// The body is eight little-endian ints, 8 * 4 = 32 bytes, which is exactly what writeOut
		// emits after the header.
		setLength(32);
	}

	/**
	 * Create a new <code>TimeMotionBehaviorAtom</code> and fill data members from the data
	 * at a specific location.
	 * @param source
	 *            The source of this record.
	 * @param start
	 *            The starting location of this record.
	 * @param len
	 *            The length of the buffer.
	 */
	public TimeMotionBehaviorAtom(byte[] source, int start, int len) {
		readHeader(source, start);

		// Skip the 8-byte record header. The body then spans start + 8 through start + 39, so
		// source must hold at least start + 40 bytes.
		int pos = start + 8;
		// These offsets must stay in the same order as the writes in writeOut, or a
		// read-then-write round trip would move values into the wrong fields.
		m_masks = LittleEndian.getInt(source, pos + 0);
		m_xBy = LittleEndian.getInt(source, pos + 4);
		m_yBy = LittleEndian.getInt(source, pos + 8);
		m_xFrom = LittleEndian.getInt(source, pos + 12);
		m_yFrom = LittleEndian.getInt(source, pos + 16);
		m_xTo = LittleEndian.getInt(source, pos + 20);
		m_yTo = LittleEndian.getInt(source, pos + 24);
		m_behaviorOrigin = LittleEndian.getInt(source, pos + 28);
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

	public boolean isOriginPropertyUsed() {
		return getFlag(fOriginPropertyUsed);
	}

	public void setOriginPropertyUsed(boolean isOriginPropertyUsed) {
		setFlag(fOriginPropertyUsed, isOriginPropertyUsed);
	}

	public boolean isPathPropertyUsed() {
		return getFlag(fPathPropertyUsed);
	}

	public void setPathPropertyUsed(boolean isPathPropertyUsed) {
		setFlag(fPathPropertyUsed, isPathPropertyUsed);
	}

	public boolean isEditRotationPropertyUsed() {
		return getFlag(fEditRotationPropertyUsed);
	}

	public void setEditRotationPropertyUsed(boolean isEditRotationPropertyUsed) {
		setFlag(fEditRotationPropertyUsed, isEditRotationPropertyUsed);
	}

	public boolean isPointsTypesPropertyUsed() {
		return getFlag(fPointsTypesPropertyUsed);
	}

	public void setPointsTypesPropertyUsed(boolean isPointsTypesPropertyUsed) {
		setFlag(fPointsTypesPropertyUsed, isPointsTypesPropertyUsed);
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
	 * Only the bits in the argument change; every other bit of the mask word is kept. Passing
	 * false with a multi-bit argument clears all of its bits.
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

	public int getXBy() {
		return m_xBy;
	}

	public void setXBy(int xBy) {
		m_xBy = xBy;
	}

	public int getYBy() {
		return m_yBy;
	}

	public void setYBy(int yBy) {
		m_yBy = yBy;
	}

	public int getXFrom() {
		return m_xFrom;
	}

	public void setXFrom(int xFrom) {
		m_xFrom = xFrom;
	}

	public int getYFrom() {
		return m_yFrom;
	}

	public void setYFrom(int yFrom) {
		m_yFrom = yFrom;
	}

	public int getXTo() {
		return m_xTo;
	}

	public void setXTo(int xTo) {
		m_xTo = xTo;
	}

	public int getYTo() {
		return m_yTo;
	}

	public void setYTo(int yTo) {
		m_yTo = yTo;
	}

	public int getBehaviorOrigin() {
		return m_behaviorOrigin;
	}

	public void setBehaviorOrigin(int behaviorOrigin) {
		m_behaviorOrigin = behaviorOrigin;
	}

	/**
	 * Write the contents of the record back, so that it can be written to disk
	 */
	@Override
	public void writeOut(OutputStream out) throws IOException {
		// The body is always the eight ints in read order, so the length of 32 stays correct only
		// while this field list and its order are unchanged.
		writeOutHeader(out);
		writeLittleEndian(m_masks, out);
		writeLittleEndian(m_xBy, out);
		writeLittleEndian(m_yBy, out);
		writeLittleEndian(m_xFrom, out);
		writeLittleEndian(m_yFrom, out);
		writeLittleEndian(m_xTo, out);
		writeLittleEndian(m_yTo, out);
		writeLittleEndian(m_behaviorOrigin, out);
	}
}
