/*
 * Exercises the charset utilities: isUTF8 on a stream, recognize on a file for byte order marks
 * and mark-less UTF-16, and getFallbackCharsetFor on declared names. The recognize helper writes
 * the bytes to a temporary file, because recognize reads a RandomAccessFile and fills a
 * CharsetInfo passed in.
 */
package com.lanrobex.office.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CharsetRecognizerTest {

	/**
	 * Mixes ASCII, CJK and accented Latin, so each encoding gives different bytes; ISO-8859-1
	 * cannot hold the CJK characters and encodes them as question marks.
	 */
	private static final String TEXT = "Hello \u4f60\u597d \u00e9t\u00e9";

	private static boolean utf8(byte[] b) throws Exception {
		return CharsetRecognizer.isUTF8(new ByteArrayInputStream(b));
	}

	private static CharsetRecognizer.CharsetInfo recognize(byte[] b) throws Exception {
		File f = File.createTempFile("txt", ".txt");
		f.deleteOnExit();
		FileOutputStream out = new FileOutputStream(f);
		out.write(b);
		out.close();
		RandomAccessFile raf = new RandomAccessFile(f, "r");
		CharsetRecognizer.CharsetInfo info = new CharsetRecognizer.CharsetInfo();
		CharsetRecognizer.recognize(raf, info, true);
		raf.close();
		return info;
	}

	@Test
	public void onlyWellFormedUtf8IsUtf8() throws Exception {
		assertTrue(utf8(TEXT.getBytes("UTF-8")));
		// Empty input counts as UTF-8.
		assertTrue(utf8(new byte[0]));
		assertFalse(utf8(TEXT.getBytes("GBK")));
		// Each é here is a single byte above 0x7F with no continuation byte after it.
		assertFalse(utf8(TEXT.getBytes("ISO-8859-1")));
		// The zero bytes of UTF-16 text make the check fail.
		assertFalse(utf8("ab".getBytes("UTF-16LE")));
		// overlong form of '/', a surrogate, a sequence cut at the end
		assertFalse(utf8(new byte[] { (byte) 0xC0, (byte) 0xAF }));
		assertFalse(utf8(new byte[] { (byte) 0xED, (byte) 0xA0, (byte) 0x80 }));
		assertFalse(utf8(new byte[] { 'a', (byte) 0xE4, (byte) 0xBD }));
	}

	@Test
	public void unicodeFormsAreFoundByMarkOrZeroBytes() throws Exception {
		CharsetRecognizer.CharsetInfo info = recognize(("\ufeff" + TEXT).getBytes("UTF-8"));
		assertEquals("UTF-8", info.canonicalName);
		// markLenBytes is the byte order mark's length: three bytes in UTF-8, two in either UTF-16
		// order.
		assertEquals(3, info.markLenBytes);
		info = recognize(("\ufeff" + TEXT).getBytes("UTF-16LE"));
		assertEquals("UTF-16LE", info.canonicalName);
		assertEquals(2, info.markLenBytes);
		info = recognize(("\ufeff" + TEXT).getBytes("UTF-16BE"));
		assertEquals("UTF-16BE", info.canonicalName);
		assertEquals(2, info.markLenBytes);
		// Without a mark, little-endian UTF-16 is still recognised, and no bytes are skipped.
		info = recognize("plain latin text".getBytes("UTF-16LE"));
		assertEquals("UTF-16LE", info.canonicalName);
		assertEquals(0, info.markLenBytes);
		info = recognize("plain latin text".getBytes("ISO-8859-1"));
		// For single-byte text the test requires only that no mark is reported and that the name
		// is one Java supports.
		assertEquals(0, info.markLenBytes);
		assertTrue(java.nio.charset.Charset.isSupported(info.canonicalName));
	}

	@Test
	public void namedCharsetsFallBackToWiderOrUtf8() {
		assertEquals("UTF-8", CharsetRecognizer.getFallbackCharsetFor("utf8"));
		assertEquals("UTF-16", CharsetRecognizer.getFallbackCharsetFor("UTF-16"));
		// A narrower Chinese set widens to GBK, and ISO-8859-1 to windows-1252; unknown or illegal
		// names give UTF-8 without throwing.
		assertEquals("GBK", CharsetRecognizer.getFallbackCharsetFor("gb2312"));
		assertEquals("GBK", CharsetRecognizer.getFallbackCharsetFor("GBK"));
		assertEquals("windows-1252", CharsetRecognizer.getFallbackCharsetFor("ISO-8859-1"));
		assertEquals("UTF-8", CharsetRecognizer.getFallbackCharsetFor("no-such-charset"));
		assertEquals("UTF-8", CharsetRecognizer.getFallbackCharsetFor("bad name!"));
	}
}
