package com.lanrobex.office.drawing.oliveart.record;

/**
 * A picture record (types 0xF018 to 0xF117) kept as its raw body. The bitmap and metafile kinds
 * read their own fields from it.
 */
public class OliveArtBlip extends OliveArtRecord {
	public static final short RECORD_ID_START = (short) 0xF018;
	public static final short RECORD_ID_END = (short) 0xF117;
	public static final String RECORD_DESCRIPTION = "OliveArtBlip";

	protected byte[] m_pictureData = new byte[0];

	public OliveArtBlip() {
	}

	@Override
	public int fillFields(byte[] data, int offset, OliveArtRecordFactory recordFactory) {
		int bytesAfterHeader = bodyLength(data, offset);
		m_pictureData = new byte[bytesAfterHeader];
		System.arraycopy(data, offset + 8, m_pictureData, 0, bytesAfterHeader);
		return 8 + bytesAfterHeader;
	}

	@Override
	public int serialize(byte[] data, int offset) {
		writeHeader(data, offset);
		System.arraycopy(m_pictureData, 0, data, offset + 8, m_pictureData.length);
		return m_pictureData.length + 8;
	}

	@Override
	public int getRecordSize() {
		return m_pictureData.length + 8;
	}

	@Override
	public String getRecordName() {
		return RECORD_DESCRIPTION;
	}

	public byte[] getPicturedata() {
		return m_pictureData;
	}

	public void setPictureData(byte[] pictureData) {
		m_pictureData = pictureData;
	}

	/**
	 * Two UIDs are stored when the instance is the type's second value (odd), e.g. 0x46B for JPEG.
	 */
	protected boolean hasSecondUID() {
		return (getInstance() & 0x1) != 0;
	}
}
