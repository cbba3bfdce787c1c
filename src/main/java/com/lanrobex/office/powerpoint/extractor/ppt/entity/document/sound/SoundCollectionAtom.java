package com.lanrobex.office.powerpoint.extractor.ppt.entity.document.sound;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The sound collection information
 */
public class SoundCollectionAtom extends RecordAtom {
	public static final int SOUNDCOLLECTIONATOM = 0; // version for
														// soundCollectionAtom
	public static final int TYPE = 2021;

	private int m_soundIdSeed;

	/** For the sound collection */
	public SoundCollectionAtom() {
		setOptions((short) SOUNDCOLLECTIONATOM);
		setType((short) TYPE);

		// Default is 4 bytes long
		setLength(4);

		// Default is an id of 1
		m_soundIdSeed = 1;
	}

	/**
	 * For the sound collection
	 * 
	 * @param source
	 *            The source byte array
	 * @param start
	 *            Start offset in the byte array
	 * @param len
	 *            The length of our data
	 */
	public SoundCollectionAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		// The seed is the only field and sits right after the 8-byte header. The len argument is
		// not used.
		m_soundIdSeed = LittleEndian.getInt(source, start + 8);
	}

	/**
	 * Get the next free sound ID that's available for use
	 * 
	 * @return Current sound id seed
	 */
	public int getSoundIdSeed() {
		return m_soundIdSeed;
	}

	/**
	 * Set the next free sound ID that's available for use
	 * 
	 * @param soundIdSeed
	 *            The sound id seed
	 */
	public void setSoundIdSeed(int soundIdSeed) {
		m_soundIdSeed = soundIdSeed;
	}

	/**
	 * We are of type 2021
	 */
	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * Write out the current value of the sound ID seed
	 */
	@Override
	public void writeOut(OutputStream stream) throws IOException {
		// The header is written first, with the length set at construction or read from the
		// source.
		writeOutHeader(stream);

		// Write the sound ID seed out
		// (As it's a 4 byte thing, we can write it as normal)
		LittleEndian.putInt(m_soundIdSeed, stream);
	}
}
