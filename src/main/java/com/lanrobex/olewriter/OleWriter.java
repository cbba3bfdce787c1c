/*
 * Writes a compound file sequentially through a RandomAccessFile, with pos marking where the next
 * bytes go. init truncates the file and writes the header, FAT and directory. Storages and streams
 * then add directory entries, and each stream gets an OleStream found by its index in streams.
 * Stream data reaches the file through the package-level sector methods, which append a 512-byte
 * sector and register it in the FAT. Short streams are packed into 64-byte mini sectors inside
 * shared big sectors. close closes every stream, which records their sizes, before closing the
 * file.
 */
package com.lanrobex.olewriter;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.InvalidParameterException;
import java.util.ArrayList;

public class OleWriter implements Closeable {
	/**
	 * FAT entry markers; the seekers treat SECTOR_FREE from getNextSectorLocation as a broken
	 * chain and END_OF_CHAIN as its end.
	 */
	public static final int SECTOR_FREE = -1;
	public static final int SECTOR_FAT = -3;
	public static final int SECTOR_DIFAT = -4;
	public static final int END_OF_CHAIN = -2;

	/**
	 * Shared 512-byte scratch buffer handed to the FAT, mini FAT, directory and sector helpers.
	 */
	private byte[] buf = new byte[512];
	
	private RandomAccessFile file;

	/**
	 * Byte offset of the next append; each helper that writes returns the bytes it added, which
	 * are summed here.
	 */
	private long pos;

	private OleHeader header;

	private FatManager fat;

	private MiniFatManager miniFat;

	private DirManager dir;

	/**
	 * Last big sector holding mini stream data; miniStreamOffset is the part of it in use, always
	 * a multiple of 64, and miniSectorLocation is its FAT location, -1 before the first.
	 */
	private OleSector miniStream;

	private ArrayList<OleStream> streams;
	private int miniSectorLocation;
	private int miniStreamOffset;
	/**
	 * Total mini stream length, grown by 64 bytes per mini sector allocated.
	 */
	private int miniStreamSize;

	public OleWriter(String filePath) throws InvalidParameterException,
			SecurityException, IOException {
		this(new File(filePath));
	}

	public OleWriter(File file) throws IOException {
		this.file = new RandomAccessFile(file, "rw");

		pos = 0;

		streams = new ArrayList<OleStream>();

		miniStream = null;
		miniSectorLocation = -1;
		miniStreamOffset = 0;
		miniStreamSize = 0;
		// If writing the initial structures fails, the file is closed before the exception is
		// passed on.
		try {
			init();
		} catch (IOException e) {
			this.file.close();
			throw e;
		}
	}

	/**
	 * Truncates any existing content so the new file is written from byte 0.
	 */
	private void prepareFile() throws IOException {
		file.seek(0);
		long len = file.length();
		if (len > 0) {
			file.setLength(0);
		}
	}

	private void init() throws IOException {
		prepareFile();

		header = new OleHeader(file);
		pos += header.getSize();

		fat = new FatManager(file);
		pos += fat.init(header, pos, buf);

		miniFat = new MiniFatManager(file);
		dir = new DirManager(file);
		pos += dir.init(pos, fat, header, buf);
	}

	@Override
	public void close() throws IOException {
		// The finally block closes the file even if closing a stream throws; a stream closed
		// earlier ignores the second close.
		try {
			for (OleStream stream : streams) {
				if(stream != null){
					stream.close(this);
				}
			}
		} finally {
			file.close();
		}
	}

	public void createStorage(String name) throws IOException {
		pos += dir.createStorage(header, fat, pos, name, null, buf);
	}

	public void createStorage(String name, byte[] classID) throws IOException {
		pos += dir.createStorage(header, fat, pos, name, classID, buf);
	}

	public boolean openStorage(String name) {
		return dir.openStorage(name);
	}
	
	public void goBack(){
		dir.goBack();
	}

	/**
	 * Returns a handle holding the stream's list index, which the synchronized methods below use
	 * to find it.
	 */
	public OleOutputStream createStream(String name) throws IOException {
		pos += dir.createStream(header, fat, pos, name, buf);
		int dirIndex = dir.getLastEntryIndex();
		OleStream stream = new OleStream(dirIndex);
		streams.add(stream);
		int streamIndex = streams.size() - 1;
		return new OleOutputStream(this, streamIndex);
	}

	public void closeStream(int stream) throws IOException {
		synchronized (this) {
			if (stream >= 0 && stream < streams.size()) {
				OleStream s = streams.get(stream);
				if (s != null) {
					s.close(this);
				}
			}
		}
	}

	int getLastSectorLocation() {
		return fat.getLocationCount() - 1;
	}

	int getNextSectorLocation(int location) throws IOException {
		return fat.getNextLocation(location, buf);
	}

	/**
	 * Writes the sector at pos, then links it after prevLocation in the FAT; adding it may append
	 * FAT data too, so pos also grows by what addSector returns.
	 */
	OleSector createDataSector(int prevLocation, byte[] data, int start, int len)
			throws IOException {
		OleSector sector = new OleSector(file, pos, data, start, len, buf);
		pos += 512;
		pos += fat.addSector(header, pos, prevLocation, buf);

		return sector;
	}

