/*
 * Writes small zip files with java.util.zip, then opens them through IZipFile over a random-access
 * file stream. The tests check entry lookup, listing and decoding, and the ZipException raised for
 * an unsupported compression method or for bytes that are not a zip. Each test writes its own temp
 * file, marked for deletion on JVM exit.
 */
package com.lanrobex.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.lanrobex.office.io.PositionLengthInputStream;
import com.lanrobex.office.io.RAFInputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IZipFileTest {

	/**
	 * Drains the stream through a 100-byte buffer until read returns 0 or less, closes it, and
	 * decodes the bytes as UTF-8; for example, the stored entry yields "<Types/>".
	 */
	private static String text(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[100];
		for (int n; (n = in.read(b)) > 0;)
			out.write(b, 0, n);
		in.close();
		return out.toString("UTF-8");
	}

	@Test
	public void streamZipReadsStoredAndDeflatedEntriesInAnyOrder() throws Exception {
		File f = File.createTempFile("zip", ".zip");
		f.deleteOnExit();
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(f));
		StringBuilder big = new StringBuilder();
		// This makes 2000 short lines, far more than the 100-byte read buffer, so the deflated
		// slide is read back in many chunks.
		for (int i = 0; i < 2000; i++)
			big.append("slide ").append(i).append('\n');
		zip.putNextEntry(new ZipEntry("ppt/slides/slide1.xml"));
		zip.write(big.toString().getBytes("UTF-8"));
		ZipEntry stored = new ZipEntry("[Content_Types].xml");
		byte[] data = "<Types/>".getBytes("UTF-8");
		CRC32 crc = new CRC32();
		crc.update(data);
		// A STORED entry needs its size and CRC set before putNextEntry, because ZipOutputStream
		// writes them into the local header.
		stored.setMethod(ZipEntry.STORED);
		stored.setSize(data.length);
		stored.setCrc(crc.getValue());
		zip.putNextEntry(stored);
		zip.write(data);
		zip.close();
		// Trailing bytes past the package, as a decrypted package has, are cut by the length.
		FileOutputStream tail = new FileOutputStream(f, true);
		tail.write(new byte[16]);
		tail.close();

		RAFInputStream raf = new RAFInputStream(f);
		IZipFile z = IZipFile.open(new PositionLengthInputStream(raf, f.length() - 16));
		// The slide stream is opened first but read only after the stored entry that follows it in
		// the file, so entries must be readable out of file order.
		InputStream slide = z.getInputStream(z.getEntry("ppt/slides/slide1.xml"));
		assertEquals("<Types/>", text(z.getInputStream(z.getEntry("[Content_Types].xml"))));
		assertEquals(big.toString(), text(slide));
		assertNull(z.getEntry("missing"));
		assertEquals(2, java.util.Collections.list(z.entries()).size());
		z.close();
	}

	@Test
	public void streamZipOpensPackageWithEntryOfOtherMethod() throws Exception {
		File f = File.createTempFile("zip", ".zip");
		f.deleteOnExit();
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(f));
		zip.putNextEntry(new ZipEntry("a.xml"));
		zip.write("<a/>".getBytes("UTF-8"));
		zip.putNextEntry(new ZipEntry("b.bin"));
		zip.write(new byte[100]);
		zip.close();
		// Mark "b.bin" as Deflate64 (9) in its local and central headers.
		RandomAccessFile raf = new RandomAccessFile(f, "rw");
		byte[] all = new byte[(int) raf.length()];
		raf.readFully(all);
		String text = new String(all, "ISO-8859-1");
		for (int at = text.indexOf("b.bin"); at >= 0; at = text.indexOf("b.bin", at + 1)) {
			// In the zip format a name follows either a 46-byte central header that starts with
			// PK\001\002 or a 30-byte local header. The method field sits at offset 10 or 8
			// respectively, and ZipOutputStream wrote 8 (deflate) there, so only the low byte is
			// changed.
			boolean central = text.startsWith("PK\001\002", at - 46);
			raf.seek(central ? at - 46 + 10 : at - 30 + 8);
			raf.write(9);
		}
		raf.close();

		IZipFile z = IZipFile.open(new RAFInputStream(f));
		assertEquals("<a/>", text(z.getInputStream(z.getEntry("a.xml"))));
		// Reading a.xml succeeded, so the unknown method fails only when b.bin itself is opened.
		try {
			z.getInputStream(z.getEntry("b.bin"));
			fail();
		} catch (ZipException e) {
			assertEquals("unsupported compression method 9", e.getMessage());
		}
		z.close();
	}

	@Test
	public void streamThatIsNoZipThrowsZipException() throws Exception {
		File f = File.createTempFile("ole", ".bin");
		f.deleteOnExit();
		FileOutputStream out = new FileOutputStream(f);
		// 600 zero bytes carry no zip signature, so open must throw ZipException.
		out.write(new byte[600]);
		out.close();
		try {
			IZipFile.open(new RAFInputStream(f));
			fail();
		} catch (ZipException e) {
			// ExtractorFactory then reads the file as an OLE compound file.
		}
	}
}
