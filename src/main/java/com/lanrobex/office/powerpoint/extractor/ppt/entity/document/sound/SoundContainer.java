package com.lanrobex.office.powerpoint.extractor.ppt.entity.document.sound;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.CString;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.SoundDataBlob;

import java.io.IOException;
import java.io.OutputStream;

/**
 * All of the information we hold on a given sound
 */
public class SoundContainer extends RecordContainer {
	public static final int SOUNDCONTAINER = 0; // version for soundContainer
	public static final int TYPE = 2022;

	public static final int SOUNDNAME = 0; // type for soundNameAtom
	public static final int SOUNDEXTENSION = 1; // type for soundExtensionAtom
	public static final int SOUNDID = 2; // type for soundIdAtom
	public static final int BUILTINID = 3; // type for builtinIdAtom

	private CString m_soundNameAtom;
	private CString m_soundExtensionAtom;
	private CString m_soundIdAtom;
	private CString m_builtinIdAtom;

	private SoundDataBlob m_soundData;

	/**
	 * Construct a new, empty SoundContainer
	 */
	public SoundContainer() {
		// The version goes in the bits above the low nibble, and 0xf in the low nibble marks a
		// container. With version 0 this gives 0xf.
		setOptions((short) ((SOUNDCONTAINER << 4) | 0xf));
		setType((short) TYPE);
	}

	/**
	 * For the SoundContainer
	 * 
	 * @param source
	 *            The source byte array
	 * @param start
	 *            Start offset in the byte array
	 * @param len
	 *            The length of our data
	 */
	public SoundContainer(byte[] source, int start, int len) {
		// Grab the header, and find our child records
		readHeader(source, start);
		// Children start after the 8-byte header, so they span len - 8 bytes.
		m_children = Record.findChildRecords(source, start + 8, len - 8);

		// Then grab the sound data
		for (int i = 0; i != m_children.length; i++) {
			if (m_children[i] instanceof CString) {
				CString cs = (CString) m_children[i];
				short instance = cs.getInstance();
				switch (instance) {
				case SOUNDNAME:
					m_soundNameAtom = cs;
					break;
				case SOUNDEXTENSION:
					m_soundExtensionAtom = cs;
					break;
				case SOUNDID:
					m_soundIdAtom = cs;
					break;
				case BUILTINID:
					m_builtinIdAtom = cs;
					break;
				default:
					break;
				}
			} else if (m_children[i] instanceof SoundDataBlob) {
				// If several data blobs are present, the last one is kept.
				m_soundData = (SoundDataBlob) m_children[i];
			}
		}
	}

	public CString getSoundNameAtom() {
		return m_soundNameAtom;
	}

	/**
	 * The setters only change the typed fields. writeOut emits m_children, so these changes do not
	 * reach the output.
	 */
	public void setSoundNameAtom(CString soundNameAtom) {
		this.m_soundNameAtom = soundNameAtom;
	}

	public CString getSoundExtensionAtom() {
		return m_soundExtensionAtom;
	}

	public void setSoundExtensionAtom(CString soundExtensionAtom) {
		this.m_soundExtensionAtom = soundExtensionAtom;
	}

	public CString getSoundIdAtom() {
		return m_soundIdAtom;
	}

	public void setSoundIdAtom(CString soundIdAtom) {
		this.m_soundIdAtom = soundIdAtom;
	}

	public CString getBuiltinIdAtom() {
		return m_builtinIdAtom;
	}

	public void setBuiltinIdAtom(CString builtinIdAtom) {
		this.m_builtinIdAtom = builtinIdAtom;
	}

	public SoundDataBlob getSoundData() {
		return m_soundData;
	}

	public void setSoundData(SoundDataBlob soundData) {
		this.m_soundData = soundData;
	}

	/**
	 * We are of type 2022
	 */
	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * Write out our header and our child records
	 */
	@Override
	public void writeOut(OutputStream out) throws IOException {
		// The output is built from m_children alone, not from the typed fields.
		writeOut(getOptions(), getType(), m_children, out);
	}
}
