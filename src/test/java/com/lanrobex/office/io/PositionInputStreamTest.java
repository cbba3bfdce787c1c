/*
 * Checks positioned reads on a random-access file stream and on a length-capped view over it, and
 * checks that OleReader can open a compound file through such a stream. The test files hold byte i
 * at offset i, so each expected value follows from its offset.
 */
package com.lanrobex.office.io;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

import com.lanrobex.olereader.OleInputStream;
import com.lanrobex.olereader.OleReader;
import com.lanrobex.olewriter.OleOutputStream;
import com.lanrobex.olewriter.OleWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PositionInputStreamTest {

	/**
	 * Temp file whose byte k is k & 0xFF; it is deleted when the JVM exits.
	 */
	private static File file(int size) throws Exception {
		File f = File.createTempFile("pos", ".bin");
		f.deleteOnExit();
		FileOutputStream out = new FileOutputStream(f);
		for (int i = 0; i < size; i++)
			out.write(i);
		out.close();
		return f;
	}

	@Test
	public void fileStreamMovesAndReadsFromItsPosition() throws Exception {
		RAFInputStream in = new RAFInputStream(file(100));
		assertEquals(100, in.size());
		assertEquals(0, in.read());
		assertEquals(1, in.position());
		// Moving to 90 leaves 10 bytes, so a 16-byte buffer is filled only to 10 and index 9 holds
		// byte 99.
		in.position(90);
		ByteBuffer buf = ByteBuffer.allocate(16);
		assertEquals(10, in.read(buf));
		assertEquals(10, buf.position());
		assertEquals(99, buf.get(9));
		assertEquals(100, in.position());
		// At the end, a buffer read returns -1 rather than 0.
		assertEquals(-1, in.read(ByteBuffer.allocate(4)));
		in.close();
	}

	@Test
	public void lengthStreamEndsAtItsLength() throws Exception {
		RAFInputStream raf = new RAFInputStream(file(50));
		// Caps the 50-byte file at its first 20 bytes.
		PositionLengthInputStream in = new PositionLengthInputStream(raf, 20);
		assertEquals(20, in.size());
		byte[] b = new byte[30];
		// Asking for 30 returns 20, the cap, and reads after that return -1.
		assertEquals(20, in.read(b, 0, 30));
		assertEquals(19, b[19]);
		assertEquals(-1, in.read());
		assertEquals(-1, in.read(b, 0, 5));
		in.position(18);
		// From 18 only 2 bytes remain before the cap, so skip(10) returns 2.
		assertEquals(2, in.skip(10));
		assertEquals(20, in.position());
		in.close();
	}

	@Test
	public void compoundFileOpensThroughFileStream() throws Exception {
		// The presentation path: new RAFInputStream(file), then OleReader.open on the stream.
		File f = File.createTempFile("ole", ".bin");
		f.deleteOnExit();
		// Writes one 9000-byte stream, with byte i = (byte) i, into a new compound file.
		OleWriter writer = new OleWriter(f);
		OleOutputStream s = writer.createStream("PowerPoint Document");
		byte[] data = new byte[9000];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) i;
		s.write(data);
		s.close();
		writer.close();
		OleReader reader = OleReader.open(new RAFInputStream(f));
		OleInputStream in = reader.openStream("PowerPoint Document");
		assertEquals(9000, in.size());
		in.position(7000);
		// The value at 7000 is 7000 & 0xFF because data was filled with (byte) i.
		assertEquals(7000 & 0xFF, in.read());
		assertEquals(7001, in.position());
	}
}
