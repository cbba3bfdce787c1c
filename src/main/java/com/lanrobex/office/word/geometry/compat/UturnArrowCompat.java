/*
 * Builds a fixed U-turn arrow in a 21600-unit grid from constant coordinates. Because nothing is
 * adjustable, the map constructor ignores its argument and update() has nothing to derive. The
 * single closed outline is made of straight lines, relative lines and quarter-ellipse arcs, built
 * by inherited helpers.
 */
package com.lanrobex.office.word.geometry.compat;

import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.GeometryCompat;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UturnArrowCompat extends GeometryCompat {


	public UturnArrowCompat() {
		super();
	}


	public UturnArrowCompat(Map<String, Double> adjs) {
		this();

	}



	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.setWidth(21600.0);
		path.setHeight(21600.0);




		path.addCommand(new com.lanrobex.office.word.geometry.MoveToCommand(
				15662.0,
				14285.0
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				21600.0,
				8310.0
				));

		// The relative step of -2970 from (21600, 8310) lands on (18630, 8310), which is the start
		// point passed to the next arc. Each helper call is given the pen position reached by the
		// command before it.
		path.addCommand(computeRLineTo2LineTo(
				21600.0,
				8310.0,
				-2970.0,
				0
				));


		path.addCommand(computeEllipicalQaudrant2ArcTo(
				false,
				18630.0,
				8310,
				9250,
				0
				));

		path.addCommand(computeEllipicalQaudrant2ArcTo(
				true,
				9250,
				0,
				0,
				8485.0
				));


		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				0,
				21600.0
				));

		path.addCommand(computeRLineTo2LineTo(
				0,
				21600.0,
				6110.0,
				0
				));


		// This is the inner edge of the left leg at x 6110, climbing from y 21600 to 8310 before
		// the arcs turn it over.
		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				6110.0,
				8310.0
				));

		path.addCommand(computeEllipicalQaudrant2ArcTo(
				false,
				6110.0,
				8310,
				8907.0,
				5842.0
				));


		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				9725.0,
				5842.0
				));

		path.addCommand(computeEllipicalQaudrant2ArcTo(
				true,
				9725.0,
				5842.0,
				12520.0,
				8310
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				9725.0,
				8310
				));

		path.addCommand(new com.lanrobex.office.word.geometry.CloseCommand());


		paths.add(path);

		return paths;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The fractions equal 6110 / 21600 and 8310 / 21600. The text box therefore covers the
		// left leg, from x 0 to 6110 and from y 8310 down to the full height.
		return new Rectangle(
				(int)(0 * w),
				(int)(0.38472222222222224 * h),
				(int)(0.2828703703703704 * w),
				(int)(1 * h)
		);
	}

	@Override
	protected void update() {
	}

}
