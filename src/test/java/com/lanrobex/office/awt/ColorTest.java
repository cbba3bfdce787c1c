package com.lanrobex.office.awt;

import static org.junit.Assert.assertEquals;

import com.lanrobex.office.drawing.util.Rectangle;
import com.lanrobex.office.drawing.util.Rectangle2D;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorTest {

	@Test
	public void colourKeepsAlphaOnlyWhenAsked() {
		assertEquals(0xFF123456, new Color(0x00123456, false).getRGB());
		Color c = new Color(0x80123456, true);
		assertEquals(0x80, c.getAlpha());
		assertEquals(0x12, c.getRed());
		assertEquals(0x34, c.getGreen());
		assertEquals(0x56, c.getBlue());
		assertEquals(0xFF0A0B0C, new Color(10, 11, 12).getRGB());
		try {
			new Color(256, 0, 0);
			org.junit.Assert.fail();
		} catch (IllegalArgumentException e) {
			// components are 0 to 255
		}
	}

	@Test
	public void boundsHoldTheWholeRectangle() {
		Rectangle r = new Rectangle2D.Double(1.5, -0.5, 2.2, 1.0).getBounds();
		assertEquals(1, r.x);
		assertEquals(-1, r.y);
		assertEquals(3, r.width);
		assertEquals(2, r.height);
		assertEquals(0, new Rectangle2D.Double(1, 1, -1, 1).getBounds().width);
		assertEquals(true, r.contains(1, -1));
		assertEquals(false, r.contains(4, 0));
	}
}
