/*
 * Builds a curve running down the shape from four elliptical arcs with radii width/2 and
 * arcRadius, joined by vertical lines at x = width/2. adj2 places the middle point and adj1 sizes
 * the arcs. buildCommands returns a filled, unstroked closed path, then the same curve unfilled
 * and left open, so no stroke runs back from the last point to the first. onSizeChanged sets every
 * field the other two methods read.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.FillMode;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PieWedgeGeometry extends PathBase {

	private double adj1 = 8333;
	private double adj2 = 50000;

	private double arcRadius;

	private double maxAdj1;

	private double braceCenterY;

	private double textTop;

	private double textRight;

	private double textBottom;

	private double upperArcEndY;

	private double lowerArcStartY;

	public PieWedgeGeometry(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public PieWedgeGeometry() {
	}

	public PieWedgeGeometry(Map globalAdjusts) {
		this();

		Double adj;
		adj = (Double) globalAdjusts.get("adj1");
		if (adj != null)
			this.adj1 = adj;

		adj = (Double) globalAdjusts.get("adj2");
		if (adj != null)
			this.adj2 = adj;
	}

	@Override
	public final RectF createShape() {
		return new RectF(0, (int) textTop, (int) textRight, (int) textBottom);
	}

	@Override
	public final List buildCommands() {
		List<Path2> paths = new ArrayList<Path2>();
		Path2 path = new Path2();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveTo(0, 0));
		path.addCommand(new ArcTo(width / 2.0, arcRadius, 16200000, 5400000));
		path.addCommand(new LineTo(width / 2.0, upperArcEndY));
		path.addCommand(new ArcTo(width / 2.0, arcRadius, 10800000, -5400000));
		path.addCommand(new ArcTo(width / 2.0, arcRadius, 16200000, -5400000));
		path.addCommand(new LineTo(width / 2.0, lowerArcStartY));
		path.addCommand(new ArcTo(width / 2.0, arcRadius, 0, 5400000));
		path.addCommand(new ClosePath());
		paths.add(path);

		path = new Path2();
		path.setFill(FillMode.None);
		path.addCommand(new MoveTo(0, 0));
		path.addCommand(new ArcTo(width / 2.0, arcRadius, 16200000, 5400000));
		path.addCommand(new LineTo(width / 2.0, upperArcEndY));
		path.addCommand(new ArcTo(width / 2.0, arcRadius, 10800000, -5400000));
		path.addCommand(new ArcTo(width / 2.0, arcRadius, 16200000, -5400000));
		path.addCommand(new LineTo(width / 2.0, lowerArcStartY));
		path.addCommand(new ArcTo(width / 2.0, arcRadius, 0, 5400000));
		paths.add(path);
		return paths;
	}

	@Override
	public final void onSizeChanged() {
		double clampedAdj2 = adj2 < 0 ? 0 : (adj2 > 100000 ? 100000 : adj2);
		// maxAdj1 keeps 2*arcRadius within both braceCenterY and height-braceCenterY, so the arcs
		// above and below the middle point fit. With a 100 by 100 shape and adj2 50000 it is
		// 25000, letting arcRadius reach 25.
		maxAdj1 = Math.min(100000 - clampedAdj2, clampedAdj2) * 1 / 2 * height / Math.min(width, height);
		double clampedAdj1 = adj1 < 0 ? 0 : (adj1 > maxAdj1 ? maxAdj1 : adj1);

		arcRadius = Math.min(width, height) * clampedAdj1 / 100000;

		braceCenterY = height * clampedAdj2 / 100000;
		upperArcEndY = braceCenterY + 0 - arcRadius;

		lowerArcStartY = height + 0 - arcRadius;

		// text area inset, taken at 45 degrees on the arcs
		double textInsetX = width / 2.0 * Math.cos(Math.toRadians(45));
		// With a 100 by 100 shape and adj1 8333, arcRadius is 8.333, so textInsetX is about 35.36
		// and textInsetY about 5.89. That gives textTop 2.44, textRight 35.36 and textBottom
		// 97.56, which createShape truncates to 2, 35 and 97.
		double textInsetY = arcRadius * Math.sin(Math.toRadians(45));
		textRight = 0 + textInsetX - 0;

		textTop = arcRadius + 0 - textInsetY;

		textBottom = height + textInsetY - arcRadius;
	}
}
