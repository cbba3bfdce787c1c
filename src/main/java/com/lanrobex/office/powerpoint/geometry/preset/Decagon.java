/*
 * Builds a ten-vertex polygon whose vertices sit at 36-degree steps around an ellipse centred in
 * the bounds. Its horizontal radius is width/2, and its vertical radius is height/2 scaled by
 * vertexFactor. onSizeChanged stores the vertex coordinates, and buildCommands traces them
 * clockwise on screen from the left point. createShape returns the box through the four vertices
 * lying 36 degrees off the horizontal.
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

public class Decagon extends PathBase {
	private double vertexFactor = 105146;
	private double topY;
	private double bottomY;
	private double innerTopY;
	private double innerBottomY;
	private double leftX;
	private double rightX;
	private double innerLeftX;
	private double innerRightX;

	public Decagon(double vf) {
		this();
		vertexFactor = vf;
	}

	public Decagon() {
	}

	@SuppressWarnings("rawtypes")
	public Decagon(Map parameters) {
		this();
		Double temp;
		if ((temp = (Double) parameters.get("vf")) != null) {
			vertexFactor = temp;
		}
	}

	@Override
	public final Rect2 createShape() {
		return new Rect2((int) leftX, (int) topY, (int) rightX, (int) bottomY);
	}

	@Override
	public final List buildCommands() {
		List commands = new ArrayList();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(0, (height / 2.0)));
		path.addCommand(new LineTo(leftX, topY));
		path.addCommand(new LineTo(innerLeftX, innerTopY));
		path.addCommand(new LineTo(innerRightX, innerTopY));
		path.addCommand(new LineTo(rightX, topY));
		path.addCommand(new LineTo(width, (height / 2.0)));
		path.addCommand(new LineTo(rightX, bottomY));
		path.addCommand(new LineTo(innerRightX, innerBottomY));
		path.addCommand(new LineTo(innerLeftX, innerBottomY));
		path.addCommand(new LineTo(leftX, bottomY));
		path.addCommand(new ClosePath());
		commands.add(path);
		return commands;
	}

	@Override
	public final void onSizeChanged() {
		// vertexFactor is not clamped. Example: width = height = 200 with the default gives c =
		// 105.146 and e = c*sin72 ≈ 100, so the top and bottom edges touch y = 0 and y = 200; d ≈
		// 61.8 gives topY ≈ 38.2, leftX ≈ 19.1 and innerLeftX ≈ 69.1.
		double c = (height / 2.0) * vertexFactor / 100000;
		double a = (width / 2.0)
				* Math.cos(Math.toRadians((double) 36));
		double b = (width / 2.0)
				* Math.cos(Math.toRadians((double) 72));
		leftX = 0 + (width / 2.0) - a;
		rightX = 0 + (width / 2.0) + a;
		innerLeftX = 0 + (width / 2.0) - b;
		innerRightX = 0 + (width / 2.0) + b;
		double d = c * Math.sin(Math.toRadians((double) 36));
		double e = c * Math.sin(Math.toRadians((double) 72));
		topY = 0 + (double) height / 2 - d;
		bottomY = 0 + (double) height / 2 + d;
		innerTopY = 0 + (double) height / 2 - e;
		innerBottomY = 0 + (double) height / 2 + e;
	}

}
