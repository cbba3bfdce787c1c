package com.lanrobex.office.powerpoint.properties.ext;

/**
 * container for line style enums
 */
public final class LineStyle {
	/** Line ending type enum */
	public enum EndType {
		/** No line ending */
		NONE,
		TRIANGLE,
		STEALTH,
		DIAMOND,
		OVAL,
		ARROW,
	};

	/** Line ending width enum */
	public enum EndWidth {
		/**
		 * Scale rises from Small to Large; width and length use different factors, e.g. Medium is
		 * 3 wide but 3.5 long.
		 */
		Small(2),
		Medium(3),
		Large(4.5f)
		;
		private EndWidth(float scale) {
			this.scale = scale;
		}
		public final float scale;
	};

	/** Line ending length enum */
	public enum EndLength {
		Small(2.5f),
		Medium(3.5f),
		Large(5)
		;
		private EndLength(float scale) {
			this.scale = scale;
		}
		public final float scale;
	};

	public enum LineStrokeAlignment {
		/** Line stroke centered on the shape outline */
		CENTER,
		/** Line stroke drawn inside of the shape */
		INSET
	};

	/** How line endings are drawn. */
	public enum LineCap
	{
		Flat,
		Round,
		Square
	};

	/** How joined line segments are drawn. */
	public enum LineJoin
	{
		Round,
		Bevel,
		Miter
	};

	/** Class not intended to be instantiated. */
	private LineStyle() {}
}
