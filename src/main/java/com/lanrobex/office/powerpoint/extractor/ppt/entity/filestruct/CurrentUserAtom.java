/*
 * Reads and writes the current-user record. It holds fixed fields, a header token that must match
 * one of the two document constants, an edit offset, version bytes, and the last editing user. The
 * user is stored as a single-byte name, then a release version, then an optional two-byte name.
 * Both constructors decode the same layout, one from a stream and one from a byte array. Each sets
 * m_lastEditUser from the two-byte name when it fits and from the single-byte name otherwise.
 * writeOut rebuilds the whole record from m_lastEditUser and the scalar fields.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.filestruct;

import com.lanrobex.office.exceptions.FileCorruptedException;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;
import com.lanrobex.office.powerpoint.extractor.ppt.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CurrentUserAtom extends RecordAtom {
	public static final int TYPE = 0xFF6;
	public final static int CURRENTUSERATOM = 0;

	/**
	 * These are the first four bytes writeOut emits: options 0 and type 0x0FF6, each
	 * little-endian.
	 */
	public final static byte[] atomHeader = {0x00,0x00, (byte)0xF6, 0x0F };
	
	
	/** Header Token for unencrypted PPT files. */
	public final static byte[] headerToken = { 
		(byte)0x5f, (byte)0xc0, (byte)0x91, (byte)0xe3
	};

	/** Header Token for Encrypted PPT files. */
	public final static byte[] encHeaderToken = { 
		(byte)0xdf, (byte)0xc4, (byte)0xd1, (byte)0xf3
	};
	
	
	/**
	 * These constants are the little-endian readings of the two token arrays, so an int read with
	 * readInt compares directly against them.
	 */
	public static final int UNENCRYPTED_DOCUMENT = 0xe391C05f;
	public static final int ENCRYPTED_DOCUMENT = 0xf3d1c4df;
	
	/**
	 * This field is read from the record, but writeOut always emits 20 in its place.
	 */
	private int m_size;
	private int m_headerToken;        // magic number   - 32 bit field
	private int m_offsetToCurrentEdit;// offset of the current edit in the file
	private short m_lenUserName;      // length of user name string
	private short m_docFileVersion;   // file format version
	private byte m_majorVersion;      // major file format version      
	private byte m_minorVersion;      // minor file format version
	private short m_unused;           // this is not used at all
	private byte[] m_ansiUserName;    // ANSI char version of the last modified user
	private int m_relVersion;         // Release version
	private byte[] m_unicodeUserName; // Unicode version of the last modified user
	private String m_lastEditUser;

	@Override
	public long getRecordType() {	return TYPE; }
	
	
	public CurrentUserAtom() {
		setOptions((short)(CURRENTUSERATOM << 4));
		setType((short)TYPE);
		
		// 20 is the byte count of the fixed fields, from the size field through the two unused
		// bytes.
		m_size = 20;
		m_docFileVersion = 1012;
		m_majorVersion = 3;
		m_minorVersion = 0;
		m_relVersion = 8;
		m_offsetToCurrentEdit = 0;
		m_lastEditUser= "OliveOffice";
		
	}
	
	
	
	/**
	 * The token is checked only after every field has been read, whereas the array constructor
	 * checks it before the remaining fields.
	 */
	public CurrentUserAtom(InputStream stream) throws IOException{
		
		//header
		readHeader(stream);
		
		m_size = LittleEndian.readInt(stream);
		m_headerToken = LittleEndian.readInt(stream);
		m_offsetToCurrentEdit = LittleEndian.readInt(stream);
		m_lenUserName = LittleEndian.readShort(stream);
		m_docFileVersion = LittleEndian.readShort(stream);
		m_majorVersion = (byte) stream.read();
		m_minorVersion = (byte) stream.read();
		m_unused = LittleEndian.readShort(stream);
		m_ansiUserName = new byte[m_lenUserName];
		// A read that returns fewer bytes than the name length, including end of stream, raises
		// FileCorruptedException.
		if(stream.read(m_ansiUserName) != m_lenUserName)
			throw new FileCorruptedException();
		
		m_relVersion = LittleEndian.readInt(stream);
		// 24 is the 20 fixed bytes plus the 4-byte release version. With the single-byte name also
		// subtracted, what remains can only be the two-byte name. Example: a record length of 39
		// and a name length of 5 leave 10 bytes, exactly 2*5, so the Unicode name is read.
		int remain = getLength();
		remain -= 24 + m_lenUserName;
		if (remain >= 2* m_lenUserName)
		{
			m_unicodeUserName = new byte[2* m_lenUserName];
			if(stream.read(m_unicodeUserName) != 2* m_lenUserName)
				throw new FileCorruptedException();
			
			m_lastEditUser = StringUtil.getFromUnicodeLE(m_unicodeUserName);
		}
		else
		{
			// We have no clue what type of string we have!
			// Roll with the basics and hope there's never
			//  any non-ASCII!
			m_lastEditUser = StringUtil.getFromCompressedUnicode(m_ansiUserName, 0, m_lenUserName);
		}
		
		switch (m_headerToken){
		case UNENCRYPTED_DOCUMENT:
		case ENCRYPTED_DOCUMENT:
			break;
		default:
			throw new IllegalStateException(String.format("File doesn't seem to be a PPT file. Magic Bytes = %d", m_headerToken));
		}
	}
	
	
	/**
	 * len counts the 8-byte header too, since it is compared with offset - start, which already
	 * includes those bytes.
	 */
	public CurrentUserAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		int offset = start + 8;
		
		m_size = LittleEndian.getInt(source, offset);
		offset += 4;
		m_headerToken = LittleEndian.getInt(source,offset);
		offset += 4;
		
		switch (m_headerToken){
		case UNENCRYPTED_DOCUMENT:
		case ENCRYPTED_DOCUMENT:
			// do nothing
			break;
		default:
			throw new IllegalStateException(String.format("File doesn't seem to be a PPT file. Magic Bytes = %d", m_headerToken));
		}
		
		m_offsetToCurrentEdit = LittleEndian.getInt(source,offset);
		offset += 4;
		m_lenUserName = LittleEndian.getShort(source,offset);
		offset += 2;
		
		m_docFileVersion = LittleEndian.getShort(source,offset);
		offset += 2;
		m_majorVersion = source[offset];
		offset++;
		m_minorVersion = source[offset];
		offset++;
		m_unused = LittleEndian.getShort(source,offset);
		offset += 2;
		// Here offset - start is 28 (8 header bytes plus 20 fixed bytes). The release version
		// follows the single-byte name, so it is read only if 28 + name length + 4 bytes fit;
		// otherwise m_relVersion stays 0.
		if (len >= offset - start + m_lenUserName + 4)
		    m_relVersion = LittleEndian.getInt(source,offset + m_lenUserName);
		// Example: a name length of 5 with len 47 gives 28 + 5 + 4 + 10 = 47, so the Unicode name
		// sets m_lastEditUser. With len 40, only the single-byte name is used.
		if (len >= offset - start + m_lenUserName + 4 + 2* m_lenUserName) //the ANSI name could be zero-size or corrupted.
		{
			m_ansiUserName = new byte[m_lenUserName];
			System.arraycopy( source, offset, m_ansiUserName, 0, m_lenUserName );
			
			m_unicodeUserName = new byte[2* m_lenUserName];
			System.arraycopy( source, offset + m_lenUserName + 4, m_unicodeUserName, 0, 2* m_lenUserName );
			m_lastEditUser = StringUtil.getFromUnicodeLE(m_unicodeUserName);
		} else {
			// we have no proper way to know which one's correct so using compressed unicode 
			// (as opposed to unicode) by default.
			m_ansiUserName = new byte[m_lenUserName];
			System.arraycopy( source, offset, m_ansiUserName, 0, m_lenUserName );
			m_lastEditUser = StringUtil.getFromCompressedUnicode(m_ansiUserName, 0, m_lenUserName);
		}
	}
	
	public int getSize() {
		return m_size;
	}


	public void setSize(int size) {
		m_size = size;
	}


	public int getHeaderToken() {
		return m_headerToken;
	}


	public void setHeaderToken(int headerToken) {
		m_headerToken = headerToken;
	}


	public int getOffsetToCurrentEdit() {
		return m_offsetToCurrentEdit;
	}


	public void setOffsetToCurrentEdit(int offsetToCurrentEdit) {
		m_offsetToCurrentEdit = offsetToCurrentEdit;
	}


	public short getLenUserName() {
		return m_lenUserName;
	}


	public void setLenUserName(short lenUserName) {
		m_lenUserName = lenUserName;
	}


	public short getDocFileVersion() {
		return m_docFileVersion;
	}


	public void setDocFileVersion(short docFileVersion) {
		m_docFileVersion = docFileVersion;
	}


	public byte getMajorVersion() {
		return m_majorVersion;
	}


	public void setMajorVersion(byte majorVersion) {
		m_majorVersion = majorVersion;
	}


	public byte getMinorVersion() {
		return m_minorVersion;
	}


	public void setMinorVersion(byte minorVersion) {
		m_minorVersion = minorVersion;
	}


	public short getUnused() {
		return m_unused;
	}


	public void setUnused(short unused) {
		m_unused = unused;
	}


	/**
	 * This decodes the whole stored array, so m_ansiUserName must already be set by a constructor
	 * or setter; the default constructor leaves it null.
	 */
	public String getAnsiUserNameString() {
		return StringUtil.getFromCompressedUnicode(m_ansiUserName, 0, m_ansiUserName.length);
	}
	public void setAnsiUserNameString(String ansiUserName) {
		this.m_ansiUserName = new byte[ansiUserName.length()];
		StringUtil.putCompressedUnicode(ansiUserName, m_ansiUserName, 0);
		m_lenUserName = (short)m_ansiUserName.length;
	}
	
	public byte[] getAnsiUserName() {
		return m_ansiUserName;
	}
	public void setAnsiUserName(byte[] ansiUserName) {
		this.m_ansiUserName = ansiUserName;
		m_lenUserName = (short)m_ansiUserName.length;
	}
	


	public int getRelVersion() {
		return m_relVersion;
	}


	public void setRelVersion(int relVersion) {
		m_relVersion = relVersion;
	}


	public String getUnicodeUserNameString()
	{
		return StringUtil.getFromUnicodeLE(m_unicodeUserName);
	}
	public void setUnicodeUserNameString(String unicodeUserName) {
		// This uses two bytes per char, and m_lenUserName is set to the char count, which keeps it
		// comparable with the single-byte name length.
		this.m_unicodeUserName = new byte[unicodeUserName.length()*2];
		StringUtil.putUnicodeLE(unicodeUserName, m_unicodeUserName, 0);
		m_lenUserName = (short)( m_unicodeUserName.length/2 );
	}
	public byte[] getUnicodeUserName() {
		return m_unicodeUserName;
	}

	public void setUnicodeUserName(byte[] unicodeUserName) {
		this.m_unicodeUserName = unicodeUserName;
		m_lenUserName = (short)( m_unicodeUserName.length/2 );
	}

	
	public String getLastEditUser() {
		return m_lastEditUser;
	}


	public void setLastEditUser(String lastEditUser) {
		m_lastEditUser = lastEditUser;
	}
	
	/**
	 * The output comes only from the scalar fields and m_lastEditUser. The stored name arrays,
	 * m_size and m_unused are not written.
	 */
	@Override
	public void writeOut(OutputStream out) throws IOException {
		// Header, fixed fields, ANSI name, release version and Unicode name
		int size = 32 + (3*m_lastEditUser.length());

		// Grab the header
		byte[] contents = new byte[size];
		// Example for a 5-char user: size is 32 + 15 = 47 bytes. That is 8 header bytes and 20
		// fixed bytes, then 5 name bytes at 28, the release version at 33, and 10 Unicode bytes at
		// 37.
		System.arraycopy(atomHeader, 0, contents, 0, atomHeader.length);

		// The record length excludes the 8-byte header. It is 20 fixed bytes, 4 for the release
		// version and 3 bytes per char for the two names, so 39 in the example.
		int atomSize = 24 + 3*m_lastEditUser.length();
		
		LittleEndian.putInt(contents, 4, atomSize);

		// Size of the fixed part of this atom
		LittleEndian.putInt(contents, 8, 0x00000014);
		// Any token other than ENCRYPTED_DOCUMENT is written as the unencrypted token bytes.
		System.arraycopy(m_headerToken == ENCRYPTED_DOCUMENT ? encHeaderToken : headerToken, 0, contents, 12, headerToken.length);
		LittleEndian.putInt(contents, 16, m_offsetToCurrentEdit);
		
		
		// Always write out the username as compressed
		byte[] userN = new byte[m_lastEditUser.length()];
		StringUtil.putCompressedUnicode(m_lastEditUser, userN, 0);
		// Ok, write out the Latin1/ASCII one
		LittleEndian.putShort(contents, 20, (short)userN.length);
		
		LittleEndian.putShort(contents, 22, this.m_docFileVersion);
		
		contents[24] = this.m_majorVersion;
		contents[25] = this.m_minorVersion;
		// unused padding bytes
		contents[26] = (byte)0;
		contents[27] = (byte)0;
		System.arraycopy(userN, 0, contents, 28, userN.length);
		// The release version sits directly after the single-byte name, so its offset moves with
		// the name length.
		LittleEndian.putInt(contents, 28 + userN.length, this.m_relVersion);
		
		// And do the same with a Unicode one
		byte[] userU = new byte[m_lastEditUser.length() * 2];
		StringUtil.putUnicodeLE(m_lastEditUser, userU, 0);
		// Ok, write out the Unicode one
		System.arraycopy(userU, 0, contents, 28+userN.length+4, userU.length);
		
		out.write(contents);
	}
}
