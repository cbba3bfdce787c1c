/*
 * Adapts a read-only RandomAccessFile to PositionInputStream, mapping position to the file pointer
 * and size to the file length.
 */
package com.lanrobex.office.io;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A positioned stream over a file opened read-only.
 */
public class RAFInputStream extends PositionInputStream {

	private final RandomAccessFile file;

	public RAFInputStream(File file) throws IOException {
		this.file = new RandomAccessFile(file, "r");
	}

	public RAFInputStream(String path) throws IOException {
		this(new File(path));
	}

	@Override
	public int read() throws IOException {
		return file.read();
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		return file.read(b, off, len);
	}

	@Override
	public long skip(long n) throws IOException {
		long pos = file.getFilePointer();
		// A negative n counts as 0 and the target is capped at the file length: with length 50,
		// pointer 40 and n 20, it seeks to 50 and returns 10.
		long to = Math.min(file.length(), pos + Math.max(0, n));
		file.seek(to);
		return to - pos;
	}

	@Override
	public int available() throws IOException {
		// Narrowed to int, so a file with more than Integer.MAX_VALUE bytes left reports
		// Integer.MAX_VALUE.
		return (int) Math.min(Integer.MAX_VALUE, file.length() - file.getFilePointer());
	}

	@Override
	public long position() throws IOException {
		return file.getFilePointer();
	}

	@Override
	public void position(long position) throws IOException {
		// No range check is made here; RandomAccessFile.seek throws on a negative offset.
		file.seek(position);
	}

	@Override
	public long size() throws IOException {
		return file.length();
	}

	@Override
	public void close() throws IOException {
		file.close();
	}
}
