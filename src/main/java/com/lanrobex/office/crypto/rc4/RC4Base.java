/*
 * Implements the RC4 stream cipher used by the document encryption classes. prepare_key runs the
 * key schedule into an RC4Key, and rc4 XORs a buffer with the keystream while advancing that key's
 * indices. Each instance keeps one key, which subclasses reset through prepareKey from initBlock.
 * The keystream continues across crypt and skip calls, so bytes must be processed in stream order
 * after initBlock.
 */
package com.lanrobex.office.crypto.rc4;

import com.lanrobex.office.crypto.CryptionInfo;
import com.lanrobex.office.crypto.Crypto;

public abstract class RC4Base implements Crypto {

	protected static final int STATE_LENGTH = 256;

	private RC4Key key = new RC4Key();
	private byte[] oneByte = new byte[1];

	/**
	 * initialize is the engine state machine based on the key bytes.
	 */
	public static void prepare_key(byte[] key_data_ptr, int key_data_len,
			RC4Key key) {
		byte[] engineState = key.state;
		for (int i = 0; i < STATE_LENGTH; ++i) {
			engineState[i] = (byte) i;
		}
		key.x = 0;
		key.y = 0;
		int i1 = 0;
		int i2 = 0;
		for (int i = 0; i < STATE_LENGTH; ++i) {
			// Masking after the sum gives the value modulo 256 even when the signed state byte is
			// negative. For example, key byte 255 plus state -1 plus 3 gives 257, which masks to
			// 1, the same as (255 + 255 + 3) mod 256.
			i2 = (key_data_ptr[i1] & 0xff) + engineState[i] + i2 & (STATE_LENGTH-1);
			byte tmp = engineState[i];
			engineState[i] = engineState[i2];
			engineState[i2] = tmp;
			// Cycles through the key bytes; key_data_len must be positive and no larger than the
			// array.
			i1 = (i1 + 1) % key_data_len;
		}
	}

	/**
	 * Encrypt/Decrypt a buffer of bytes using the EngineRecord
	 */
	public static void rc4(byte[] buffer, int offset, int len, RC4Key key) {
		int x = key.x;
		int y = key.y;
		byte[] engineState = key.state;
		for (int i = 0; i < len; ++i) {
			x = x + 1 & (STATE_LENGTH-1);
			y = engineState[x] + y & (STATE_LENGTH-1);
			byte tmp = engineState[x];
			engineState[x] = engineState[y];
			engineState[y] = tmp;
			int xorIndex = engineState[x] + engineState[y] & (STATE_LENGTH-1);
			buffer[offset + i] ^= engineState[xorIndex];
		}
		key.x = x;
		key.y = y;
	}

	protected RC4Base() {
		// do nothing
	}

	protected void prepareKey(byte[] key, int keyLength) {
		prepare_key(key, keyLength, this.key);
	}

	@Override
	public void crypt(byte[] buffer, int offset, int len) {
		rc4(buffer, offset, len, key);
	}

	@Override
	public void skip(int numberOfBytes) {
		// Advances the keystream by encrypting and discarding one byte at a time, so the next
		// crypt lines up with a later stream offset.
		for (; numberOfBytes > 0; numberOfBytes--)
			crypt(oneByte, 0, 1);
	}

	@Override
	public abstract void initBlock(int block);

	@Override
	public abstract CryptionInfo getCryptionInfo();

}
