/*
 * Computes a five-vertex outline whose side and bottom vertices sit at 18 and 306 degrees on an
 * ellipse centred horizontally in the frame, with hf and vf scaling its horizontal and vertical
 * radii in units of 1/100000. updateGuides stores the vertex and text coordinates in fields that
 * getTextRect and getPathList read. It must therefore run first, and again whenever the size or
 * scale values change.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geometry.ClosePath;
import com.lanrobex.office.powerpoint.geometry.LineTo;
import com.lanrobex.office.powerpoint.geometry.MoveTo;
import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;
import com.lanrobex.office.powerpoint.graphics.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Pentagon extends ShapeGeometry {
	// 五边形水平方向比例选项值
	private double hf;

	// 五边形垂直方向比例选项值
	private double vf;

	// 图形一侧的左顶点x坐标
	private double x1;

	// 上侧两顶点y坐标
	private double topY;

	/**
	 * 底部左顶点的 x 坐标
	 */
	private double x2;

	// 底部两顶点y坐标
	private double bottomY;

	// 图形另一侧的x坐标
	private double x3;

	// 图形另一侧的x坐标
	private double x4;

	/**
	 * 文本区域顶部的 y 坐标
	 */
	private double innerY;

	public Pentagon() {
		this.hf = 105146.0;
		this.vf = 110557.0;
	}

	/**
	 * @param dHF
	 *            水平方向比例选项值
	 * @param dVF
	 *            垂直方向比例选项值
	 */
	public Pentagon(double dHF, double dVF) {
		this.hf = 105146.0;
		this.vf = 110557.0;
		this.hf = dHF;
		this.vf = dVF;
	}

	/**
	 * Each of "hf" and "vf" is overridden independently, and only when present as a Double.
	 */
	public Pentagon(final Map attributes) {
		this.hf = 105146.0;
		this.vf = 110557.0;
		Double value = (Double) attributes.get("hf");
		if (value != null) {
			this.hf = value.doubleValue();
		}
		value = (Double) attributes.get("vf");
		if (value != null)
			this.vf = value.doubleValue();
	}

	@Override
	public final void updateGuides() {
		// Worked example with the defaults in a 100 by 100 frame: radiusX is about 52.57, and
		// radiusY and centerY are both about 55.28.
		double radiusX = this.width / 2.0 * this.hf / 100000.0;
		double radiusY = this.height / 2.0 * this.vf / 100000.0;
		double centerY = this.height / 2.0 * this.vf / 100000.0;
		double outerDx = Math.cos(Math.toRadians(18.0)) * radiusX;
		// cos 306 is positive (about 0.588), so x2 stays left of x3. In the example outerDx is
		// 50.0 and innerDx is about 30.90.
		double innerDx = radiusX * Math.cos(Math.toRadians(306.0));
		double sin18 = Math.sin(Math.toRadians(18.0));
		double sin306 = Math.sin(Math.toRadians(306.0));
		x1 = this.width / 2.0 + 0.0 - outerDx;
		x2 = this.width / 2.0 + 0.0 - innerDx;
		x3 = this.width / 2.0 + innerDx - 0.0;
		x4 = this.width / 2.0 + outerDx - 0.0;
		// sin 306 is negative, so bottomY lies below centerY. In the example topY is about 38.20
		// and bottomY about 100.0, and x1..x4 come to about 0, 19.10, 80.90 and 100, so the
		// defaults make the outline touch all four sides of a square frame.
		topY = 0.0 + centerY - sin18 * radiusY;
		bottomY = centerY + 0.0 - radiusY * sin306;
		// Scales topY by innerDx / outerDx, giving about 23.61 in the example; this is the top of
		// the text rect.
		innerY = innerDx * topY / outerDx;
	}

	@Override
	public final Rect2 getTextRect() {
		return new Rect2((int) x2, (int) innerY, (int) x3,
				(int) bottomY);
	}

	@Override
	public final List getPathList() {
		List pathList = new ArrayList();
		PathBuilder path = new PathBuilder();
		// Traces the left vertex, the apex at the top centre, the right vertex, then the two
		// bottom vertices, and closes back to the start.
		path.add(new MoveTo(x1, topY));
		path.add(new LineTo(this.width / 2.0, 0.0));
		path.add(new LineTo(x4, topY));
		path.add(new LineTo(x3, bottomY));
		path.add(new LineTo(x2, bottomY));
		path.add(new ClosePath());
		pathList.add(path);
		return pathList;
	}
}
