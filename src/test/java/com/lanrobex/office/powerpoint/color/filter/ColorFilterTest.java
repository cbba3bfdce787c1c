package com.lanrobex.office.powerpoint.color.filter;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.lanrobex.office.color.AlphaMulOffsetFilter;
import com.lanrobex.office.color.AlphaSetFilter;
import com.lanrobex.office.color.SaturationScale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The DrawingML colour transforms the convertor builds from a colour's children (values in
 * thousandths of a percent, angles in 60000ths of a degree).
 */
@RunWith(RobolectricTestRunner.class)
public class ColorFilterTest {

	private static final int RED = 0xFFFF0000;

	@Test
	public void tintAndShadeGoTowardWhiteAndBlack() {
		assertEquals(0xFFFFFFFF, new TintColorFilter(0).filter(RED));
		assertEquals(RED, new TintColorFilter(100000).filter(RED));
		assertEquals(0xFF000000, new ShadeColorFilter(0).filter(RED));
		// a value out of range leaves the colour as it is
		assertEquals(RED, new ShadeColorFilter(150000).filter(RED));
	}

	@Test
	public void lightnessModulationAndOffsetWorkOnHsl() {
		// 85% of white's lightness is a light grey (the theme's "background 1, darker 15%")
		int grey = new LightnessModulationColorFilter(85000).filter(0xFFFFFFFF);
		assertEquals(Color.red(grey), Color.green(grey));
		assertEquals(217, Color.red(grey), 1);
		// red has lightness 50%: lumMod 50% then lumOff 50% gives 75%, a light red
		int c = new LightnessOffsetColorFilter(50000).filter(new LightnessModulationColorFilter(50000).filter(RED));
		assertEquals(255, Color.red(c));
		assertEquals(128, Color.green(c), 1);
		assertEquals(Color.green(c), Color.blue(c));
	}

	@Test
	public void hueAlphaAndInverse() {
		assertEquals(0xFF00FFFF, new HueOffsetColorFilter(180 * 60000).filter(RED));
		assertEquals(0xFF00FFFF, new ComplementColorFilter().filter(RED));
		assertEquals(0x80FF0000, new AlphaColorFilter(50000).filter(RED));
		assertEquals(0x4000FFFF, new InverseColorFilter().filter(0x40FF0000));
	}

	@Test
	public void alphaAndSaturationTransformsChangeTheirOwnChannel() {
		// alpha set to 100% makes transparent red opaque and keeps its blue at 0
		assertEquals(RED, new AlphaSetFilter(100000).transform(0x00FF0000));
		// alpha 50% lowered by 60% ends fully transparent, not wrapped round to nearly opaque
		assertEquals(0x00FF0000, new AlphaMulOffsetFilter(-60000).transform(0x80FF0000));
		// saturation scaled to 0% turns red grey
		int grey = new SaturationScale(0).transform(RED);
		assertEquals(Color.red(grey), Color.green(grey));
		assertEquals(Color.green(grey), Color.blue(grey));
	}
}
