/*
 * Holds one shape record: the shape type in the header instance, and a shape id and flag word in a
 * fixed 8-byte body. The FLAG_ masks pick single bits of m_flags, which the is* methods test and
 * the set*Flag methods change through setFlag, leaving the other bits alone.
 */
package com.lanrobex.office.drawing.oliveart.record;

import com.lanrobex.office.drawing.oliveart.constant.OliveSpt;
import com.lanrobex.office.drawing.util.LittleEndian;

import proguard.annotation.Keep;

/**
 * A shape (OfficeArtFSP): version 2, the instance is the shape type; the body is the shape id and
 * the 32-bit flags.
 */
public class OliveArtSp extends OliveArtRecord {
	@Keep
	public static final short TYPE = (short) 0xF00A;
	public static final String RECORD_DESCRIPTION = "OliveArtSp";

	/**
	 * Masks for the low 12 bits of m_flags, one bit each.
	 */
	public static final int FLAG_GROUP = 0x0001;
	public static final int FLAG_CHILD = 0x0002;
	public static final int FLAG_PATRIARCH = 0x0004;
	public static final int FLAG_DELETED = 0x0008;
	public static final int FLAG_OLESHAPE = 0x0010;
	public static final int FLAG_HAVEMASTER = 0x0020;
	public static final int FLAG_FLIPHORIZ = 0x0040;
	public static final int FLAG_FLIPVERT = 0x0080;
	public static final int FLAG_CONNECTOR = 0x0100;
	public static final int FLAG_HAVEANCHOR = 0x0200;
	public static final int FLAG_BACKGROUND = 0x0400;
	public static final int FLAG_HASSHAPETYPE = 0x0800;

	private int m_shapeId;
	/**
	 * Flag word written back exactly as read, including bits with no FLAG_ constant.
	 */
	private int m_flags;

	public OliveArtSp() {
		setVer((short) 2);
		setInstance((short) 0);
		setType(TYPE);
		setLength(8);
	}

	/**
	 * The type goes through setInstance, which keeps only 12 bits, so values above 0x0FFF lose
	 * their high bits.
	 */
	public OliveArtSp(short shapeType) {
		this();
		setShapeType(shapeType);
	}

	@Override
	public int fillFields(byte[] data, int offset, OliveArtRecordFactory recordFactory) {
		int bytesRemaining = readHeader(data, offset);
		int pos = offset + 8;
		m_shapeId = LittleEndian.getInt(data, pos);
		m_flags = LittleEndian.getInt(data, pos + 4);
		// Reads both ints and claims at least 8 body bytes; extra stated bytes are skipped, not
		// kept, so serialize writes a body of 8.
		return 8 + Math.max(bytesRemaining, 8);
	}

	@Override
	public int serialize(byte[] data, int offset) {
		// writeHeader stores 16 - 8 = 8 as the body length.
		int pos = offset + writeHeader(data, offset);
		LittleEndian.putInt(data, pos, m_shapeId);
		LittleEndian.putInt(data, pos + 4, m_flags);
		return 16;
	}

	@Override
	public int getRecordSize() {
		return 16;
	}

	@Override
	public short getType() {
		return TYPE;
	}

	@Override
	public String getRecordName() {
		return RECORD_DESCRIPTION;
	}

	public int getShapeId() {
		return m_shapeId;
	}

	public void setShapeId(int shapeId) {
		m_shapeId = shapeId;
	}

	public int getFlags() {
		return m_flags;
	}

	/**
	 * Replaces every flag bit at once, unlike the single-bit setters below.
	 */
	public void setFlags(int flags) {
		m_flags = flags;
	}

	/**
	 * The shape type (OliveSpt) is the instance.
	 */
	public short getShapeType() {
		return getInstance();
	}

	public void setShapeType(short shapeType) {
		setInstance(shapeType);
	}

	public String getShapeName() {
		return OliveSpt.typeToName(getShapeType());
	}

	/**
	 * Each test below is true when its one bit is set, whatever the other bits hold.
	 */
	public boolean isGroup() {
		return (m_flags & FLAG_GROUP) != 0;
	}

	public boolean isChild() {
		return (m_flags & FLAG_CHILD) != 0;
	}

	public boolean isPatriarch() {
		return (m_flags & FLAG_PATRIARCH) != 0;
	}

	public boolean isDeleted() {
		return (m_flags & FLAG_DELETED) != 0;
	}

	public boolean isOleShape() {
		return (m_flags & FLAG_OLESHAPE) != 0;
	}

	public boolean isHaveMaster() {
		return (m_flags & FLAG_HAVEMASTER) != 0;
	}

	public boolean isFlipHoriz() {
		return (m_flags & FLAG_FLIPHORIZ) != 0;
	}

	public boolean isFlipVert() {
		return (m_flags & FLAG_FLIPVERT) != 0;
	}

	public boolean isConnector() {
		return (m_flags & FLAG_CONNECTOR) != 0;
	}

	public boolean isHaveAnchor() {
		return (m_flags & FLAG_HAVEANCHOR) != 0;
	}

	public boolean isBackground() {
		return (m_flags & FLAG_BACKGROUND) != 0;
	}

	public boolean isHaveSpt() {
		return (m_flags & FLAG_HASSHAPETYPE) != 0;
	}

	public void setHaveAnchorFlag(boolean value) {
		setFlag(FLAG_HAVEANCHOR, value);
	}

	public void setChildFlag(boolean value) {
		setFlag(FLAG_CHILD, value);
	}

	public void setGroupFlag(boolean value) {
		setFlag(FLAG_GROUP, value);
	}

	public void setHasShapeTypeFlag(boolean value) {
		setFlag(FLAG_HASSHAPETYPE, value);
	}

	public void setFlipHorizFlag(boolean value) {
		setFlag(FLAG_FLIPHORIZ, value);
	}

	public void setFlipVertFlag(boolean value) {
		setFlag(FLAG_FLIPVERT, value);
	}

	/**
	 * Sets or clears just the given mask: with m_flags 0x0A00 and FLAG_HASSHAPETYPE (0x0800)
	 * cleared, the result is 0x0200.
	 */
	private void setFlag(int flag, boolean value) {
		m_flags = value ? (m_flags | flag) : (m_flags & ~flag);
	}
}
