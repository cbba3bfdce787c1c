/*
 * Turns a password into a 16-byte XOR mask. The public constructor computes a 32-bit verifier from
 * the password and rejects it unless it equals the stored key. It then derives the mask from the
 * password, padding and the verifier's high word. crypt applies the mask cyclically from a
 * position that skip advances and initBlock resets.
 */
package com.lanrobex.office.crypto.xor;

import com.lanrobex.office.crypto.CryptionInfo;
import com.lanrobex.office.crypto.Crypto;
import com.lanrobex.office.exceptions.PasswordInvalidException;

public class XorEncryption implements Crypto {

	public static class XorEncryptionInfo extends CryptionInfo {
		private byte[] xorArray;

		@Override
		public XorEncryption createCipher() {
			return new XorEncryption(this);
		}
	}


	private XorEncryptionInfo info;

	private int length;
	/**
	 * Index of the next mask byte; crypt and skip keep it within [0, length).
	 */
	private int position;

	private XorEncryption(XorEncryptionInfo info) {
		this.info = info;
		this.length = this.info.xorArray.length;
		this.position = 0;
	}


	public XorEncryption(byte[] password, int key) throws PasswordInvalidException {
		// Only lengths 1 to 15 pass, because createVerifierHigh reads InitialCode[len - 1], which
		// has 15 entries, and createXorArray writes up to result[len] of a 16-byte array.
		if (password.length == 0 || password.length > 15)
			throw new PasswordInvalidException();

		int verifier = createVerifier(password);
		if (verifier != key)
			throw new PasswordInvalidException();

		byte[] xorArray = createXorArray(password, verifier);
		this.info = new XorEncryptionInfo();
		this.info.xorArray = xorArray;
		this.length = this.info.xorArray.length;

		this.position = 0;
	}

	/**
	 * 按照ECMA 376生成Verifier(low word)
	 * 执行hash运算，并得到新的key。
	 * 
	 * @see #createVerifier
	 * @param password pre-char ANSI password 
	 * @return	new key
	 */
	private short createVerifierLow(byte[] password) {
		short verifier = 0;

		int len = password.length;
		// The length is prepended and, since the loop runs backwards, it is mixed in last. For
		// {0x41}: 0x41, then rotate to 0x82, XOR with length 1 gives 0x83, and the final XOR with
		// 0xCE4B gives 0xCEC8.
		byte[] passwordArray = new byte[len + 1];
		passwordArray[0] = (byte) password.length;
		System.arraycopy(password, 0, passwordArray, 1, len);

		len++;

		for (int i = len - 1; i >= 0; i--) {
			byte passwordByte = passwordArray[i];
			// Rotates the 15-bit value left by one: bit 14 wraps to bit 0 and bit 15 stays clear.
			int intermediate1 = ((verifier & 0x4000) == 0 ? 0 : 1);
			int intermediate2 = ((verifier << 1) & 0x7fff);
			int intermediate3 = intermediate1 | intermediate2;
			verifier = (short) (intermediate3 ^ (passwordByte & 0xff));
		}

		return (short) (verifier ^ 0xCE4B);
	}

	/**
	 * 按照ECMA 376生成Verifier(high word)
	 * 
	 * @see #createVerifier
	 * @param password pre-char ANSI password 
	 * @return	new key
	 */
	private short createVerifierHigh(byte[] password) {
		int len = password.length;
		short verifier = InitialCode[len - 1];

		// Each byte consumes seven matrix entries walking down from index 0x68, so a 15-byte
		// password ends at index 0.
		int currentElement = 0x68;
		for (int i = len - 1; i >= 0; i--) {
			byte passwordByte = password[i];
			// Tests bit 6 and then shifts left, so bits 6 down to 0 select entries and bit 7 never
			// does.
			for (int j = 0; j < 7; j++) {
				if ((passwordByte & 0x40) != 0) {
					verifier ^= XorMatrix[currentElement];
				}
				passwordByte <<= 1;
				currentElement--;
			}
		}

		return verifier;
	}

	/**
	 * 高16位为 high word，低16位为 low word
	 * 
	 * @param password pre-char ANSI password 
	 */
	private int createVerifier(byte[] password) {
		int keyHigh = createVerifierHigh(password);

		int keyLow = createVerifierLow(password);

		// The low short is masked so its sign bits stay off the high word; high 0x1234 and low
		// 0xCEC8 give 0x1234CEC8.
		return (keyHigh << 16) | (keyLow & 0xffff);
	}

