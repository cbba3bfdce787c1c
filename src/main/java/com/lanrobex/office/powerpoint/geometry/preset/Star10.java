/*
 * Builds a ten-point star as one closed path of twenty vertices that alternate between an outer
 * ring and an inner ring around the box centre, and a text box whose corners are four of the inner
 * vertices. adj sets the inner ring's size relative to the outer one, and hf stretches the star
 * horizontally. onSizeChanged derives every vertex from these values and the inherited width and
 * height, and it must run before buildCommands or createShape read the fields.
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

public class Star10 extends PathBase {

	private double adj = 42533.0;
	/**
	 * hf is not clamped and scales only horizontal distances: pieWidth and, through it, the inner
	 * dx offsets.
	 */
	private double hf = 105146.0;
	
	public Star10(double adj,double hf) {
		this();
		this.adj = adj;
		this.hf = hf;
	}

	public Star10() {
	}

	/**
	 * Absent or null keys keep their defaults; a value that is not a Double throws
	 * ClassCastException.
	 */
	public Star10(Map map) {
		this();
		Double result;
		if ((result = ((Double) map.get("adj"))) != null) {
			this.adj = result;
		}
		if ((result = ((Double) map.get("hf"))) != null) {
			this.hf = result;
		}
	}

	@Override
	public final Rect2 createShape() {
		// The text corners are the inner vertices the path uses, truncated toward zero by the int
		// casts.
		return new Rect2((int) textLeft, (int) textTop, (int) textRight,
				(int) textBottom);
	}

	@Override
	public final List buildCommands() {
		final List list = new ArrayList();
		final Path2 path = new Path2();
		// Starts at an outer vertex on the left, goes over the top to the right side and back
		// along the bottom. Every outer vertex is followed by an inner one; outer points sit at
		// top and bottom centre, and inner points at left and right centre.
		path.addCommand(new MoveTo(x1Left,y2Upper));
		path.addCommand(new LineTo(textLeft,textTop));
		path.addCommand(new LineTo(x4Left,y5Upper));
		path.addCommand(new LineTo(x7Left,y8Upper));
		path.addCommand(new LineTo(width/2.0, 0));
		path.addCommand(new LineTo(x8Right,y8Upper));
		path.addCommand(new LineTo(x3Right,y5Upper));
		path.addCommand(new LineTo(textRight,textTop));
		path.addCommand(new LineTo(x2Right,y2Upper));
		path.addCommand(new LineTo(x9Right, height/2.0));
		path.addCommand(new LineTo(x2Right,y3Lower));
		path.addCommand(new LineTo(textRight,textBottom));
		path.addCommand(new LineTo(x3Right,y4Lower));
		path.addCommand(new LineTo(x8Right, y9Lower));
		path.addCommand(new LineTo(width/2.0, height));
		path.addCommand(new LineTo(x7Left, y9Lower));
		path.addCommand(new LineTo(x4Left,y4Lower));
		path.addCommand(new LineTo(textLeft,textBottom));
		path.addCommand(new LineTo(x1Left,y3Lower));
		path.addCommand(new LineTo(x10Left, height/2.0));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}

	private double x2Right;
	private double y2Upper;
	private double y3Lower;
	private double x3Right;
	private double y4Lower;
	private double x4Left;
	private double x1Left;
	private double y5Upper;
	private double x8Right;
	private double x7Left;
	private double y8Upper;
	private double y9Lower;
	private double x9Right;
	private double x10Left;
	private double innerTopY;
	private double textLeft;
	private double textTop;
	private double textRight;
	private double textBottom;
	

	@Override
	public final void onSizeChanged() {
		double adjValue = adj < 0 ? 0 : adj > 50000 ? 50000 : adj;
		// With width 200 and the default hf, pieWidth is 100 * 1.05146 = 105.146 and iwd3 is about
		// 100.0002, so x1Left and x2Right land within a hair of 0 and 200.
		double pieWidth = (width / 2.0 * hf) / 100000;
		double iwd3 = pieWidth * 95106 / 100000;
		double iwd5 = pieWidth * 58779 / 100000;
		x1Left = width / 2.0 + 0 - iwd3;
		x4Left = width / 2.0 + 0 - iwd5;
		x3Right = width / 2.0 + iwd5 - 0;
		x2Right = width / 2.0 + iwd3 - 0;

		// Vertical offsets use the half-height without hf, so the outer points stay at 0 and
		// height. With height 100, y5Upper is 9.549 and y2Upper is 34.549.
		double pieHeight = (height / 2.0 * 80902) / 100000;
		double iht3 = (height / 2.0 * 30902) / 100000;

		y5Upper = height / 2.0 + 0 - pieHeight;
		y2Upper = height / 2.0 + 0 - iht3;
		y3Lower = height / 2.0 + iht3 - 0;
		y4Lower = height / 2.0 + pieHeight - 0;

		// adjValue / 50000 is the inner-to-outer ratio: 50000 puts the inner ring on the outer
		// one, and 0 collapses it to the centre. The default 42533 with width 200 and height 100
		// gives dx1 about 89.44 and dy1 42.533, so x10Left is about 10.56.
		double dx1 = pieWidth * adjValue / 50000;
		double dy1 = height / 2.0 * adjValue / 50000;
		double dx2 = dx1 * 80902 / 100000;
		double dx3 = dx1 * 30902 / 100000;
		double dy2 = dy1 * 95106 / 100000;
		double dy3 = dy1 * 58779 / 100000;

		x10Left = width / 2.0 + 0 - dx1;
		textLeft = width / 2.0 + 0 - dx2;
		x7Left = width / 2.0 + 0 - dx3;
		x8Right = width / 2.0 + dx3 - 0;
		textRight = width / 2.0 + dx2 - 0;
		x9Right = width / 2.0 + dx1 - 0;

		y8Upper = height / 2.0 + 0 - dy2;
		textTop = height / 2.0 + 0 - dy3;
		textBottom = height / 2.0 + dy3 - 0;
		y9Lower = height / 2.0 + dy2 - 0;
		innerTopY = height / 2.0 + 0 - dy1;
	}
}
