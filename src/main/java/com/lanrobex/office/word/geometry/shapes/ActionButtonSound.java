/*
 * Draws a rectangular button with a speaker glyph, scaled to the shorter side and centered in the
 * shape, and three lines fanning out to its right. update works out the glyph's centered inner
 * square and its x and y stops from the inherited w and h and stores them in fields. getPaths
 * reads those fields, so update must run after any size change and before it. The shape has no
 * adjust handles and four edge-midpoint connection sites.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class ActionButtonSound extends Geometry {

	// Internal values.
	private double innerTop;
	private double innerLeft;
	private double innerRight;
	private double innerBottom;
	/**
	 * Glyph stops inside the inner square: glyphX1 and glyphX2 bound the speaker cone, glyphX0
	 * starts the sound lines, and glyphY0 to glyphY3 run from top to bottom.
	 */
	private double glyphX0;
	private double glyphX1;
	private double glyphX2;
	private double glyphY0;
	private double glyphY1;
	private double glyphY2;
	private double glyphY3;

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> ret = new ArrayList<AdjustHandle>();

		return ret;
	}

	/**
	 * Angles are in 60000ths of a degree, so 90 * 60000 is 90 degrees; each site faces outward
	 * from its edge.
	 */
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> ret = new ArrayList<ConnectionSite>();
		ret.add(new ConnectionSite(0.0, w, h / 2.0)); // Right
		ret.add(new ConnectionSite(90 * 60000, w / 2.0, h)); // Bottom
		ret.add(new ConnectionSite(180 * 60000, 0.0, h / 2.0)); // Left
		ret.add(new ConnectionSite(270 * 60000, w / 2.0, 0.0)); // Top

		return ret;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> ret = new ArrayList<CommonPath>();

		CommonPath r0 = null;

		// Background fill.
		r0 = new CommonPath();
		// The unstroked fill path holds the outer rectangle and, as a second closed subpath, the
		// speaker polygon.
		r0.setExtrusionOk(false);
		r0.setStroke(false);
		r0.addCommand(new MoveToCommand(0.0, 0.0));
		r0.addCommand(new LineToCommand(w, 0.0));
		r0.addCommand(new LineToCommand(w, h));
		r0.addCommand(new LineToCommand(0.0, h));
		r0.addCommand(new CloseCommand());
		r0.addCommand(new MoveToCommand(innerLeft, glyphY1));
		r0.addCommand(new LineToCommand(innerLeft, glyphY2));
		r0.addCommand(new LineToCommand(glyphX1, glyphY2));
		r0.addCommand(new LineToCommand(glyphX2, innerBottom));
		r0.addCommand(new LineToCommand(glyphX2, innerTop));
		r0.addCommand(new LineToCommand(glyphX1, glyphY1));
		r0.addCommand(new CloseCommand());
		ret.add(r0);

		// Inner shape darkened.
		r0 = new CommonPath();
		r0.setExtrusionOk(false);
		r0.setFill(CommonPath.Fill.Darken);
		r0.setStroke(false);
		r0.addCommand(new MoveToCommand(innerLeft, glyphY1));
		r0.addCommand(new LineToCommand(innerLeft, glyphY2));
		r0.addCommand(new LineToCommand(glyphX1, glyphY2));
		r0.addCommand(new LineToCommand(glyphX2, innerBottom));
		r0.addCommand(new LineToCommand(glyphX2, innerTop));
		r0.addCommand(new LineToCommand(glyphX1, glyphY1));
		r0.addCommand(new CloseCommand());
		ret.add(r0);

		// Glyph outline.
		r0 = new CommonPath();
		r0.setExtrusionOk(false);
		r0.setFill(CommonPath.Fill.None);
		r0.addCommand(new MoveToCommand(innerLeft, glyphY1));
		r0.addCommand(new LineToCommand(glyphX1, glyphY1));
		r0.addCommand(new LineToCommand(glyphX2, innerTop));
		r0.addCommand(new LineToCommand(glyphX2, innerBottom));
		r0.addCommand(new LineToCommand(glyphX1, glyphY2));
		r0.addCommand(new LineToCommand(innerLeft, glyphY2));
		r0.addCommand(new CloseCommand());
		// After the closed speaker outline come three open segments from glyphX0 to innerRight: up
		// to glyphY0, level at h / 2, and down to glyphY3.
		r0.addCommand(new MoveToCommand(glyphX0, glyphY1));
		r0.addCommand(new LineToCommand(innerRight, glyphY0));
		r0.addCommand(new MoveToCommand(glyphX0, h / 2.0));
		r0.addCommand(new LineToCommand(innerRight, h / 2.0));
		r0.addCommand(new MoveToCommand(glyphX0, glyphY2));
		r0.addCommand(new LineToCommand(innerRight, glyphY3));
		ret.add(r0);
		
		// Outer rectangle.
		r0 = new CommonPath();
		r0.setFill(CommonPath.Fill.None);
		r0.addCommand(new MoveToCommand(0.0, 0.0));
		r0.addCommand(new LineToCommand(w, 0.0));
		r0.addCommand(new LineToCommand(w, h));
		r0.addCommand(new LineToCommand(0.0, h));
		r0.addCommand(new CloseCommand());
		ret.add(r0);

		return ret;
	}

	@Override
	public void update() {
		double l = 0.0;
		double t = 0.0;

		// The half-side d is 3/8 of the shorter side, so the inner square spans 3/4 of it; for w =
		// 800 and h = 400, d = 150, and the square runs over x 250 to 550 and y 50 to 350.
		double m = Math.min(w, h);
		double d = m * 3.0 / 8.0;
		double x1 = l + w / 2.0;
		double y1 = t + h / 2.0;

		innerTop = y1 - d;
		innerBottom = y1 + d;
		innerLeft = x1 - d;
		innerRight = x1 + d;

		// m is now the inner square's side, so every stop is a fraction of it; with m = 300,
		// glyphY1 = 50 + 93.75 = 143.75, glyphY2 = 256.25, glyphX1 = 343.75, glyphX2 = 437.5 and
		// glyphX0 = 475.
		m = Math.min(w, h) * 3.0 / 4.0;
		double m1_8 = m * 1.0 / 8.0;
		double m5_16 = m * 5.0 / 16.0;
		double m5_8 = m * 5.0 / 8.0;
		double m11_16 = m * 11.0 / 16.0;
		double m3_4 = m * 3.0 / 4.0;
		double m7_8 = m * 7.0 / 8.0;

		glyphY0 = innerTop + m1_8;
		glyphY1 = innerTop + m5_16;
		glyphY2 = innerTop + m11_16;
		glyphY3 = innerTop + m7_8;
		glyphX1 = innerLeft + m5_16;
		glyphX2 = innerLeft + m5_8;
		glyphX0 = innerLeft + m3_4;
	}
}
