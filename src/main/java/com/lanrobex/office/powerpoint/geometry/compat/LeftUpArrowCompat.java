/*
 * Builds a two-headed arrow with tips at (arrowCenterX, 0) and (0, arrowCenterX), as one closed
 * polygon in a 21600 by 21600 space. update() turns adj1..adj3 into coordinates, and the path uses
 * every value as both an x and a y with the roles swapped, so the outline is mirror-symmetric
 * about the diagonal from (0, 0) to (21600, 21600). getPaths() and getTextRectangle() read these
 * fields, so update() must run first.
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

public class LeftUpArrowCompat extends GeometryCompat {

	public static final String NAME_ADJ1 = "adj1";

	public static final String NAME_ADJ2 = "adj2";

	public static final String NAME_ADJ3 = "adj3";

	public static final double ADJ1 = 9257;

	public static final double ADJ2 = 18514;

	public static final double ADJ3 = 6171;

	private double adj1 = ADJ1;

	private double adj2 = ADJ2;

	private double adj3 = ADJ3;

	public LeftUpArrowCompat() {
	}

	public LeftUpArrowCompat(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public LeftUpArrowCompat(Map<String, Double> adjs) {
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
		// Left-Up Arrow.
		path = new CommonPath();
		path.setWidth(21600);
		path.setHeight(21600);
		// With the defaults the vertices run (15428.5, 0), (9257, 6171), (12343, 6171), (12343,
		// 12343), (6171, 12343), (6171, 9257), (0, 15428.5), then the mirrored lower part up to
		// (21600, 6171).
		path.addCommand(new MoveToCommand(arrowCenterX, 0));
		path.addCommand(new LineToCommand(arrowInnerX, shaftBottomY));
		path.addCommand(new LineToCommand(shaftLeftY, shaftBottomY));
		path.addCommand(new LineToCommand(shaftLeftY, shaftLeftY));
		path.addCommand(new LineToCommand(shaftBottomY, shaftLeftY));
		path.addCommand(new LineToCommand(shaftBottomY, arrowInnerX));
		path.addCommand(new LineToCommand(0, arrowCenterX));
		path.addCommand(new LineToCommand(shaftBottomY, 21600));
		path.addCommand(new LineToCommand(shaftBottomY, shaftRightX));
		path.addCommand(new LineToCommand(shaftRightX, shaftRightX));
		path.addCommand(new LineToCommand(shaftRightX, shaftBottomY));
		path.addCommand(new LineToCommand(21600, shaftBottomY));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The third and fourth arguments both come from shaftRightX, so they sit at the same
		// fraction of w and h, about 86% with the defaults. The first argument is textLeft, about
		// 14%, and the second is shaftLeftY, about 57%.
		return new Rectangle((int) (textLeft / 21600.0 * w), (int) (shaftLeftY / 21600.0 * h),
				(int) (shaftRightX / 21600.0 * w), (int) (shaftRightX / 21600.0 * h));
	}

	private double arrowInnerX;

	private double shaftRightX;

	private double shaftBottomY;

	private double arrowCenterX;

	private double shaftLeftY;

	private double textLeft;

	@Override
	protected void update() {
		arrowInnerX = adj1;
		shaftRightX = adj2;
		shaftBottomY = adj3;
		double refAdj;
		refAdj = adj1 * 1 / 2;
		// With the defaults this is 9257 / 2 + 10800 = 15428.5, the position of both tips along
		// their edges.
		arrowCenterX = refAdj + 10800 - 0;
		double adjT;
		adjT = 21600 + adj1 - adj2;
		double adjK;
		adjK = adj2 + adj3 - 0;
		double adjH;
		adjH = adjK * 1 / 2;
		double adjB;
		adjB = adj2 * 2 / 1;
		double adjF;
		adjF = adjB + 0 - 21600;
		double adjG;
		adjG = adjT + 0 - arrowCenterX;
		double adjE;
		adjE = adj1 + 0 - arrowCenterX;
		double adjI;
		// The defaults give 6171 * -3085.5 / -6171.5, about 3085. adjE is zero when adj1 = 21600,
		// which makes textLeft infinite or NaN.
		adjI = adj3 * adjG / adjE;
		shaftLeftY = adjT;
		textLeft = adjI;
	}

}
