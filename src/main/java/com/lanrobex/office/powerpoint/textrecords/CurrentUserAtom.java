/*
 * Parses a fixed-layout record: readHeader consumes the first 8 bytes, then the constructor copies
 * a 64-byte name buffer and four single bytes, and decodes the name once so every getter returns
 * stored values. Flag accessors test one bit each, and version accessors mask versionBits.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.legacy.binary.records.base.PptRecord;

import java.io.UnsupportedEncodingException;

/**
 * 记录头之后是64字节的UTF-16LE名称缓冲区和四个标志字节。
 */
public class CurrentUserAtom extends PptRecord{
	/** type值 */
    public static final int TYPE = 4023;
    
    private byte headerToken;
    private byte flags;
    private byte flagsExtra;
    private byte versionBits;
    private byte[] userNameBuffer;
    private String userName;
    
    public CurrentUserAtom(byte[] chunk, int offset, int size) {
        super();
        readHeader(chunk, offset);
        // All later reads are relative to the advanced offset; with offset 0 the name occupies
        // bytes 8 to 71, headerToken is byte 72, flags 73, flagsExtra 74 and versionBits 75.
        offset += 8;
        
        userNameBuffer = new byte[64];
        // The chunk must hold at least 68 bytes past the header, or the copy and reads throw
        // ArrayIndexOutOfBoundsException.
        System.arraycopy(chunk, offset + 0, userNameBuffer, 0, 64);
        headerToken = chunk[offset + 64];
        flags = chunk[offset + 65];
        flagsExtra = chunk[offset + 66];
        versionBits = chunk[offset + 67];
        
        userName = readUserName();
    }
    
    public final short getRecordInstance() {
        return getInstance();
    }
    
    /**
     * 读取以两个零字节结尾的UTF-16LE名称
     * 
     * @return 名称；缓冲区中没有结尾时返回null
     */
    private String readUserName() {
    	String name = null;
        try {	
	        // Steps by two so only aligned pairs count: a zero pair at index 10 yields five
	        // characters, one at index 0 yields an empty string, and no pair returns null.
	        for (int i = 0; i < 64; i += 2) {
	            if (userNameBuffer[i] == 0 && userNameBuffer[i + 1] == 0) {
	            	return new String(userNameBuffer, 0, i, "UTF-16LE");
	            }
	        }
        } catch (UnsupportedEncodingException e) {
        	throw new RuntimeException(e.getMessage(),e);
        }
        return name;
    }
    
    public final byte getHeaderToken() {
        return headerToken;
    }
    
    public final boolean isEncrypted() {
        if ((flags & 0x1) != 0) {
			return true;
		}
		return false;
    }
    
    public final boolean hasFlagBit2() {
		if ((flagsExtra & 4) != 0) {
			return true;
		}
		return false;
    }
    
    public final short getMajorVersion() {
        return (short)(versionBits & 0x3);
    }
    
    public final short getReleaseVersion() {
        // The high nibble is kept unshifted, so results are multiples of 16 from 0 to 240.
        return (short)(versionBits & 0xf0);
    }
    
    public final String getUserName() {
        return userName;
    }
}
