/*
 * Collects the bytes of one directory entry's stream and places them in the file. Writes first
 * fill a 4096-byte buffer. When the buffer overflows, writeBuf fills the free space of the last
 * sector and then appends 512-byte sectors chained through the writer's FAT. A stream closed while
 * all its data still sits in a partly filled buffer goes to the mini stream instead. seek switches
 * writes to a seeker that overwrites bytes already written, until the end is reached or restorePos
 * is called.
 */
package com.lanrobex.olewriter;

import java.io.IOException;

public class OleStream {
	private static final int BUFFER_SIZE = 4096;

	/**
	 * Overwrites bytes already written, starting at the position given to seek; each call writes
	 * at most up to the stream size known when the seeker was made and returns the count written.
	 */
	protected static abstract class Seeker {
		public Seeker() {
		}

		public abstract boolean endReached();

		/**
		 * Write data into ole file, moving on to the next sector when the
		 * current one is full
		 * 
		 * @param data
		 * @param start
		 * @param len
		 * @return Number of bytes written
		 * @throws IOException
		 */
		public abstract int write(OleWriter raf, byte[] data, int start, int len)
				throws IOException;
	}

	/**
	 * Seeker over the in-memory buffer, used while the stream has no sectors yet; streamSize is
	 * the number of bytes buffered at seek time.
	 */
	protected static class MiniSeeker extends Seeker {
		private int offset;
		private int streamSize;
		private byte[] streamData;

		public MiniSeeker(int offset, int streamSize, byte[] data) {
			this.offset = offset;
			this.streamSize = streamSize;
			this.streamData = data;
		}

		@Override
		public boolean endReached() {
			if (streamSize - offset <= 0) {
				return true;
			}
			return false;
		}

		@Override
		public int write(OleWriter raf, byte[] data, int start, int len)
				throws IOException {
			len = Math.min(len, streamSize - offset);
			if (len > 0) {
				System.arraycopy(data, start, streamData, offset, len);
				offset += len;
				return len;
			} else {
				return 0;
			}
		}
	}

	/**
	 * Seeker over the stream's sector chain in the file, walked from the start location stored in
	 * the directory entry.
	 */
	protected static class BigSeeker extends Seeker {
		private int offset;
		private int streamSize;
		private int location;
		private int sectorOffset;
		private OleSector sector;

		public BigSeeker(OleWriter raf, int offset, int startLocation,
				int streamSize) throws IOException {
			this.offset = offset;
			this.location = startLocation;
			this.streamSize = streamSize;

			initBlock(raf);
		}

		/**
		 * Follows the FAT chain 512 bytes at a time to the sector holding offset; for offset 1100
		 * it moves on twice (sectorOffset 1024) and positions at byte 76 of the third sector. A
		 * SECTOR_FREE entry means the chain ended too early.
		 */
		private void initBlock(OleWriter raf) throws IOException {
			sectorOffset = 0;
			while (sectorOffset + 512 < offset) {
				location = raf.getNextSectorLocation(location);
				if (location == OleWriter.SECTOR_FREE) {
					throw new IOException();
				} else {
					sectorOffset += 512;
				}
			}
			sector = raf.getDataSector(location);
			sector.setOffset(offset - sectorOffset);
		}

		@Override
		public boolean endReached() {
			if (streamSize - offset <= 0) {
				return true;
			}
			return false;
		}

		@Override
		public int write(OleWriter raf, byte[] data, int start, int len)
				throws IOException {
			len = Math.min(len, streamSize - offset);
			if (len > 0) {
				int size = len;
				int bytesWritten = 0;
				while (len > 0) {
					size = sector.write(data, start, len);
					start += size;
					len -= size;
					bytesWritten += size;
					offset += size;
					// A full sector moves the write on to the next sector of the chain, while
					// END_OF_CHAIN stops the loop.
					if (sector.getFreeSpace() > 0) {
						continue;
					}
					location = raf.getNextSectorLocation(location);
					if (location == OleWriter.SECTOR_FREE) {
						throw new IOException();
					} else {
						sectorOffset += 512;
						if (location == OleWriter.END_OF_CHAIN) {
							break;
						} else {
							sector = raf.getDataSector(location);
							sector.setOffset(0);
						}
					}
				}
				return bytesWritten;
			} else {
				return 0;
			}
		}

	}

	/**
	 * buf holds bytes not yet in sectors and offset counts them; seeker is non-null only while
	 * overwriting after a seek.
	 */
	private final int dirIndex;
	private long size;
	private boolean closed;

	private byte[] buf;
	private int offset;
	private Seeker seeker;

