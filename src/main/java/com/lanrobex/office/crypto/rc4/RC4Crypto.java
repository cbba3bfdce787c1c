/*
 * Reads the two version shorts at the start of an encryption info stream and builds the matching
 * RC4 cipher. Version 1.1 selects the MD5-based scheme, and major 2, 3 or 4 with minor 2 selects
 * the CryptoAPI scheme; anything else is unsupported. Both constructors are called with
 * verification on, so a wrong password fails here.
 */
package com.lanrobex.office.crypto.rc4;

import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.office.exceptions.FileCorruptedException;
import com.lanrobex.office.exceptions.PasswordInvalidException;
import com.lanrobex.office.exceptions.UnsupportedCryptographyException;

import java.io.IOException;
import java.io.InputStream;

public final class RC4Crypto {
	private RC4Crypto() {
	}

	public static RC4Base create(final InputStream is, final String password)
			throws UnsupportedCryptographyException, FileCorruptedException,
			IOException, PasswordInvalidException {

		final short major = LittleEndian.readShort(is);
		final short minor = LittleEndian.readShort(is);

		if (major == 1 && minor == 1) {
			final RC4EncryptionHeader header = new RC4EncryptionHeader(is);
			return new RC4Encryption(password, header, true);
		} else if ((major == 2 || major == 3 || major == 4) && (minor == 2)) {
			final RC4CryptoAPIEncryptionHeader header = new RC4CryptoAPIEncryptionHeader(
					is);
			return new RC4CryptoAPIEncryption(password, header, true);
		} else {
			throw new UnsupportedCryptographyException();
		}

	}
}
