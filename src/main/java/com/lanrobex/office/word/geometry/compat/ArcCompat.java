/*
 * Builds an arc shape from a start angle and an end angle. update() finds the arc's bounding box
 * on the unit circle, scales it so that a radius is 21600 units, and shifts it so that the box
 * starts at 0,0. It stores the results in the public fields that getPaths() reads. Every
 * constructor sets the adjusts and then calls update(), so those fields are ready. The first path
 * strokes the arc without fill. The second path, with stroke off, forms a pie slice.
 */
package com.lanrobex.office.word.geometry.compat;

import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.GeometryCompat;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.RectArcToCommand;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArcCompat extends GeometryCompat {
	private double adj1 = -5898240;
	private double adj2 = 0;
	private double adj3 = 0;
	private double adj4 = 21600;
	private double adj5 = 21600;

	public ArcCompat() {
		this.update();
	}

	public ArcCompat(double adj1, double adj2, double adj3, double adj4,
			double adj5) {
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
		this.adj5 = adj5;
		this.update();
	}

	public ArcCompat(Map<String, Double> adjs) {
		Double v = null;
		if ((v = adjs.get(NAME_ADJ1)) != null)
			adj1 = v;
		if ((v = adjs.get(NAME_ADJ2)) != null)
			adj2 = v;
		if ((v = adjs.get(NAME_ADJ3)) != null)
			adj3 = v;
		if ((v = adjs.get(NAME_ADJ4)) != null)
			adj4 = v;
		if ((v = adjs.get(NAME_ADJ5)) != null)
			adj5 = v;
		this.update();
	}

	public static final String NAME_ADJ1 = "adj1";

	public static final String NAME_ADJ2 = "adj2";

	public static final String NAME_ADJ3 = "adj3";

	public static final String NAME_ADJ4 = "adj4";

	public static final String NAME_ADJ5 = "adj5";

	public static final double ADJ1 = -5898240;

	public static final double ADJ2 = 0;

	public static final double ADJ3 = 0;

	public static final double ADJ4 = 21600;

	public static final double ADJ5 = 21600;

	/**
	 * wr1 and wr2 hold the same eight values: the circle's rectangle as left, top, right and
	 * bottom, then the start point and the end point, all in the shifted space.
	 */
	public double wr1_x1, wr1_x2, wr1_x3, wr1_x4, wr1_x5, wr1_x6, wr1_x7, wr1_x8;

	public double wr2_x1, wr2_x2, wr2_x3, wr2_x4, wr2_x5, wr2_x6, wr2_x7, wr2_x8;

	/**
	 * The circle's center in the shifted space, used as the tip of the pie slice.
	 */
	public double l_x1, l_x2;

	/**
	 * The size of the shifted space: the bounding box's width and height times 21600.
	 */
	public double coordsizeW, coordsizeH;

	/**
	 * Set by update() when both angles are equal. The start and end points then meet, and arcto
	 * would give no sweep, so getPaths() draws the full turn itself.
	 */
	private boolean fullCircle;

	@Override
	public List<CommonPath> getPaths() {

		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		// Group 1
		path = new CommonPath();
		path.setWidth(coordsizeW);
		path.setHeight(coordsizeH);
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(wr1_x5, wr1_x6));
		// For a full turn the arc is given as a rectangle with width right − left and a sweep of
		// 21600000, which is 360 × 60000. This matches the start angle, passed as degrees × 60000.
		path.addCommand(fullCircle ? new RectArcToCommand(wr1_x1, wr1_x2, wr1_x3 - wr1_x1,
				wr1_x4 - wr1_x2, adj1 / 65536.0 * 60000, 21600000) : arcto(wr1_x1, wr1_x2, wr1_x3,
				wr1_x4, wr1_x5, wr1_x6, wr1_x7, wr1_x8, true));
		paths.add(path);

		// Group 2
		path = new CommonPath();
		path.setWidth(coordsizeW);
		path.setHeight(coordsizeH);
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(wr2_x5, wr2_x6));
		path.addCommand(fullCircle ? new RectArcToCommand(wr2_x1, wr2_x2, wr2_x3 - wr2_x1,
				wr2_x4 - wr2_x2, adj1 / 65536.0 * 60000, 21600000) : arcto(wr2_x1, wr2_x2, wr2_x3,
				wr2_x4, wr2_x5, wr2_x6, wr2_x7, wr2_x8, true));
		// Drawing a line back to the center and then closing turns the arc into a pie-slice area.
		path.addCommand(new LineToCommand(l_x1, l_x2));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	protected void update() {

		double ymin, ymax, xmin, xmax;

		// Dividing by 65536 gives degrees for Math.toRadians, so the default adj1 of -5898240
		// gives -90 and adj2 of 0 gives 0. adj2 is used as the end angle, not as a sweep.
		double stAng = adj1 / 65536.0;
		double swAng = adj2 / 65536.0;
		fullCircle = stAng == swAng;
		if (fullCircle) {
			// Adding 360 leaves the end point where it was, and the box is forced to the whole
			// circle further down.
			swAng = stAng + 360.0;
		}
		double stRad = Math.toRadians(stAng);
		double swRad = Math.toRadians(swAng);
		double x1 = Math.cos(stRad);
		double y1 = Math.sin(stRad);
		double x2 = Math.cos(swRad);
		double y2 = Math.sin(swRad);
		// bounding box of the arc on the unit circle, chosen by the quadrants of both end points
		if (x1 >= 0.0) {
			if (y1 >= 0.0) {
				if (x2 >= 0.0) {
					if (y2 >= y1) {
						xmin = 0;
						ymin = 0;
						xmax = x1;
						ymax = y2;
					} else {
						xmin = -1;
						ymin = -1;
						xmax = y2 >= 0.0 ? 1.0 : Math.max(x1, x2);
						ymax = 1.0;
					}
				} else {
					xmin = y2 >= 0.0 ? x2 : -1.0;
					ymin = y2 >= 0.0 ? 0.0 : y2;
					xmax = x1;
					ymax = 1.0;
				}
			} else {
				if (x2 >= 0.0) {
					// With the defaults, x1 ≈ 0 (taken as ≥ 0), y1 = -1, x2 = 1 and y2 = 0, so the
					// code lands here and gives a box of x 0..1 and y -1..0.
					if (y2 >= y1) {
						xmin = 0;
						ymin = y1;
						xmax = y2 >= 0.0 ? 1.0 : x2;
						ymax = y2 >= 0.0 ? y2 : 0.0;
					} else {
						xmin = -1;
						ymin = -1;
						xmax = 1;
						ymax = 1;
					}
				} else {
					xmin = y2 >= 0.0 ? x2 : -1.0;
					ymin = Math.min(y1, y2);
					xmax = 1;
					ymax = 1;
				}
			}
		} else {
			if (y1 >= 0.0) {
				if (x2 >= 0.0) {
					xmin = -1;
					ymin = -1;
					xmax = y2 >= 0.0 ? 1.0 : x2;
					ymax = Math.max(y1, y2);
				} else {
					if (y2 <= y1) {
						xmin = y2 >= 0.0 ? x2 : -1.0;
						xmax = y2 >= 0.0 ? 0.0 : 0.0;
						ymin = y2 >= 0.0 ? 0.0 : y2;
						ymax = y1;
					} else {
						xmin = -1;
						ymin = -1;
						xmax = 1;
						ymax = 1;
					}
				}
			} else {
				if (x2 >= 0.0) {
					xmin = x1;
					ymin = y2 >= 0.0 ? -1.0 : -1.0;
					xmax = y2 >= 0.0 ? 1.0 : x2;
					ymax = y2 >= 0.0 ? y2 : 0.0;
				} else {
					if (y2 >= y1) {
						xmin = y2 >= 0.0 ? Math.min(x1, x2) : -1.0;
						ymin = -1.0;
						xmax = 1;
						ymax = 1;
					} else {
						xmin = x1;
						ymin = y2;
						xmax = 0;
						ymax = 0;
					}
				}
			}
		}
		// A full turn spans the whole circle, whichever branch ran above.
		if (fullCircle) {
			xmin = -1;
			ymin = -1;
			xmax = 1;
			ymax = 1;
		}
		double xfactor = (xmax - xmin) * 21600.0;
		double yfactor = (ymax - ymin) * 21600.0;
		// xgap and ygap move the circle's center so that the box's minimum corner lands at 0,0.
		// The circle's rectangle then reaches 21600 to each side of that center and may extend
		// beyond the space.
		double xgap = -xmin * 21600.0;
		double ygap = -ymin * 21600.0;
		double left, right, top, bottom;
		left = xgap - 21600.0;
		top = ygap - 21600.0;
		right = xgap + 21600.0;
		bottom = ygap + 21600.0;
		// For the default box, xgap is 0 and ygap is 21600. The arc runs from (0, 0) to (21600,
		// 21600) around the center (0, 21600), inside a 21600 × 21600 space.
		double x1t = xgap + 21600.0 * x1;
		double y1t = ygap + 21600.0 * y1;
		double x2t = xgap + 21600.0 * x2;
		double y2t = ygap + 21600.0 * y2;
		coordsizeW = xfactor;
		coordsizeH = yfactor;
		wr1_x1 = left;
		wr1_x2 = top;
		wr1_x3 = right;
		wr1_x4 = bottom;
		wr1_x5 = x1t;
		wr1_x6 = y1t;
		wr1_x7 = x2t;
		wr1_x8 = y2t;
		wr2_x1 = left;
		wr2_x2 = top;
		wr2_x3 = right;
		wr2_x4 = bottom;
		wr2_x5 = x1t;
		wr2_x6 = y1t;
		wr2_x7 = x2t;
		wr2_x8 = y2t;
		l_x1 = xgap;
		l_x2 = ygap;
	}
}
