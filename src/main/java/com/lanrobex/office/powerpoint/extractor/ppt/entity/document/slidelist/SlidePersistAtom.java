package com.lanrobex.office.powerpoint.extractor.ppt.entity.document.slidelist;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Contains the information about a slide, notes, or master.
 */
public class SlidePersistAtom extends RecordAtom {

	// Special version values
	public static final int MASTERPERSISTATOM = 0;
	public static final int SLIDEPERSISTATOM = 0;
	public static final int NOTESPERSISTATOM = 0;

	public static final int TYPE = 1011;

	/* Types of records this class represents */
	public static final int MASTER = 0;
	public static final int SLIDE = 1;
	public static final int NOTES = 2;

	/* Common bit fields */
	public static final int FLAGS_BIT1 = 1;
	public static final int FLAGS_BIT2 = 2;
	public static final int FLAGS_BIT3 = 4;

	private int m_persistIdRef; // PersistIdRef
	private int m_flags; // Flags
	private int m_numPlaceholderTexts; // Number of placeholder texts
	private int m_identifier; // Identifier
	private int m_reserved; // Reserved

	/**
	 * Builds a record for MASTER, SLIDE or NOTES. Any other type value leaves all five fields at
	 * zero, while the header is still set.
	 */
	public SlidePersistAtom(int type) {

		setOptions((short) SLIDEPERSISTATOM);
		setType((short) TYPE);
		// The body is five 4-byte ints (5 * 4 = 20), matching what writeOut emits after the
		// header.
		setLength(20);

		if (type == MASTER) {
			m_persistIdRef = 2;
			m_flags = 0;
			// As a Java int this literal is Integer.MIN_VALUE, a negative number.
			m_identifier = 0x80000000;
		} else if (1 == type) {
			m_persistIdRef = 3;
			m_flags = 0;
			m_identifier = 0x0100;
			// Only the SLIDE type starts with a placeholder count; master and notes keep 0.
			m_numPlaceholderTexts = 2;
		} else if (2 == type) {
			m_persistIdRef = 5;
			m_flags = 0;
			m_identifier = 0x0100;
		}

	}

	/**
	 * Reads the record from a byte array
	 * 
	 * @param source
	 *            The source byte array
	 * @param start
	 *            Start offset in the byte array
	 * @param len
	 *            The length of our data
	 */
	public SlidePersistAtom(byte[] source, int start, int len) {
		readHeader(source, start);

		// Fields begin after the 8-byte header, at start+8, +12, +16, +20 and +24, so source must
		// hold 28 bytes from start. The len argument is not used.
		m_persistIdRef = LittleEndian.getInt(source, start + 0 + 8);
		m_flags = LittleEndian.getInt(source, start + 4 + 8);
		m_numPlaceholderTexts = LittleEndian.getInt(source, start + 8 + 8);
		m_identifier = LittleEndian.getInt(source, start + 12 + 8);
		m_reserved = LittleEndian.getInt(source, start + 16 + 8);
	}

	/** The id of the persisted slide, master or notes master. */
	public int getPersistIdRef() {
		return m_persistIdRef;
	}

	/** The id of the persisted slide, master or notes master. */
	public void setPersistIdRef(int persistIdRef) {
		m_persistIdRef = persistIdRef;
	}

	/** Flags */
	public int getFlags() {
		return m_flags;
	}

	/** Flags */
	public void setFlags(int flags) {
		m_flags = flags;
	}

	/** The number of placeholder texts that are stored with this slide */
	public int getNumPlaceholderTexts() {
		return m_numPlaceholderTexts;
	}

	/** The number of placeholder texts that are stored with this slide */
	public void setNumPlaceholderTexts(int numPlaceholderTexts) {
		m_numPlaceholderTexts = numPlaceholderTexts;
	}

	/** The identifier of the slide */
	public int getIdentifier() {
		return m_identifier;
	}

	/** The identifier of the slide */
	public void setIdentifier(int identifier) {
		m_identifier = identifier;
	}

	/** Reserved, usually 0. */
	public int getReserved() {
		return m_reserved;
	}

	/** Reserved, usually 0. */
	public void setReserved(int reserved) {
		m_reserved = reserved;
	}

	/**
	 * Fetch a given bit of the flags
	 */
	public boolean getFlag(int bit) {
		// The bit argument is a mask, so this is true if any bit in it is set.
		if ((getFlags() & bit) != 0) {
			return true;
		}
		return false;
	}

	/**
	 * Set a given bit of the flags
	 */
	public void setFlag(int bit, boolean value) {
		// Passing a mask with several bits sets or clears them all together.
		int flags = getFlags();

		if (value == true) {
			flags |= bit;
		} else {
			flags &= ~bit;
		}

		setFlags(flags);
	}

	/**
	 * Say if this master's slide layouts should be collapsed when saving.
	 */
	public boolean getShouldCollapse() {
		return getFlag(FLAGS_BIT2);
	}

	/**
	 * Say if this master's slide layouts should be collapsed when saving.
	 */
	public void setShouldCollapseFlag(boolean shouldCollapse) {
		setFlag(FLAGS_BIT2, shouldCollapse);
	}

	/**
	 * Does this record contain data non-supporting of an outline
	 */
	public boolean getNonOutlineData() {
		return getFlag(FLAGS_BIT3);
	}

	/**
	 * Does this record contain data non-supporting of an outline
	 */
	public void setNonOutlineDataFlag(boolean nonOutlineData) {
		setFlag(FLAGS_BIT3, nonOutlineData);
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		// The field order must match the reading constructor, or a written record reads back
		// shuffled.
		writeOutHeader(out);

		// Write the five int fields
		writeLittleEndian(m_persistIdRef, out);
		writeLittleEndian(m_flags, out);
		writeLittleEndian(m_numPlaceholderTexts, out);
		writeLittleEndian(m_identifier, out);
		writeLittleEndian(m_reserved, out);
	}

	@Override
	public long getRecordType() {
		return TYPE;
	}
}
