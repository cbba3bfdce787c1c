/*
 * Decodes a packed pen-style int into enum constants and Android Paint settings. The low four bits
 * select the dash pattern, bits 8 to 11 the end cap and bits 12 to 15 the join. Each helper masks
 * out its own field, so one combined style value can be passed to all three.
 */
package com.lanrobex.metafile.constant;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.Log;

/**
 * Pen style flags and their mapping to Android paint settings.
 */
public enum PenStyle {
	PS_COSMETIC (0x00000000),
	PS_GEOMETRIC (0x00010000),
	
	// 0x00000F00
	PS_ENDCAP_ROUND(0x00000000),
	PS_ENDCAP_SQUARE(0x00000100),
	PS_ENDCAP_FLAT (0x00000200),
	
	// 0x0000F000
	PS_JOIN_ROUND(0x00000000),
	PS_JOIN_BEVEL(0x00001000),
	PS_JOIN_MITER(0x00002000),

	
	PS_SOLID(0x00000000),
	PS_DASH(0x00000001),
	PS_DOT(0x00000002),
	PS_DASHDOT(0x00000003),
	PS_DASHDOTDOT(0x00000004),
	PS_NULL(0x00000005),
	PS_INSIDEFRAME(0x00000006),
	PS_USERSTYLE(0x00000007),
	PS_ALTERNATE(0x00000008);
	
	private int value;
	
	PenStyle(int value) {
		this.value = value;
	}
	
	public final int getValue() {
		return value;
	}
	
	/**
	 * Compares only the low four bits with each constant in declaration order, so a nibble of 0
	 * yields PS_COSMETIC, the first zero-valued constant, and nibbles 9 to 15 yield PS_NULL.
	 */
	public static PenStyle fromValue(int style) {
		for (final PenStyle s : PenStyle.values()) {
			if ((style & 0x0000000F) == s.value) {
				return s;
			}
		}
		return PenStyle.PS_NULL;
	}
	
	
	/**
	 * @param style must be specified with <code>PS_DASH</code>, <code>PS_DOT</code>, etc.
	 */
	public static DashPathEffect dashEffectFor(int style) {
		// Every on/off interval below is a multiple of this unit length.
		final int STROKE_WIDTH = 1;
		
		// Keeps only the dash field; for example, 0x00002003 becomes 3 and gets the dash-dot
		// intervals {4, 2, 1, 2}.
		style &= 0x0000000F;
		
		final Integer height = STROKE_WIDTH;
		
		// A null return means no path effect is applied to the stroke.
		if (style == PS_SOLID.value)
			return null;
		else if (style == PS_DASH.value) {
			return new DashPathEffect(
					new float[] {height * 4, height * 4},    // 虚线长度：4，空格长度：4
					0);
		}
		else if (style == PS_DOT.value) {
			return new DashPathEffect(
					new float[] {height * 1, height * 3},    // 虚线长度：1，空格长度：3
					0);
		}
		else if (style == PS_DASHDOT.value) {
			return new DashPathEffect(
					new float[] {height * 4, height * 2, height * 1, height * 2},
					0);
		}
		else if (style == PS_DASHDOTDOT.value) {
			return new DashPathEffect(
					new float[] {height * 4, height * 2, height * 1, height * 2, height * 1, height * 2},
					0);
		}
		else if (style == PS_NULL.value) {
			return null;											// 空线条
		}
		else if (style == PS_INSIDEFRAME.value) {
			return null;
		}
		else if (style == PS_USERSTYLE.value) {
			return new DashPathEffect(
					new float[] {height * 1, height * 0},	    // 虚线长度：1，空格长度：0 ＝ 实线
					0);
		}
		else {
			// Codes 8 to 15 reach this branch and get the same one-on, zero-off pattern as
			// PS_USERSTYLE.
			Log.w("RENDER", "no such dash: " + style);
		}
		
		return new DashPathEffect(
				new float[] {height * 1, height * 0},			// 虚线长度：1，空格长度：0 ＝ 实线
				0);
	}
	
	public static Paint.Cap endCapFor(int style) {
		// Isolates bits 8 to 11; 0 maps to ROUND, and unlisted values such as 0x300 log a warning
		// and fall back to ROUND.
		style &= 0x00000F00;
		if (style == PS_ENDCAP_ROUND.value)
			return Paint.Cap.ROUND;
		else if (style == PS_ENDCAP_SQUARE.value)
			return Paint.Cap.SQUARE;
		else if (style == PS_ENDCAP_FLAT.value)
			return Paint.Cap.BUTT;
		
		Log.w("RENDER", "no such pen cap: " + style);
		return Paint.Cap.ROUND;
	}
	
	public static Paint.Join joinFor(int style) {
		// Isolates bits 12 to 15, with the same zero-means-ROUND rule and ROUND fallback as
		// endCapFor.
		style &= 0x0000F000;
		if (style == PS_JOIN_ROUND.value)
			return Paint.Join.ROUND;
		else if (style == PS_JOIN_BEVEL.value)
			return Paint.Join.BEVEL;
		else if (style == PS_JOIN_MITER.value)
			return Paint.Join.MITER;
		
		Log.w("RENDER", "no such pen cap: " + style);
		return Paint.Join.ROUND;
	}
}
