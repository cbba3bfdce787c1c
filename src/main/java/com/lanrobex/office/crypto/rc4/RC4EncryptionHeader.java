/*
 * Holds the three 16-byte fields of an RC4 header: salt, encrypted verifier and encrypted verifier
 * hash. The stream constructor reads them in that order and write emits them in the same order, so
 * the two round-trip.
 */
package com.lanrobex.office.crypto.rc4;

import com.lanrobex.office.compound.util.LittleEndian;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RC4EncryptionHeader {
	public final byte[] salt = new byte[16];
	public final byte[] encryptedVerifier = new byte[16];
	public final byte[] encryptedVerifierHash = new byte[16];

	public RC4EncryptionHeader() {
	}

	public RC4EncryptionHeader(InputStream is) throws IOException {
		if (is.read(salt) != salt.length)
			throw new IOException();
		if (is.read(encryptedVerifier) != encryptedVerifier.length)
			throw new IOException();
		if (is.read(encryptedVerifierHash) != encryptedVerifierHash.length)
			throw new IOException();
	}

	public void writeVersion(OutputStream os) throws IOException {
		// Emits bytes 01 00 01 00, which are two little-endian 16-bit ones.
		LittleEndian.putShort(os, (short) 1);
		LittleEndian.putShort(os, (short) 1);
	}

	public void write(OutputStream os) throws IOException {
		os.write(salt);
		os.write(encryptedVerifier);
		os.write(encryptedVerifierHash);
	}
}
