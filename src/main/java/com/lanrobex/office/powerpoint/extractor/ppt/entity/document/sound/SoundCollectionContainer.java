package com.lanrobex.office.powerpoint.extractor.ppt.entity.document.sound;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The whole sound collection, as found in the document
 */
public class SoundCollectionContainer extends RecordContainer {
	public static final int SOUNDCOLLECTIONCONTAINER = 5; // version for
															// soundCollectionContainerAtom
	public static final int TYPE = 2020;

	private SoundCollectionAtom m_soundCollectionAtom;
	private SoundContainer[] m_soundContainers;

	/**
	 * Create a new Sound Collection, with no sounds, and the default id seed.
	 */
	public SoundCollectionContainer() {
		setOptions((short) 0xf);
		setInstance(SOUNDCOLLECTIONCONTAINER);
		setType((short) TYPE);

		// Start with an empty sound collection atom
		m_soundCollectionAtom = new SoundCollectionAtom();
		// The atom is added as a child because writeOut writes only m_children. m_soundContainers
		// is a separate view and is not written.
		appendChildRecord(m_soundCollectionAtom);

		// No sounds yet
		m_soundContainers = new SoundContainer[0];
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
	public SoundCollectionContainer(byte[] source, int start, int len) {
		// Grab the header, and find our child records
		readHeader(source, start);
		// Children start after the 8-byte header, so they span len - 8 bytes.
		m_children = Record.findChildRecords(source, start + 8, len - 8);

		findInterestingChildren();
	}

	/**
	 * Find our interesting child records, and separate them out nicely
	 */
	private void findInterestingChildren() {
		// With no children, the atom and the sound array both stay null instead of being empty.
		if (m_children.length > 0) {
			// The first child must be the atom; any other record there throws
			// IllegalStateException.
			if (m_children[0] instanceof SoundCollectionAtom) {
				m_soundCollectionAtom = (SoundCollectionAtom) m_children[0];
			} else {
				throw new IllegalStateException(
						"First child record wasn't a SoundCollectionAtom, was of type "
								+ m_children[0].getType());
			}

			// Grab the sound records
			ArrayList<SoundContainer> objs = new ArrayList<SoundContainer>();
			// Scanning starts at 1 to skip the atom, and children of any other type are ignored.
			for (int i = 1; i < m_children.length; i++) {
				if (m_children[i] instanceof SoundContainer) {
					objs.add((SoundContainer) m_children[i]);
				}
			}
			m_soundContainers = objs.toArray(new SoundContainer[objs.size()]);
		}
	}

	/** Holds the next sound ID seed etc */
	public SoundCollectionAtom getSoundCollectionAtom() {
		return m_soundCollectionAtom;
	}

	/** Holds the next sound ID seed etc */
	public void setSoundCollectionAtom(SoundCollectionAtom soundCollectionAtom) {
		// This does not touch m_children, so the replacement is not part of what writeOut
		// produces.
		m_soundCollectionAtom = soundCollectionAtom;
	}

	/**
	 * Give us all your sounds, and we will put them together in a nice neat
	 * array for you
	 */
	public SoundContainer[] getSoundContainers() {
		return m_soundContainers;
	}

	/**
	 * Give us all your sounds, and we will put them together in a nice neat
	 * array for you
	 */
	public void setSoundContainers(SoundContainer[] soundContainers) {
		// This does not touch m_children, so writeOut still emits the original child records.
		m_soundContainers = soundContainers;
	}

	/**
	 * We are of type 2020
	 */
	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * Write out our header and our child records
	 */
	@Override
	public void writeOut(OutputStream stream) throws IOException {
		// The output is built from m_children alone, not from the typed fields.
		writeOut(getOptions(), getType(), m_children, stream);
	}

}
