/*
 * Provides the RC4 cipher keyed through MD5 for the older scheme. genH1 turns the password and
 * salt into a 16-byte intermediate hash stored in the info object. initBlock hashes the first 5
 * bytes of that hash with a block number, giving a 16-byte RC4 key per block. Construction either
 * checks a password against the header's encrypted verifier and hash, or fills the header with a
 * fresh random salt and verifier; passwords are limited to 16 characters.
 */
package com.lanrobex.office.crypto.rc4;

import android.annotation.SuppressLint;

import com.lanrobex.office.crypto.CryptionInfo;
import com.lanrobex.office.exceptions.PasswordInvalidException;
import com.lanrobex.office.exceptions.UnsupportedCryptographyException;

import java.io.UnsupportedEncodingException;
import java.security.DigestException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import com.google.common.base.Preconditions;

/**
 * Implementation of RC4 encryption as described in "[MS-OFFCRYPTO]"
 */
public class RC4Encryption extends RC4Base {

	/**
	 * Holds the intermediate hash, so ciphers made by createCipher can rekey per block without the
	 * password.
	 */
	public static class RC4EncryptionInfo extends CryptionInfo {
		private byte[] h1 = new byte[16];

		@Override
		public RC4Base createCipher() {
			return new RC4Encryption(this);
		}

	}

	private MessageDigest digest;
	private RC4EncryptionInfo info;

	/**
	 * Shares the given info; the RC4 state stays unkeyed until initBlock runs.
	 */
	private RC4Encryption(final RC4EncryptionInfo info) {
		createMDContext();
		this.info = info;
	}

	/**
	 * Construct Encryption object, create Encryption information
	 */
	public RC4Encryption(final String password,
			final RC4EncryptionHeader header)
			throws UnsupportedCryptographyException {
		this(password, header, false);
	}

	/**
	 * Construct Encryption object; verifies the password against existing
	 * Encryption information or creates new Encryption information
	 */
	public RC4Encryption(final String password,
			final RC4EncryptionHeader header, final boolean verify)
			throws UnsupportedCryptographyException, PasswordInvalidException {
		createMDContext();
		// The info must exist before either branch, since genH1 writes its result into info.h1.
		this.info = new RC4EncryptionInfo();
		if (verify)
			verifyPassword(password, header);
		else
			createStructFromPassword(password, header);
	}

	private void createMDContext() throws UnsupportedCryptographyException {
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			throw new UnsupportedCryptographyException(e);
		}
	}

	/**
	 * Assumed password&lt;&#061;16
	 */
	private void genH1(final String password, final byte[] salt)
			throws UnsupportedCryptographyException {
		final int passwordLength = password.length();

		// A longer password throws IllegalArgumentException here, whereas verifyPassword checks
		// first and throws PasswordInvalidException instead.
		Preconditions.checkArgument(passwordLength <= 16);

		/*
		 *  Hn is MD5 binary digest output (final block is 16 bytes)
		 */
		try {
			final byte[] h0 = digest.digest(password.getBytes("UTF-16LE"));

			// Feeds sixteen copies of the first 5 bytes of h0, each followed by the salt, into one
			// MD5 run. With a 16-byte salt that is 16 × (5 + 16) = 336 bytes.
			for (int i = 0; i < 16; i++) {
				digest.update(h0, 0, 5);
				digest.update(salt);
			}

			// Writes the 16-byte MD5 result directly into info.h1.
			digest.digest(info.h1, 0, 16);

		} catch (UnsupportedEncodingException e) {
			throw new UnsupportedCryptographyException(e);
		} catch (DigestException e) {
			throw new UnsupportedCryptographyException(e);
		}
	}

	/**
	 * Create EncryptionHeader content from password
	 * @param password
	 * @param eh
	 */
	@SuppressLint("TrulyRandom")
	private void createStructFromPassword(final String password,
			final RC4EncryptionHeader eh)
			throws UnsupportedCryptographyException {
		Preconditions.checkArgument(password.length() <= 16);

		try {
			final SecureRandom random = new SecureRandom();
			random.nextBytes(eh.salt);
			random.nextBytes(eh.encryptedVerifier);

			/*
			 * Set encryptedVerifierHash
			 */
			digest.update(eh.encryptedVerifier, 0, 16);
			// The hash of the plain verifier is taken before encryption, because verification
			// compares against it after decrypting.
			digest.digest(eh.encryptedVerifierHash, 0, 16);

			genH1(password, eh.salt);

			// The verifier and its hash share one keystream from block 0, the hash using bytes 16
			// to 31, so verification must decrypt them in the same order.
			initBlock(0);
			crypt(eh.encryptedVerifier, 0, 16);
			crypt(eh.encryptedVerifierHash, 0, 16);
		} catch (final DigestException e) {
			throw new UnsupportedCryptographyException(e);
		} 
	}

	/**
	 * Verify password
	 * 
	 * @param password
	 * @param header Information
	 */
	private void verifyPassword(final String password,
			final RC4EncryptionHeader header)
			throws UnsupportedCryptographyException, PasswordInvalidException {

		// Over-long passwords are reported as wrong passwords instead of reaching the precondition
		// in genH1.
		if (password.length() > 16) {
			throw new PasswordInvalidException();
		}
		
		try {
			genH1(password, header.salt);
			final byte[] encryptedVerifier = new byte[16];
			final byte[] encryptedVerifierHash = new byte[16];

			System.arraycopy(header.encryptedVerifier, 0, encryptedVerifier, 0, 16);
			System.arraycopy(header.encryptedVerifierHash, 0, encryptedVerifierHash, 0, 16);
			
			initBlock(0);
			crypt(encryptedVerifier, 0, 16);
			crypt(encryptedVerifierHash, 0, 16);

			// Reuses the decrypted verifier's buffer for its own MD5, then compares that with the
			// decrypted hash; any difference means the password does not match.
			digest.update(encryptedVerifier, 0, 16);
			digest.digest(encryptedVerifier, 0, 16);
			if (!Arrays.equals(encryptedVerifier, encryptedVerifierHash)) {
				throw new PasswordInvalidException();
			}
		} catch (final DigestException e) {
			throw new UnsupportedCryptographyException(e);
		}
	}

	@Override
	public void initBlock(final int block) {
		// Only 5 bytes of h1 go into the hash, followed by the block number as four little-endian
		// bytes; for example, block 2 adds 02 00 00 00. The full 16-byte MD5 becomes the RC4 key.
		digest.update(info.h1, 0, 5);
		digest.update((byte) ((block >> 0) & 0xFF));
		digest.update((byte) ((block >> 8) & 0xFF));
		digest.update((byte) ((block >> 16) & 0xFF));
		digest.update((byte) ((block >> 24) & 0xFF));

		final byte[] key = digest.digest();
		this.prepareKey(key, 16);
	}

	@Override
	public CryptionInfo getCryptionInfo() {
		return this.info;
	}
}
