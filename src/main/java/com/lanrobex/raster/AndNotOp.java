package com.lanrobex.raster;

final class AndNotOp implements PixelOp {
	/**
	 * Keeps the source bits that are not set in the destination.
	 */
	@Override
	public final int apply(int dst, int src, int pat) {
		// The operation is bitwise on packed ARGB ints, alpha included, and pat is ignored.
		return src & ~dst;
	}
}
