/*
 * Holds an embedded font's bytes as a record atom of type 4024. It is either parsed from a byte
 * array after its header or built empty with a style instance. writeOut emits options, type, the
 * data's length, then the data.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.other;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;

import java.io.IOException;
import java.io.OutputStream;

public class FontEmbedDataBlob extends RecordAtom {
	/** Fields **/
	public static final int FONTEMBEDDATA_PLAIN = 0x000000;
	public static final int FONTEMBEDDATA_BOLD = 0x000001;
	public static final int FONTEMBEDDATA_ITALIC = 0x000002;
	public static final int FONTEMBEDDATA_BOLD_AND_ITALIC = 0x000003;

	public static final int TYPE = (int) 4024L;

	private byte[] m_embedData;

	/**
	 * @return The type of the record.
	 */
	@Override
	public long getRecordType() {
		return TYPE;
	}

	public FontEmbedDataBlob(final int embedDataType) {
		super();
		// Instance values 0 to 3 combine the bold bit 1 and italic bit 2, so 3 means both; other
		// values leave the header and data unset.
		if (embedDataType >= 0 && embedDataType <= FONTEMBEDDATA_BOLD_AND_ITALIC) {
			setOptions((short) 0x0000);
			setInstance(embedDataType);
			setType((short) TYPE);
			this.m_embedData = new byte[0];
		}
	}

	public FontEmbedDataBlob(final byte[] source, final int start, final int len) {
		// Get the header
		readHeader(source, start);
		// Grab the fields
		this.m_embedData = new byte[getLength()];
		// The payload starts 8 bytes past start, after the header readHeader consumed, and its
		// size comes from the header length rather than len.
		System.arraycopy(source, start + 8, this.m_embedData, 0,
				this.m_embedData.length);
	}

	public FontEmbedDataBlob(final short options, final short type, final int length,
			final byte[] data) {
		super();
		setOptions(options);
		setType(type);
		setLength(length);
		this.m_embedData = new byte[length];
		this.m_embedData = data;
	}

	/**
	 * @return the embedData
	 */
	public byte[] getEmbedData() {
		return this.m_embedData;
	}

	/**
	 * @param embedData
	 *            the embedData to set
	 */
	public void setEmbedData(final byte[] embedData) {
		this.m_embedData = embedData;
		setLength(embedData.length);
	}

	@Override
	public void writeOut(final OutputStream out) throws IOException {
		writeLittleEndian(getOptions(), out);
		writeLittleEndian(getType(), out);
		// The length written is taken from the array, so it always matches the bytes that follow.
		writeLittleEndian(this.m_embedData.length, out);
		out.write(this.m_embedData);
	}
}
