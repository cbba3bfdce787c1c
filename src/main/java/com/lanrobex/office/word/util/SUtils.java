/*
 * String helpers: empty checks, replacing non-printable characters, reading whole streams as text
 * or lines, and converting strings to and from Base64 tokens without line breaks.
 */
package com.lanrobex.office.word.util;

import android.text.TextUtils;

import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * string util
 *
 */
public class SUtils {

	public static boolean isEmpty(String str) {
		if (str == null || str.length() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * 处理掉字串中一些不可显示的字元
	 */
	public static String clean(String input) {
		char[] ch = input.toCharArray();
		StringBuilder buf = new StringBuilder();
		for (char c : ch) {
			// Every character that is not graphic, apart from space, newline and tab, becomes a
			// space, so the output has the same length as the input.
			if (!TextUtils.isGraphic(c) && c != ' ' && c != '\n' && c != '\t') {
				buf.append(' ');
			} else {
				buf.append(c);
			}
		}
		input = buf.toString();
		return input;
	}

	public static String readAll(InputStream in) throws IOException {
		StringBuilder buf = new StringBuilder();
		// The reader uses the platform default charset and is closed when the loop ends, which
		// also closes the given stream.
		Reader reader = new InputStreamReader(in);
		char[] cbuf = new char[1024];
		int len;
		while ((len = reader.read(cbuf)) != -1) {
			buf.append(cbuf, 0, len);
		}
		reader.close();
		return buf.toString();
	}

	public static String[] readLines(InputStream in) throws IOException {
		List<String> lines = new ArrayList<String>();
		Scanner s = new Scanner(in);
		while (s.hasNextLine()) {
			lines.add(s.nextLine());
		}
		// Scanner does not throw read errors itself; this retrieves and rethrows the last one it
		// hit.
		IOException e = s.ioException();
		if (e != null) {
			throw e;
		}
		return lines.toArray(new String[] {});
	}

	// Base64 encoding & decoding

	/**
	 * 转换成令牌
	 */
	public static String asToken(String str) {
		// getBytes and new String in fromToken both use the platform default charset, so a token
		// only round-trips reliably on the same platform.
		byte[] data = str.getBytes();
		return encodeBase64(data);
	}

	/**
	 * 从令牌转换回字串
	 */
	public static String fromToken(String token) {
		byte[] data = decodeBase64(token);
		return new String(data);
	}

	private static String encodeBase64(byte[] data) {
		// no line break
		return Base64.encodeToString(data, 2);
	}

	private static byte[] decodeBase64(String str) {
		// no line break
		return Base64.decode(str, 2);
	}
}
