/*
 * Builds a U-turn arrow from fixed coordinates on a 21600 by 21600 grid, as one closed outline
 * mixing absolute line-to commands with commands made by inherited helpers. No adjust values are
 * kept, so the shape and the text area scale only with this.w and this.h. update() has nothing to
 * derive.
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

public class UturnArrowCompat extends GeometryCompat{

	public UturnArrowCompat() {
	}

	/**
	 * The map is accepted but never read, so every instance draws the same outline.
	 */
	public UturnArrowCompat(Map<String, Double> adjs) {
		this();
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();

		CommonPath path = null;
		path = new CommonPath();
		path.setWidth(21600);
		path.setHeight(21600);

		path.addCommand(new MoveToCommand(15662, 14285));
		path.addCommand(new LineToCommand(21600, 8310));
		// The first two numbers of each helper call repeat the point just reached. Here 21600 +
		// (−2970) gives 18630, the x at which the next arc call starts.
		path.addCommand(computeRLineTo2LineTo(21600, 8310, -2970, 0));
		path.addCommand(computeEllipicalQaudrant2ArcTo(false, 18630, 8310,9250, 0));
		path.addCommand(computeEllipicalQaudrant2ArcTo(true, 9250, 0,0, 8485));
		path.addCommand(new LineToCommand(0, 21600));
		path.addCommand(computeRLineTo2LineTo(0, 21600,6110, 0));
		path.addCommand(new LineToCommand(6110, 8310));
		path.addCommand(computeEllipicalQaudrant2ArcTo(false, 6110, 8310,8907, 5842));
		path.addCommand(new LineToCommand(9725, 5842));
		path.addCommand(computeEllipicalQaudrant2ArcTo(true, 9725, 5842, 12520, 8310));
		path.addCommand(new LineToCommand(9725, 8310));
		path.addCommand(new CloseCommand());

		paths.add(path);

		return paths;
	}

	/**
	 * Places the text in the lower-left leg of the shape: from x 0 to 6110/21600 of the width, and
	 * from y 8310/21600 of the height down to the full height.
	 */
	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int)(0.0 * this.w), (int)(8310.0/21600.0 * this.h), (int)(6110.0/21600.0 * this.w), (int)(216.0/216.0 * this.h));
	}

	@Override
	protected void update() {
	}

}
