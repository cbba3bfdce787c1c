package com.lanrobex.office.drawing.oliveart.blip;

import com.lanrobex.office.drawing.oliveart.constant.OliveBlipType;
import com.lanrobex.office.drawing.util.LittleEndian;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class OliveArtPicture implements OliveBlipType, Serializable {

	private static final long serialVersionUID = 5491880081098867831L;

	public static final int EMU_PER_POINT = 12700;

	/**
	 * Returns the type of the picture.
	 * 
	 * @see #typeToExtension(int)
	 */
	public abstract int getType();

	/**
	 * Returns the raw image data.
	 * 
	 * @return the raw image data.
	 */
	public abstract byte[] getData() throws IOException;

	public abstract void setData(byte[] data) throws IOException;

	/**
	 * Gets the size of the picture data in bytes.
	 * 
	 * @return the length of the data returned by {@link #getData()}.
	 */
	public int getSize() throws IOException {
		// This is computed from getData on every call and never cached.
		return getData().length;
	}

	protected abstract int getSignature();

	protected static final int CHECKSUM_SIZE = 16;

	private byte[] m_rawdata;

	protected int m_offset;

	public byte[] getRawData() {

		return m_rawdata;
	}

	public void setRawData(byte[] data) {
		m_rawdata = data;
	}

	public int getOffset() {
		return m_offset;
	}

	public void setOffset(int offset) {
		m_offset = offset;
	}

	/**
	 * Gets the UID, the first 16 bytes of the raw data.
	 * 
	 * @return the UID
	 */
	public byte[] getUID() {
		byte[] uid = new byte[CHECKSUM_SIZE];

		// The raw data must be at least 16 bytes long; shorter data makes arraycopy throw, and
		// unset raw data fails on null.
		System.arraycopy(m_rawdata, 0, uid, 0, uid.length);

		return uid;
	}

	/**
	 * Gets the MD5 checksum of the given data.
	 * 
	 * @param data
	 *            the data
	 * 
	 * @return the checksum of the given data
	 */
	public static byte[] getChecksum(byte[] data) {

		MessageDigest messageDigest;
		try {
			// MD5 digests are 16 bytes, the same as CHECKSUM_SIZE.
			messageDigest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			// No exception is expected to happen here if the JDK works properly
			throw new RuntimeException(e.getMessage());
		}

		messageDigest.update(data);

		return messageDigest.digest();
	}

	/**
	 * Writes an 8-byte header (signature, type + 0xF018, raw length) and then the raw data. For
	 * example, PNG type 6 gives 0xF01E. Keep this in step with write(OutputStream).
	 */
	public void write(OLEOutputStream2 dataStream) throws IOException {
		byte[] data;

		// 16 bit signature value
		data = new byte[2];
		LittleEndian.putUShort(data, 0, getSignature());
		dataStream.write(data);

		// 16 bit type -> 61464 + picture type
		data = new byte[2];
		LittleEndian.putUShort(data, 0, getType() + 0xF018);
		dataStream.write(data);

		byte[] rawdata = getRawData();

		// 32 bit size of the raw ArtPicture (disregarding the header)
		data = new byte[4];
		LittleEndian.putInt(data, 0, rawdata.length);
		dataStream.write(data);

		dataStream.write(rawdata);
	}

	/**
	 * This uses the same layout as the OLEOutputStream2 overload.
	 */
	public void write(OutputStream out) throws IOException {
		byte[] data;

		// 16 bit signature value
		data = new byte[2];
		LittleEndian.putUShort(data, 0, getSignature());
		out.write(data);

		// 16 bit type -> 61464 + picture type
		data = new byte[2];
		LittleEndian.putUShort(data, 0, getType() + 0xF018);
		out.write(data);

		byte[] rawdata = getRawData();

		// 32 bit size of the raw ArtPicture (disregarding the header)
		data = new byte[4];
		LittleEndian.putInt(data, 0, rawdata.length);
		out.write(data);

		out.write(rawdata);
	}

	/**
	 * Returns the file extension for a certain type.
	 * 
	 * @param type
	 *            See {@link #getType()}.
	 * 
	 * @return the extension, or ".dat" for an unknown type
	 */
	public static String typeToExtension(int type) {
		String strExtension = "";
		switch (type) {
		case oliveblipEMF:
			strExtension = ".emf";
			break;
		case oliveblipWMF:
			strExtension = ".wmf";
			break;
		case oliveblipPICT:
			strExtension = ".pict";
			break;
		case oliveblipJPEG:
			strExtension = ".jpeg";
			break;
		case oliveblipPNG:
			strExtension = ".png";
			break;
		case oliveblipDIB:
			strExtension = ".dib";
			break;
		default:
			strExtension = ".dat";
			break;
		}
		return strExtension;
	}

	/**
	 * Creates an empty picture with a given type.
	 * 
	 * @param type
	 *            See {@link #getType()}.
	 * 
	 * @return the new picture
	 * @throws IllegalArgumentException
	 *             If the type is unknown.
	 */
	public static OliveArtPicture create(int type) {
		// Type numbers must stay aligned with typeToExtension. Unlike that method, unknown types
		// are rejected here instead of falling back to a default.
		OliveArtPicture pict = null;

		switch (type) {
		case oliveblipEMF:
			pict = new OliveArtEMF();
			break;
		case oliveblipWMF:
			pict = new OliveArtWMF();
			break;
		case oliveblipPICT:
			pict = new OliveArtPICT();
			break;
		case oliveblipJPEG:
			pict = new OliveArtJPEG();
			break;
		case oliveblipPNG:
			pict = new OliveArtPNG();
			break;
		case oliveblipDIB:
			pict = new OliveArtDIB();
			break;
		default:
			throw new IllegalArgumentException("Unsupported picture type: "
					+ type);
		}

		return pict;
	}

	/**
	 * Gets the header of the ArtPicture containing signature, raw data size,
	 * and the first 16 bytes of the raw data.
	 * 
	 * @return the header of the ArtPicture.
	 */
	public byte[] getHeader() {
		// The header is 24 bytes: the signature as a 4-byte int at 0, the raw length at 4, and the
		// first 16 raw bytes at 8. Unlike write, the signature here takes four bytes.
		byte[] header = new byte[24];

		LittleEndian.putInt(header, 0, getSignature());
		LittleEndian.putInt(header, 4, getRawData().length);
		System.arraycopy(m_rawdata, 0, header, 8, CHECKSUM_SIZE);

		return header;
	}
}
