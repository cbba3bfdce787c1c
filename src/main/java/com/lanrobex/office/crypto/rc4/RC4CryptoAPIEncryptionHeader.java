/*
 * Parses and builds the CryptoAPI RC4 header: a flags copy, an EncryptionHeader, then an
 * EncryptionVerifier with a 20-byte hash. The stream constructor accepts only RC4 with SHA-1,
 * provider type 1, and a key of 40 to 128 bits in whole bytes. The default constructor prepares a
 * 128-bit header whose verifier RC4CryptoAPIEncryption fills in.
 */
package com.lanrobex.office.crypto.rc4;

import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.office.exceptions.FileCorruptedException;
import com.lanrobex.office.exceptions.UnsupportedCryptographyException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Header of RC4 CryptoAPI encryption as described in "[MS-OFFCRYPTO]"
 */
public class RC4CryptoAPIEncryptionHeader {

	public final String CSP = "Microsoft Enhanced Cryptographic Provider v1.0";

	private static final int VERIFIER_HASH_SIZE = 20;

	private EncryptionHeader header;
	private EncryptionVerifier verifier;
	private int keySize;

	/**
	 * Only the AES, external and CryptoAPI bits are examined. The external bit alone is
	 * unsupported, and the external bit with either other bit is corrupt; otherwise exactly the
	 * CryptoAPI bit must remain. For example, 0x0C passes as 0x04, while 0x24 is unsupported.
	 */
	private static void checkFlags(final int flags)
			throws UnsupportedCryptographyException, FileCorruptedException {
		final int mask = EncryptionHeader.FLAG_AES
				| EncryptionHeader.FLAG_External
				| EncryptionHeader.FLAG_CryptoAPI;
		final int result = flags & mask;

		if (result == EncryptionHeader.FLAG_External) {
			throw new UnsupportedCryptographyException();
		} else if ((result & EncryptionHeader.FLAG_External) != 0) {
			throw new FileCorruptedException();
		} else if (result != EncryptionHeader.FLAG_CryptoAPI) {
			throw new UnsupportedCryptographyException();
		}
	}

	public RC4CryptoAPIEncryptionHeader() {
		this.keySize = 128;
		header = new EncryptionHeader(EncryptionHeader.FLAG_CryptoAPI
				| EncryptionHeader.FLAG_DocProps,
				EncryptionHeader.ALG_ID_RC4,
				EncryptionHeader.ALG_ID_HASH_SHA1, keySize, 1, CSP);
		verifier = new EncryptionVerifier(VERIFIER_HASH_SIZE);
	}

	public RC4CryptoAPIEncryptionHeader(final InputStream in)
			throws UnsupportedCryptographyException, FileCorruptedException,
			IOException {

		// The flags appear once before the header record and again inside it, and both copies are
		// checked.
		final int flag = LittleEndian.readInt(in);
		checkFlags(flag);

		header = new EncryptionHeader(in);
		checkFlags(header.flags);
		if (header.algId != EncryptionHeader.ALG_ID_RC4) {
			throw new UnsupportedCryptographyException();
		}
		if (header.hashId != EncryptionHeader.ALG_ID_HASH_SHA1) {
			throw new UnsupportedCryptographyException();
		}

		this.keySize = header.keySize;

		// A stored key size of zero is treated as 40 bits.
		if (this.keySize == 0)
			this.keySize = 40;

		if (this.keySize < 40 || this.keySize > 128)
			throw new UnsupportedCryptographyException();
		// Rejects sizes that are not whole bytes, for example 44 bits.
		if ((this.keySize & 7) != 0)
			throw new UnsupportedCryptographyException();

		/* Only provider type 1 (PROV_RSA_FULL) is accepted */
		if (header.providerType != 0x0001) {
			throw new UnsupportedCryptographyException();
		}

		this.verifier = new EncryptionVerifier(in, VERIFIER_HASH_SIZE);
		// The stored hash size must equal the 20 bytes already read.
		if (this.verifier.verifierHashSize != VERIFIER_HASH_SIZE) {
			throw new UnsupportedCryptographyException();
		}
	}

	public int getKeySize() {
		return keySize;
	}

	public EncryptionHeader getHeader() {
		return header;
	}

	public EncryptionVerifier getVerifier() {
		return verifier;
	}

	/**
	 * Returns the byte count written: 4 for the flags copy, plus what the header and verifier
	 * report.
	 */
	public int write(final OutputStream os) throws IOException {
		LittleEndian.putInt(header.flags, os);
		int length = 4;
		length += header.write(os);
		length += verifier.write(os);
		return length;
	}
}
