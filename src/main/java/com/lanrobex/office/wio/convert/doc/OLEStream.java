/*
 * Reads little-endian values from an OLE stream through a cached 512-byte block, decrypting each
 * block as it is loaded once cryption info has been set. read is the core: it maps the logical
 * position to a block index and offset, reloads the block only when the index changes, and copies
 * across block borders. Every getter goes through read using a small scratch array. limit caps
 * reads and seeks below the stream's full size, and setLimit and unsetLimit move that cap; the
 * write methods do nothing.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.crypto.CryptionInfo;
import com.lanrobex.office.crypto.Crypto;
import com.lanrobex.olereader.OleInputStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

import com.google.common.base.Preconditions;

public class OLEStream implements IOLEDataStream {

	private static final int BLOCK_SIZE = 512;

	/**
	 * Scratch space for the fixed-size getters, which use at most 4 bytes of it; it is shared, so
	 * its contents are valid only until the next call.
	 */
	private byte[] tmp = new byte[32];

	private long position;
	private long limit;
	private OleInputStream stream;

	private Crypto crypto;
	/**
	 * Index of the block now held in buffer; -1 means none is cached, which forces the first read
	 * to load.
	 */
	private int blockNumber;
	/**
	 * Bytes at the start of block 0 that are left as stored and not decrypted.
	 */
	private int notCryptedBytes;
	private byte[] buffer;
	/**
	 * Bytes the last stream.read put into buffer; fewer than BLOCK_SIZE for a final, partial
	 * block.
	 */
	private int availableData;

	public OLEStream(OleInputStream stream) {
		this.stream = stream;
		this.position = 0;
		this.limit = this.stream.size();
		this.crypto = null;
		this.blockNumber = -1;
		this.notCryptedBytes = 0;
		this.buffer = new byte[BLOCK_SIZE];
		this.availableData = 0;
	}

	/**
	 * Must be called before the first read that should be decrypted, because a block already
	 * cached keeps the bytes it was loaded with. A null cryptInfo turns decryption off.
	 */
	void setCryptionInfo(CryptionInfo cryptInfo, int notCryptedBytes) {
        if (cryptInfo != null) {
	        Preconditions.checkArgument(notCryptedBytes >= 0);
	        Preconditions.checkArgument(notCryptedBytes < BLOCK_SIZE);
	        this.crypto = cryptInfo.createCipher();
	        this.notCryptedBytes = notCryptedBytes;
	    }else{
	    	this.crypto = null;
	    }
	}

	private void decrypt(){
		// The cipher is prepared with this block's index before any bytes are processed.
		crypto.initBlock(blockNumber);
        int cryptStart = 0;
        if (blockNumber == 0)
        {
            // Only block 0 has a plain leading part; its first notCryptedBytes are passed to skip
            // and left untouched.
            cryptStart = notCryptedBytes;
            crypto.skip(cryptStart);
        }
        int bytesToCrypt = availableData - cryptStart;
        if (bytesToCrypt > 0)
            crypto.crypt(buffer, cryptStart, bytesToCrypt);
	}

	public void close() throws IOException {
		stream.close();
	}

	@Override
	public boolean eof() {
		if (position >= limit) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public byte getByte() throws IOException {
		if (read(tmp, 1) == 1) {
			return tmp[0];
		} else {
			return 0;
		}
	}

	@Override
	public byte[] getByteArray(int length) throws IOException {
		// Same sentinel rule as the buffer stream: a length past the limit returns a single 0 byte
		// without reading.
		if (length < 0 || length > limit - position) {
			return new byte[] { 0 };
		}
		byte[] result = new byte[length];
		if (read(result) == length) {
			return result;
		} else {
			return new byte[] { 0 };
		}
	}

	@Override
	public char getChar() throws IOException {
		if (read(tmp, 2) == 2) {
			return (char) ((0xff & tmp[0]) | ((0xff & tmp[1]) << 8));
		} else {
			return 0;
		}
	}

	@Override
	public int getInt() throws IOException {
		if (read(tmp, 4) == 4) {
			return (0xff & tmp[0]) | ((0xff & tmp[1]) << 8) | ((0xff & tmp[2]) << 16)
					| ((0xff & tmp[3]) << 24);
		} else {
			return 0;
		}
	}

	@Override
	public short getShort() throws IOException {
		if (read(tmp, 2) == 2) {
			return (short) ((0xff & tmp[0]) | ((0xff & tmp[1]) << 8));
		} else {
			return 0;
		}
	}

	@Override
	public long getSize() {
		return limit;
	}

	@Override
	public String getString(int byteLength, String encoding) throws IOException {
		byte[] tmp = getByteArray(byteLength);

		// tmp.length is used, so the one-byte sentinel array decodes to a single char rather than
		// failing.
		String result = new String(tmp, 0, tmp.length, encoding);

		
		// Two bytes after the text are stepped over; the seek throws if they pass the limit.
		seek(OLEOutputStream2.SeekType.current, 2);

		return result;
	}

	@Override
	public short getUByte() throws IOException {
		if (read(tmp, 1) == 1) {
			return (short) (0xff & tmp[0]);
		} else {
			throw new EOFStreamException();
		}
	}

	@Override
	public int getUShort() throws IOException {
		if (read(tmp, 2) == 2) {
			return (0xff & tmp[0]) | ((0xff & tmp[1]) << 8);
		} else {
			throw new EOFStreamException();
		}
	}

	@Override
	public long position() {
		return position;
	}

	@Override
	public void putByte(byte value) throws IOException {

	}

	@Override
	public void putByteArray(byte[] array) {

	}

	@Override
	public void putInt(int value) throws IOException {

	}

	@Override
	public void putShort(short value) throws IOException {

	}

	@Override
	public void putUByte(short value) throws IOException {

	}

	@Override
	public int read(byte[] buf) throws IOException {
		return read(buf, 0, buf.length);
	}

	@Override
	public int read(byte[] buf, int length) throws IOException {
		return read(buf, 0, length);
	}

	@Override
	public int read(byte[] buffer, int start, int length) throws IOException {

		Preconditions.checkArgument(start + length <= buffer.length);
		Preconditions.checkArgument(start >= 0 && length >= 0);

		// Example: a position of 1000 and a length of 30 give block 1 at offset 488; 24 bytes come
		// from block 1, then block 2 is loaded and 6 more are copied from offset 0.
		final int BlockIndex = (int) (position / BLOCK_SIZE);
		int baseOffset = (int) (position % BLOCK_SIZE);
		// Clamped to the limit, so a read at the limit returns 0 without touching the stream.
		int lengthToRead = (int) Math.min(length, limit - position);
		final int initialLength = lengthToRead;
		int currentBlock = BlockIndex;
		int currentOffset = baseOffset;

		while (lengthToRead > 0) {
			// Reloads only on a block change, so sequential small reads are served from the cache.
			if (blockNumber != currentBlock) {
				stream.position(currentBlock * BLOCK_SIZE);
				availableData = stream.read(this.buffer);
				blockNumber = currentBlock;
                if (crypto != null)
                	decrypt();
			}
			// The cached block ends before the wanted offset, as at the end of the stream's data;
			// the loop stops and the short count is returned.
			if (availableData <= currentOffset) {
                break;
            }
			if ((availableData - currentOffset) >= lengthToRead) {
                System.arraycopy(this.buffer, currentOffset, buffer, start, lengthToRead);
                lengthToRead = 0;
			} else {
                int len = availableData - currentOffset;
                System.arraycopy(this.buffer, currentOffset, buffer, start, len);
                start += len;
                lengthToRead -= len;
                ++currentBlock;
                currentOffset = 0;
			}
		}
		// Bytes actually copied; position advances by exactly this amount.
		int r = initialLength - lengthToRead;
		position += r;
		return r;
	}

	@Override
	public void read(char[] buffer) throws IOException {
		for(int i = 0; i < buffer.length; i++){
			buffer[i] = getChar();
		}
	}

	@Override
	public String readString(int numberTextLength) throws IOException {
		char[] tmp = new char[numberTextLength];
		for(int i = 0; i < numberTextLength; i++){
			tmp[i] = getChar();
		}
		return new String(tmp);
	}

	@Override
	public long seek(OLEOutputStream2.SeekType type, long pos) {
		if (type == OLEOutputStream2.SeekType.begin) {
			// pos is a logical offset in the stream; the check below throws if the result falls
			// outside 0 to limit.
			position = pos;
		} else if (type == OLEOutputStream2.SeekType.current) {
			position += pos;
		} else {
			// End-relative seeks count from the stream's full size, while the check below still
			// applies the current limit.
			position = stream.size() + pos;
		}

		Preconditions.checkArgument(position >= 0 && position <= limit);
		return position;
	}

	/**
	 * Returns the previous limit so the caller can restore it; the cursor is pulled back if it
	 * sits beyond the new cap.
	 */
	public long setLimit(long limit) {
		long result = this.limit;
		this.limit = limit;

		if (position > limit) {
			position = limit;
		}

		return result;
	}

	public void unsetLimit() {
		// Lifts the cap back to the whole stream without moving the cursor.
		limit = stream.size();
	}

	@Override
	public boolean ensureAvailiable(int count) throws IOException {
		if(position + count <= limit){
			return true;
		} else {
			return false;
		}
	}
}
