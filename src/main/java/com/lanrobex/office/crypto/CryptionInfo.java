package com.lanrobex.office.crypto;

/**
 * The key material of one encrypted document, shared by the ciphers made from it. Each engine
 * keeps its own subclass and makes a fresh {@link Crypto} for every stream that is crypted.
 */
public abstract class CryptionInfo {

	/**
	 * Creates a new cipher, positioned at block 0, over this information.
	 * 
	 * @return the new cipher.
	 */
	public abstract Crypto createCipher();
}
