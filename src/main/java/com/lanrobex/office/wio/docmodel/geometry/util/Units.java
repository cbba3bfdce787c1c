package com.lanrobex.office.wio.docmodel.geometry.util;

/**
 * Unit conversions; results are truncated toward zero wherever they are cast to int.
 */
public final class Units {

	/**
	 * 将EMU(English Metric Units)  转换为 屏幕像素.
	 */
	public static final float emusToPx(final int n, final float dpi) {
		// The product is computed in float, so large n does not overflow int; e.g. 914400 EMUs at
		// 96 dpi gives 96 px.
		return n * dpi / EMUS_PER_INCH;
	}

	/**
	 * 将EMU(English Metric Units)  转换为 屏幕像素.
	 */
	public static final float emusToPx(final long n, final float dpi) {
		return n * dpi / EMUS_PER_INCH;
	}

	/**
	 * 将屏幕像素转换为EMU(English Metric Units)
	 */
	public static final int pxToEmus(final float n, final float dpi) {
		// Truncates; e.g. 96 px at 96 dpi gives 914400.
		return (int) (n * EMUS_PER_INCH / dpi);
	}

    /**
     * Emus to point.
     *
     * @param n the emu value
     * @return the int
     */
	public static final int emusToPoint(final int n) {
		// Integer division truncates; e.g. 254 gives 2 and 126 gives 0.
		return n / EMUS_PER_PT;
	}

	/**
	 * Point to emus.
	 *
	 * @param n the point
	 * @return the int
	 */
	public static final int pointToEmus(final int n) {
		// Overflows int for n above Integer.MAX_VALUE / 127.
		return n * EMUS_PER_PT;
	}

	public static final float pointToPx(final int n, final float xdpi) {
		// At 96 dpi, 7200 gives 96 px.
		return (n * xdpi / PT_PER_INCH);
	}


	public static final int pxToPoint(final float n, final float xdpi) {
		return (int) (n * PT_PER_INCH / xdpi);
	}

	public static final float dipToPx(int n, float xdpi) {
		// 160 is the divisor; e.g. 10 at 320 dpi gives 20 px.
		return n * xdpi / 160f;
	}

	public static final int alpha(final float n) {
		// Scales a 0 to 1 fraction to 0 to 255, truncating; 0.5 gives 127.
		return (int) (n * ALPHA);
	}


	public static final int ALPHA = 0xff;

    public static final int POINT_DPI = 96;

    public static final int MASTER_DPI = 576;

	/** The Constant EMUS_PER_CM. */
	public static final int EMUS_PER_CM = 360000;

	/** The Constant EMUS_PER_INCH. */
	public static final int EMUS_PER_INCH = 914400;

	/** The Constant EMUS_PER_PT. */
	public static final int EMUS_PER_PT = 127;

	/** The Constant TWIPS_PER_PT. */
	public static final int TWIPS_PER_PT = 20;

	/** The Constant PT_PER_INCH. */
	public static final int PT_PER_INCH = 7200;

    /** The PC DPI. */
    public static final int PC_DPI = 96;

	public static final int ONE_PERCENT = 1000;

	public static final float ONE_PERCENT_F = 1000;

	public static final int HUNDRED_PERCENT = 100000;

	public static final float HUNDRED_PERCENT_F = 100000;

	public static final int ONE_DEGREE = 60000;

	public static final float ONE_DEGREE_F = 60000;

	public static final int ONE_POINT = 100;

	public static final float ONE_POINT_F = 100;

	private Units() {
	}
}
