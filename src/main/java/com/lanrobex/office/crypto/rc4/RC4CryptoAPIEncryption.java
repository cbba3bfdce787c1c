/*
 * Provides the RC4 cipher keyed through SHA-1 for the CryptoAPI scheme. A base hash of the salt
 * and UTF-16LE password is computed once and kept, with the key length, in an info object.
 * initBlock hashes that base with a block number to rekey the cipher. Construction either checks a
 * password against a header's encrypted verifier, or fills the header with a new random salt and
 * verifier.
 */
package com.lanrobex.office.crypto.rc4;

import android.annotation.SuppressLint;

import com.lanrobex.office.crypto.CryptionInfo;
import com.lanrobex.office.exceptions.PasswordInvalidException;
import com.lanrobex.office.exceptions.UnsupportedCryptographyException;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Implementation of RC4 CryptoAPI encryption as described in "[MS-OFFCRYPTO]"
 */
public class RC4CryptoAPIEncryption extends RC4Base {

	/**
	 * Carries the base hash and the key length in bytes, so ciphers made by createCipher need no
	 * password.
	 */
	public static class RC4CryptoAPIEncryptionInfo extends CryptionInfo {
		private byte[] h0;
		private int keySize;

		@Override
		public RC4Base createCipher() {
			return new RC4CryptoAPIEncryption(this);
		}
	}

	private MessageDigest digest;
	private RC4CryptoAPIEncryptionInfo info;

	/**
	 * Starts with an unkeyed RC4 state; initBlock must run before any crypt.
	 */
	private RC4CryptoAPIEncryption(final RC4CryptoAPIEncryptionInfo info) {
		createMDContext();
		this.info = info;
	}

	public RC4CryptoAPIEncryption(final String password,
			final RC4CryptoAPIEncryptionHeader header)
			throws UnsupportedCryptographyException {
		this(password, header, false);
	}

	public RC4CryptoAPIEncryption(final String password,
			final RC4CryptoAPIEncryptionHeader header, final boolean verify)
			throws UnsupportedCryptographyException {
		createMDContext();
		if (verify)
			verifyPassword(password, header);
		else
			createStructFromPassword(password, header);
	}

	/**
	 * One SHA-1 instance serves every hashing step of this object, relying on digest() resetting
	 * it between uses.
	 */
	private void createMDContext() {
		try {
			digest = MessageDigest.getInstance("SHA-1");
		} catch (NoSuchAlgorithmException e) {
			throw new UnsupportedCryptographyException();
		}
	}

	private void setInfo(final String password,
			final RC4CryptoAPIEncryptionHeader header)
			throws UnsupportedCryptographyException {
		try {
			this.info = new RC4CryptoAPIEncryptionInfo();
			final byte[] passwordBuf = password.getBytes("UTF-16LE");
			// The salt must already be set, because the base hash covers it.
			digest.update(header.getVerifier().salt);
			digest.update(passwordBuf);
			this.info.h0 = digest.digest();
			// Converts the header's key size from bits to bytes; for example, 128 gives 16 and 40
			// gives 5.
			this.info.keySize = header.getKeySize() >> 3;
		} catch (final UnsupportedEncodingException e) {
			throw new UnsupportedCryptographyException(e);
		}
	}

	@SuppressLint("TrulyRandom")
	private void createStructFromPassword(final String password,
			final RC4CryptoAPIEncryptionHeader header)
			throws UnsupportedCryptographyException {
		final EncryptionVerifier headerVerifier = header.getVerifier();
		final SecureRandom random = new SecureRandom();
		final byte[] verifier = new byte[16];
		random.nextBytes(verifier);
		// Writes the new salt straight into the header's verifier, which setInfo then reads, so
		// these steps must stay in this order.
		random.nextBytes(headerVerifier.salt);

		// The 20-byte SHA-1 of the plain verifier is taken before encryption, because verification
		// compares against it after decrypting.
		final byte[] verifierHash = digest.digest(verifier);
		setInfo(password, header);

		initBlock(0);

		System.arraycopy(verifier, 0, headerVerifier.encryptedVerifier, 0,
				verifier.length);
		System.arraycopy(verifierHash, 0, headerVerifier.encryptedVerifierHash,
				0, verifierHash.length);

		// The verifier and its hash are encrypted with one continuing keystream, the hash using
		// the bytes after the first 16. Verification must decrypt them in the same order.
		crypt(headerVerifier.encryptedVerifier, 0,
				headerVerifier.encryptedVerifier.length);
		crypt(headerVerifier.encryptedVerifierHash, 0,
				headerVerifier.encryptedVerifierHash.length);
	}

	private void verifyPassword(final String password,
			final RC4CryptoAPIEncryptionHeader header)
			 throws UnsupportedCryptographyException {
		setInfo(password, header);
		initBlock(0);

		final byte[] encryptedVerifier = header.getVerifier().encryptedVerifier;
		final byte[] encryptedVerifierHash = header.getVerifier().encryptedVerifierHash;
		// Works on copies, so the header keeps its encrypted values whatever the outcome.
		final byte[] verifier = new byte[encryptedVerifier.length];
		final byte[] verifierHash = new byte[encryptedVerifierHash.length];

		System.arraycopy(encryptedVerifier, 0, verifier, 0,
				encryptedVerifier.length);
		System.arraycopy(encryptedVerifierHash, 0, verifierHash, 0,
				encryptedVerifierHash.length);

		crypt(verifier, 0, verifier.length);
		crypt(verifierHash, 0, verifierHash.length);

		final byte[] calcVerifierHash = digest.digest(verifier);

		// If the decrypted verifier does not hash to the decrypted hash, the password is treated
		// as wrong.
		if (!Arrays.equals(calcVerifierHash, verifierHash)) {
			throw new PasswordInvalidException();
		}
	}

	@Override
	public void initBlock(final int block) {
		// The block number is appended as four little-endian bytes; for example, block 1 adds 01
		// 00 00 00.
		digest.update(this.info.h0, 0, this.info.h0.length);
		digest.update((byte) ((block >> 0) & 0xFF));
		digest.update((byte) ((block >> 8) & 0xFF));
		digest.update((byte) ((block >> 16) & 0xFF));
		digest.update((byte) ((block >> 24) & 0xFF));

		final byte[] hFinal = digest.digest();

		/*
		 * A 40 bit key is zero-padded to 16 bytes
		 */
		if (this.info.keySize == 5) {
			final byte[] encrytionKey = new byte[16];
			System.arraycopy(hFinal, 0, encrytionKey, 0, this.info.keySize);

			this.prepareKey(encrytionKey, 16);
		} else {
			// Other sizes use the first keySize bytes of the 20-byte hash, for example 16 bytes
			// for a 128-bit key.
			this.prepareKey(hFinal, this.info.keySize);
		}
	}

	@Override
	public CryptionInfo getCryptionInfo() {
		return this.info;
	}

}
