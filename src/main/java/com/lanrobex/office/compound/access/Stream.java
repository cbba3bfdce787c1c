package com.lanrobex.office.compound.access;

import com.lanrobex.office.compound.olivefs.filesystem.DirectoryNode;
import com.lanrobex.office.compound.olivefs.filesystem.DocumentNode;
import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.office.compound.util.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * A Stream object represents a stream which is in the compound file like a
 * file in the file system.
 */
public class Stream extends Element{
	
	private DocumentNode node;
	
	/**
	 * Stays empty until open() is called, so reads fail and getStreamSize() returns 0 before that.
	 */
	private byte[] streamData = new byte[0];
	
	private int streamPointer = 0;
	
	/**
	 * Create a new stream from the specifed DocumentNode.
	 * @param node
	 * @param parent
	 * @throws IOException 
	 */
	public Stream( DocumentNode node , Element parent ) throws IOException{
		this.parent = parent;
		this.node = node;
		this.name = this.node.getName();
	}
	
	/**
	 * Get the data of this stream.
	 * @return the data of this stream.
	 * @throws IOException
	 */
	public byte[] open() throws IOException{
		// Loads the whole stream into memory and returns the internal buffer itself, so changes to
		// the returned array change this stream. The read position is left unchanged.
		streamData = new byte[node.getSize()];
		
		DirectoryNode d = ((Storage) parent).getDirectoryNode();
		InputStream in = d.createDocumentInputStream( node );
		try {
			in.read( streamData );
		} finally {
			in.close();
		}

		return streamData;
	}
	
	
	/**
	 * Read the data of the stream from its document node.
	 * @throws IOException 
	 */
	private void generateData() throws IOException{
		streamData = new byte[node.getSize()];
		
		DirectoryNode d = ((Storage) parent).getDirectoryNode();
		d.createDocumentInputStream( node ).read( streamData );
	}
	
	/**
	 * Write the file data changed into file.
	 * @throws IOException
	 */
	public void updateStream() throws IOException{

		// An empty buffer is never written back, so this cannot shrink a stream to zero bytes.
		if (streamData != null && streamData.length > 0) {
			node.updateNode(name, new ByteArrayInputStream(streamData));
		}
	}
	
	/**
     * copy the stream data from inputstream to file.
     * @throws IOException 
     */
    public void updateStream(final InputStream pStream) throws IOException {
		if (pStream != null && pStream.available() > 0) {
			node.updateNode(name, pStream);
		}
    }
	
	public boolean isStorage() {
		return false;
	}

	public boolean isStream() {
		return true;
	}

	public List<Element> getChildren() {
		return null;
	}

	
	/**
	 * Get the stream data.
	 * @return the stream data.
	 * @throws IOException
	 */
	public byte[] getStreamData() throws IOException{
		return streamData;
	}
	
	/**
	 * Get the length of the stream.
	 * @return the length of the stream.
	 */
	public int getStreamSize(){
		return streamData.length;
	}
	
	public void close() {
		streamPointer = 0;
		streamData = null;
		node = null;
		
		super.close();
		
	}
	
	//----------------------Stream read-operation.---------------
	
	public static final int STREAM_END = -1;
	/**
	 * All three error values equal -1, so a caller cannot tell end of stream from an error.
	 */
	public static final int SKIP_ERR = -1;
	public static final int READ_ERR = -1;

	/**
	 * Return the offset of where the stream will be read from next.
	 * @return the offset of where the stream will be read from next.
	 */
	public int getStreamPointer() {
		return streamPointer;
	}

	/**
	 * Return the offset of where the stream will be read from next.
	 * @return the offset of where the stream will be read from next.
	 */
	public int position() {
		return streamPointer;
	}

	private boolean checkStreamPointer() {
		// A pointer equal to the length is at the end, where nothing is left to read.
		if (streamPointer >= 0 && streamPointer < streamData.length) {
			return true;
		} else {
			return false;
		}
	}

	public void seek( int pos ){
		// pos may equal the length, which places the pointer at the end. Out-of-range values are
		// ignored without any error.
		if (pos >= 0 && pos <= streamData.length) {
			streamPointer = pos;
		}
	}
	
	public int skip(int n) {
		// Past the end, the pointer is clamped and the number of bytes actually skipped is
		// returned. Example: length 10, pointer 7, skip(5) leaves the pointer at 10 and returns 3.
		// n <= 0 returns SKIP_ERR.
		if (n > 0) {
			if (streamPointer + n <= streamData.length) {
				streamPointer += n;
				return n;
			} else if (streamPointer + n > streamData.length){
				int len = streamPointer;
				streamPointer = streamData.length;
				return streamData.length - len;
			}
		}
		return SKIP_ERR;
	}
	
