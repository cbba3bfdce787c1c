/*
 * Builds an XorEncryption from a password string and a stored verifier key, after reducing the
 * password to the low byte of each character, at most 15 of them.
 */
package com.lanrobex.office.crypto.xor;

import com.lanrobex.office.exceptions.PasswordInvalidException;
import com.lanrobex.office.exceptions.UnsupportedCryptographyException;

import java.io.UnsupportedEncodingException;

/**
 * XOR 混淆加密的创建入口
 */
public class XorCrypto {
	private XorCrypto() {
	}

	/**
	 * @param key 密码校验key
	 */
	public static XorEncryption create(String password, int key)
			throws UnsupportedCryptographyException, PasswordInvalidException {
		try {
			return new XorEncryption(getPasswordByte(password), key);
		} catch (UnsupportedEncodingException e) {
			throw new UnsupportedCryptographyException(e); // 不可能
		}
	}

	/**
	 * 取每个字符的低字节，最多15个
	 */
	private static byte[] getPasswordByte(String password) throws UnsupportedEncodingException {
		byte[] passwordByte = password.getBytes("UTF-16LE");

		// Each UTF-16LE code unit is two bytes with the low byte first, so byte i*2 is the low
		// byte of character i; for "abc" the six bytes give {0x61, 0x62, 0x63}.
		int len = passwordByte.length / 2;
		len = Math.min(15, len);

		byte[] result = new byte[len];
		for (int i = 0; i < len; i++) {
			result[i] = passwordByte[i * 2];
		}

		return result;
	}


}
