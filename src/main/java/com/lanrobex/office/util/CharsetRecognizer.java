package com.lanrobex.office.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Finds the charset of a plain text file: UTF-8 by validating it, the Unicode forms by their byte
 * order mark (or, for UTF-16 without one, by its zero bytes), else the locale's charset.
 */
public final class CharsetRecognizer {

	/**
	 * What recognize found: the charset name (null if none) and the length of its byte order mark.
	 */
	public static class CharsetInfo {
		public String canonicalName;
		public int markLenBytes;
	}

	/**
	 * Charsets whose files are read with a wider one that decodes them alike, as browsers do.
	 */
	private static final Map<String, String> FALLBACKS = new HashMap<String, String>();

	static {
		FALLBACKS.put("US-ASCII", "windows-1252");
		FALLBACKS.put("ISO-8859-1", "windows-1252");
		FALLBACKS.put("GB2312", "GBK");
		FALLBACKS.put("EUC-KR", "x-windows-949");
		FALLBACKS.put("SHIFT_JIS", "windows-31j");
		FALLBACKS.put("BIG5", "Big5-HKSCS");
		FALLBACKS.put("TIS-620", "x-windows-874");
	}

	private CharsetRecognizer() {
	}

	/**
	 * Whether the stream holds well-formed UTF-8 (shortest forms, no surrogates) and no NUL byte,
	 * which text in an 8-bit charset never has but UTF-16 text has. Reads the stream to its end and
	 * closes it.
	 */
	public static boolean isUTF8(InputStream in) throws IOException {
		try {
			int need = 0;
			int min = 0;
			int cp = 0;
			for (int b; (b = in.read()) != -1;) {
				if (need == 0) {
					if (b == 0)
						return false;
					if (b < 0x80)
						continue;
					if (b >= 0xC2 && b <= 0xDF) {
						need = 1;
						cp = b & 0x1F;
						min = 0x80;
					} else if (b >= 0xE0 && b <= 0xEF) {
						need = 2;
						cp = b & 0x0F;
						min = 0x800;
					} else if (b >= 0xF0 && b <= 0xF4) {
						need = 3;
						cp = b & 0x07;
						min = 0x10000;
					} else {
						return false;
					}
				} else {
					if ((b & 0xC0) != 0x80)
						return false;
					cp = (cp << 6) | (b & 0x3F);
					if (--need == 0
							&& (cp < min || cp > 0x10FFFF || (cp >= 0xD800 && cp <= 0xDFFF)))
						return false;
				}
			}
			// A sequence cut by the end of the file is not well formed.
			return need == 0;
		} finally {
			in.close();
		}
	}

	/**
	 * Reads the start of the file and fills info. With useDefault, a file without a mark gets the
	 * locale's charset, so info always names one.
	 */
	public static void recognize(RandomAccessFile file, CharsetInfo info, boolean useDefault)
			throws IOException {
		info.canonicalName = null;
		info.markLenBytes = 0;
		file.seek(0);
		byte[] head = new byte[4096];
		int len = 0;
		for (int n; len < head.length && (n = file.read(head, len, head.length - len)) > 0;)
			len += n;
		file.seek(0);
		int b0 = len > 0 ? head[0] & 0xFF : -1;
		int b1 = len > 1 ? head[1] & 0xFF : -1;
		int b2 = len > 2 ? head[2] & 0xFF : -1;
		int b3 = len > 3 ? head[3] & 0xFF : -1;
		if (b0 == 0xEF && b1 == 0xBB && b2 == 0xBF) {
			set(info, "UTF-8", 3);
		} else if (b0 == 0xFF && b1 == 0xFE && b2 == 0 && b3 == 0) {
			set(info, "UTF-32LE", 4);
		} else if (b0 == 0 && b1 == 0 && b2 == 0xFE && b3 == 0xFF) {
			set(info, "UTF-32BE", 4);
		} else if (b0 == 0xFF && b1 == 0xFE) {
			set(info, "UTF-16LE", 2);
		} else if (b0 == 0xFE && b1 == 0xFF) {
			set(info, "UTF-16BE", 2);
		} else {
			// UTF-16 text of Latin letters has a zero in every other byte.
			int evenZeros = 0;
			int oddZeros = 0;
			for (int i = 0; i + 1 < len; i += 2) {
				if (head[i] == 0)
					evenZeros++;
				if (head[i + 1] == 0)
					oddZeros++;
			}
			int pairs = len / 2;
			if (pairs > 0 && oddZeros * 10 >= pairs * 4 && evenZeros * 10 < pairs)
				set(info, "UTF-16LE", 0);
			else if (pairs > 0 && evenZeros * 10 >= pairs * 4 && oddZeros * 10 < pairs)
				set(info, "UTF-16BE", 0);
			else if (useDefault)
				set(info, getFallbackCharsetFor(CharsetTable.getDefaultCharset()), 0);
		}
	}

	private static void set(CharsetInfo info, String name, int markLen) {
		info.canonicalName = name;
		info.markLenBytes = markLen;
	}

	/**
	 * The charset to read a file of the named charset with: a wider one that decodes it alike
	 * where there is one, the name itself if it is supported, else UTF-8.
	 */
	public static String getFallbackCharsetFor(String name) {
		if (name == null || !isSupported(name))
			return "UTF-8";
		String canonical = Charset.forName(name).name();
		String wider = FALLBACKS.get(canonical.toUpperCase(Locale.ROOT));
		if (wider != null && isSupported(wider))
			return wider;
		return canonical;
	}

	private static boolean isSupported(String name) {
		try {
			return Charset.isSupported(name);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