	/**
	 * FAT location and object of the stream's last sector, -1 and null before the first one; that
	 * sector's free space takes the next flush.
	 */
	private int location;
	private OleSector sector;

	public OleStream(int dirIndex) {
		this.dirIndex = dirIndex;
		size = 0;
		closed = false;
		buf = new byte[BUFFER_SIZE];
		offset = 0;
		seeker = null;
		location = -1;
		sector = null;
	}

	/**
	 * Copies only as many bytes as the buffer still has room for and returns that count, 0 when it
	 * is full.
	 */
	private int copyToBuf(byte[] data, int start, int len) {
		if (BUFFER_SIZE - offset < len) {
			len = BUFFER_SIZE - offset;
		}
		if (len > 0) {
			System.arraycopy(data, start, buf, offset, len);
			offset += len;
			return len;
		} else {
			return 0;
		}
	}

	/**
	 * Flushes the buffer, first into the free space of the last sector, then into new sectors of
	 * up to 512 bytes, each linked after location in the FAT.
	 */
	private void writeBuf(OleWriter writer) throws IOException {
		if (closed) {
			throw new IOException("Stream closed");
		}

		if (offset > 0) {
			int start = 0;
			int length = offset;
			offset = 0;
			if (sector != null) {
				int bytesWritten = sector.write(buf, start, length);
				size += bytesWritten;
				if (bytesWritten == length) {
					return;
				} else {
					start += bytesWritten;
					length -= bytesWritten;
				}
			}

			// Only the flush that creates the stream's first sector records the start location in
			// the directory entry.
			boolean noStream = location == -1;
			int startLocation = -1;

			while (true) {
				if (length <= 0) {
					if (noStream) {
						writer.setStreamStartLocation(dirIndex, startLocation);
					}
					return;
				} else {
					int lenToWrite = length;
					if (lenToWrite > 512) {
						lenToWrite = 512;
					}
					// The new sector takes the next FAT location, so its number is known before it
					// is created; flushing 1300 bytes this way creates sectors of 512, 512 and 276
					// bytes.
					int newLocation = writer.getLastSectorLocation() + 1;
					sector = writer.createDataSector(location, buf, start,
							lenToWrite);
					location = newLocation;

					size += lenToWrite;
					if (noStream && startLocation == -1) {
						startLocation = location;
					}

					// Subtracting a full 512 even after a short last chunk drives length to zero
					// or below, which ends the loop.
					length -= 512;
					start += 512;
				}
			}
		}
	}

	public void write(OleWriter writer, byte[] data, int start, int length)
			throws IOException {
		if (closed) {
			throw new IOException("Stream closed");
		}

		if (seeker != null) {
			int bytesIn = seeker.write(writer, data, start, length);
			if (seeker.endReached()) {
				seeker = null;
			}
			start += bytesIn;
			length -= bytesIn;
			if (length <= 0) {
				return;
			}
		}

		// Bytes that do not fit are handled by flushing the full buffer and copying the rest, so
		// the buffer never holds more than 4096 bytes.
		int bytesCopyed = copyToBuf(data, start, length);
		if (bytesCopyed != length) {
			while (bytesCopyed < length) {
				writeBuf(writer);
				// skip the bytes already buffered
				start += bytesCopyed;
				length -= bytesCopyed;
				bytesCopyed = copyToBuf(data, start, length);
			}
		}

	}

	public void seek(OleWriter oleFile, long pos) throws IOException {
		if (seeker != null) {
			seeker = null;
		}
		if (closed) {
			throw new IOException("Invalid Ole seek");
		}
		// With no sector yet all data is in buf, so only buffered positions can be sought;
		// otherwise flushing first makes size and the sector chain cover all data. A pos at or
		// past the end leaves no seeker, so writes append.
		if (sector == null) {
			if (pos < offset) {
				seeker = new MiniSeeker((int) pos, offset, buf);
			}
		} else {
			writeBuf(oleFile);

			if (pos < size) {
				int startLocation = oleFile.getStreamStartLocation(dirIndex);
				seeker = new BigSeeker(oleFile, (int) pos, startLocation,
						(int) size);
			}

		}
	}

	public void restorePos() {
		if (seeker != null) {
			seeker = null;
		}
	}

	public void close(OleWriter oleFile) throws IOException {
		if (!closed) {
			// A stream that never left the buffer and holds fewer than 4096 bytes goes to the mini
			// stream; exactly 4096 buffered bytes are written as regular sectors.
			if (sector == null && BUFFER_SIZE != offset) {
				oleFile.writeToMiniStream(dirIndex, buf, offset);
				this.size = offset;
			} else {
				writeBuf(oleFile);
			}
			oleFile.setStreamSize(dirIndex, size);
			closed = true;
		}
	}
}
