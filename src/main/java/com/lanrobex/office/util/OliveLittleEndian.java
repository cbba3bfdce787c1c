/*
 * Static forwarders to LittleEndian for reading and writing fixed-size numbers in byte arrays and
 * streams. Each method passes its arguments through unchanged and returns the result as is, adding
 * no bounds checks, conversions or error handling of its own, so every range and exception rule is
 * the one LittleEndian applies.
 */
package com.lanrobex.office.util;

import com.lanrobex.office.compound.util.LittleEndian;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Note: It wraps com.lanrobex.office.compound.util.LittleEndian
 * 
 *
 */
public class OliveLittleEndian {
	
	/**
	 * Marked deprecated here but still forwards; it returns int, while getUByte returns short.
	 */
	@Deprecated
	public static int getUnsignedByte(byte[] data, int offset){
		return LittleEndian.getUnsignedByte(data, offset);
	}
	
	public static byte[] getByteArray(byte data[], int offset, int size){
		return LittleEndian.getByteArray(data, offset, size);
	}
	
	/**
	 * The overloads without an offset pass the array alone, leaving the start position to
	 * LittleEndian.
	 */
	public static double getDouble(byte data[]){
		return LittleEndian.getDouble(data);
	}
	
	public static double getDouble(byte data[], int offset){
		return LittleEndian.getDouble(data, offset);
	}
	
	public static float getFloat(byte data[]){
		return LittleEndian.getFloat(data);
	}
	
	public static float getFloat(byte data[], int offset){
		return LittleEndian.getFloat(data, offset);
	}
	
	public static int getInt(byte data[]){
		return LittleEndian.getInt(data);
	}
	
	public static int getInt(byte data[], int offset){
		return LittleEndian.getInt(data, offset);
	}
	
	public static long getLong(byte data[]){
		return LittleEndian.getLong(data);
	}
	
	public static long getLong(byte data[], int offset){
		return LittleEndian.getLong(data, offset);
	}
	
	public static short getShort(byte data[]){
		return LittleEndian.getShort(data);
	}
	
	public static short getShort(byte data[], int offset){
		return LittleEndian.getShort(data, offset);
	}
	
	public static short[] getShortArray(byte data[], int offset, int size){
		return LittleEndian.getShortArray(data, offset, size);
	}
	
	/**
	 * Unsigned getters return a wider type than their width: short for a byte, int for a short,
	 * long for an int, so the full unsigned range fits without going negative.
	 */
	public static short getUByte(byte data[]){
		return LittleEndian.getUByte(data);
	}
	
	public static short getUByte(byte data[], int offset){
		return LittleEndian.getUByte(data, offset);
	}
	
	public static long getUInt(byte data[]){
		return LittleEndian.getUInt(data);
	}
	
	public static long getUInt(byte data[], int offset){
		return LittleEndian.getUInt(data, offset);
	}
	
	public static int getUShort(byte data[]){
		return LittleEndian.getUShort(data);
	}
	
	public static int getUShort(byte data[], int offset){
		return LittleEndian.getUShort(data, offset);
	}	
	
	/**
	 * Takes an int value so callers need no cast; how it is narrowed to a byte is up to
	 * LittleEndian.
	 */
	public static void putByte(byte data[], int offset, int value){
		LittleEndian.putByte(data, offset, value);
	}
	
	public static void putDouble(byte data[], int offset, double value){
		LittleEndian.putDouble(data, offset, value);
	}
	
	/**
	 * Stream writers pass on any IOException from the stream; nothing is buffered or flushed here.
	 */
	public static void putDouble(double value, OutputStream stream)
		throws IOException{
		LittleEndian.putDouble(value, stream);
	}
	
	public static void putFloat(byte data[], int offset, float value){
		LittleEndian.putFloat(data, offset, value);
	}
	
	public static void putFloat(float value, OutputStream stream)
		throws IOException{
		LittleEndian.putFloat(value, stream);
	}
	
	/**
	 * The deprecated two-argument writers pass no offset, leaving the start position to
	 * LittleEndian.
	 */
	@Deprecated
	public static void putInt(byte data[], int value){
		LittleEndian.putInt(data, value);
	}
	
	public static void putInt(byte data[], int offset, int value){
		LittleEndian.putInt(data, offset, value);
	}
	
	public static void putInt(int value, OutputStream stream)
		throws IOException{
		LittleEndian.putInt(value, stream);
	}
	
	public static void putLong(byte data[], int offset, long value){
		LittleEndian.putLong(data, offset, value);
		
	}
	
	public static void putLong(long value, OutputStream stream)
		throws IOException{
		LittleEndian.putLong(value, stream);
	}
	
	public static void putShort(byte data[], int offset, short value){
		LittleEndian.putShort(data, offset, value);
	}
	
	@Deprecated
	public static void putShort(byte data[], short value){
		LittleEndian.putShort(data, value);
	}
	
	/**
	 * Argument order differs from the other stream writers: the stream comes first here, while
	 * putInt, putLong and the rest take the value first.
	 */
	public static void putShort(OutputStream stream, short value)
		throws IOException{
		LittleEndian.putShort(stream, value);
	}
	
	public static void putShortArray(byte data[], int startOffset, short value[]){
		LittleEndian.putShortArray(data, startOffset, value);
	}
	
	/**
	 * Takes the unsigned byte as a short so values above 127 can be passed without a cast.
	 */
	public static void putUByte(byte data[], int offset, short value)
	{
		LittleEndian.putUByte(data, offset, value);
	}
	
	/**
	 * Takes a long so values up to the unsigned 32-bit maximum can be passed.
	 */
	public static void putUInt(byte data[], int offset, long value){
		LittleEndian.putUInt(data, offset, value);
	}
	
	@Deprecated
	public static void putUInt(byte data[], long value){
		LittleEndian.putUInt(data, value);
	}
	
	public static void putUInt(long value, OutputStream stream)
		throws IOException{
		LittleEndian.putUInt(value, stream);
	}
	
	/**
	 * Takes an int for the same reason, holding unsigned 16-bit values.
	 */
	public static void putUShort(byte data[], int offset, int value){
		LittleEndian.putUShort(data, offset, value);
	}
	
	public static void putUShort(int value, OutputStream stream)
		throws IOException{
		LittleEndian.putUShort(value, stream);
	}
	
	/**
	 * Stream readers declare BufferUnderrunException alongside IOException; both propagate
	 * straight from LittleEndian.
	 */
	public static int readInt(InputStream stream)
		throws IOException, LittleEndian.BufferUnderrunException{

		return LittleEndian.readInt(stream);
	}
	
	public static long readLong(InputStream stream)
			throws IOException, LittleEndian.BufferUnderrunException {
		return LittleEndian.readLong(stream);
	}
	
	public static short readShort(InputStream stream)
			throws IOException, LittleEndian.BufferUnderrunException {
		return LittleEndian.readShort(stream);
	}

	public static int readUShort(InputStream stream)
			throws IOException, LittleEndian.BufferUnderrunException {
		return LittleEndian.readUShort(stream);
	}
	
	/**
	 * Turns a byte into its unsigned int form; the mapping itself is LittleEndian's.
	 */
	public static int ubyteToInt(byte ubyte){
		return LittleEndian.ubyteToInt(ubyte);
	}
	
	/**
	 * Private so the class is used only through its static methods.
	 */
	private OliveLittleEndian(){
		
	}
}
