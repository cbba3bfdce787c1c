/*
 * Splits a bitmap picture record body into its UIDs, tag byte and picture bytes, or keeps it whole
 * when it is too short for them. A null m_uid marks that raw form, and serialize and getRecordSize
 * both follow it, so the size reported matches the fields written.
 */
package com.lanrobex.office.drawing.oliveart.record;

/**
 * A JPEG, PNG or DIB picture record (OfficeArtBlipJPEG/PNG/DIB): one or two 16-byte UIDs, a tag
 * byte, then the picture bytes.
 */
public class OliveArtBlipBitmap extends OliveArtBlip {
	/**
	 * The size of the record header, not of these fields.
	 */
	private static final int HEADER_SIZE = 8;

	private byte[] m_uid = new byte[16];
	private byte[] m_primaryUid;
	/**
	 * The tag byte used when none has been read.
	 */
	private byte m_marker = (byte) 0xFF;

	@Override
	public int fillFields(byte[] data, int offset, OliveArtRecordFactory recordFactory) {
		int bytesAfterHeader = bodyLength(data, offset);
		int pos = offset + HEADER_SIZE;
		// Fixed fields are 16 bytes per UID plus the tag byte: 17, or 33 with two UIDs.
		int fixed = hasSecondUID() ? 33 : 17;
		if (bytesAfterHeader < fixed) {
			// Too short for the fields: keep it raw
			m_primaryUid = null;
			m_pictureData = new byte[bytesAfterHeader];
			System.arraycopy(data, pos, m_pictureData, 0, bytesAfterHeader);
			m_uid = null;
			return HEADER_SIZE + bytesAfterHeader;
		}
		m_uid = new byte[16];
		System.arraycopy(data, pos, m_uid, 0, 16);
		pos += 16;
		if (hasSecondUID()) {
			m_primaryUid = new byte[16];
			System.arraycopy(data, pos, m_primaryUid, 0, 16);
			pos += 16;
		} else {
			m_primaryUid = null;
		}
		m_marker = data[pos];
		pos++;
		// The rest is picture bytes: a 1000-byte body with one UID leaves 983.
		m_pictureData = new byte[bytesAfterHeader - fixed];
		System.arraycopy(data, pos, m_pictureData, 0, m_pictureData.length);
		return bytesAfterHeader + HEADER_SIZE;
	}

	@Override
	public int serialize(byte[] data, int offset) {
		int pos = offset + writeHeader(data, offset);
		if (m_uid != null) {
			System.arraycopy(m_uid, 0, data, pos, 16);
			pos += 16;
			// Whether a second UID is written follows m_primaryUid, not the instance.
			if (m_primaryUid != null) {
				System.arraycopy(m_primaryUid, 0, data, pos, 16);
				pos += 16;
			}
			data[pos] = m_marker;
			pos++;
		}
		System.arraycopy(m_pictureData, 0, data, pos, m_pictureData.length);
		return getRecordSize();
	}

	@Override
	public int getRecordSize() {
		if (m_uid == null) {
			return HEADER_SIZE + m_pictureData.length;
		}
		return HEADER_SIZE + 16 + (m_primaryUid == null ? 0 : 16) + 1 + m_pictureData.length;
	}

	public byte[] getUID() {
		return m_uid;
	}

	public void setUID(byte[] uid) {
		m_uid = uid;
	}

	public byte[] getPrimaryUID() {
		return m_primaryUid;
	}

	public void setPrimaryUID(byte[] primaryUid) {
		m_primaryUid = primaryUid;
	}

	public byte getMarker() {
		return m_marker;
	}

	public void setMarker(byte marker) {
		m_marker = marker;
	}
}
