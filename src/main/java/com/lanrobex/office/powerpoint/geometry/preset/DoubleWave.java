/*
 * Builds a band whose top and bottom edges are each two S-shaped cubic curves, joined by a
 * straight right side and the closing segment on the left. adjust1 sets the wave amplitude as a
 * fraction of height. adjust2 offsets the top and bottom edges horizontally against each other by
 * a fraction of width. onSizeChanged fills every coordinate that buildCommands and createShape
 * read, so it must run first.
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

public class DoubleWave extends PathBase {
	private double adjust1 = 6250;
	private double adjust2 = 0;
	private double amplitude;
	private double waveOffsetX;
	private double leftX;
	private double rightX;
	private double rightX2;
	private double ctrlX1;
	private double ctrlX2;
	private double midCtrlX;
	private double midWaveX;
	private double topY;
	private double ctrlY2;
	private double topCtrlY;
	private double maxLeftX;
	private double shiftedCenterX;
	private double minRightX;
	private double crestY;
	private double crestBottomY;
	private double rightEdgeX;
	private double rightOffsetX;
	private double centerX;
	private double bottomWaveY;
	private double ctrlX3;
	private double ctrlX4;
	private double ctrlX5;
	private double ctrlX6;
	private double bottomCtrlY;
	private double bottomCtrlY2;

	public DoubleWave(double adj1, double adj2) {
		this();
		adjust1 = adj1;
		adjust2 = adj2;
	}

	public DoubleWave() {
	}

	@SuppressWarnings("rawtypes")
	public DoubleWave(Map parameters) {
		this();
		Double temp;
		if ((temp = (Double) parameters.get("adj1")) != null) {
			adjust1 = temp;
		}
		if ((temp = (Double) parameters.get("adj2")) != null) {
			adjust2 = temp;
		}
	}

	@Override
	public final Rect2 createShape() {
		return new Rect2((int) maxLeftX, (int) crestY, (int) minRightX,
				(int) crestBottomY);
	}

	@Override
	public final List buildCommands() {
		List commands = new ArrayList();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(leftX, amplitude));
		path.addCommand(new CubicToCommand(ctrlX1, topCtrlY, ctrlY2, topY,
				midWaveX, amplitude));
		path.addCommand(new CubicToCommand(ctrlX2, topCtrlY, midCtrlX, topY,
				rightX2, amplitude));
		path.addCommand(new LineTo(rightEdgeX, bottomWaveY));
		path.addCommand(new CubicToCommand(ctrlX3, bottomCtrlY, ctrlX4,
				bottomCtrlY2, centerX, bottomWaveY));
		path.addCommand(new CubicToCommand(ctrlX5, bottomCtrlY, ctrlX6,
				bottomCtrlY2, rightOffsetX, bottomWaveY));
		path.addCommand(new ClosePath());
		commands.add(path);
		return commands;
	}

	@Override
	public final void onSizeChanged() {
		double _adj1 = adjust1 < 0 ? 0
				: (adjust1 > 12500 ? 12500 : adjust1);
		double _adj2 = adjust2 < -10000 ? -10000
				: (adjust2 > 10000 ? 10000 : adjust2);

		amplitude = (double) height * _adj1 / (double) 100000;
		// Control points sit l2 = amplitude*10/3 above and below the wave line, so each curve
		// swings both ways. Example: height 100, adj1 6250 give amplitude 6.25, l2 ≈ 20.83,
		// topCtrlY ≈ -14.58, topY ≈ 27.08 and bottomWaveY 93.75.
		double l2 = amplitude * 10 / 3;
		topCtrlY = 0 + amplitude - l2;
		topY = 0 + amplitude + l2;
		bottomWaveY = height + 0 - amplitude;
		bottomCtrlY2 = height + 0 - amplitude - l2;
		bottomCtrlY = height + 0 - amplitude + l2;

		double a1 = (double) width * _adj2 / (double) 100000;
		double a2 = (double) width * _adj2 / (double) 50000;

		waveOffsetX = Math.abs(a1);
		// a2 is twice a1. When a2 is positive, the top run spans 0 to width-a2 and the bottom run
		// spans a2 to width; when it is negative, the top spans -a2 to width and the bottom spans
		// 0 to width+a2. In both cases minX + rightX2 is the run length, width - |a2|.
		double minX = a2 > 0 ? 0 : a2;
		double maxX = a2 > 0 ? a2 : 0;

		leftX = 0 + (double)0 - minX;
		rightX2 = 0 + (double)width - maxX;
		// ctrlY2 holds an x value. The first cubic's control x values lie 1/6 and 1/3 of the run
		// past its start and it ends at the middle; the second cubic repeats this from midWaveX.
		// Example: width 1000, adj2 0 give controls 166.7 and 333.3, end 500, then 666.7, 833.3,
		// 1000.
		ctrlX1 = (double)leftX + ((double)(minX + rightX2) / 6) - 0;
		ctrlY2 = (double)leftX + ((double)(minX + rightX2) / 3) - 0;
		midWaveX = (double)(leftX + rightX2) / (double)2;
		ctrlX2 = (double)midWaveX + ((double)(minX + rightX2) / 6) - 0;
		midCtrlX = (double)(ctrlX2 + rightX2) / (double)2;

		rightOffsetX = 0 + maxX - 0;
		rightEdgeX = 0 + (double)width + minX;
		// The bottom edge is traced right to left from rightEdgeX, so its controls mirror the
		// top's: ctrlX3 and ctrlX4 lie 1/3 and 1/6 of the run past centerX, and ctrlX5 and ctrlX6
		// lie the same distances past rightOffsetX.
		ctrlX6 = (double)rightOffsetX + ((double)(minX + rightX2) / 6) - 0;
		ctrlX5 = (double)rightOffsetX + ((double)(minX + rightX2) / 3) - 0;
		centerX = (double)(rightOffsetX + rightEdgeX) / (double)2;
		ctrlX4 = (double)centerX + ((double)(minX + rightX2) / 6) - 0;
		ctrlX3 = (double)(ctrlX4 + rightEdgeX) / (double)2;

		rightX = (double)width + 0 - waveOffsetX;
		shiftedCenterX = (double)width / 2 + a1 - 0;

		// The text box spans the x range both edges share, |a2| to width - |a2|, and sits twice
		// the amplitude in from top and bottom. With height 100 and adj1 6250, crestY is 12.5,
		// which the int casts truncate to 12.
		maxLeftX = Math.max(leftX, rightOffsetX);
		minRightX = Math.min(rightX2, rightEdgeX);
		crestY = (double)height * _adj1 / (double)50000;
		crestBottomY = 0 + (double)height - crestY;

	}

}
