/*
 * Reads a metafile picture record into its UIDs, 34-byte header fields and picture bytes, and
 * writes the same layout back. fillFields splits the body into fixed fields, picture bytes and any
 * trailing bytes, and getRecordSize and serialize rebuild the size from those pieces. A null UID
 * marks a body too short to parse, which is then kept as raw bytes.
 */
package com.lanrobex.office.drawing.oliveart.record;

import com.google.common.io.ByteStreams;
import com.lanrobex.office.drawing.util.LittleEndian;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.InflaterInputStream;

/**
 * An EMF, WMF or PICT picture record (OfficeArtBlipEMF/WMF/PICT): one or two 16-byte UIDs, the
 * 34-byte metafile header (uncompressed size, bounds, size in EMUs, saved size, compression and
 * filter), then the picture bytes, deflated when compression is 0.
 */
public class OliveArtBlipMetafile extends OliveArtBlip {
	/**
	 * Only the 8-byte record header; the UIDs and the 34-byte metafile header are counted apart in
	 * fillFields and getRecordSize.
	 */
	private static final int HEADER_SIZE = 8;

	private byte[] m_uid;
	private byte[] m_primaryUid;
	private int m_cacheOfSize;
	private int m_boundsLeft;
	private int m_boundsTop;
	private int m_boundsRight;
	private int m_boundsBottom;
	private int m_sizeWidth;
	private int m_sizeHeight;
	private int m_cacheOfSavedSize;
	private byte m_compressionFlag;
	private byte m_filter;
	/**
	 * Body bytes after the picture bytes that the saved size does not cover, kept so serialize
	 * writes them back.
	 */
	private byte[] m_remainingData = new byte[0];

	@Override
	public int fillFields(byte[] data, int offset, OliveArtRecordFactory recordFactory) {
		// bodyLength clamps the stated body length to the bytes present after the header, so every
		// copy below stays inside data.
		int bytesAfterHeader = bodyLength(data, offset);
		int pos = offset + HEADER_SIZE;
		// One or two 16-byte UIDs plus the 34-byte metafile header: 50 or 66 bytes.
		int fixed = (hasSecondUID() ? 32 : 16) + 34;
		if (bytesAfterHeader < fixed) {
			// Too short for the fields: keep it raw
			m_uid = null;
			// With m_uid null, getRecordSize and serialize treat the whole body as raw bytes.
			m_pictureData = new byte[bytesAfterHeader];
			System.arraycopy(data, pos, m_pictureData, 0, bytesAfterHeader);
			m_remainingData = new byte[0];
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
		m_cacheOfSize = LittleEndian.getInt(data, pos);
		m_boundsLeft = LittleEndian.getInt(data, pos + 4);
		m_boundsTop = LittleEndian.getInt(data, pos + 8);
		m_boundsRight = LittleEndian.getInt(data, pos + 12);
		m_boundsBottom = LittleEndian.getInt(data, pos + 16);
		m_sizeWidth = LittleEndian.getInt(data, pos + 20);
		m_sizeHeight = LittleEndian.getInt(data, pos + 24);
		m_cacheOfSavedSize = LittleEndian.getInt(data, pos + 28);
		m_compressionFlag = data[pos + 32];
		m_filter = data[pos + 33];
		pos += 34;

		int left = bytesAfterHeader - fixed;
		// The picture takes the saved size, clamped to what is left: with 100 body bytes and one
		// UID, left is 50; a saved size of 40 gives 40 picture and 10 trailing bytes, while a
		// negative one gives 0 and 50.
		int saved = Math.max(0, Math.min(m_cacheOfSavedSize, left));
		m_pictureData = new byte[saved];
		System.arraycopy(data, pos, m_pictureData, 0, saved);
		pos += saved;
		m_remainingData = new byte[left - saved];
		System.arraycopy(data, pos, m_remainingData, 0, m_remainingData.length);
		return bytesAfterHeader + HEADER_SIZE;
	}

	@Override
	public int serialize(byte[] data, int offset) {
		// writeHeader stores getRecordSize() - 8, so the written length follows the current
		// fields, not the length once read.
		int pos = offset + writeHeader(data, offset);
		if (m_uid == null) {
			System.arraycopy(m_pictureData, 0, data, pos, m_pictureData.length);
			return getRecordSize();
		}
		System.arraycopy(m_uid, 0, data, pos, 16);
		pos += 16;
		if (m_primaryUid != null) {
			System.arraycopy(m_primaryUid, 0, data, pos, 16);
			pos += 16;
		}
		LittleEndian.putInt(data, pos, m_cacheOfSize);
		LittleEndian.putInt(data, pos + 4, m_boundsLeft);
		LittleEndian.putInt(data, pos + 8, m_boundsTop);
		LittleEndian.putInt(data, pos + 12, m_boundsRight);
		LittleEndian.putInt(data, pos + 16, m_boundsBottom);
		LittleEndian.putInt(data, pos + 20, m_sizeWidth);
		LittleEndian.putInt(data, pos + 24, m_sizeHeight);
		LittleEndian.putInt(data, pos + 28, m_cacheOfSavedSize);
		data[pos + 32] = m_compressionFlag;
		data[pos + 33] = m_filter;
		pos += 34;
		System.arraycopy(m_pictureData, 0, data, pos, m_pictureData.length);
		pos += m_pictureData.length;
		System.arraycopy(m_remainingData, 0, data, pos, m_remainingData.length);
		return getRecordSize();
	}

	@Override
	public int getRecordSize() {
		if (m_uid == null) {
			return HEADER_SIZE + m_pictureData.length;
		}
		// Matches what fillFields consumed: for the example above, 8 + 16 + 34 + 40 + 10 = 108,
		// which is 8 plus the 100 body bytes.
		return HEADER_SIZE + 16 + (m_primaryUid == null ? 0 : 16) + 34 + m_pictureData.length + m_remainingData.length;
	}

	/**
	 * The picture bytes, inflated when the record holds them deflated.
	 */
	public byte[] getUncompressedData() throws IOException {
		if (!isCompressed()) {
			return m_pictureData;
		}
		// Inflates the zlib stream to its end; malformed data surfaces as an IOException from the
		// read.
		try (InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(m_pictureData))) {
			return ByteStreams.toByteArray(in);
		}
	}

	/**
	 * Compression 0 is deflate, 0xFE none.
	 */
	public boolean isCompressed() {
		// Any value other than 0 counts as not compressed.
		return m_compressionFlag == 0;
	}

	public byte[] getUID() {
		return m_uid;
	}

	public byte[] getPrimaryUID() {
		return m_primaryUid;
	}

	public int getUncompressedSize() {
		return m_cacheOfSize;
	}

	public int getCompressedSize() {
		return m_cacheOfSavedSize;
	}

	public int getBoundsLeft() {
		return m_boundsLeft;
	}

	public int getBoundsTop() {
		return m_boundsTop;
	}

	public int getBoundsRight() {
		return m_boundsRight;
	}

	public int getBoundsBottom() {
		return m_boundsBottom;
	}

	public int getSizeWidth() {
		return m_sizeWidth;
	}

	public int getSizeHeight() {
		return m_sizeHeight;
	}

	public byte getFilter() {
		return m_filter;
	}
}
