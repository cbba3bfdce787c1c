package com.lanrobex.office.drawing.util;

/**
 * A rectangle of double coordinates; this base one is empty, Double holds the values.
 */
public class Rectangle2D {

	public double getX() {
		return 0;
	}

	public double getY() {
		return 0;
	}

	public double getWidth() {
		return 0;
	}

	public double getHeight() {
		return 0;
	}

	/**
	 * The smallest integer rectangle that holds this one; an empty one for a negative size.
	 */
	public Rectangle getBounds() {
		double width = getWidth();
		double height = getHeight();
		if (width < 0 || height < 0)
			return new Rectangle();
		double x = Math.floor(getX());
		double y = Math.floor(getY());
		double x2 = Math.ceil(getX() + width);
		double y2 = Math.ceil(getY() + height);
		return new Rectangle((int) x, (int) y, (int) (x2 - x), (int) (y2 - y));
	}

	public static class Double extends Rectangle2D {

		public double x;
		public double y;
		public double width;
		public double height;

		public Double(double x, double y, double width, double height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		}

		@Override
		public double getX() {
			return x;
		}

		@Override
		public double getY() {
			return y;
		}

		@Override
		public double getWidth() {
			return width;
		}

		@Override
		public double getHeight() {
			return height;
		}
	}
}
