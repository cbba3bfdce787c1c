/*
 * Holds the fields of an encryption header record and converts them to and from their
 * little-endian stream layout. The layout is a 4-byte length, then eight 4-byte fields (flags, a
 * zero extra size, algorithm, hash, key size, provider type and two reserved), then the provider
 * name in UTF-16LE. One constructor takes field values for writing; the other parses a stream
 * positioned at the length field.
 */
package com.lanrobex.office.crypto.rc4;

import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.office.exceptions.FileCorruptedException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EncryptionHeader {

	public final static int FLAG_CryptoAPI = 0x0004;
	public final static int FLAG_DocProps = 0x0008;
	public final static int FLAG_External = 0x0010;
	public final static int FLAG_AES = 0x0020;

	public final static int ALG_ID_RC4 = 0x6801;
	public final static int ALG_ID_AES128 = 0x660E;
	public final static int ALG_ID_AES192 = 0x660F;
	public final static int ALG_ID_AES256 = 0x6610;

	public final static int ALG_ID_HASH_SHA1 = 0x8004;

	public final int flags;
	public final int algId;
	public final int hashId;
	public final int keySize;
	public final int providerType;
	/**
	 * NOTE This value is a codepage independent and is the null terminated utf16le
	 * value
	 */
	public final String csp;

	public EncryptionHeader(final int flags, final int algId, final int hashId,
			final int keySize, final int providerType, final String csp) {
		super();
		this.flags = flags;
		this.algId = algId;
		this.hashId = hashId;
		this.keySize = keySize;
		this.providerType = providerType;
		this.csp = csp;
	}

	/**
	 * The leading length counts every byte after it. Each fixed field read is subtracted from it,
	 * so what remains is the provider name; for example, a length of 40 leaves 8 bytes of name. A
	 * nonzero extra size, or a length under 32, is rejected as corrupt.
	 */
	public EncryptionHeader(final InputStream is) throws IOException {
		int length = LittleEndian.readInt(is);
		flags = LittleEndian.readInt(is);
		length -= 4;

		final int sizeExtra = LittleEndian.readInt(is);
		length -= 4;
		if (sizeExtra != 0)
			throw new FileCorruptedException();

		algId = LittleEndian.readInt(is);
		length -= 4;
		hashId = LittleEndian.readInt(is);
		length -= 4;
		keySize = LittleEndian.readInt(is);
		length -= 4;
		providerType = LittleEndian.readInt(is);
		length -= 4;
		// Skips the two reserved 4-byte fields.
		is.skip(8);
		length -= 8;

		if (length < 0) {
			throw new FileCorruptedException();
		}
		final byte[] cspBuf = readBytes(is, length);
		csp = new String(cspBuf, "UTF-16LE");
	}

	/**
	 * Reads exactly length bytes in chunks of at most 4096, looping because read may return fewer.
	 * An early end of stream counts as corruption, and a zero length yields an empty array.
	 */
	private static byte[] readBytes(final InputStream is, final int length)
			throws IOException {
		final byte[] chunk = new byte[4096];
		final ByteArrayOutputStream out = new ByteArrayOutputStream(
				Math.min(length, chunk.length));
		int remaining = length;
		while (remaining > 0) {
			final int n = is.read(chunk, 0, Math.min(remaining, chunk.length));
			if (n < 0) {
				throw new FileCorruptedException();
			}
			out.write(chunk, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	/**
	 * Writes the layout the stream constructor reads, adding a two-byte zero terminator after the
	 * name. headerSize counts the 32 fixed bytes, the name and the terminator, and the return
	 * value adds the 4-byte length field itself; for example, a 10-byte name gives 44 + 4 = 48.
	 */
	public int write(final OutputStream os) throws IOException {
		final byte[] cspBuf = csp.getBytes("UTF-16LE");
		final int headerSize = 34 + cspBuf.length;

		LittleEndian.putInt(headerSize, os);

		LittleEndian.putInt(flags, os);
		LittleEndian.putInt(0, os);
		LittleEndian.putInt(algId, os);
		LittleEndian.putInt(hashId, os);
		LittleEndian.putInt(keySize, os);
		LittleEndian.putInt(providerType, os);
		LittleEndian.putInt(0, os);
		LittleEndian.putInt(0, os);
		os.write(cspBuf);
		LittleEndian.putShort(os, (short) 0);

		return headerSize + 4;
	}
}
