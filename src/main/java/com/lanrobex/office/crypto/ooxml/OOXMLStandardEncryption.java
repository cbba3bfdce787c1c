/*
 * Parses and validates a standard encryption info block: flags, an AES header whose algorithm id
 * must match its key size, a SHA-1 hash id, and a verifier whose hash size must be 20.
 */
package com.lanrobex.office.crypto.ooxml;

import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.office.crypto.rc4.EncryptionHeader;
import com.lanrobex.office.crypto.rc4.EncryptionVerifier;
import com.lanrobex.office.exceptions.FileCorruptedException;
import com.lanrobex.office.exceptions.UnsupportedCryptographyException;

import java.io.IOException;
import java.io.InputStream;

public class OOXMLStandardEncryption {
	
	public final EncryptionHeader header; 
	public final EncryptionVerifier verifier;
	
	public OOXMLStandardEncryption(InputStream in) throws FileCorruptedException, IOException {
		checkFlags(LittleEndian.readInt(in));
		this.header = new EncryptionHeader(in);
		checkFlags(header.flags);
		int keySize = 0;
		switch (header.algId) {
		// Each AES id maps to exactly one key size in bits; any other id is treated as corrupt.
		case 0x660E:
			keySize = 128;
			break;
		case 0x660F:
			keySize = 192;
			break;
		case 0x6610:
			keySize = 256;
			break;
		default:
			throw new FileCorruptedException();
		}
		if (header.keySize != keySize)
			throw new FileCorruptedException();
		if (header.hashId != 0x8004) // 0x8004 = SHA-1
			throw new FileCorruptedException();
		this.verifier = new EncryptionVerifier(in, 32); // use fixed size because hashSize should be 20.
		if (verifier.verifierHashSize != 20) // incorrect hash size
			throw new FileCorruptedException();
	}
	

	private void checkFlags(int flags) throws FileCorruptedException {
		// Only the bits in 0x3C are kept and they must equal exactly 0x24: 0x24 passes, while 0x04
		// or 0x3C fails.
		flags &= 0x3C;
		if (flags != 0x24) {
			throw new UnsupportedCryptographyException();
		}
	}

}
