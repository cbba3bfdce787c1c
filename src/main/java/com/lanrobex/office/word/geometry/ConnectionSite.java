package com.lanrobex.office.word.geometry;

/**
 * A point where connectors attach, with the angle (in 60000ths of a degree) at which they leave
 * the shape.
 */
public class ConnectionSite {
	private double angle;
	private double x;
	private double y;

	public ConnectionSite(double angle, double x, double y) {
		this.angle = angle;
		this.x = x;
		this.y = y;
	}

}
