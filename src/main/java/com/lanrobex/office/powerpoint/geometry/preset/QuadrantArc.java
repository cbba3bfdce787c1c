/*
 * Draws a quarter-ellipse that fills the frame, with its square corner at the bottom-right. The
 * path starts at (0, height), follows an ArcTo whose radii are the full width and height, then
 * returns to (width, height). There are no adjust values, and updateGuides only sets the text
 * rect's top-left corner, so it must run before getTextRect.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geometry.ArcTo;
import com.lanrobex.office.powerpoint.geometry.ClosePath;
import com.lanrobex.office.powerpoint.geometry.LineTo;
import com.lanrobex.office.powerpoint.geometry.MoveTo;
import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;
import com.lanrobex.office.powerpoint.graphics.Rect2;

import java.util.ArrayList;
import java.util.List;

// 弧形
public class QuadrantArc extends ShapeGeometry {
	private double arcX;

	private double arcY;

	@Override
	public final void updateGuides() {
		// cos and sin of 225 degrees are both about -0.7071, so arcX and arcY sit about 29.29% of
		// the way across and down: (29.29, 29.29) for a 100 by 100 frame.
		double offsetX = this.width * Math.cos(Math.toRadians(225.0));
		double offsetY = this.height * Math.sin(Math.toRadians(225.0));
		arcX = offsetX + this.width - 0.0;
		arcY = this.height + offsetY - 0.0;
	}

	@Override
	public final Rect2 getTextRect() {
		return new Rect2((int) arcX, (int) arcY, (int) this.width, (int) this.height);
	}

	@Override
	public final List getPathList() {
		final List pathList = new ArrayList();
		PathBuilder path = new PathBuilder();
		path.add(new MoveTo(0.0, this.height));
		// 10800000 and 5400000 are 180 and 90 degrees in 60000ths of a degree.
		path.add(new ArcTo(this.width, this.height, 10800000.0, 5400000.0));
		path.add(new LineTo(this.width, this.height));
		path.add(new ClosePath());
		pathList.add(path);
		return pathList;
	}
}
