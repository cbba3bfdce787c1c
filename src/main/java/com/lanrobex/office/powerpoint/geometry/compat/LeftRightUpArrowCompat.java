/*
 * Builds a three-headed arrow, with tips at (10800, 0), (0, centerY) and (21600, centerY), as one
 * closed polygon in a 21600 by 21600 space. adj1, adj2 and adj3 are used directly as the upward
 * head's coordinates. update() derives the side heads' y values by scaling by 21600 / (21600 -
 * adj1), and their x values by the inverse. getPaths() and getTextRectangle() read these fields,
 * so update() must run before either.
 */
package com.lanrobex.office.powerpoint.geometry.compat;

import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.GeometryCompat;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LeftRightUpArrowCompat extends GeometryCompat {

	public static final String NAME_ADJ1 = "adj1";

	public static final String NAME_ADJ2 = "adj2";

	public static final String NAME_ADJ3 = "adj3";

	public static final double ADJ1 = 6480;

	public static final double ADJ2 = 8640;

	public static final double ADJ3 = 6171;

	private double adj1 = ADJ1;

	private double adj2 = ADJ2;

	private double adj3 = ADJ3;

	public LeftRightUpArrowCompat() {
	}

	public LeftRightUpArrowCompat(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public LeftRightUpArrowCompat(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			adj1 = value;
		}
		value = adjs.get(NAME_ADJ2);
		if (value != null) {
			adj2 = value;
		}
		value = adjs.get(NAME_ADJ3);
		if (value != null) {
			adj3 = value;
		}
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		// Left-Right-Up Arrow.
		path = new CommonPath();
		path.setWidth(21600);
		path.setHeight(21600);
		// The outline starts at the upward tip, goes round the left head and along the bottom,
		// then round the right head and back up the shaft before closing.
		path.addCommand(new MoveToCommand(10800, 0));
		path.addCommand(new LineToCommand(arrowLeftX, arrowBaseY));
		path.addCommand(new LineToCommand(arrowRightX, arrowBaseY));
		path.addCommand(new LineToCommand(arrowRightX, notchBottomY));
		path.addCommand(new LineToCommand(notchLeftX, notchBottomY));
		path.addCommand(new LineToCommand(notchLeftX, notchTopY));
		path.addCommand(new LineToCommand(0, centerY));
		path.addCommand(new LineToCommand(notchLeftX, 21600));
		path.addCommand(new LineToCommand(notchLeftX, lowerNotchY));
		path.addCommand(new LineToCommand(notchRightX, lowerNotchY));
		path.addCommand(new LineToCommand(notchRightX, 21600));
		path.addCommand(new LineToCommand(21600, centerY));
		path.addCommand(new LineToCommand(notchRightX, notchTopY));
		path.addCommand(new LineToCommand(notchRightX, notchBottomY));
		path.addCommand(new LineToCommand(rightInsetY, notchBottomY));
		path.addCommand(new LineToCommand(rightInsetY, arrowBaseY));
		path.addCommand(new LineToCommand(rightInsetX, arrowBaseY));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The arguments come from textLeft, notchBottomY, textRight and lowerNotchY, each mapped
		// from 21600 units onto w or h and truncated to int. The defaults give about 10%, 57%, 90%
		// and 86% of the shape.
		return new Rectangle((int) (textLeft / 21600.0 * w), (int) (notchBottomY / 21600.0 * h),
				(int) (textRight / 21600.0 * w), (int) (lowerNotchY / 21600.0 * h));
	}

	private double arrowLeftX;

	private double arrowRightX;

	private double arrowBaseY;

	private double rightInsetX;

	private double rightInsetY;

	private double notchTopY;

	private double notchBottomY;

	private double notchLeftX;

	private double centerY;

	private double lowerNotchY;

	private double notchRightX;

	private double textLeft;

	private double textRight;

	@Override
	protected void update() {
		arrowLeftX = adj1;
		arrowRightX = adj2;
		arrowBaseY = adj3;
		rightInsetX = 21600 - adj1;
		rightInsetY = 21600 - adj2;
		// With the defaults 21600 - adj1 = 15120, so notchTopY is about 9257, notchBottomY about
		// 12343, centerY about 15429, lowerNotchY about 18514, notchLeftX about 4320 and
		// notchRightX about 17280. adj1 = 21600 makes these divisors zero, and double division
		// then yields infinities or NaN rather than throwing.
		notchTopY = adj1 * 21600 / (21600 - adj1);
		notchBottomY = adj2 * 21600 / (21600 - adj1);
		notchLeftX = adj3 * (21600 - adj1) / 21600;
		centerY = 10800 * 21600 / (21600 - adj1);
		lowerNotchY = (21600 - adj2) * 21600 / (21600 - adj1);
		notchRightX = 21600 - adj3 * (21600 - adj1) / 21600;
		double topOffset = notchTopY + 0 - centerY;
		double bottomOffset = notchBottomY + 0 - centerY;
		// notchLeftX is scaled by (notchBottomY - centerY) / (notchTopY - centerY). The defaults
		// give -3086 / -6171, about 0.5, so textLeft is about 2160 and textRight about 19440. adj1
		// = 10800 makes this divisor zero.
		textLeft = bottomOffset * notchLeftX / topOffset;
		textRight = 21600 - bottomOffset * notchLeftX / topOffset;
		double headOffset = adj1 + 0 - 10800;
		double shaftOffset = adj2 + 0 - 10800;
		double scaledWidth = adj3 * shaftOffset / headOffset;
	}

}
