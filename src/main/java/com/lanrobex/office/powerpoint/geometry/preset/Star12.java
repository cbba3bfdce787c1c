/*
 * Builds a twelve-point star as one closed 24-vertex path that alternates outer and inner vertices
 * around the box centre, plus a text box whose corners are four inner vertices. Outer vertices sit
 * at 30-degree steps on the ellipse that touches the middle of each box edge. Inner vertices lie
 * on a smaller ellipse sized by adj, turned 15 degrees from them. onSizeChanged computes them all
 * from width and height, and it must run before buildCommands or createShape.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Star12 extends PathBase {

	private double adj = 37500.0;

	public Star12(double adj) {
		this();
		this.adj = adj;
	}

	public Star12() {
	}

	/**
	 * Absent or null keys keep the default; a value that is not a Double throws
	 * ClassCastException.
	 */
	public Star12(Map map) {
		this();
		Double result;
		if ((result = ((Double) map.get("adj"))) != null) {
			this.adj = result;
		}
	}

	@Override
	public final Rect2 createShape() {
		// The int casts truncate, so a textLeft of 46.97 becomes 46.
		return new Rect2((int) textLeft, (int) textTop, (int) textRight,
				(int) textBottom);
	}

	@Override
	public final List buildCommands() {
		final List list = new ArrayList();
		final Path2 path = new Path2();
		// Runs from the left-centre outer point over the top to the right-centre point, then back
		// along the bottom; each outer vertex is followed by an inner one.
		path.addCommand(new MoveTo(0, height / 2));
		path.addCommand(new LineTo(x1Left, y1Upper));
		path.addCommand(new LineTo(x2Left, height / 4));
		path.addCommand(new LineTo(textLeft, textTop));
		path.addCommand(new LineTo(width / 4, y2Upper));
		path.addCommand(new LineTo(x5Left, y5Upper));
		path.addCommand(new LineTo(width / 2, 0));
		path.addCommand(new LineTo(x6Right, y5Upper));
		path.addCommand(new LineTo(x4Right, y2Upper));
		path.addCommand(new LineTo(textRight, textTop));
		path.addCommand(new LineTo(x3Right, height / 4));
		path.addCommand(new LineTo(x7Right, y1Upper));
		path.addCommand(new LineTo(width, height / 2));
		path.addCommand(new LineTo(x7Right, y7Lower));
		path.addCommand(new LineTo(x3Right, y3Lower));
		path.addCommand(new LineTo(textRight, textBottom));
		path.addCommand(new LineTo(x4Right, y4Lower));
		path.addCommand(new LineTo(x6Right, y6Lower));
		path.addCommand(new LineTo(width / 2, height));
		path.addCommand(new LineTo(x5Left, y6Lower));
		path.addCommand(new LineTo(width / 4, y4Lower));
		path.addCommand(new LineTo(textLeft, textBottom));
		path.addCommand(new LineTo(x2Left, y3Lower));
		path.addCommand(new LineTo(x1Left, y7Lower));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}


	private double x2Left;
	private double x4Right;
	private double x3Right;
	private double y2Upper;
	private double y3Lower;
	private double y4Lower;
	private double x1Left;
	private double y1Upper;
	private double x5Left;
	private double y5Upper;
	private double x6Right;
	private double x7Right;
	private double y7Lower;
	private double y6Lower;
	private double bottomY;
	private double textLeft;
	private double textTop;
	private double textRight;
	private double textBottom;

	@Override
	public final void onSizeChanged() {
		// adj is clamped to 0..50000, so the inner ellipse can never be larger than the outer one.
		double adjValue = adj < 0 ? 0 : adj > 50000 ? 50000 : adj;
		// cos 30 and sin 60 are equal, so l2 and t2 are the same fraction of their half-sizes,
		// while the other outer coordinates use exact quarters. With width 200 and height 100,
		// x2Left is 13.40, x3Right 186.60, y2Upper 6.70 and y4Lower 93.30.
		double l2 = width / 2.0 * Math.cos(Math.toRadians(30));
		double t2 = height / 2.0 * Math.sin(Math.toRadians(60));
		x2Left = width / 2.0 + 0 - l2;
		x4Right = width * 3.0 / 4;
		x3Right = width / 2.0 + l2 - 0;
		y2Upper = height / 2.0 + 0 - t2;
		y3Lower = height * 3.0 / 4;
		y4Lower = height / 2.0 + t2 - 0;
		// adjValue / 50000 is the inner-to-outer radius ratio: 50000 places inner vertices on the
		// outer ellipse and 0 places them at the centre. The default 37500 with width 200 and
		// height 100 gives dx2 75 and dy2 37.5.
		double dx2 = width / 2.0 * adjValue / 50000;
		double dy2 = height / 2.0 * adjValue / 50000;
		double dx3 = dx2 * Math.cos(Math.toRadians(15));
		double dx4 = dx2 * Math.cos(Math.toRadians(45));
		double dx5 = dx2 * Math.cos(Math.toRadians(75));
		double dy3 = dy2 * Math.sin(Math.toRadians(75));
		double dy4 = dy2 * Math.sin(Math.toRadians(45));
		double dy5 = dy2 * Math.sin(Math.toRadians(15));
		x1Left = width / 2.0 + 0 - dx3;
		// The text corners are the inner vertices at 45 degrees: textLeft 46.97, textRight 153.03,
		// textTop 23.48 and textBottom 76.52 for the 200 by 100 example.
		textLeft = width / 2.0 + 0 - dx4;
		x5Left = width / 2.0 + 0 - dx5;
		x6Right = width / 2.0 + dx5 - 0;
		textRight = width / 2.0 + dx4 - 0;
		x7Right = width / 2.0 + dx3 - 0;
		y5Upper = height / 2.0 + 0 - dy3;
		textTop = height / 2.0 + 0 - dy4;
		y1Upper = height / 2.0 + 0 - dy5;
		y7Lower = height / 2.0 + dy5 - 0;
		textBottom = height / 2.0 + dy4 - 0;
		y6Lower = height / 2.0 + dy3 - 0;
		bottomY = height / 2.0 + 0 - dy2;
	}

}
