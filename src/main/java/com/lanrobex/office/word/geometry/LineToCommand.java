package com.lanrobex.office.word.geometry;

/**
 * Straight line from the current point to (x, y).
 */
public class LineToCommand extends Command {
	private double x;
	private double y;

	public LineToCommand(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	@Override
	public String toString() {
		return "LineToCommand [x=" + x + ", y=" + y + "]";
	}

}
