/*
 * Keeps a picture for a resource path mostly on disk. setFile writes the decoded data to a temp
 * file and the raw data to a second file, and remembers the type and offset. The in-memory picture
 * is held only weakly. getResource returns the cached picture while it is still reachable;
 * otherwise it rebuilds one from the raw-data file. setEntity must run before getResource, because
 * setFile never sets the weak reference.
 */
package com.lanrobex.office.powerpoint.extract;

import com.lanrobex.office.drawing.oliveart.blip.OliveArtPicture;
import com.lanrobex.office.powerpoint.extractor.ppt.parser.PersistType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

import org.apache.poi.util.IOUtils;

public class PictureResourceEntity extends ResourceEntity<OliveArtPicture> {

	private static final long serialVersionUID = 3157222521113548493L;

	private PersistType m_type;

	/**
	 * Picture Data
	 */
	private WeakReference<OliveArtPicture> m_pictureData;

	private File m_tempFile;
	private String m_extension;

	private File m_rawDataFile;

	private int m_offset;

	private int m_pictType;

	public PictureResourceEntity(ResourcePath path) {
		super(path);
	}

	@Override
	public OliveArtPicture getResource() throws FileNotFoundException, IOException {

		OliveArtPicture picture = m_pictureData.get();

		if (picture == null) {
			FileInputStream is = null;
			// The buffer is sized from the raw-data file's length at this moment and filled by a
			// single read call.
			byte[] rawData = new byte[(int) m_rawDataFile.length()];
			is = new FileInputStream(m_rawDataFile);
			try {
				is.read(rawData);
				// The rebuilt picture gets the type and offset stored by setFile, and it is cached
				// weakly again.
				picture = OliveArtPicture.create(m_pictType);
				picture.setRawData(rawData);
				picture.setOffset(m_offset);
				m_pictureData = new WeakReference<OliveArtPicture>(picture);
			} finally {
				is.close();
			}
		}
		return picture;
	}

	public void setEntity(OliveArtPicture picture) {
		WeakReference<OliveArtPicture> temp = new WeakReference<OliveArtPicture>(picture);
		m_pictureData = temp;
	}

	public void setFile(File tempFile, File rawDataFile, OliveArtPicture picture) {
		// Type and offset are copied before the writes start, so they are stored even if writing
		// fails.
		m_offset = picture.getOffset();
		m_pictType = picture.getType();

		FileOutputStream tempFos = null;
		FileOutputStream rawDataFos = null;
		boolean written = false;
		try {
			tempFos = new FileOutputStream(tempFile);
			tempFos.write(picture.getData());
			tempFos.flush();
			tempFos.close();

			rawDataFos = new FileOutputStream(rawDataFile);
			rawDataFos.write(picture.getRawData());
			rawDataFos.flush();
			rawDataFos.close();
			written = true;

		} catch (Exception e) {
		} finally {
			IOUtils.closeQuietly(tempFos);
			IOUtils.closeQuietly(rawDataFos);
			if (!written) {
				rawDataFile.delete();
			}
		}

		this.m_tempFile = tempFile;
		m_rawDataFile = rawDataFile;
	}

	public File getTempFile() {
		return m_tempFile;
	}

	public File getRawDataFile() {
		return m_rawDataFile;
	}

	public void setExtension(String extension) {
		m_extension = extension;
	}

	public String getExtesion() {
		return m_extension;
	}

	public PersistType getType() {
		return m_type;
	}

	public void setType(PersistType type) {
		this.m_type = type;
	}
}
