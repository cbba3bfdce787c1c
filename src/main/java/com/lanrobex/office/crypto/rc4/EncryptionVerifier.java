/*
 * Holds the salt, encrypted verifier and encrypted verifier hash used to check a password. It
 * reads and writes them in little-endian layout: salt size, 16-byte salt, 16-byte verifier, hash
 * size, then the hash.
 */
package com.lanrobex.office.crypto.rc4;

import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.office.exceptions.FileCorruptedException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EncryptionVerifier {
	public byte[] salt = new byte[16]; /* 16 bytes */
	public byte[] encryptedVerifier = new byte[16]; /* 16 bytes */
	public int verifierHashSize; /* 4 bytes */
	public byte[] encryptedVerifierHash; /* variable */

	/**
	 * Allocates a zeroed hash buffer of the given size, for the caller to fill in.
	 */
	public EncryptionVerifier(final int hashByte) {
		verifierHashSize = hashByte;
		encryptedVerifierHash = new byte[hashByte];
	}

	/**
	 * The caller fixes the hash length, and the stored hash size is only recorded here, not
	 * compared. A salt size other than 16, or any short read, throws FileCorruptedException.
	 */
	public EncryptionVerifier(final InputStream encryptionVerifier,
			final int encryptedVerifierHashLength) throws IOException {
		encryptedVerifierHash = new byte[encryptedVerifierHashLength];

		final int saltSize = LittleEndian.readInt(encryptionVerifier);
		if (saltSize != 16) {
			throw new FileCorruptedException();
		}

		salt = new byte[16];
		if (16 != encryptionVerifier.read(this.salt)) {
			throw new FileCorruptedException();
		}

		if (16 != encryptionVerifier.read(this.encryptedVerifier)) {
			throw new FileCorruptedException();
		}

		this.verifierHashSize = LittleEndian.readInt(encryptionVerifier);
		if (encryptedVerifierHashLength != encryptionVerifier
				.read(this.encryptedVerifierHash)) {
			throw new FileCorruptedException();
		}
	}

	/**
	 * Returns the bytes written: two 4-byte sizes plus the 16-byte salt and verifier make 40, plus
	 * the hash length.
	 */
	public int write(final OutputStream os) throws IOException {
		LittleEndian.putInt(salt.length, os);
		os.write(salt);
		os.write(encryptedVerifier);
		LittleEndian.putInt(verifierHashSize, os);
		os.write(encryptedVerifierHash);

		return 24 + 16 + encryptedVerifierHash.length;
	}
}