	OleSector createEmptyDataSector(int prevSectorLocation) throws IOException {
		OleSector sector = new OleSector(file, pos, buf);
		pos += 512;
		pos += fat.addSector(header, pos, prevSectorLocation, buf);

		return sector;
	}

	OleSector getDataSector(int location) {
		// Sector n sits at byte (n + 1) * 512, so sector 3 starts at 2048.
		int pos = (location + 1) * 512;
		return new OleSector(file, pos);
	}

	void seekStream(int stream, long pos) throws IOException {
		synchronized (this) {
			if (stream >= 0 && stream < streams.size()) {
				OleStream s = streams.get(stream);
				if (s != null) {
					s.seek(this, pos);
				}
			}
		}
	}

	void restoreStreamPos(int stream) {
		synchronized (this) {
			if (stream >= 0 && stream < streams.size()) {
				OleStream s = streams.get(stream);
				if (s != null) {
					s.restorePos();
				}
			}
		}
	}

	void writeToStream(int stream, byte[] data, int start, int len)
			throws IOException {
		synchronized (this) {
			if (stream >= 0 && stream < streams.size()) {
				OleStream s = streams.get(stream);
				if (s != null) {
					s.write(this, data, start, len);
				}
			}
		}
	}

	/**
	 * Space left in the current mini stream sector is filled first, then new big sectors are
	 * chained through miniSectorLocation; each 64-byte mini sector used gets a mini FAT entry. For
	 * 100 bytes in a fresh sector, (99 + 64) / 64 = 2 mini sectors are taken and the offset moves
	 * to 128.
	 */
	void writeToMiniStream(int dirIndex, byte[] data, int dataSize)
			throws IOException {
		if (dataSize > 0) {
			if (miniFat.isEmpty()) {
				// MiniFat not initialised
				pos += miniFat.init(header, fat, pos, buf);
			}

			boolean firstSectInMiniStream = false;
			if (miniStream == null) {
				firstSectInMiniStream = true;
			}

			// The next mini FAT location is this stream's first mini sector, stored in its
			// directory entry at the end.
			int startLocation = miniFat.getLocationCount();
			int miniStreamStart = -1;
			int dataStart = 0;

			if (miniStream != null) {
				int dataWriten;
				int miniSectorCount;

				while (true) {
					// Offsets are multiples of 64, so less than 64 bytes free means the sector is
					// full.
					if (512 - miniStreamOffset < 64) {
						break;
					} else {
						dataWriten = miniStream.write(data, dataStart, dataSize);
						miniSectorCount = (dataWriten - 1 + 64) / 64;
						miniStreamOffset += miniSectorCount * 64;
						miniStream.setOffset(miniStreamOffset);
						dataSize -= dataWriten;
						dataStart += dataWriten;
						// miniStreamStart begins at -1, so this stream's first mini sector starts
						// a new mini FAT chain and later ones link after it.
						miniStreamStart = increaseMiniStream(miniSectorCount,
								miniStreamStart);
						if (dataSize <= 0) {
							break;
						}
					}
				}
			}

			while (dataSize > 0) {
				int newLocation = getLastSectorLocation() + 1;
				miniStream = createDataSector(miniSectorLocation, data, dataStart, dataSize);
				miniSectorLocation = newLocation;

				int dataWriten = Math.min(512, dataSize);
				int miniSectorCount = (dataWriten - 1 + 64) / 64;
				miniStreamOffset = miniSectorCount * 64;
				miniStream.setOffset(miniStreamOffset);

				if (firstSectInMiniStream) {
					firstSectInMiniStream = false;
					// The first big sector of the mini stream is recorded in the directory as its
					// start.
					dir.setMiniStreamStartLocation(miniSectorLocation);
				}

				dataSize -= dataWriten;
				dataStart += dataWriten;
				miniStreamStart = increaseMiniStream(miniSectorCount,
						miniStreamStart);
			}

			dir.setMiniStreamSize(miniStreamSize);
			dir.setEntryStartLocation(dirIndex, startLocation);
		}
	}

	/**
	 * Adds one mini FAT entry per mini sector, each linked after the previous, and returns the
	 * last location so the next call continues the chain.
	 */
	private int increaseMiniStream(int ministreamSect, int prevLocation) throws IOException {
		miniStreamSize += ministreamSect * 64;
		for (int i = 0; i < ministreamSect; i++) {
			pos += miniFat.addSector(header, fat, pos, prevLocation, buf);
			prevLocation = miniFat.getLocationCount() - 1;
		}
		return prevLocation;
	}

	void setStreamStartLocation(int dirIndex, int location) throws IOException {
		dir.setEntryStartLocation(dirIndex, location);
	}

	int getStreamStartLocation(int dirIndex) throws IOException {
		return dir.getEntryStartLocation(dirIndex);
	}

	void setStreamSize(int dirIndex, long size) throws IOException {
		dir.setEntryStreamSize(dirIndex, size);
	}
}
