/*
 * Holds an embedded sound as an internal resource: a numeric id, a file extension and the raw
 * bytes. These can be given all at once through the five-argument constructor or set later through
 * the setters.
 */
package com.lanrobex.office.powerpoint.model.objects;

import com.lanrobex.office.powerpoint.PPTContext;

public class SoundResource extends InternalResource {
	private int m_soundId;

	private String m_soundExtension;

	private byte[] data;

	public SoundResource(PPTContext context, String name) {
		super(context, name);
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public byte[] getData() {
		return this.data;
	}

	/**
	 * Chains to the name-only constructor so the superclass gets the context and name first. The
	 * byte array is stored as given, not copied.
	 */
	public SoundResource(PPTContext context, int soundId, String soundName,
			String soundExtension, byte[] soundData) {
		this(context, soundName);

		this.m_soundId = soundId;

		this.m_soundExtension = soundExtension;
		this.setData(soundData);
	}

	public int getSoundId() {
		return m_soundId;
	}

	public void setSoundId(int soundId) {
		this.m_soundId = soundId;
	}

	/**
	 * Gets the SoundExtension property.
	 */
	public String getSoundExtension() {
		return m_soundExtension;
	}

	/**
	 * Sets the SoundExtension property.
	 */
	public void setSoundExtension(String soundExtension) {
		m_soundExtension = soundExtension;
	}
}
