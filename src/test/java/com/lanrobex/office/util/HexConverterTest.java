/*
 * Checks that HexConverter's parsers return colours whose top byte is 0xFF, even when the text
 * gives its own alpha.
 */
package com.lanrobex.office.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HexConverterTest {

	@Test
	public void hexColourGetsOpaqueTopByte() {
		assertEquals(0xFFFF0000, HexConverter.getHexInt("FF0000"));
		assertEquals(0xFFFF0000, HexConverter.getHexInt("80FF0000"));
		// Only the first two digits are read, so the trailing non-hex characters leave 0x7F.
		assertEquals(0xFF00007F, HexConverter.getHexUByte("7Fzz"));
		assertEquals(0xFF001234, HexConverter.getHexUShort("1234"));
	}
}
