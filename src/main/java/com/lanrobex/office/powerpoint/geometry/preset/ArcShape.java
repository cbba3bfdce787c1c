/*
 * Builds a band-shaped arc lying between an outer ellipse that fills the width and height and an
 * inner ellipse shrunk by a thickness. onSizeChanged clamps the adjust values and stores the
 * angles, points, inner radii and text bounds in fields. buildCommands and createShape only read
 * those fields. The path runs along the outer arc, steps inward, runs back along the inner arc and
 * closes.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArcShape extends PathBase {

	/**
	 * Start angle, end angle and thickness. Angles are in 60000ths of a degree, and the thickness
	 * is a fraction of the shorter side scaled by 100000.
	 */
	private double adj1 = 10800000.0;
	private double adj2 = 0.0;
	private double adj3 = 25000.0;

	private double startX;
	private double startY;
	private double endX;
	private double endY;
	private double midX;
	private double midY;
	private double leftAngle;
	private double altMidX;
	private double altMidY;
	private double rightAngle;
	private double midAngle;
	private double textLeft;
	private double textTop;
	private double textRight;
	private double textBottom;
	private double startAngle;
	private double swingAngle;
	private double innerX;
	private double innerY;
	private double endAngle;
	private double negSwingAngle;

	public ArcShape(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public ArcShape() {

	}

	/**
	 * Only keys present in the map replace the defaults, and each value must be a Double or the
	 * cast fails.
	 */
	public ArcShape(Map values) {
		this();

		Double value = null;
		if ((value = (Double) values.get("adj1")) != null) {
			this.adj1 = value;
		}
		if ((value = (Double) values.get("adj2")) != null) {
			this.adj2 = value;
		}
		if ((value = (Double) values.get("adj3")) != null) {
			this.adj3 = value;
		}
	}

	@Override
	public final Rect2 createShape() {
		return new Rect2((int) this.textLeft, (int) this.textTop,
				(int) this.textRight, (int) this.textBottom);
	}

	@Override
	public final List buildCommands() {
		List pathDatas = new ArrayList();
		Path2 path2 = null;

		// build arc shape path
		path2 = new Path2();
		path2.addCommand(new MoveTo(this.startX, this.startY));
		path2.addCommand(new ArcTo(this.width / 2, this.height / 2,
				this.startAngle, this.swingAngle));
		path2.addCommand(new LineTo(this.endX, this.endY));
		path2.addCommand(new ArcTo(this.innerX, this.innerY, this.endAngle,
				this.negSwingAngle));
		path2.addCommand(new ClosePath());
		pathDatas.add(path2);

		return pathDatas;
	}

	@Override
	public final void onSizeChanged() {
		// Values are clamped here rather than in the constructors, and 21599999 keeps an angle
		// just under the full turn of 21600000.
		this.adj1 = this.adj1 < 0 ? 0
				: this.adj1 > 21599999 ? 21599999 : this.adj1;
		this.adj2 = this.adj2 < 0 ? 0
				: this.adj2 > 21599999 ? 21599999 : this.adj2;
		this.adj3 = this.adj3 < 0 ? 0 : this.adj3 > 50000 ? 50000 : this.adj3;

		this.startAngle = this.adj1;
		this.endAngle = this.adj2;

		double swingAngle1;
		swingAngle1 = this.endAngle + 0 - this.startAngle;
		// The sweep is end minus start, brought into the range (0, 21600000]. For example, start
		// 10800000 and end 0 give 10800000, and equal angles give a full 21600000 turn.
		this.swingAngle = swingAngle1 +
				21600000 - 0;
		if (swingAngle1 > 0) {
			this.swingAngle = swingAngle1;
		}
		this.negSwingAngle = 0 - this.swingAngle;

		double x1, y1, x2, y2, x3, y3, x4, y4;
		x1 = this.width / 2
				* Math.sin(Math.toRadians(this.startAngle / 60000));
		x2 = this.width / 2
				* Math.sin(Math.toRadians(this.endAngle / 60000));
		y1 = this.height / 2
				* Math.cos(Math.toRadians(this.startAngle / 60000));
		y2 = this.height / 2
				* Math.cos(Math.toRadians(this.endAngle / 60000));
		// The atan2 step turns the angle into the matching point on an ellipse with semi-axes w/2
		// and h/2. When width equals height it reduces to the plain angle, so a 200 by 200 shape
		// at 10800000 gives the start point (0, 100).
		x3 = this.width / 2 * Math.cos(Math.atan2(x1, y1));
		y3 = this.height / 2 * Math.sin(Math.atan2(x1, y1));
		x4 = this.width / 2 * Math.cos(Math.atan2(x2, y2));
		y4 = this.height / 2 * Math.sin(Math.atan2(x2, y2));

		this.startX = this.width / 2 + x3;
		this.startY = this.height / 2 + y3;
		double endX1, endY1;
		endX1 = this.width / 2 + x4;
		endY1 = this.height / 2 + y4;

		double radius;
		// For example, a 200 by 200 shape with adj3 25000 gives radius 50, so the inner ArcTo uses
		// radii 50 by 50.
		radius = Math.min(this.width, this.height) * adj3 / 100000;
		this.innerX = this.width / 2 + 0 - radius;
		this.innerY = this.height / 2 + 0 - radius;

		x1 = this.innerX
				* Math.sin(Math.toRadians(this.endAngle / 60000));
		x2 = this.innerX
				* Math.sin(Math.toRadians(this.startAngle / 60000));
		y1 = this.innerY
				* Math.cos(Math.toRadians(this.endAngle / 60000));
		y2 = this.innerY
				* Math.cos(Math.toRadians(this.startAngle / 60000));
		x3 = this.innerX * Math.cos(Math.atan2(x1, y1));
		y3 = this.innerY * Math.sin(Math.atan2(x1, y1));
		x4 = this.innerX * Math.cos(Math.atan2(x2, y2));
		y4 = this.innerY * Math.sin(Math.atan2(x2, y2));

		// The line from the outer arc lands on the inner ellipse at the end angle; innerX1 and
		// innerY1 mark the inner point at the start angle, where the inner arc ends.
		this.endX = this.width / 2 + x3;
		this.endY = this.height / 2 + y3;
		double innerX1,innerY1;
		innerX1 = this.width / 2 + x4;
		innerY1 = this.height / 2 + y4;

		// the text bounds reach the shape edge where the arc passes 0, 90, 180 or 270 degrees
		double val1, val2, val3;
		val1 = 21600000 - this.startAngle;
		val2 = this.swingAngle + 0 - val1;
		val3 = Math.max(this.startX, this.endX);
		this.textRight = Math.max(Math.max(val3, innerX1),
				Math.max(endX1, this.endX));
		// With the defaults on 200 by 200, start plus sweep reaches exactly 21600000, so val2 is 0
		// and right stays at the largest x, 200. Of the four edge tests only the top one passes,
		// which gives text bounds (0, 0, 200, 100).
		if (val2 > 0) {
			this.textRight = this.width;
		}

		val1 = 5400000 - this.startAngle;
		val2 = 27000000 - this.startAngle;
		val3 = this.swingAngle + 0 - (val1 > 0 ? val1 : val2);
		this.textBottom = Math.max(Math.max(this.startY, innerY1),
				Math.max(endY1, this.endY));
		if (val3 > 0) {
			this.textBottom = this.height;
		}

		val1 = 10800000 - this.startAngle;
		val2 = 32400000 - this.startAngle;
		val3 = this.swingAngle + 0 - (val1 > 0 ? val1 : val2);
		this.textLeft = Math.min(Math.min(this.startX, innerX1),
				Math.min(endX1, this.endX));
		if (val3 > 0) {
			this.textLeft = 0;
		}

		val1 = 16200000 - this.startAngle;
		val2 = 37800000 - this.startAngle;
		val3 = this.swingAngle + 0 - (val1 > 0 ? val1 : val2);
		this.textTop = Math.min(Math.min(this.startY, innerY1),
				Math.min(endY1, this.endY));
		if (val3 > 0) {
			this.textTop = 0;
		}

		this.midX = (this.startX + innerX1) / 2;
		this.midY = (this.startY + innerY1) / 2;
		this.altMidX = (endX1 + this.endX) / 2;
		this.altMidY = (endY1 + this.endY) / 2;

		this.leftAngle = this.startAngle + 0 - 5400000;
		this.rightAngle = this.endAngle + 5400000 - 0;
		this.midAngle = (this.leftAngle + this.rightAngle) / 2;

	}

}
