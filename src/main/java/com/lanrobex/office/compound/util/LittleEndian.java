/*
 * Encodes and decodes little-endian integers and floats. The array getters build a value from its
 * bytes, lowest byte first, and the putters split it in the same order. The stream readers all go
 * through one private loop, which throws BufferUnderrunException when the stream is short. Signed
 * and unsigned variants differ only in widening: getShort keeps the sign of the high byte, while
 * getUShort and getUInt mask it off. The array methods do no bounds checks of their own, so an
 * offset too near the end throws an index exception.
 */
package com.lanrobex.office.compound.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and writes numbers least significant byte first, in byte arrays and streams. The
 * drawing.util and extractor.ppt.util copies extend this one.
 */
public class LittleEndian implements LittleEndianConsts {

	/**
	 * Thrown when a stream ends before all bytes of a value were read.
	 */
	public static final class BufferUnderrunException extends IOException {
		private static final long serialVersionUID = 1L;

		BufferUnderrunException() {
			super("buffer underrun");
		}
	}

	/**
	 * No instances are needed, since every member is static.
	 */
	protected LittleEndian() {
	}

	public static short getShort(byte[] data, int offset) {
		// The high byte is not masked, so its sign carries into the result: bytes FF 80 give
		// (short) 0x80FF, which is -32513. Masking the low byte keeps it from overwriting the high
		// bits.
		return (short) ((data[offset] & 0xFF) | (data[offset + 1] << 8));
	}

	public static short getShort(byte[] data) {
		return getShort(data, 0);
	}