	public int read( byte[] data ) {
		return read(data, 0, data.length);
	}

	public int read( byte[] data, int offset, int len ) {
		if (checkStreamPointer()) {
			// A short read copies what is left. Example: length 10, pointer 6, len 8 copies 4
			// bytes and returns 4. At the end, READ_ERR is returned.
			if (streamData.length - streamPointer >= len) {
				System.arraycopy(streamData, streamPointer, data, offset, len);
				streamPointer += len;
				return len;
			} else {
				System.arraycopy(streamData, streamPointer, data, offset, streamData.length - streamPointer);
				int readLen = streamData.length - streamPointer;
				streamPointer = streamData.length;
				return (readLen);
			}
		}
		return READ_ERR;
	}
	
	public String readAnsiString(int len) {
		byte[] ansiData;

		ansiData = new byte[len];
		// The read count is ignored; if fewer than len bytes remain, the rest of the array stays
		// zero.
		read(ansiData, 0, len);

		return StringUtil.getFromCompressedUnicode(ansiData, 0, len);
	}
	
	public String readUnicodeString(int len) {
		byte[] unicodeData;

		// len counts characters, and each takes two bytes.
		unicodeData = new byte[2 * len];
		read(unicodeData, 0, unicodeData.length);

		return StringUtil.getFromUnicodeLE(unicodeData);
	}

	public boolean readBoolean() {
		// readBoolean and readByte index the array directly, so at the end they throw
		// ArrayIndexOutOfBoundsException. The LittleEndian readers below also do no bounds check
		// and advance the pointer by a fixed width.
		if (streamData[streamPointer] != 0) {
			streamPointer ++;
			return true;
		} else {
			streamPointer ++;
			return false;
		}
	}

	public byte readByte() {
		byte value = streamData[streamPointer];
		streamPointer ++;
		return value;
	}

	public double readDouble() {
		double value = LittleEndian.getDouble(streamData, streamPointer);
		streamPointer += 8;
		return value;
	}

	public float readFloat() {
		float value = LittleEndian.getFloat(streamData, streamPointer);
		streamPointer += 4;
		return value;
	}

	public int readInt() {
		int value = LittleEndian.getInt(streamData, streamPointer);
		streamPointer += 4;
		return value;
	}

	public long readLong() {
		long value = LittleEndian.getLong(streamData, streamPointer);
		streamPointer += 8;
		return value;
	}

	public short readShort() {
		short value = LittleEndian.getShort(streamData, streamPointer);
		streamPointer += 2;
		return value;
	}

	public short readUnsignedByte() {
		// Returned as a wider type so the full unsigned range fits: 0..255 here, 0..65535 and
		// 0..4294967295 below.
		short value = LittleEndian.getUByte(streamData, streamPointer);
		streamPointer += 1;
		return value;
	}
	
	public int readUnsignedShort() {
		int value = LittleEndian.getUShort(streamData, streamPointer);
		streamPointer += 2;
		return value;
	}
	
	public long readUnsignedInt() {
		long value = LittleEndian.getUInt(streamData, streamPointer);
		streamPointer += 4;
		return value;
	}
	
	
	//----------Modify operation.----------------
	public void modify( byte[] data ) throws IOException {
		modify(data, 0, data.length);
	}

	public void modify( byte[] data, int offset, int len ) throws IOException {
		// Overwrites len bytes in place: the size stays the same and the pointer does not move, so
		// repeated modify calls hit the same offset. If fewer than len bytes remain, nothing
		// changes. Example: length 10, pointer 8, modifyInt is ignored.
		if (streamData.length - streamPointer >= len) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] head = new byte[streamPointer];
			byte[] tail = new byte[streamData.length - streamPointer - len];
			System.arraycopy(streamData, 0, head, 0, head.length);
			System.arraycopy(streamData, streamPointer + len, tail, 0,
					tail.length);
			
			out.write(head);
			out.write(data, offset, len);
			out.write(tail);
			
