/*
 * Checks that DateTimeType.parseDateTime gives the same value for an xsd:dateTime with or without
 * fractional seconds, comparing with an explicit zero fraction.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.xsd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateTimeTypeTest {

	@Test
	public void localTimeWithoutFractionalSecondsIsRead() {
		// xsd:dateTime lets the fraction out, as in a comment's dt="2024-01-02T03:04:05"
		assertEquals(DateTimeType.parseDateTime("2024-01-02T03:04:05.000"),
				DateTimeType.parseDateTime("2024-01-02T03:04:05"));
	}
}
