/*
 * Keeps the sound bytes for a resource path in a temp file and holds the in-memory copy only
 * weakly. getResource returns the copy while it is reachable; otherwise it reads the whole file
 * back, and returns null when the file cannot be opened or read. setEntity must be called before
 * getResource, because the weak reference starts out null.
 */
package com.lanrobex.office.powerpoint.extract;

import com.lanrobex.office.powerpoint.extractor.ppt.parser.PersistType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class SoundResourceEntity extends ResourceEntity<byte[]> {

	private static final long serialVersionUID = 2669489491953952150L;

	private PersistType m_type;

	/**
	 * The Sound raw data
	 */
	private WeakReference<byte[]> m_soundData;

	private File m_tempFile;

	public SoundResourceEntity(ResourcePath path) {
		super(path);
	}

	@Override
	public byte[] getResource() {
		byte[] data = m_soundData.get();
		if (data == null) {
			FileInputStream is = null;
			try {
				is = new FileInputStream(m_tempFile);
				// The buffer is sized from the current file length and filled by one read call;
				// the result is cached weakly again.
				data = new byte[(int) m_tempFile.length()];
				is.read(data);
				m_soundData = new WeakReference<byte[]>(data);
				is.close();
			} catch (FileNotFoundException e) {
				return null;
			} catch (IOException e) {
				try {
					is.close();
				} catch (IOException ex) {
				}
				return null;
			}
		}
		return data;
	}

	public void setEntity(byte[] soundData) {
		WeakReference<byte[]> temp = new WeakReference<byte[]>(soundData);
		m_soundData = temp;
	}

	/**
	 * Failures are printed, not thrown. After a write error the file is deleted but still
	 * recorded, so a later reload returns null.
	 */
	public void setTempFile(File tempFile, byte[] soundData) {
		FileOutputStream os = null;
		try {
			os = new FileOutputStream(tempFile);
			os.write(soundData);
			os.flush();
			os.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			try {
				os.close();
			} catch (IOException ex) {
			}
			tempFile.delete();
		}
		this.m_tempFile = tempFile;
	}

	public PersistType getType() {
		return m_type;
	}

	public void setType(PersistType m_type) {
		this.m_type = m_type;
	}
}