			streamData = out.toByteArray();
			out.close();
		}
	}

	public void modifyBoolean( boolean value ) throws IOException {
		byte[] data = new byte[1];
		if (value) {
			data[0] = 1;
		} else {
			data[0] = 0;
		}
		modify(data, 0, data.length);
	}

	public void modifyByte( byte value ) throws IOException {
		byte[] data = new byte[1];
		data[0] = value;
		modify(data, 0, data.length);
	}

	public void modifyDouble( double value ) throws IOException {
		byte[] data = new byte[8];
		LittleEndian.putDouble(data, 0, value);
		modify(data, 0, data.length);
	}

	public void modifyFloat( float value ) throws IOException {
		byte[] data = new byte[4];
		LittleEndian.putFloat(data, 0, value);
		modify(data, 0, data.length);
	}

	public void modifyInt( int value ) throws IOException {
		byte[] data = new byte[4];
		LittleEndian.putInt(data, 0, value);
		modify(data, 0, data.length);
	}

	public void modifyLong( long value ) throws IOException {
		byte[] data = new byte[8];
		LittleEndian.putLong(data, 0, value);
		modify(data, 0, data.length);
	}

	public void modifyShort( short value ) throws IOException {
		byte[] data = new byte[2];
		LittleEndian.putShort(data, 0, value);
		modify(data, 0, data.length);
	}

	public void modifyUnsignedByte( short value ) throws IOException {
		byte[] data = new byte[1];
		LittleEndian.putUByte(data, 0, value);
		modify(data, 0, data.length);
	}
	
	public void modifyUnsignedShort( int value ) throws IOException {
		byte[] data = new byte[2];
		LittleEndian.putUShort(data, 0, value);
		modify(data, 0, data.length);
	}
	
	public void modifyUnsignedInt( long value ) throws IOException {
		byte[] data = new byte[4];
		LittleEndian.putUInt(data, 0, value);
		modify(data, 0, data.length);
	}
	
	
	//--------Write operation.-----------------
	
	public void write( byte[] data ) throws IOException {
		write(data, 0, data.length);
	}

	public void write( byte[] data, int offset, int len ) throws IOException {
		// Inserts rather than overwrites. Example: length 10, pointer 4, writing 3 bytes gives
		// length 13; old bytes 4..9 move to 7..12 and the pointer becomes 7.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] head = new byte[streamPointer];
		byte[] tail = new byte[streamData.length - streamPointer];
		System.arraycopy(streamData, 0, head, 0, head.length);
		System.arraycopy(streamData, streamPointer, tail, 0, tail.length);
		
		out.write(head);
		out.write(data, offset, len);
		out.write(tail);
		
		streamData = out.toByteArray();
		streamPointer += len;
		out.close();
	}

	/**
	 * Writes a char as two bytes in little-endian order at the current position.
	 * 
	 * @param value
	 *            the char to be written
	 * @exception IOException
	 */
	public void writeChar(char value) throws IOException {
		byte[] data = new byte[2];
		// Low byte first.
		data[0] = (byte) (value & 0xff);
		data[1] = (byte) ((0xff00 & value) >> 8);
		write(data, 0, data.length);
	}

	/**
	 * Writes an unsigned short containing the length of the string, followed by
	 * the UTF-16 characters of the string.
	 * 
	 * @param s
	 *            the String to be stored
	 * @return the number of bytes written
	 */
	public int writeSizedUTF16String(String s) throws IOException {
		int length = s.length();

		writeUnsignedShort(length);
		for (int index = 0; index < length; index++) {
			writeShort((short) s.charAt(index));
		}
		// Two bytes for the length prefix plus two per character; "abc" gives 8.
		return (length + 1) * 2;
	}

	/**
	 * Writes a short containing the length of the string, the characters of the
	 * string and a terminating zero short. The second argument is not used.
	 */
	public void putSizedZeroString(String s, String ignored) throws IOException{
		// Writes 2 + 2n + 2 bytes; "ab" gives 8.
		short stringLength = (short) s.length();
		writeShort(stringLength);
		for (int j = 0; j < stringLength; j++) {
			writeShort((short) s.charAt(j));
		}
		writeShort((short) 0);
	}
	
	public void writeAnsiString(String ansiString) throws IOException {
		byte[] ansiData;
		// One byte per character.
		ansiData  = new byte[ansiString.length()];
		
		StringUtil.putCompressedUnicode(ansiString, ansiData, 0);
		write( ansiData, 0, ansiData.length);
	}
	
	public void writeUnicodeString(String unicodeString) throws IOException {
		byte[] unicodeData;
		unicodeData = new byte[unicodeString.length() * 2];
		
		StringUtil.putUnicodeLE(unicodeString, unicodeData, 0);
		write(unicodeData, 0, unicodeData.length);
	}

	/**
	 * Method writeBoolean writes a boolean to the stream as one byte.
	 * 
	 * @param value -
	 *            the boolean to be written
	 * @exception IOException
	 */
	public void writeBoolean(boolean value) throws IOException {
		byte[] data = new byte[1];
		if(value) {
			data[0] = 1;
		} else {
			data[0] = 0;
		}
		write(data, 0, data.length);
	}

	public void writeByte(byte value) throws IOException {
		byte[] data;

		data = new byte[1];
		LittleEndian.putByte(data, 0, value);
		
		write(data, 0, data.length);
	}

	public void writeDouble(double value) throws IOException {
		byte[] data = new byte[8];
		LittleEndian.putDouble(data, 0, value);
		write(data, 0, data.length);
	}

	public void writeFloat(float value) throws IOException {
		byte[] data = new byte[4];
		LittleEndian.putFloat(data, 0, value);
		write(data, 0, data.length);
	}

	public void writeInt(int value) throws IOException {
		byte[] data = new byte[4];
		LittleEndian.putInt(data, 0, value);
		write(data, 0, data.length);
	}

	public void writeLong(long value) throws IOException {
		byte[] data = new byte[8];
		LittleEndian.putLong(data, 0, value);
		write(data, 0, data.length);
	}

	/**
	 * Writes a short as two little-endian bytes at the current position.
	 * 
	 * @param value
	 *            the short to be written
	 * @exception IOException
	 */
	public void writeShort(short value) throws IOException {
		byte[] data = new byte[2];
		LittleEndian.putShort(data, 0, value);
		
		write(data, 0, data.length);
	}
	
	public void writeUnsignedByte(short value) throws IOException {
		byte[] data;

		data = new byte[1];
		LittleEndian.putUByte(data, 0, value);
		write(data, 0, data.length);
	}
	
	public void writeUnsignedShort(int value) throws IOException {
		byte[] data;

		data = new byte[2];
		LittleEndian.putUShort(data, 0, value);
		write(data, 0, data.length);
	}

	public void writeUnsignedInt(long value) throws IOException {
		byte[] data;

		data = new byte[4];
		LittleEndian.putUInt(data, 0, value);
		write(data, 0, data.length);
	}

	//------Remove operation.--------------
	public void remove( int len ) throws IOException {
		// Deletes len bytes at the pointer, which stays put, so the next read sees the bytes that
		// followed. Nothing happens if fewer than len bytes remain.
		if (streamData.length - streamPointer >= len) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] head = new byte[streamPointer];
			byte[] tail = new byte[streamData.length - streamPointer - len];
			System.arraycopy(streamData, 0, head, 0, head.length);
			System.arraycopy(streamData, streamPointer + len, tail, 0,
					tail.length);
			
			out.write(head);
			out.write(tail);
			
			streamData = out.toByteArray();
			out.close();
		}
	}

	public void remove() throws IOException {
		// Truncates the stream at the pointer; nothing happens when the pointer is at the end.
		if (streamData.length > streamPointer) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] head = new byte[streamPointer];
			System.arraycopy(streamData, 0, head, 0, head.length);
			
			out.write(head);
			streamData = out.toByteArray();
			out.close();
		}
	}

	public void removeBoolean() throws IOException {
		remove(1);
	}

	public void removeByte() throws IOException {
		remove(1);
	}

	public void removeDouble() throws IOException {
		remove(8);
	}

	public void removeFloat() throws IOException {
		remove(4);
	}

	public void removeInt() throws IOException {
		remove(4);
	}

	public void removeLong() throws IOException {
		remove(8);
	}

	public void removeShort() throws IOException {
		remove(2);
	}

	public void removeUnsignedByte() throws IOException {
		remove(1);
	}
	
	public void removeUnsignedShort() throws IOException {
		remove(2);
	}

	public void removeUnsingedInt() throws IOException {
		remove(4);
	}

	
	//-------Tools operation.------------------
	/**
	 * Converts an 8-bit value to a byte array, starting at index 0.
	 * 
	 * @param data
	 *            the byte arry to be written
	 * @param value
	 *            the byte to write
	 * @return the number of bytes written. Always 1
	 */
	public static int convertByte(byte[] data, byte value) {
		data[0] = (byte) (value & 0xff);
		return 1;
	}

	/**
	 * Converts a 32-bit value to a little-endian byte array, starting at index 0.
	 * 
	 * @param data
	 *            the byte arry to be written
	 * @param value
	 *            the int to write
	 * @return the number of bytes written. Always 4
	 */
	public static int convertInt(byte[] data, int value) {
		data[0] = (byte) (value & 0xff);
		data[1] = (byte) ((0xff00 & value) >> 8);
		data[2] = (byte) ((0xff0000 & value) >> 16);
		// 0xff000000 is a negative int and >> sign-extends, hence the final mask. Example:
		// 0x12345678 is written as 78 56 34 12.
		data[3] = (byte) (((0xff000000 & value) >> 24) & 0xff);
		return 4;
	}

	/**
	 * Converts a 16-bit value to a little-endian byte array, starting at index 0.
	 * 
	 * @param data
	 *            the byte arry to be written
	 * @param value
	 *            the short to write
	 * @return the number of bytes written. Always 2
	 */
	public static int convertShort(byte[] data, short value) {
		data[0] = (byte) (value & 0xff);
		// The short is widened with sign extension, so the mask keeps bits 8..15. Example: -2 is
		// written as FE FF.
		data[1] = (byte) ((0xff00 & value) >> 8);
		return 2;
	}
}
