package com.lanrobex.olereader;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * An implementation of {@link OleReader} that reads stream directly from a
 * {@link java.io.File File}.
 *
 */
public class OleFileReader extends OleReader {

	private RandomAccessFile file;
	private long fileLength;
	private FileChannel channel;

	public OleFileReader(String file) throws IOException {
		this(new File(file));
	}

	public OleFileReader(File file) throws IOException {
		this(new RandomAccessFile(file, "r"));
	}

	/**
	 * Reads an open file from its current position, which is its start; close closes it.
	 * initWithHeader runs last because it reads through the channel set up here.
	 */
	public OleFileReader(RandomAccessFile file) throws IOException {
		this.file = file;
		try {
			// The length is captured once at open and reported by length().
			this.fileLength = this.file.length();
			this.channel = this.file.getChannel();
			this.initWithHeader();
		} catch (IOException | RuntimeException e) {
			try {
				file.close();
			} catch (IOException s) {
				e.addSuppressed(s);
			}
			throw e;
		}
	}

	@Override
	public void close() throws IOException {
		// Closes the channel, then the file, then the base reader.
		channel.close();
		file.close();
		super.close();
	}

	@Override
	protected int read(ByteBuffer buffer) throws IOException {
		return channel.read(buffer);
	}

	@Override
	protected long position() throws IOException {
		return channel.position();
	}

	@Override
	protected void position(long position) throws IOException {
		this.channel.position(position);

	}

	@Override
	protected long length() throws IOException {
		return this.fileLength;
	}

}
