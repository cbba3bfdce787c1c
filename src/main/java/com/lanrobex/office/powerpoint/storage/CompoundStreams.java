package com.lanrobex.office.powerpoint.storage;

import com.lanrobex.office.powerpoint.legacy.binary.cfb.CompoundFile;
import com.lanrobex.office.powerpoint.legacy.binary.cfb.stream.Stream;

public final class CompoundStreams {
	/**
	 * PowerPoint Document流中的字节
	 */
	public static byte[] pptStreamBytes;
	/**
	 * Current User流中的字节
	 */
	public static byte[] currentUserBytes;
	/**
	 * Pictures流中的字节
	 */
	public static byte[] picturesBytes;
	/**
	 * Summary流中的字节
	 */
	public static byte[] summaryBytes;
	/**
	 * DocSummary流中的字节
	 */
	public static byte[] docSummaryBytes;
	
	public static byte[] readStream(CompoundFile compoundFile, String streamName){
		Stream stream;
		com.lanrobex.office.powerpoint.legacy.binary.cfb.directory.DirectoryEntry streamEntry;
		byte[] bytes;
		try{
			streamEntry = compoundFile.getEntry(streamName);
			stream = streamEntry.openStream();
			bytes = new byte[streamEntry.getSize()];
			stream.read(bytes);
		} catch (Exception e) {
			// if the stream cannot be read, just provide a 
			// zero length byte array.
			bytes = new byte[0];
		}
		return bytes;
	}
}