	public static int getUShort(byte[] data, int offset) {
		// Both bytes are masked, which gives 0..65535: bytes FF 80 give 33023.
		return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8);
	}

	public static int getUShort(byte[] data) {
		return getUShort(data, 0);
	}

	public static short[] getShortArray(byte[] data, int offset, int size) {
		// size counts bytes, so it is divided by SHORT_SIZE, and any leftover bytes at the end are
		// ignored.
		short[] result = new short[size / SHORT_SIZE];
		for (int i = 0; i < result.length; i++)
			result[i] = getShort(data, offset + i * SHORT_SIZE);
		return result;
	}

	public static int getInt(byte[] data, int offset) {
		// Each byte is masked before the shift, so a low byte cannot sign-extend over the higher
		// ones, and only bit 7 of the top byte sets the sign. Bytes 01 02 03 04 give 0x04030201.
		return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8)
				| ((data[offset + 2] & 0xFF) << 16) | ((data[offset + 3] & 0xFF) << 24);
	}

	public static int getInt(byte[] data) {
		return getInt(data, 0);
	}

	/** The same as getInt. */
	public static int getInteger(byte[] data, int offset) {
		return getInt(data, offset);
	}

	public static long getUInt(byte[] data, int offset) {
		// The 0xFFFFFFFFL mask turns a negative int back into 0..4294967295: bytes FF FF FF FF
		// give 4294967295, not -1.
		return getInt(data, offset) & 0xFFFFFFFFL;
	}

	public static long getUInt(byte[] data) {
		return getUInt(data, 0);
	}

	public static long getLong(byte[] data, int offset) {
		// The low word is read unsigned so that its sign cannot spread into the upper 32 bits. The
		// word at offset + INT_SIZE is then shifted into place.
		return getUInt(data, offset) | ((long) getInt(data, offset + INT_SIZE) << 32);
	}

	public static long getLong(byte[] data) {
		return getLong(data, 0);
	}

	public static double getDouble(byte[] data, int offset) {
		return Double.longBitsToDouble(getLong(data, offset));
	}

	public static double getDouble(byte[] data) {
		return getDouble(data, 0);
	}

	public static float getFloat(byte[] data, int offset) {
		return Float.intBitsToFloat(getInt(data, offset));
	}

	public static float getFloat(byte[] data) {
		return getFloat(data, 0);
	}

	public static short getUByte(byte[] data, int offset) {
		// The result is returned as a short so that 0..255 fits without a sign: byte 0xFF gives
		// 255.
		return (short) (data[offset] & 0xFF);
	}

	public static short getUByte(byte[] data) {
		return getUByte(data, 0);
	}

	@Deprecated
	public static int getUnsignedByte(byte[] data, int offset) {
		return data[offset] & 0xFF;
	}

	public static byte[] getByteArray(byte[] data, int offset, int size) {
		// The result is a new array, so later writes to data do not show in it. It throws if
		// offset + size runs past the end.
		byte[] copy = new byte[size];
		System.arraycopy(data, offset, copy, 0, size);
		return copy;
	}

	public static int ubyteToInt(byte b) {
		return b & 0xFF;
	}

	public static void putByte(byte[] data, int offset, int value) {
		data[offset] = (byte) value;
	}

	public static void putUByte(byte[] data, int offset, short value) {
		data[offset] = (byte) (value & 0xFF);
	}

	public static void putShort(byte[] data, int offset, short value) {
		// The cast keeps the low 8 bits, and >>> 8 supplies the high byte, so -2 (0xFFFE) is
		// written as FE FF.
		data[offset] = (byte) value;
		data[offset + 1] = (byte) (value >>> 8);
	}

	@Deprecated
	public static void putShort(byte[] data, short value) {
		putShort(data, 0, value);
	}

	public static void putUShort(byte[] data, int offset, int value) {
		// Bits above 16 are dropped: 0x12345 is written as 45 23.
		data[offset] = (byte) value;
		data[offset + 1] = (byte) (value >>> 8);
	}

	public static void putShortArray(byte[] data, int startOffset, short[] value) {
		for (int i = 0; i < value.length; i++)
			putShort(data, startOffset + i * SHORT_SIZE, value[i]);
	}

	public static void putInt(byte[] data, int offset, int value) {
		data[offset] = (byte) value;
		data[offset + 1] = (byte) (value >>> 8);
		data[offset + 2] = (byte) (value >>> 16);
		data[offset + 3] = (byte) (value >>> 24);
	}

	@Deprecated
	public static void putInt(byte[] data, int value) {
		putInt(data, 0, value);
	}

	public static void putUInt(byte[] data, int offset, long value) {
		// Only the low 32 bits of the long are kept, so 0..4294967295 round-trips through getUInt
		// and larger values are cut.
		putInt(data, offset, (int) value);
	}

	@Deprecated
	public static void putUInt(byte[] data, long value) {
		putUInt(data, 0, value);
	}

	public static void putLong(byte[] data, int offset, long value) {
		// The low 32 bits go at offset and the high 32 bits at offset + INT_SIZE, the layout
		// getLong reads back.
		putInt(data, offset, (int) value);
		putInt(data, offset + INT_SIZE, (int) (value >>> 32));
	}

	public static void putDouble(byte[] data, int offset, double value) {
		putLong(data, offset, Double.doubleToLongBits(value));
	}

	public static void putFloat(byte[] data, int offset, float value) {
		putInt(data, offset, Float.floatToIntBits(value));
	}

	public static void putShort(short value, OutputStream stream) throws IOException {
		// Each value written is masked to 0..255, so the sign extension of the short does not leak
		// into the bytes.
		stream.write(value & 0xFF);
		stream.write((value >>> 8) & 0xFF);
	}

	/** Takes the stream first, unlike the other stream writers. */
	public static void putShort(OutputStream stream, short value) throws IOException {
		putShort(value, stream);
	}

	public static void putUShort(int value, OutputStream stream) throws IOException {
		stream.write(value & 0xFF);
		stream.write((value >>> 8) & 0xFF);
	}

	public static void putInt(int value, OutputStream stream) throws IOException {
		// Byte i is value shifted right by 8 * i, so the least significant byte is written first.
		for (int i = 0; i < INT_SIZE; i++)
			stream.write((value >>> (8 * i)) & 0xFF);
	}

	public static void putUInt(long value, OutputStream stream) throws IOException {
		putInt((int) value, stream);
	}

	public static void putLong(long value, OutputStream stream) throws IOException {
		putInt((int) value, stream);
		putInt((int) (value >>> 32), stream);
	}

	public static void putDouble(double value, OutputStream stream) throws IOException {
		putLong(Double.doubleToLongBits(value), stream);
	}

	public static void putFloat(float value, OutputStream stream) throws IOException {
		putInt(Float.floatToIntBits(value), stream);
	}

	/**
	 * Reads count bytes as one unsigned little-endian value; throws BufferUnderrunException if the
	 * stream ends first.
	 */
	private static long read(InputStream stream, int count) throws IOException {
		// The value is accumulated in a long, and each byte is cast to long before its shift, so
		// shifts of 32 bits and more do not wrap as they would on an int.
		long value = 0;
		for (int i = 0; i < count; i++) {
			int b = stream.read();
			// stream.read returns -1 at end of stream, so a value cut short throws instead of
			// being padded with zeros.
			if (b < 0)
				throw new BufferUnderrunException();
			value |= (long) b << (8 * i);
		}
		return value;
	}

	public static short readShort(InputStream stream) throws IOException, BufferUnderrunException {
		// Cutting the unsigned result to a short restores the sign: bytes FF FF give -1.
		return (short) read(stream, SHORT_SIZE);
	}

	public static int readUShort(InputStream stream) throws IOException, BufferUnderrunException {
		// The same two bytes as readShort, but kept unsigned: FF FF gives 65535.
		return (int) read(stream, SHORT_SIZE);
	}

	public static int readInt(InputStream stream) throws IOException, BufferUnderrunException {
		// The int cast gives the top byte's high bit back its role as the sign.
		return (int) read(stream, INT_SIZE);
	}

	public static long readUInt(InputStream stream) throws IOException, BufferUnderrunException {
		return read(stream, INT_SIZE);
	}

	public static long readLong(InputStream stream) throws IOException, BufferUnderrunException {
		return read(stream, LONG_SIZE);
	}
}
