/*
 * Checks that compound files written by OleWriter read back byte for byte through two separate
 * readers, OleReader and OliveFSFileSystem, and that format detection tells them apart from zip
 * packages. writeCompound builds the shared fixture: a stream small enough for the mini stream, a
 * stream spanning many sectors, and a nested storage. The SMALL, LARGE and INNER arrays hold the
 * expected contents. The helpers make repeatable data, drain streams, and copy classpath resources
 * into temporary files for readers that need a File.
 */
package com.lanrobex.olereader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanrobex.office.compound.olivefs.filesystem.DirectoryNode;
import com.lanrobex.office.compound.olivefs.filesystem.DocumentNode;
import com.lanrobex.office.compound.olivefs.filesystem.Entry;
import com.lanrobex.office.compound.olivefs.filesystem.OliveFSFileSystem;
import com.lanrobex.office.wio.convert.Recognizer;
import com.lanrobex.olewriter.OleOutputStream;
import com.lanrobex.olewriter.OleWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompoundFileTest {

	/**
	 * Byte i is the low eight bits of i * 31 + seed, so seed 1 gives 1, 32, 63, and so on. The
	 * step of 31 makes a shifted or reordered read fail the array compare.
	 */
	private static byte[] bytes(int size, int seed) {
		byte[] data = new byte[size];
		for (int i = 0; i < size; i++) {
			data[i] = (byte) (i * 31 + seed);
		}
		return data;
	}

	/**
	 * Reads in chunks of up to 1000 bytes until read returns 0 or -1, then closes the stream, so a
	 * stream passed in cannot be read again afterwards.
	 */
	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1000];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	/**
	 * The temp file uses the resource name as its suffix and is deleted when the JVM exits.
	 */
	private static File resource(String name) throws Exception {
		File f = File.createTempFile("res", name);
		f.deleteOnExit();
		FileOutputStream out = new FileOutputStream(f);
		out.write(readAll(CompoundFileTest.class.getResourceAsStream("/compound/" + name)));
		out.close();
		return f;
	}

	// small stream (mini stream), large stream (FAT chain over many sectors) and a storage
	private static final byte[] SMALL = bytes(300, 1);
	/**
	 * 70000 bytes take 137 sectors of 512 bytes and reach past offset 65000, where the read test
	 * seeks.
	 */
	private static final byte[] LARGE = bytes(70000, 7);
	private static final byte[] INNER = bytes(5000, 3);

	/**
	 * Inner must be created between openStorage("Sub") and goBack(), because the readers look for
	 * it only inside Sub and the root is expected to hold exactly three entries.
	 */
	private static File writeCompound() throws Exception {
		File f = File.createTempFile("ole", ".bin");
		f.deleteOnExit();
		OleWriter writer = new OleWriter(f);
		OleOutputStream s = writer.createStream("Small");
		s.write(SMALL);
		s.close();
		s = writer.createStream("Large");
		// Writes in 4096-byte chunks: 17 full ones, then Math.min leaves 70000 - 69632 = 368 bytes
		// for the last.
		for (int i = 0; i < LARGE.length; i += 4096) {
			s.write(LARGE, i, Math.min(4096, LARGE.length - i));
		}
		s.close();
		writer.createStorage("Sub");
		assertTrue(writer.openStorage("Sub"));
		s = writer.createStream("Inner");
		s.write(INNER);
		s.close();
		writer.goBack();
		writer.close();
		return f;
	}

	@Test
	public void writtenCompoundFileReadsBackThroughOleReaderAndOliveFS() throws Exception {
		File f = writeCompound();

		// OleReader keeps a current storage: after openStorage("Sub") below, openStream resolves
		// names inside Sub.
		OleReader reader = OleReader.open(f);
		Map<String, Boolean> files = reader.listFiles();
		assertTrue(files.containsKey("Small"));
		assertTrue(files.containsKey("Large"));
		assertTrue(files.containsKey("Sub"));
		assertArrayEquals(SMALL, readAll(reader.openStream("Small")));
		OleInputStream large = reader.openStream("Large");
		assertEquals(LARGE.length, large.size());
		// Seeking to 65000 lands deep in the sector chain. The & 0xFF turns the signed byte into
		// the 0 to 255 value that read returns, and position(0) rewinds for the full read.
		large.position(65000);
		assertEquals(LARGE[65000] & 0xFF, large.read());
		large.position(0);
		assertArrayEquals(LARGE, readAll(large));
		assertTrue(reader.openStorage("Sub"));
		assertArrayEquals(INNER, readAll(reader.openStream("Inner")));
		reader.close();

		// The input stream is closed before any document is read, so the entries must still be
		// readable once the constructor returns.
		FileInputStream in = new FileInputStream(f);
		DirectoryNode root = new OliveFSFileSystem(in).getRoot();
		in.close();
		Map<String, Entry> entries = new HashMap<String, Entry>();
		for (Iterator<Entry> it = root.getEntries(); it.hasNext();) {
			Entry e = it.next();
			entries.put(e.getName(), e);
		}
		assertEquals(3, entries.size());
		DocumentNode large2 = (DocumentNode) entries.get("Large");
		assertEquals(LARGE.length, large2.getSize());
		assertArrayEquals(LARGE, readAll(root.createDocumentInputStream(large2)));
		assertArrayEquals(SMALL, readAll(root.createDocumentInputStream("Small")));
		DirectoryNode sub = (DirectoryNode) entries.get("Sub");
		assertTrue(sub.isDirectoryEntry());
		assertArrayEquals(INNER, readAll(sub.createDocumentInputStream("Inner")));
	}

	@Test
	public void firstSmallStreamWrittenWhenFatSectorIsFullReadsBack() throws Exception {
		// FAT sector, directory sector and 126 sectors of "Large" fill the 128 FAT locations, so
		// the mini FAT sector of "Small" needs a new FAT sector behind it.
		byte[] large = bytes(126 * 512, 5);
		File f = File.createTempFile("ole", ".bin");
		f.deleteOnExit();
		OleWriter writer = new OleWriter(f);
		OleOutputStream s = writer.createStream("Large");
		// 126 * 512 = 64512 bytes, written as 15 chunks of 4096 and a last one of 3072.
		for (int i = 0; i < large.length; i += 4096) {
			s.write(large, i, Math.min(4096, large.length - i));
		}
		s.close();
		s = writer.createStream("Small");
		s.write(SMALL);
		s.close();
		writer.close();

		OleReader reader = OleReader.open(f);
		assertArrayEquals(large, readAll(reader.openStream("Large")));
		assertArrayEquals(SMALL, readAll(reader.openStream("Small")));
		reader.close();
	}

	@Test
	public void miniStreamSeeksToStartOfEmptyStreamAndResetsToMarkAtEnd() throws Exception {
		File f = File.createTempFile("ole", ".bin");
		f.deleteOnExit();
		OleWriter writer = new OleWriter(f);
		writer.createStream("Empty").close();
		OleOutputStream s = writer.createStream("Two");
		s.write(bytes(128, 2));
		s.close();
		writer.close();

		OleReader reader = OleReader.open(f);
		OleInputStream empty = reader.openStream("Empty");
		// Seeking to 0 in a zero-length stream must work, and read then gives -1 at once.
		empty.position(0);
		assertEquals(-1, empty.read());
		// 128 bytes are exactly two 64-byte mini sectors.
		OleInputStream two = reader.openStream("Two");
		byte[] read = new byte[128];
		assertEquals(128, two.read(read, 0, 128));
		assertArrayEquals(bytes(128, 2), read);
		// A mark and reset at the very end must keep the position at 128 and still report end of
		// stream.
		two.mark(0);
		two.reset();
		assertEquals(128, two.position());
		assertEquals(-1, two.read());
		reader.close();
	}

	@Test
	public void recognizerTellsCompoundFromZipAndEncryptedPackage() throws Exception {
		File compound = writeCompound();
		File zip = File.createTempFile("zip", ".docx");
		zip.deleteOnExit();
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		out.putNextEntry(new ZipEntry("[Content_Types].xml"));
		out.write(SMALL);
		out.close();
		// agile.docx is a compound container that isPasswordProtectedDocx accepts, yet the
		// recognizer reports it as DOCX, like the plain zip.
		File encrypted = resource("agile.docx");

		assertEquals(Recognizer.Format.DOC, Recognizer.recognizeFormat(compound));
		assertEquals(Recognizer.Format.DOCX, Recognizer.recognizeFormat(zip));
		assertEquals(Recognizer.Format.DOCX, Recognizer.recognizeFormat(encrypted));

		RandomAccessFile raf = new RandomAccessFile(zip, "r");
		assertFalse(OliveFSFileSystem.isCompoundFile(raf));
		raf.close();
		raf = new RandomAccessFile(compound, "r");
		// The pointer is moved off the start first: the checks must not depend on it, and they
		// must leave it at 5 afterwards.
		raf.seek(5);
		assertTrue(OliveFSFileSystem.isCompoundFile(raf));
		assertFalse(OliveFSFileSystem.isPasswordProtectedDocx(raf));
		assertEquals(5, raf.getFilePointer());
		raf.close();
		raf = new RandomAccessFile(encrypted, "r");
		assertTrue(OliveFSFileSystem.isPasswordProtectedDocx(raf));
		raf.close();
	}
}
