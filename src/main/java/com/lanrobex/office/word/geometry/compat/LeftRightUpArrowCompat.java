/*
 * Builds one closed outline of a three-headed arrow in a 21600-unit square: an up head at (10800,
 * 0), a shaft down to a horizontal bar, and side heads pointing to (0, centerY) and (21600,
 * centerY). update turns the three adjustments into x and y break points. getPaths and
 * getTextRectangle both read those fields, so update must run first. Each right-hand x is 21600
 * minus its left counterpart, which keeps the outline symmetric about x = 10800.
 */
package com.lanrobex.office.word.geometry.compat;

import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.GeometryCompat;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * leftRightUpArrow
 * 
 *
 */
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
	
	private double arrowHeadX;
	private double shaftX;
	private double arrowHeadY;
	private double rightAdj;
	private double rightShaftX;
	private double leftShaftY;
	private double shaftTopY;
	private double leftHeadX;
	private double centerY;
	private double bottomY;
	private double rightHeadX;
	
	private double textLeftFactor;
	private double textRightFactor;
	
	
	
	public LeftRightUpArrowCompat() {
		super();
	}
	
	public LeftRightUpArrowCompat(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public LeftRightUpArrowCompat(Map<String, Double> adjs) {
		this();
		Double d = null;
		
		if ((d = adjs.get(NAME_ADJ1)) != null) {
			this.adj1 = d;
		}
		if ((d = adjs.get(NAME_ADJ2)) != null) {
			this.adj2 = d;
		}
		if ((d = adjs.get(NAME_ADJ3)) != null) {
			this.adj3 = d;
		}
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<>();
		
		CommonPath path = null;
		
		path = new CommonPath();
		
		path.setWidth(21600D);
		path.setHeight(21600D);
		
		// Traced with the defaults, the outline visits (10800, 0), (6480, 6171), (8640, 6171),
		// (8640, 12343), (4320, 12343), (4320, 9257), (0, 15429) and (4320, 21600), then mirrors
		// these on the right.
		path.addCommand(new MoveToCommand(10800D, 0));
		path.addCommand(new LineToCommand(arrowHeadX, arrowHeadY));
		
		path.addCommand(new LineToCommand(shaftX, arrowHeadY));

		path.addCommand(new LineToCommand(shaftX, shaftTopY));
		path.addCommand(new LineToCommand(leftHeadX, shaftTopY));

		path.addCommand(new LineToCommand(leftHeadX, leftShaftY));
		path.addCommand(new LineToCommand(0, centerY));
		path.addCommand(new LineToCommand(leftHeadX, 21600D));
		path.addCommand(new LineToCommand(leftHeadX, bottomY));

		path.addCommand(new LineToCommand(rightHeadX, bottomY));
		path.addCommand(new LineToCommand(rightHeadX, 21600D));
		path.addCommand(new LineToCommand(21600D, centerY));
		
		path.addCommand(new LineToCommand(rightHeadX, leftShaftY));

		path.addCommand(new LineToCommand(rightHeadX, shaftTopY));
		path.addCommand(new LineToCommand(rightShaftX, shaftTopY));
		path.addCommand(new LineToCommand(rightShaftX, arrowHeadY));
		path.addCommand(new LineToCommand(rightAdj, arrowHeadY));

		path.addCommand(new CloseCommand());

		paths.add(path);

		return paths;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Each bound is a 21600-based coordinate scaled to w or h and truncated. With w = h =
		// 21600 and the defaults this gives (2159, 12342, 19440, 18514).
		return new Rectangle((int)(textLeftFactor / 21600D * w), (int)(shaftTopY / 21600D * h), (int)(textRightFactor / 21600D * w), (int)(bottomY / 21600D * h));
	}
	
	/**
	 * 计算更新的路径坐标
	 */
	@Override
	protected void update() {
		

		/*update paths*/
		arrowHeadX = adj1;
		shaftX = adj2;
		arrowHeadY = adj3;


		rightAdj = 21600D - adj1;

		rightShaftX = 21600D - adj2;

		// Every y break point is scaled by 21600 / (21600 - adj1), so adj1 = 21600 divides by zero
		// and yields infinite or NaN coordinates. The defaults give leftShaftY = 6480 * 21600 /
		// 15120 = 9257.14.
		leftShaftY = adj1 * 21600D / (21600D - adj1);

		shaftTopY = adj2 * 21600D / (21600D - adj1);

		// leftHeadX shrinks adj3 by the factor (21600 - adj1) / 21600: 6171 * 0.7 = 4319.7 with
		// the defaults.
		leftHeadX = adj3 * (21600D - adj1) / 21600D;

		// centerY is half of 21600 under the same scaling, which is 15428.57 with the defaults.
		centerY = 21600D * 21600D / 2D / (21600D - adj1);

		bottomY = (21600D - adj2) * 21600D  / (21600D - adj1);

		rightHeadX = 21600D - adj3 * (21600D - adj1) / 21600D;

		// 求得文本框
		double leftX = adj1 * 21600D / (21600D - adj1) + 0D - 21600D * 21600D / 2D  / (21600D - adj1);
		
		
		double rightX = adj2 * 21600D / (21600D - adj1) + 0D - 21600D * 21600D / 2D  / (21600D - adj1);
		

		// This reduces to leftHeadX * (adj2 - 10800) / (adj1 - 10800), so adj1 = 10800 divides by
		// zero. The defaults give 4319.7 * -2160 / -4320 = 2159.85, and textRightFactor is 21600
		// minus that value.
		textLeftFactor = (adj2 * 21600D / (21600D - adj1) + 0D - 21600D * 21600D / 2D  / (21600D - adj1))
				* (adj3 * (21600D - adj1) / 21600D)
				/ (adj1 * 21600D / (21600D - adj1) + 0D - 21600D * 21600D / 2D  / (21600D - adj1))
		
				;
		textRightFactor = 21600D - (adj2 * 21600D / (21600D - adj1) + 0D - 21600D * 21600D / 2D  / (21600D - adj1))
				* (adj3 * (21600D - adj1) / 21600D)
				/ (adj1 * 21600D / (21600D - adj1) + 0D - 21600D * 21600D / 2D / (21600D - adj1))
		
				;

		

		double dx2 = adj1 + 0D - 21600D / 2D;
		double dy2 = adj2 + 0D - 21600D / 2D;
		
		// maxAdj2 scales adj3 by the same (adj2 - 10800) / (adj1 - 10800) ratio used for the text
		// factors.
		double maxAdj2 = adj3 * (adj2 + 0D - 21600D / 2D) / (adj1 + 0D - 21600D / 2D);

	}

}
