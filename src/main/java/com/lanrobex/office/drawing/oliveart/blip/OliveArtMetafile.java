package com.lanrobex.office.drawing.oliveart.blip;

import com.google.common.io.ByteStreams;
import com.lanrobex.office.drawing.util.LittleEndian;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * A metafile picture (EMF, WMF, PICT). The raw data is the UID (or two), the 34-byte metafile
 * header (OfficeArtMetafileHeader: uncompressed size, bounds, size in EMUs, saved size,
 * compression 0 = deflate or 0xFE = none, filter 0xFE) and the saved bytes.
 */
public abstract class OliveArtMetafile extends OliveArtPicture {

	private static final long serialVersionUID = 6379263498406225563L;

	protected static final int HEADER_SIZE = 34;

	/**
	 * The metafile header read from the raw data.
	 */
	protected static class Header {
		int wmfsize;
		int left, top, right, bottom;
		int width, height;
		int zipsize;
		int compression;
		int filter;

		void read(byte[] data, int offset) {
			wmfsize = LittleEndian.getInt(data, offset);
			left = LittleEndian.getInt(data, offset + 4);
			top = LittleEndian.getInt(data, offset + 8);
			right = LittleEndian.getInt(data, offset + 12);
			bottom = LittleEndian.getInt(data, offset + 16);
			width = LittleEndian.getInt(data, offset + 20);
			height = LittleEndian.getInt(data, offset + 24);
			zipsize = LittleEndian.getInt(data, offset + 28);
			compression = data[offset + 32] & 0xFF;
			filter = data[offset + 33] & 0xFF;
		}

		void write(byte[] data, int offset) {
			LittleEndian.putInt(data, offset, wmfsize);
			LittleEndian.putInt(data, offset + 4, left);
			LittleEndian.putInt(data, offset + 8, top);
			LittleEndian.putInt(data, offset + 12, right);
			LittleEndian.putInt(data, offset + 16, bottom);
			LittleEndian.putInt(data, offset + 20, width);
			LittleEndian.putInt(data, offset + 24, height);
			LittleEndian.putInt(data, offset + 28, zipsize);
			data[offset + 32] = (byte) compression;
			data[offset + 33] = (byte) filter;
		}
	}

	/**
	 * Reads the header and gives the metafile bytes, inflated when they are saved deflated.
	 */
	protected byte[] getMetafileData(Header header) throws IOException {
		byte[] rawdata = getRawData();
		int start = CHECKSUM_SIZE;
		// A second UID that the reader left as zeros: a real header starts with a non-zero size
		if (rawdata.length > 2 * CHECKSUM_SIZE + HEADER_SIZE && OliveArtBitmap.isZero(rawdata, CHECKSUM_SIZE, CHECKSUM_SIZE)) {
			start += CHECKSUM_SIZE;
		}
		header.read(rawdata, start);
		start += HEADER_SIZE;
		int length = Math.min(header.zipsize, rawdata.length - start);
		if (length < 0 || header.zipsize <= 0) {
			length = rawdata.length - start;
		}
		if (header.compression != 0) {
			byte[] data = new byte[length];
			System.arraycopy(rawdata, start, data, 0, length);
			return data;
		}
		try (InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(rawdata, start, length))) {
			return ByteStreams.toByteArray(in);
		}
	}

	/**
	 * Deflates the metafile bytes and makes the raw data: UID of the given data, header, saved
	 * bytes. The bounds are in the metafile's own units.
	 */
	protected void setMetafileData(byte[] checksumData, byte[] metafile, int left, int top, int right, int bottom) throws IOException {
		ByteArrayOutputStream zipped = new ByteArrayOutputStream();
		DeflaterOutputStream deflater = new DeflaterOutputStream(zipped);
		deflater.write(metafile);
		deflater.close();
		byte[] compressed = zipped.toByteArray();

		Header header = new Header();
		header.wmfsize = metafile.length;
		header.left = left;
		header.top = top;
		header.right = right;
		header.bottom = bottom;
		header.width = (right - left) * EMU_PER_POINT;
		header.height = (bottom - top) * EMU_PER_POINT;
		header.zipsize = compressed.length;
		header.compression = 0;
		header.filter = 0xFE;

		byte[] rawdata = new byte[CHECKSUM_SIZE + HEADER_SIZE + compressed.length];
		System.arraycopy(getChecksum(checksumData), 0, rawdata, 0, CHECKSUM_SIZE);
		header.write(rawdata, CHECKSUM_SIZE);
		System.arraycopy(compressed, 0, rawdata, CHECKSUM_SIZE + HEADER_SIZE, compressed.length);
		setRawData(rawdata);
	}
}
