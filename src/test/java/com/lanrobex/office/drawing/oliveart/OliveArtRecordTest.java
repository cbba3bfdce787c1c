/*
 * Builds OfficeArt drawing records byte by byte, parses them with the Word record factory, and
 * checks two things: the values the parsed objects report, and that serialize() gives back the
 * exact input bytes. The record helper puts an 8-byte header on its bodies, so containers are made
 * by passing records already built as bodies. Two picture tests go through OliveArtPicture's
 * raw-data and data views: one for a deflated metafile, one for a bitmap that loses its file
 * header and gets it back. The last test reads a real .doc through OleReader and round-trips its
 * drawing group and every drawing stored after it.
 */
package com.lanrobex.office.drawing.oliveart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanrobex.office.drawing.oliveart.blip.OliveArtPicture;
import com.lanrobex.office.drawing.oliveart.property.OliveArtArrayProperty;
import com.lanrobex.office.drawing.oliveart.property.OliveArtBoolProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtBSE;
import com.lanrobex.office.drawing.oliveart.record.OliveArtBlipMetafile;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.oliveart.record.OliveArtRecord;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSp;
import com.lanrobex.office.drawing.oliveart.record.UnknownOliveArtRecord;
import com.lanrobex.office.drawing.util.LittleEndian;
import com.lanrobex.office.wio.convert.doc.drawing.OliveArtRecordFactoryWord;

