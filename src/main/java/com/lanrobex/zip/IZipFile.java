/*
 * Reads a zip package by entry name, through java.util.zip.ZipFile for a File or by parsing the
 * central directory from a PositionInputStream. StreamZip reads the end record and the whole
 * central directory once in its constructor and keeps the entries by name. Each getInputStream
 * then reads the entry's local header and all its compressed bytes under a lock on the stream. The
 * returned streams work from memory and do not depend on the input's position, and deflated data
 * is wrapped in a raw inflater.
 */
package com.lanrobex.zip;

import com.lanrobex.office.io.PositionInputStream;

import static com.lanrobex.office.compound.util.LittleEndian.getInt;
import static com.lanrobex.office.compound.util.LittleEndian.getUInt;
import static com.lanrobex.office.compound.util.LittleEndian.getUShort;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * A zip package read by entry name, from a file or from a positioned stream (e.g. a decrypted
 * package), as java.util.zip.ZipFile reads it.
 */
public abstract class IZipFile {

	/**
	 * Null when there is no entry of that name.
	 */
	public abstract ZipEntry getEntry(String name);

	public abstract InputStream getInputStream(ZipEntry entry) throws IOException;

	public abstract Enumeration<? extends ZipEntry> entries();

	public abstract void close() throws IOException;

	public static IZipFile open(File file) throws IOException {
		return new FileZip(new ZipFile(file));
	}

	/**
	 * Reads the central directory of the stream; ZipException if it holds none.
	 */
	public static IZipFile open(PositionInputStream input) throws IOException {
		return new StreamZip(input);
	}

	private static final class FileZip extends IZipFile {
		private final ZipFile zip;

		FileZip(ZipFile zip) {
			this.zip = zip;
		}

		@Override
		public ZipEntry getEntry(String name) {
			return zip.getEntry(name);
		}

		@Override
		public InputStream getInputStream(ZipEntry entry) throws IOException {
			return zip.getInputStream(entry);
		}

		@Override
		public Enumeration<? extends ZipEntry> entries() {
			return zip.entries();
		}

		@Override
		public void close() throws IOException {
			zip.close();
		}
	}

	/**
	 * Keeps the central directory; each getInputStream reads the entry's stored bytes at once,
	 * so streams of several entries do not share the input's position.
	 */
	private static final class StreamZip extends IZipFile {
		private static final int EOCD_SIG = 0x06054b50;
		private static final int CEN_SIG = 0x02014b50;
		private static final int LOC_SIG = 0x04034b50;
		private static final int EOCD_SIZE = 22;
		private static final Charset UTF_8 = Charset.forName("UTF-8");
		/**
		 * Names without the UTF-8 flag are decoded as code page 437.
		 */
		private static final Charset CP437 = Charset.forName("IBM437");

		private final PositionInputStream in;
		/**
		 * Insertion order keeps directory order for entries(), and when a name repeats, the first
		 * entry is kept.
		 */
		private final Map<String, ZipEntry> entries = new LinkedHashMap<String, ZipEntry>();
		private final Map<ZipEntry, Long> offsets = new HashMap<ZipEntry, Long>();

