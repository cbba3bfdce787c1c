/*
 * Stores where a new subpath starts; x and y are set only in the constructor and then just read.
 */
package com.lanrobex.office.powerpoint.geometry;

/**
 * Starts a new subpath at (x, y).
 */
public class MoveToCommand extends Command {
	private double x;
	private double y;

	public MoveToCommand(double x, double y) {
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
		return "MoveToCommand [x=" + x + ", y=" + y + "]";
	}

}
