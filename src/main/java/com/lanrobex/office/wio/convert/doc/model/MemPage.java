/*
 * Holds one 512-byte block of a stream in memory, with its block index, its byte offset in the
 * stream (index times 512) and how many bytes it holds. Subclasses call load to seek to that
 * offset and fill the array, or reset to zero it and mark it full for reuse.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;
import java.util.Arrays;

public class MemPage {

	public static final int BYTE_LENGTH = 512;

	public int pageIndex;

	protected int startOffset;

	public final byte[] page;

	protected int availableLength;

	protected MemPage() {
		this(0);
	}

	public MemPage(int pageIndex) {
		page = new byte[BYTE_LENGTH];
		availableLength = BYTE_LENGTH;
		this.pageIndex = pageIndex;
		startOffset = pageIndex * BYTE_LENGTH;
	}

	protected void reset() {
		Arrays.fill(page, 0, BYTE_LENGTH, (byte) 0);
		availableLength = BYTE_LENGTH;
	}

	protected void load(OLEStream dataStream, int pageIndex) throws IOException {
		this.startOffset = pageIndex * BYTE_LENGTH;
		synchronized (dataStream) {
			dataStream.seek(OLEOutputStream2.SeekType.begin, startOffset);
			// The seek and read share the stream's lock so they cannot interleave with other
			// users; availableLength becomes whatever read returns.
			availableLength = dataStream.read(page);
		}
		this.pageIndex = pageIndex;
	}

	public int getStartOffset() {
		return startOffset;
	}

}
