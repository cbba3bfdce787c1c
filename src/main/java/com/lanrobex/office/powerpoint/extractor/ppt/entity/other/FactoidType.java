package com.lanrobex.office.powerpoint.extractor.ppt.entity.other;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

public class FactoidType {
	private int m_cbFactoid;
	private int m_id;
	private PBString m_uri;
	private PBString m_tag;
	private PBString m_downLoadURL;

	public FactoidType() {
		super();
	}

	public int fillFields(final byte[] source, final int start) {
		int bytesRead = 0;
		int offset = start;

		// get field 1
		this.m_cbFactoid = LittleEndian.getInt(source, offset);
		bytesRead += 4;
		offset += 4;

		// get field 2
		this.m_id = LittleEndian.getInt(source, offset);
		bytesRead += 4;
		offset += 4;

		// get field 3
		this.m_uri = new PBString();
		final int uriLen = this.m_uri.fillFields(source, offset);
		bytesRead += uriLen;
		offset += uriLen;

		// get field 4
		this.m_tag = new PBString();
		final int tagLen = this.m_tag.fillFields(source, offset);
		bytesRead += tagLen;
		offset += tagLen;

		// get field 5
		this.m_downLoadURL = new PBString();
		final int dlLen = this.m_downLoadURL.fillFields(source, offset);
		bytesRead += dlLen;
		offset += dlLen;

		return bytesRead;
	}

	public FactoidType(final int cbFactoid, final int id, final PBString uri,
			final PBString tag, final PBString downloadURL) {
		super();
		m_cbFactoid = cbFactoid;
		m_id = id;
		m_uri = uri;
		m_tag = tag;
		m_downLoadURL = downloadURL;
	}

	/**
	 * @return the cbFactoid
	 */
	public int getCbFactoid() {
		return m_cbFactoid;
	}

	/**
	 * @param cbFactoid
	 *            the cbFactoid to set
	 */
	public void setCbFactoid(final int cbFactoid) {
		m_cbFactoid = cbFactoid;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return m_id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(final int id) {
		m_id = id;
	}

	/**
	 * @return the uri
	 */
	public PBString getUri() {
		return m_uri;
	}

	/**
	 * @param uri
	 *            the uri to set
	 */
	public void setUri(final PBString uri) {
		m_uri = uri;
	}

	/**
	 * @return the tag
	 */
	public PBString getTag() {
		return m_tag;
	}

	/**
	 * @param tag
	 *            the tag to set
	 */
	public void setTag(final PBString tag) {
		m_tag = tag;
	}

	/**
	 * @return the downLoadURL
	 */
	public PBString getDownLoadURL() {
		return m_downLoadURL;
	}

	/**
	 * @param downLoadURL
	 *            the downLoadURL to set
	 */
	public void setDownLoadURL(final PBString downLoadURL) {
		m_downLoadURL = downLoadURL;
	}

	public void writeOut(final OutputStream out) throws IOException {
		LittleEndian.putInt(this.m_cbFactoid, out);
		LittleEndian.putInt(this.m_id, out);
		this.m_uri.writeOut(out);
		this.m_tag.writeOut(out);
		this.m_downLoadURL.writeOut(out);
	}
}