		StreamZip(PositionInputStream in) throws IOException {
			this.in = in;
			long size = in.size();
			if (size < EOCD_SIZE)
				throw new ZipException("not a zip file");
			// The end record sits in the last 22 bytes plus a comment of at most 65535 bytes.
			int tail = (int) Math.min(size, EOCD_SIZE + 0xFFFF);
			// With a 100000-byte stream, tail is 65557 and the read starts at 34443.
			byte[] end = read(size - tail, tail);
			int eocd = -1;
			// Scanning backwards from the last possible start finds the end record nearest the end
			// of the stream first.
			for (int i = tail - EOCD_SIZE; i >= 0; i--) {
				if (getInt(end, i) == EOCD_SIG) {
					eocd = i;
					break;
				}
			}
			if (eocd < 0)
				throw new ZipException("not a zip file");
			// End record fields: the total entry count is at offset 10, the directory size at 12
			// and the directory offset at 16.
			int count = getUShort(end, eocd + 10);
			long cenSize = getUInt(end, eocd + 12);
			long cenOffset = getUInt(end, eocd + 16);
			if (cenOffset + cenSize > size)
				throw new ZipException("invalid central directory");
			byte[] cen = read(cenOffset, (int) cenSize);
			int pos = 0;
			for (int i = 0; i < count; i++) {
				// Each header has 46 fixed bytes, and this check keeps reads inside the directory
				// buffer.
				if (pos + 46 > cen.length || getInt(cen, pos) != CEN_SIG)
					throw new ZipException("invalid central directory");
				int flags = getUShort(cen, pos + 8);
				int nameLength = getUShort(cen, pos + 28);
				int extraLength = getUShort(cen, pos + 30);
				int commentLength = getUShort(cen, pos + 32);
				String name = new String(cen, pos + 46, nameLength, (flags & 0x800) != 0 ? UTF_8 : CP437);
				ZipEntry entry = new ZipEntry(name);
				int method = getUShort(cen, pos + 10);
				// Other methods leave the entry's method unset, and getInputStream then throws for
				// that entry.
				if (method == ZipEntry.STORED || method == ZipEntry.DEFLATED)
					entry.setMethod(method);
				entry.setCrc(getUInt(cen, pos + 16));
				entry.setCompressedSize(getUInt(cen, pos + 20));
				entry.setSize(getUInt(cen, pos + 24));
				offsets.put(entry, getUInt(cen, pos + 42));
				if (!entries.containsKey(name))
					entries.put(name, entry);
				pos += 46 + nameLength + extraLength + commentLength;
			}
		}

		private byte[] read(long position, int length) throws IOException {
			byte[] data = new byte[length];
			// Positioning and reading must not interleave with another thread's read of the same
			// stream.
			synchronized (in) {
				in.position(position);
				int count = 0;
				// A single read may return fewer bytes than asked for, so the loop fills the
				// buffer.
				while (count < length) {
					int n = in.read(data, count, length - count);
					if (n < 0)
						throw new ZipException("unexpected end of zip data");
					count += n;
				}
			}
			return data;
		}

		@Override
		public ZipEntry getEntry(String name) {
			return entries.get(name);
		}

		@Override
		public InputStream getInputStream(ZipEntry entry) throws IOException {
			// Looking up by name accepts ZipEntry objects made elsewhere, and unknown names give
			// null.
			ZipEntry own = entries.get(entry.getName());
			if (own == null)
				return null;
			long offset = offsets.get(own);
			byte[] local = read(offset, 30);
			if (getInt(local, 0) != LOC_SIG)
				throw new ZipException("invalid local header");
			// The local header's own name and extra lengths, at offsets 26 and 28, decide where
			// the data starts. With a 10-byte name and no extra field, data begins 40 bytes after
			// the offset.
			long dataOffset = offset + 30 + getUShort(local, 26) + getUShort(local, 28);
			byte[] data = read(dataOffset, (int) own.getCompressedSize());
			if (own.getMethod() == ZipEntry.STORED)
				return new ByteArrayInputStream(data);
			if (own.getMethod() != ZipEntry.DEFLATED)
				throw new ZipException("unsupported compression method " + getUShort(local, 8));
			// A raw inflater may want one byte past the data, as ZipFile gives it.
			InputStream stream = new ByteArrayInputStream(Arrays.copyOf(data, data.length + 1));
			// Inflater(true) reads raw deflate data without a zlib header.
			return new InflaterInputStream(stream, new Inflater(true)) {
				private boolean ended;

				@Override
				public void close() throws IOException {
					super.close();
					// InflaterInputStream.close does not end an inflater supplied by the caller,
					// so it is ended here once, which frees its native memory.
					if (!ended) {
						ended = true;
						inf.end();
					}
				}
			};
		}

		@Override
		public Enumeration<? extends ZipEntry> entries() {
			return Collections.enumeration(entries.values());
		}

		@Override
		public void close() throws IOException {
			// Streams already returned keep working, because they hold copied bytes.
			in.close();
		}
	}
}
