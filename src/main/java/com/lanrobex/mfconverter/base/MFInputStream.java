/*
 * Base class for the EMF and WMF readers. It wraps the raw stream, counts every byte consumed
 * through read, read(byte[]) and skip in pos, and leaves record and header parsing to subclasses.
 * After parsing a record, checkForReadingErrors moves pos to the record's declared end, so the
 * next record starts in the right place.
 */
package com.lanrobex.mfconverter.base;

import android.util.Log;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.common.InputStreamWrapperImpl;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.InflaterInputStream;

public abstract class MFInputStream<R extends Record, H extends Header> extends InputStreamWrapperImpl implements InputStreamWrapper
{
	/**
	 * This counts bytes consumed through this wrapper only; the four signature bytes read before
	 * the wrapper was built are not included.
	 */
	protected long pos = 0;
	protected RecordHeader recordHeader;

	public MFInputStream(InputStream inputStream)
	{
		this.in = inputStream;
	}
	
	public MFInputStream(InputStream inputStream, boolean littleEndian)
	{
		this(inputStream);
		this.littleEndian = littleEndian;
	}

	public abstract R readRecord() throws IOException;

	public abstract H readHeader() throws IOException;
	
	protected void checkForReadingErrors(long startingPos, RecordHeader recordHeader) throws IOException
	{
		// Example: a record that starts at 100 with length 40 and has pos at 130 skips 10 bytes.
		// With pos at 150 the overread is only logged, and nothing moves back.
		if(pos < (recordHeader.getLength() + startingPos)) {
			// skipped, not read into an array, so a corrupt length cannot exhaust memory
			skip((int)((recordHeader.getLength() + startingPos) - pos));
		} else if(pos > (recordHeader.getLength() + startingPos)) {
			Log.e("READ", "OVERREAD HERE! POSSIBLE CRASH! current pos: " + pos + " should be at pos: " + (recordHeader.getLength() + startingPos) + " starting pos: " + startingPos + " len: " + recordHeader.getLength());
		}
	}

	public int read() throws IOException
	{
		pos++;
		return this.getInputStream().read();
	}

	public int read(byte[] buffer) throws IOException
	{
		int read = this.getInputStream().read(buffer);
		// A -1 at the end of the stream leaves pos unchanged.
		if (read > 0)
			pos += read;
		return read;
	}
	
	public void skip(int len) throws IOException
	{
		InputStream is = this.getInputStream();
		// An InflaterInputStream is drained by reading through a buffer of at most 4096 bytes.
		// Other streams use skip until it returns 0 or len is used up.
		if (InflaterInputStream.class.isInstance(is)) {
			int bufLen = Math.min(len, 4096);
			byte[] buf = new byte[bufLen];
			int count = 0;
			do {
				int toRead = Math.min(len, bufLen);
				count = is.read(buf, 0, toRead);
				len -= count;
				if (count > 0)
					pos += count;
			} while (len > 0 && count > 0);
		}
		else {
			long res = 0;
			do {
				res = is.skip(len);
				len -= res;
				pos += res;
			} while (res > 0 && len > 0);
		}
	}
}
