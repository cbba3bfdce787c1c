/*
 * Draws a band whose top and bottom edges are single cubic curves. onSizeChanged clamps adj1 and
 * adj2, then stores the curve coordinates and a text rectangle in fields, so it must run before
 * the other methods. buildCommands draws the top curve left to right, drops to the bottom curve
 * and draws it right to left, then closes. adj1 sets how far the curves sit from the top and
 * bottom edges, and adj2 shifts the two edges sideways in opposite directions.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.CubicToCommand;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Wave extends PathBase {

	private double waveOffsetY;
	private double centerX;
	private double centerY;
	private double waveAmplitude;
	private double bottomY;
	private double leftX;

	private double pathLeft;
	private double pathTop;
	private double pathRight;
	private double pathBottom;

	private double wave1Left;
	private double wave1Mid;
	private double wave1Top;
	private double wave1CenterY;
	private double wave1Bottom;
	private double wave1Right;
	private double wave2Left;
	private double wave2Mid;
	private double wave2Top;
	private double wave2CenterY;
	private double wave2Bottom;
	private double wave2Right;

	private double adj1 = 12500;
	private double adj2 = 0;

	public Wave(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public Wave() {
	}

	public Wave(Map adj) {
		this();
		Double adj1 = (Double) adj.get("adj1");
		if (adj1 != null)
			this.adj1 = adj1;
		Double adj2 = (Double) adj.get("adj2");
		if (adj2 != null)
			this.adj2 = adj2;
	}

	@Override
	public final Rect2 createShape() {
		return new Rect2((int) pathLeft, (int) pathTop, (int) pathRight, (int) pathBottom);
	}

	@Override
	public final List buildCommands() {
		List shapes = new ArrayList();

		Path2 waveTop = new Path2();
		waveTop.addCommand(new MoveTo(wave1Left, waveOffsetY));

		waveTop.addCommand(new CubicToCommand(wave1Mid, wave1Top, wave1CenterY, wave1Bottom, wave1Right, waveOffsetY));
		waveTop.addCommand(new LineTo(wave2Left, bottomY));

		waveTop.addCommand(new CubicToCommand(wave2Mid, wave2Top, wave2CenterY, wave2Bottom, wave2Right, bottomY));

		waveTop.addCommand(new ClosePath());

		shapes.add(waveTop);

		return shapes;
	}

	@Override
	public final void onSizeChanged() {
		// Clamping holds waveOffsetY at no more than 20% of height and adj2GapVal2 within ±20% of
		// width.
		double adj1Val;
		if (adj1 < 0.0) {
			adj1Val = 0;
		} else if (adj1 > 20000.0) {
			adj1Val = 20000.0;
		} else {
			adj1Val = adj1;
		}
		double adj2Val;
		if (adj2 < -10000.0) {
			adj2Val = -10000.0;
		} else if (adj2 > 10000.0) {
			adj2Val = 10000.0;
		} else {
			adj2Val = adj2;
		}
		waveOffsetY = (height * adj1Val) / 100000.0;
		// The curves' y values swing 10/3 of the offset either side. With defaults on a 1000x1000
		// box, waveOffsetY is 125, height1 is 416.67, wave1Top is -291.67, wave1Bottom is 541.67
		// and bottomY is 875.
		double height1 = (waveOffsetY * 10.0) / 3.0;
		wave1Top = +0.0 + waveOffsetY - height1;
		wave1Bottom = +waveOffsetY + height1 - 0.0;

		bottomY = +height - waveOffsetY;
		wave2Bottom = +0.0 + bottomY - height1;
		wave2Top = +0.0 + bottomY + height1 - 0.0;

		double adj2GapVal = (width * adj2Val) / 100000.0;
		double adj2GapVal2 = ((width * adj2Val) / 50000.0);
		waveAmplitude = Math.abs(adj2GapVal);

		// top wave
		double adj2YPos = adj2GapVal2 > 0.0 ? 0 : adj2GapVal2;
		wave1Left = +0.0 - adj2YPos;
		double adj2WidthRightVal = adj2GapVal2 > 0.0 ? adj2GapVal2 : 0;
		wave1Right = +width + -adj2WidthRightVal - 0.0;
		// Despite its name, wave1CenterY is an x value: it is midway between wave1Mid and
		// wave1Right, which puts the curve's inner x values near its thirds.
		double adj2WidthCenterVal = (adj2YPos + wave1Right) / 3.0;
		wave1Mid = +wave1Left + adj2WidthCenterVal - 0.0;
		wave1CenterY = (wave1Mid + wave1Right) / 2.0;
		// bottom wave
		wave2Right = 0 + adj2WidthRightVal - 0.0;
		wave2Left = +width + adj2YPos - 0.0;
		wave2CenterY = wave2Right + adj2WidthCenterVal - 0.0;
		wave2Mid = (wave2CenterY + wave2Left) / 2.0;
		leftX = +width + -Math.abs(adj2GapVal) - 0.0;

		centerX = +(width / 2.0) + adj2GapVal - 0.0;
		centerY = +(width / 2.0) + 0.0 - adj2GapVal;
		
		// The text box spans between the inner ends of the two curves, and its top is twice
		// waveOffsetY, giving 0 to 1000 and 250 to 750 with the defaults.
		pathLeft = Math.max(wave1Left, wave2Right);
		pathRight = Math.min(wave1Right, wave2Left);
		pathTop = (height * adj1Val) / 50000.0;
		pathBottom = +height + -pathTop - 0.0;
	}

}