import com.lanrobex.olereader.OleReader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OliveArtRecordTest {

	/** Collects little-endian record bytes. */
	private static final class Bytes {
		/**
		 * Every byte goes here. ByteArrayOutputStream.write(int) keeps only the low 8 bits, which
		 * is why s and i can shift without masking.
		 */
		final ByteArrayOutputStream out = new ByteArrayOutputStream();

		/**
		 * Writes the low 16 bits of v, low byte first: s(0xF004) gives 04 F0.
		 */
		Bytes s(int v) {
			out.write(v);
			out.write(v >> 8);
			return this;
		}

		/**
		 * Writes 32 bits as two little-endian halves: i(1025) gives 01 04 00 00, with s(v >> 16)
		 * writing the upper half.
		 */
		Bytes i(int v) {
			return s(v).s(v >> 16);
		}

		Bytes b(byte[] data) {
			out.write(data, 0, data.length);
			return this;
		}

		byte[] get() {
			return out.toByteArray();
		}
	}

	/**
	 * Joins the bodies and puts the 8-byte header in front: the 16-bit version/instance word, the
	 * 16-bit record type and the 32-bit body length. Finished records passed as bodies nest as
	 * children, so each container's length already counts its children's headers.
	 */
	private static byte[] record(int verInstance, int type, byte[]... bodies) {
		Bytes body = new Bytes();
		for (byte[] b : bodies) {
			body.b(b);
		}
		byte[] data = body.get();
		return new Bytes().s(verInstance).s(type).i(data.length).b(data).get();
	}

	@Test
	public void drawingContainerReadsAndSerialisesToTheSameBytes() throws Exception {
		// Group shape container: a group-bounds record from 0,0 to 100,200 and the shape record
		// for id 1024.
		byte[] groupShape = record(0xF, 0xF004,
				record(0x1, 0xF009, new Bytes().i(0).i(0).i(100).i(200).get()),
				record(0x2, 0xF00A, new Bytes().i(1024).i(0x5).get()));
		// pVertices: two 8-byte points, its length given without the 6-byte array header
		byte[] vertices = new Bytes().s(2).s(2).s(8).i(1).i(2).i(3).i(4).get();
		// Instance 4 in 0x43 matches the four fixed property entries that follow. 0x4104 sets the
		// bit read back as a blip id (checked through isBlipId on 0x0104). 0x8145 sets the complex
		// bit, and its value 16 is the declared vertices length. The vertices bytes come after all
		// four fixed entries.
		byte[] opt = record(0x43, 0xF00B, new Bytes()
				.s(0x0181).i(0x00FF0000)
				.s(0x01BF).i(0x00110011)
				.s(0x4104).i(1)
				.s(0x8145).i(16)
				.b(vertices).get());
		// Instance 0xA of the shape record is read back as the shape type, and id 1025 becomes the
		// map key. 0xF11F has no record class in the factory, so it stays an unknown record at
		// child index 3.
		byte[] shape = record(0xF, 0xF004,
				record(0xA << 4 | 0x2, 0xF00A, new Bytes().i(1025).i(0xA40).get()),
				opt,
				record(0x0, 0xF00F, new Bytes().i(1).i(2).i(3).i(4).get()),
				record(0x0, 0xF11F, new Bytes().i(7).get()));
		// The container and its 0xF008 record both carry instance 1. The 0xF008 body holds the
		// shape count 2 and the highest shape id 1025 that the assertions read back.
		byte[] data = record(0x10 | 0xF, 0xF002,
				record(0x10, 0xF008, new Bytes().i(2).i(1025).get()),
				record(0xF, 0xF003, groupShape, shape));

		OliveArtRecordFactoryWord factory = new OliveArtRecordFactoryWord();
		// createRecord picks the record class from the header at offset 0. fillFields then parses
		// the bytes and returns how many it consumed, which must be the whole array.
		OliveArtContainer dg = (OliveArtContainer) factory.createRecord(data, 0);
		assertEquals(data.length, dg.fillFields(data, 0, factory));

		assertEquals(2, dg.getNumOfSpFromDgContainer());
		assertEquals(1025, dg.getMaxShapeIdFromDgContainer());
		assertEquals(1, dg.getDgFromDgContainer().getDrawingId());
		// Shape containers are keyed by the id in their 0xF00A record, so 1025 finds the rectangle
		// and not the group.
		Map<Integer, OliveArtContainer> shapes = dg.getAllSpContainersFromDgContainer();
		OliveArtContainer rect = shapes.get(1025);
		OliveArtSp sp = rect.getSpFromSpContainer();
		assertEquals(0xA, sp.getShapeType());
		assertTrue(sp.isFlipHoriz());
		assertTrue(sp.isHaveAnchor());
		OliveArtOPT shapeOpt = rect.getOPTfromSpContainer();
		assertEquals(0x00FF0000, shapeOpt.getOliveArtPropertyById(0x0181).getValue());
		assertTrue(shapeOpt.getOliveArtPropertyById(0x01BF) instanceof OliveArtBoolProperty);
		assertTrue(shapeOpt.getOliveArtPropertyById(0x0104).isBlipId());
		// The complex value is split into 8-byte elements; element 1 is the second point, 3 and 4.
		OliveArtArrayProperty points = (OliveArtArrayProperty) shapeOpt.getOliveArtPropertyById(0x0145);
		assertEquals(2, points.getNumberOfElementsInArray());
		assertArrayEquals(new Bytes().i(3).i(4).get(), points.getElement(1));
		// getVerticesInfo returns the whole complex block with its 6-byte array header: 22 bytes
		// for a declared length of 16.
		assertArrayEquals(vertices, shapeOpt.getVerticesInfo());
		// The child anchor's third int, 3, is read as the right edge.
		assertEquals(3, rect.getChildAnchorFromSpContainer().getXright());
		assertTrue(rect.getChild(3) instanceof UnknownOliveArtRecord);

		// Record size and serialize must both reproduce the input exactly, headers and lengths
		// included.
		assertEquals(data.length, dg.getRecordSize());
		assertArrayEquals(data, dg.serialize());
	}

	@Test
	public void storedMetafileBlipIsUnpacked() throws Exception {
		// a few EMF-like bytes, stored deflated as the format keeps metafiles
		byte[] emf = new Bytes().i(1).i(88).i(0).i(0).i(99).i(49).i(0x464D4520).get();
		// Deflates with default settings; saved is what the blip stores.
		ByteArrayOutputStream zipped = new ByteArrayOutputStream();
		DeflaterOutputStream deflater = new DeflaterOutputStream(zipped);
		deflater.write(emf);
		deflater.close();
		byte[] saved = zipped.toByteArray();
		// The UID is the checksum of the uncompressed bytes. The BSE and the blip both carry it,
		// and the picture's getUID must match it.
		byte[] uid = OliveArtPicture.getChecksum(emf);
		// Blip body after the 16-byte UID: uncompressed size, bounds 0,0 to 99,49, a size of
		// 99*12700 by 49*12700, the stored size, then the byte pair 00 FE (which isCompressed
		// reads as compressed), then the deflated bytes.
		byte[] blipBody = new Bytes().b(uid).i(emf.length).i(0).i(0).i(99).i(49).i(99 * 12700).i(49 * 12700).i(saved.length)
				.s(0xFE00).b(saved).get();
		// Version 0, instance 0x3D4, type 0xF01A: the metafile blip record.
		byte[] blip = record(0x3D40, 0xF01A, blipBody);
		// BSE of version 2, instance 2. Its body holds both blip-type bytes as 2, the same UID,
		// tag 0xFF, the blip's full size, reference count 1, delay offset 0 and four zero bytes,
		// followed by the blip record itself.
		byte[] bse = record(0x22, 0xF007, new Bytes().s(0x0202).b(uid).s(0xFF).i(blip.length).i(1).i(0).s(0).s(0).get(), blip);

		OliveArtRecordFactoryWord factory = new OliveArtRecordFactoryWord();
		OliveArtRecord record = factory.createRecord(bse, 0);
		// The BSE's length covers the embedded blip, so parsing must consume the whole array.
		assertEquals(bse.length, record.fillFields(bse, 0, factory));
		OliveArtBSE entry = (OliveArtBSE) record;
		assertEquals(OliveArtBSE.BT_EMF, entry.getBlipTypeWin32());
		assertArrayEquals(uid, entry.getUid());
		OliveArtBlipMetafile metafile = (OliveArtBlipMetafile) entry.getBlipRecord();
		assertTrue(metafile.isCompressed());
		// getUncompressedData inflates the stored bytes back to the original metafile.
		assertArrayEquals(emf, metafile.getUncompressedData());
		assertArrayEquals(bse, entry.serialize());

		// the picture the presentation reader makes from the same blip body
		OliveArtPicture picture = OliveArtPicture.create(2);
		// setRawData takes the same body the blip record holds, without its record header, and
		// getData inflates it.
		picture.setRawData(blipBody);
		assertArrayEquals(emf, picture.getData());
		assertArrayEquals(uid, picture.getUID());
		// In the other direction, setData builds the raw body from the metafile bytes.
		OliveArtPicture written = OliveArtPicture.create(2);
		written.setData(emf);
		assertArrayEquals(emf, written.getData());
		// Offset 16 + 12 skips the UID and the size, left and top ints, landing on the right
		// bound. There it finds 99, the value emf holds as its fifth int.
		assertEquals(99, LittleEndian.getInt(written.getRawData(), 16 + 12));
	}

	@Test
	public void dibGetsItsFileHeaderBack() throws Exception {
		// 2x1 pixels, 24 bits: 40-byte info header, no palette, 8 bytes of pixel rows
		byte[] dib = new Bytes().i(40).i(2).i(1).s(1).s(24).i(0).i(8).i(0).i(0).i(0).i(0).i(0x00FF00FF).i(0x00FFFFFF).get();
		// Prepends the 14-byte file header: a 2-byte signature, the file size, a reserved int and
		// the pixel offset 54 = 14 + 40.
		byte[] bmp = new Bytes().s(0x4D42).i(14 + dib.length).i(0).i(54).b(dib).get();
		OliveArtPicture picture = OliveArtPicture.create(7);
		picture.setData(bmp);
		// The raw form is a 16-byte UID, one tag byte and the DIB without its file header: 16 + 1
		// + 48 = 65.
		assertEquals(16 + 1 + dib.length, picture.getRawData().length);
		// getData rebuilds the dropped file header, so the bytes equal bmp again.
		assertArrayEquals(bmp, picture.getData());
	}

	/**
	 * shapes.doc (LibreOffice, a rectangle and an ellipse): the drawing group and the drawing kept
	 * at fcDggInfo in the table stream read and serialise back to the same bytes.
	 */
	@Test
	public void wordDrawingOfARealFileSerialisesBack() throws Exception {
		// The reader is closed once both streams have been copied into memory.
		OleReader reader = OleReader.open(new File(getClass().getResource("/compound/shapes.doc").toURI()));
		byte[] fib = readAll(reader.openStream("WordDocument"));
		// Bit 0x0200 of the flags word at 0x0A picks which table stream holds the drawing data.
		String tableName = (LittleEndian.getUShort(fib, 0x0A) & 0x0200) != 0 ? "1Table" : "0Table";
		byte[] table = readAll(reader.openStream(tableName));
		reader.close();
		// The int at 0x22A and the length at 0x22E bound the drawing data in the table stream.
		int fc = LittleEndian.getInt(fib, 0x22A);
		int end = fc + LittleEndian.getInt(fib, 0x22E);

		OliveArtRecordFactoryWord factory = new OliveArtRecordFactoryWord();
		// The drawing group container comes first; pos ends just after it.
		OliveArtContainer dgg = (OliveArtContainer) factory.createRecord(table, fc);
		int pos = fc + dgg.fillFields(table, fc, factory);
		assertArrayEquals(Arrays.copyOfRange(table, fc, pos), dgg.serialize());
		assertTrue(dgg.getDggFromDggContainer().getShapeIdMax() > 0);

		int shapes = 0;
		// Each pass consumes one label byte plus one drawing container, until the end of the
		// drawing data.
		while (pos < end) {
			// each drawing is its dgglbl byte and an OfficeArtDgContainer
			pos++;
			OliveArtContainer dg = (OliveArtContainer) factory.createRecord(table, pos);
			int length = dg.fillFields(table, pos, factory);
			assertArrayEquals(Arrays.copyOfRange(table, pos, pos + length), dg.serialize());
			shapes += dg.getNumOfSpFromDgContainer();
			pos += length;
		}
		// Landing exactly on end shows that no bytes were left over or overrun.
		assertEquals(end, pos);
		// The sample holds a rectangle and an ellipse, so at least two shape containers must be
		// counted.
		assertTrue(shapes >= 2);
	}

	/**
	 * Copies the stream to its end in 1000-byte reads and closes it; the loop ends when read
	 * returns -1.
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
}
