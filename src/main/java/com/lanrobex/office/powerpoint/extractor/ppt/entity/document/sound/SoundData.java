package com.lanrobex.office.powerpoint.extractor.ppt.entity.document.sound;

import java.io.Serializable;

/**
 * Class for holding a sound
 */
public class SoundData implements Serializable {
	private static final long serialVersionUID = 4340944965638755228L;

	private int m_soundId;
	private String m_soundName;
	private String m_soundExtension;
	private byte[] m_soundData;

	/**
	 * Cut the extension from the end if it exists.
	 * 
	 * @param soundName
	 *            The sound name
	 * @param soundExtension
	 *            The sound extension.
	 * @return strName The sound name without the extension.
	 */
	public static String cutExtension(String soundName, String soundExtension) {
		// Neither argument may be null. The extension is compared with its leading dot, ignoring
		// case and surrounding spaces: "Beep.WAV" with ".wav" gives "Beep".
		String strName = soundName;

		// The first dot is used, so "a.b.wav" tests ".b.wav" against the extension. With ".wav"
		// the name is returned unchanged.
		int index = soundName.indexOf('.');
		if (index > -1) {
			// get the extension and test if it equals to the sound extension
			String ext = soundName.substring(index);
			if (ext.trim().toUpperCase().equals(
					soundExtension.trim().toUpperCase())) {
				// cut the extension
				strName = soundName.substring(0, index);
			}
		}
		return strName;
	}

	/** Get an id for this sound */
	public int getSoundId() {
		return m_soundId;
	}

	/** Set an id for this sound */
	public void setSoundId(int soundId) {
		this.m_soundId = soundId;
	}

	/** Get the name of this sound clip */
	public String getSoundName() {
		return m_soundName;
	}

	/** Set the name of this sound clip */
	public void setSoundName(String soundName) {
		this.m_soundName = soundName;
	}

	/** Get the extension to be used for this sound clip */
	public String getSoundExtension() {
		return m_soundExtension;
	}

	/** Set the extension to be used for this sound clip */
	public void setSoundExtension(String soundExtension) {
		this.m_soundExtension = soundExtension;
	}

	/** Get the sound data for this sound clip */
	public byte[] getSoundData() {
		return m_soundData;
	}

	/** Set the sound data for this sound clip */
	public void setSoundData(byte[] soundData) {
		this.m_soundData = soundData;
	}
}
