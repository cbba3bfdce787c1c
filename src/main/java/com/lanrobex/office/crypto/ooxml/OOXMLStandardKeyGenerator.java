/*
 * Derives a fixed-length encryption key from a password and salt by iterated hashing. GenerateKey
 * hashes the salt followed by the UTF-16LE password. theCycle then rehashes that value 50000 times
 * in place, and one more hash adds a zero block counter. The result goes to DeriveKey, and only
 * its first KEY_SIZE bytes are kept. The caller's MessageDigest is reused for every step, so
 * nothing else may use it meanwhile.
 */
package com.lanrobex.office.crypto.ooxml;

import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.office.exceptions.UnsupportedFileFormatException;
import com.lanrobex.util.ProgressObserver;

import java.io.UnsupportedEncodingException;
import java.security.DigestException;
import java.security.MessageDigest;

class OOXMLStandardKeyGenerator {

	/**
	 * Pads HFINAL to 64 bytes XORed with 0x36 and hashes it. A second hash, padded with 0x5C, is
	 * appended only when VERIFIER_HASH_SIZE does not exceed KEY_SIZE; for example, SHA-1 with a
	 * 32-byte key gives 40 bytes. HFINAL must not be longer than 64 bytes.
	 */
	private static byte[] DeriveKey(final byte[] HFINAL,
			final MessageDigest md, final int VERIFIER_HASH_SIZE,
			final int KEY_SIZE) {

		final byte[] X1 = new byte[64];

		for (int i = 0; i < HFINAL.length; i++) {
			X1[i] = (byte) (HFINAL[i] ^ 0x36);
		}
		for (int i = HFINAL.length; i < X1.length; i++) {
			X1[i] = 0x36;
		}
		final byte[] X1N = md.digest(X1);

		if (VERIFIER_HASH_SIZE > KEY_SIZE)
			return X1N;

		final byte[] X2 = new byte[64];
		for (int i = 0; i < HFINAL.length; i++) {
			X2[i] = (byte) (HFINAL[i] ^ 0x5C);
		}
		for (int i = HFINAL.length; i < X2.length; i++) {
			X2[i] = 0x5C;
		}
		final byte[] X2N = md.digest(X2);
		final byte[] X = new byte[X1N.length + X2N.length];
		System.arraycopy(X1N, 0, X, 0, X1N.length);
		System.arraycopy(X2N, 0, X, X1N.length, X2N.length);
		return X;
	}

	public static byte[] GenerateKey(byte[] salt, MessageDigest digest,
			String password, final ProgressObserver progressObserver,
			int VERIFIER_HASH_SIZE, int KEY_SIZE)
			throws UnsupportedFileFormatException {

		try {
			digest.update(salt);

			final byte[] passwordBytes = password.getBytes("UTF-16LE");
			byte[] Hn = digest.digest(passwordBytes);

			// Hn is overwritten in place, so afterwards it holds the result of the last iteration.
			theCycle(Hn, digest, progressObserver);

			digest.update(Hn);
			final byte[] iterator = new byte[4];
			LittleEndian.putInt(iterator, 0, 0);
			byte[] HFinal = digest.digest(iterator);

			byte[] DERIVED_KEY = DeriveKey(HFinal, digest, VERIFIER_HASH_SIZE,
					KEY_SIZE);
			// KEY_SIZE must not exceed the derived length; with SHA-1 and KEY_SIZE 16, the 20-byte
			// first hash is cut to 16 bytes.
			final byte[] realKey = new byte[KEY_SIZE];
			System.arraycopy(DERIVED_KEY, 0, realKey, 0, realKey.length);

			return realKey;
		} catch (UnsupportedEncodingException e) {
			throw new UnsupportedFileFormatException();
		}
	}

	private static void theCycle(byte[] hn, MessageDigest digest,
			ProgressObserver observer) {

		try {
			final byte[] iterator = new byte[4];

			// The counter reaches 50 after iterations 50, 100, up to 49950, so an observer gets
			// 999 notifications numbered 1 to 999. Without an observer the counter just keeps
			// growing, which is harmless.
			for (int i = 0, progressUpdateCycle = 0, cycle = 0; i < 50000; i++, progressUpdateCycle++) {
				LittleEndian.putInt(iterator, 0, i);
				digest.update(iterator);
				digest.update(hn);
				// Writes the digest back into hn, which must be at least the digest length; the
				// caller sees the new value through the shared array.
				digest.digest(hn, 0, hn.length);
				if (observer != null && progressUpdateCycle == 50) {
					progressUpdateCycle = 0;
					cycle++;
					observer.notifyProgress(cycle);
				}
			}
		} catch (DigestException e) {
			throw new RuntimeException(e);
		}

	}

}