	/**
	 * 用 verifier 的高16位生成16字节的异或数组
	 * @param password pre-char ANSI password 
	 * @param data verifier
	 */
	private byte[] createXorArray(byte[] password, int data) {
		int len = password.length;
		byte[] result = new byte[16];

		short key = (short) (data >> 16);

		// Mask slot k gets password byte k, or PadArray[k - len] past the password. That byte is
		// XORed with the key's low byte for even k and its high byte for odd k, then rotated right
		// one bit.
		int index = len;

		//奇数
		if (index % 2 == 1) {
			result[index] = xorRor(PadArray[0], (byte) (key >> 8));
			index--;
			byte passwordLastChar = password[len - 1];
			result[index] = xorRor(passwordLastChar, (byte) key);
		}

		while (index > 0) {
			index--;
			result[index] = xorRor(password[index], (byte) (key >> 8));
			index--;
			result[index] = xorRor(password[index], (byte) key);
		}

		index = 15;
		// Fills from index 15 down in pairs so that PadArray[p] lands at index len + p. For len 3
		// this writes PadArray[12] down to PadArray[1] into slots 15 down to 4; for len 15 the
		// loop does not run.
		for (int padIndex = 15 - len; padIndex > 0; padIndex--) {
			result[index] = xorRor(PadArray[padIndex], (byte) (key >> 8));
			index--;
			padIndex--;
			result[index] = xorRor(PadArray[padIndex], (byte) key);
			index--;
		}

		return result;
	}

	/**
	 * 循环右移1位
	 */
	private byte ror(byte b) {
		// Masking before the shift keeps sign bits out, so 0x01 becomes 0x80 and 0x03 becomes
		// 0x81.
		final int v0 = (b & 0xff) >> 1;
		final int v1 = (b << 7);
		return (byte) ((v0 | v1)&0xff);
	}

	/**
	 * 异或后循环右移1位
	 */
	private byte xorRor(byte b1, byte b2) {
		return ror((byte) (b1 ^ b2));
	}

	@Override
	public void crypt(byte[] bytes, int offset, int len) {
		byte[] array = this.info.xorArray;
		for (int i = 0; i < len; i++) {
			byte b = bytes[i + offset];
			byte m = array[this.position];
			// Zero bytes and bytes equal to the mask byte are left as they are, but the position
			// still advances.
			if(b!=0&&b!=m){
				bytes[i+offset] = (byte) (b^m);
			}
			
			this.position++;
			if (this.position == this.length) {
				this.position = 0;
			}
		}
	}

	@Override
	public void skip(int numberOfBytes) {
		this.position += numberOfBytes;
		// Wraps the position; from 10, skipping 20 gives 30 % 16 = 14.
		this.position %= this.length;
	}

	@Override
	public void initBlock(int i) {
		// The block number is not used, so each block restarts at mask byte 0.
		this.position = 0;
	}

	@Override
	public CryptionInfo getCryptionInfo() {
		return this.info;
	}
	
	// 填充数据
	private final static byte[] PadArray = new byte[] {
			(byte) 0xBB, (byte) 0xFF, (byte) 0xFF, (byte) 0xBA,
			(byte) 0xFF, (byte) 0xFF, (byte) 0xB9, (byte) 0x80,
			0x00, (byte) 0xBE, 0x0F, 0x00,
			(byte) 0xBF, 0x0F, 0x00 };
	private final static short[] InitialCode = new short[]{(short) 0xE1F0, 0x1D0F, (short) 0xCC9C, (short) 0x84C0, 0x110C, 0x0E10, (short) 0xF1CE, 0x313E, 0x1872, (short) 0xE139, (short) 0xD40F, (short) 0x84F9, 0x280C, (short) 0xA96A, 0x4EC3};
	private final static short[] XorMatrix = new short[]{-20740, 19929, -25678, 10053, 20106, -25324, 10761, 31585, -2366, -603, -5269, -14601,
			-25137, 11199, 17763, -30010, 1453, 2906, 5812, 11624, 23248, 885, 1770, 3540, 7080, 14160, 28320,
			-8896, -10167, -24397, 20807, -23922, 21821, -21894, 17621, 28485, -8566, -21195, 19019, -27498, 14605,
			29210, -5341, -14745, -25361, 10751, 21502, -22532, 24537, 18387, -28762, 3949, 7898, 15796, 31592,
			-2352, -18335, 24803, -15930, -27731, 14203, 28406, -8724, 17824, -29888, 1697, 3394, 6788, 13576,
			27152, -21935, 17539, -30458, 557, 1114, 2228, 4456, 30388, -4760, -13583, -31293, 7079, 14158, 28316,
			14128, 28256, -9024, -22111, 17251, -31034, 7597, 13105, 26210, -13116, -30295, 883, 1766, 3532, 4129,
			8258, 16516, -32504, 4657, 9314, 18628};
}
