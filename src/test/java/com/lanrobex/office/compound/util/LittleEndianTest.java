package com.lanrobex.office.compound.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LittleEndianTest {

	@Test
	public void arrayValuesRoundTripLowByteFirst() {
		byte[] b = new byte[30];
		LittleEndian.putShort(b, 0, (short) -2);
		LittleEndian.putInt(b, 2, 0x12345678);
		LittleEndian.putLong(b, 6, 0x0102030405060708L);
		LittleEndian.putDouble(b, 14, -1.5);
		LittleEndian.putFloat(b, 22, 3.25f);
		LittleEndian.putUInt(b, 26, 0xFFFFFFFEL);
		assertArrayEquals(new byte[] { (byte) 0xFE, (byte) 0xFF, 0x78, 0x56, 0x34, 0x12 },
				LittleEndian.getByteArray(b, 0, 6));
		assertEquals(-2, LittleEndian.getShort(b, 0));
		assertEquals(0xFFFE, LittleEndian.getUShort(b, 0));
		assertEquals(0xFE, LittleEndian.getUByte(b, 0));
		assertEquals(0x12345678, LittleEndian.getInt(b, 2));
		assertEquals(0x0102030405060708L, LittleEndian.getLong(b, 6));
		assertEquals(-1.5, LittleEndian.getDouble(b, 14), 0);
		assertEquals(3.25f, LittleEndian.getFloat(b, 22), 0);
		assertEquals(0xFFFFFFFEL, LittleEndian.getUInt(b, 26));
		assertEquals(-2, LittleEndian.getInt(b, 26));
		// The other packages' names reach the same code.
		assertEquals(0x12345678, com.lanrobex.office.drawing.util.LittleEndian.getInt(b, 2));
		assertEquals(-2, com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian.getShort(b, 0));
	}

	@Test
	public void streamValuesRoundTripAndShortStreamUnderruns() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		LittleEndian.putShort((short) -3, out);
		LittleEndian.putUShort(0xBEEF, out);
		LittleEndian.putInt(-70000, out);
		LittleEndian.putLong(Long.MIN_VALUE + 5, out);
		out.write(1);
		ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
		assertEquals(-3, LittleEndian.readShort(in));
		assertEquals(0xBEEF, LittleEndian.readUShort(in));
		assertEquals(-70000, LittleEndian.readInt(in));
		assertEquals(Long.MIN_VALUE + 5, LittleEndian.readLong(in));
		try {
			LittleEndian.readInt(in);
			fail();
		} catch (LittleEndian.BufferUnderrunException e) {
			// one byte left of four
		}
	}

	@Test
	public void bitFieldsReadAndSetOnlyTheirMask() {
		BitField field = BitFieldFactory.getInstance(0x70);
		assertSame(field, BitFieldFactory.getInstance(0x70));
		assertEquals(3, field.getValue(0x35));
		assertEquals(0x95, field.setValue(0x85, 9));
		assertEquals(true, field.isSet(0x10));
		assertEquals(0x0F, field.setBoolean(0x7F, false));
		assertEquals((byte) 0xF0, field.setByteBoolean((byte) 0x80, true));
	}

	@Test
	public void stringsRoundTripInBothEncodings() {
		byte[] u = new byte[6];
		StringUtil.putUnicodeLE("A\u00e9\u4e2d", u, 0);
		assertArrayEquals(new byte[] { 0x41, 0, (byte) 0xE9, 0, 0x2D, 0x4E }, u);
		assertEquals("A\u00e9\u4e2d", StringUtil.getFromUnicodeLE(u));
		assertEquals("\u00e9", StringUtil.getFromUnicodeLE(u, 2, 1));
		byte[] c = new byte[3];
		StringUtil.putCompressedUnicode("a\u00e9b", c, 0);
		assertEquals("a\u00e9", StringUtil.getFromCompressedUnicode(c, 0, 2));
	}
}
