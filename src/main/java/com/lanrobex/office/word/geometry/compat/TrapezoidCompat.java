/*
 * Builds a trapezoid in a 21600-unit grid, plus a fixed text box. The side at y 0 spans the full
 * width, and the side at y 21600 is inset by adj1 from each end. The single adjustment comes from
 * the default, from an argument or from a map. update() derives the two inset x values that
 * getPaths() reads, so it must run first.
 */
package com.lanrobex.office.word.geometry.compat;

import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.GeometryCompat;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrapezoidCompat extends GeometryCompat {

	public static final String NAME_ADJ1 = "adj1";
	public static final double ADJ1 = 5400.0;


	private double adj1 = ADJ1;


	public TrapezoidCompat() {
		super();
	}

	public TrapezoidCompat(double adj1) {
		this();
		this.adj1 = adj1;
	}


	public TrapezoidCompat(Map<String, Double> adjs) {
		this();

		Double value = null;

		value = adjs.get(NAME_ADJ1);
		if (value != null){
			adj1 = value;
		}

	}

	private double topLeft;
	private double topRight;



	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.setWidth(21600.0);
		path.setHeight(21600.0);




		// The vertices go (0, 0), (adj1, 21600), (21600 - adj1, 21600), (21600, 0). With the
		// default 5400, the short side runs from x 5400 to 16200. If adj1 exceeds 10800, the two
		// inset points swap sides and the outline crosses itself.
		path.addCommand(new com.lanrobex.office.word.geometry.MoveToCommand(
				0,
				0
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				topLeft,
				21600.0
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				topRight,
				21600.0
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				21600.0,
				0
				));

		path.addCommand(new com.lanrobex.office.word.geometry.CloseCommand());

		paths.add(path);

		return paths;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text box does not depend on adj1. Its fractions equal 4500 / 21600 and 17100 /
		// 21600, so with w = 200 the x values are 41 and 158 after truncation.
		return new Rectangle(
				(int)(0.20833333333333334 * w),
				(int)(0.20833333333333334 * h),
				(int)(0.7916666666666666 * w),
				(int)(0.7916666666666666 * h)
		);
	}

	@Override
	protected void update() {
		topLeft = adj1;

		topRight = 21600.0 - adj1;

		double halfInset = adj1 * 1.0 / 2.0 + 0.0;

		double farHalfInset = 21600.0 - (adj1 * 1.0 / 2.0 + 0.0);

		double insetCenter = (adj1 + 21600.0) / 2.0;

		double innerCenter = (21600.0 - adj1 + 0.0) / 2.0;

		double scaledInset = 2700.0 * 172800.0 / adj1;

		double halfScaledInset = 2700.0 * 172800.0 / adj1 * 1.0 / 2.0 + 0.0;

		double farScaledInset = 21600.0 - (2700.0 * 172800.0 / adj1 * 1.0 / 2.0 + 0.0);

		double center = 10800.0;

		double insetFromCenter = adj1 + 0.0 - 10800.0;

		double lowerBound = adj1 + 0.0 - 10800.0 > 0.0 ? 21600.0 - (2700.0 * 172800.0 / adj1 * 1.0 / 2.0 + 0.0) : 0.0;

		double upperBound = adj1 + 0.0 - 10800.0 > 0.0 ? 2700.0 * 172800.0 / adj1 * 1.0 / 2.0 + 0.0 : 21600.0;

	}


}
