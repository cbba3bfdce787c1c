/*
 * Describes a box with a one-segment leader line: a w-by-h rectangle plus an unfilled line between
 * two points placed by the four adj values. update() scales those values into x1, y1, x2 and y2,
 * which getPaths and getAdjustHandles read, so it must run after any change and before them. The
 * rectangle, text box and connection sites depend only on w and h.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BorderCallout1 extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final String NAME_ADJ4 = "adj4";

	/**
	 * Values are fractions of h or w in 100000ths; the defaults put the line's far end below and
	 * left of the box.
	 */
	public static final double ADJ1 = 18750;
	public static final double ADJ2 = -8333;
	public static final double ADJ3 = 112500;
	public static final double ADJ4 = -38333;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;

	private double x1;
	private double y1;
	private double x2;
	private double y2;

	public BorderCallout1(double adj1, double adj2, double adj3, double adj4) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}

	public BorderCallout1() {
	}

	/**
	 * A missing key keeps its default and a null map throws NullPointerException at the first get
	 * call.
	 */
	public BorderCallout1(Map<String, Double> adjs) {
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
		value = adjs.get(NAME_ADJ4);
		if (value != null) {
			adj4 = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		// Each handle pairs an x adj with a y adj, with adj2 and adj4 moving x and adj1 and adj3
		// moving y; the huge limits let a point move far outside the box.
		XYAdjustHandle xyah = new XYAdjustHandle(x1, y1);
		xyah.setRefX(adj2);
		xyah.setMinX(-Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		xyah.setRefY(adj1);
		xyah.setMinY(-Integer.MAX_VALUE);
		xyah.setMaxY(Integer.MAX_VALUE);
		handles.add(xyah);

		xyah = new XYAdjustHandle(x2, y2);
		xyah.setRefX(adj4);
		xyah.setMinX(-Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		xyah.setRefY(adj3);
		xyah.setMinY(-Integer.MAX_VALUE);
		xyah.setMaxY(Integer.MAX_VALUE);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		// Sites sit at the midpoints of the four box sides; the leader line ends are not
		// connection sites.
		sites.add(new ConnectionSite(0 * 6E4, this.w, this.h / 2));
		sites.add(new ConnectionSite(90 * 6E4, this.w / 2, this.h));
		sites.add(new ConnectionSite(180 * 6E4, 0, this.h / 2));
		sites.add(new ConnectionSite(270 * 6E4, this.w / 2, 0));

		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text box is the whole rectangle; the leader line is not counted.
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		// <a:moveTo>
		// <a:pt x="0" y="0" />
		// </a:moveTo>
		// <a:lnTo>
		// <a:pt x="w" y="0" />
		// </a:lnTo>
		// <a:lnTo>
		// <a:pt x="w" y="h" />
		// </a:lnTo>
		// <a:lnTo>
		// <a:pt x="0" y="h" />
		// </a:lnTo>
		// <a:close/>
		{
			path = new CommonPath();
			path.setExtrusionOk(false);
			path.addCommand(new MoveToCommand(0, 0));
			path.addCommand(new LineToCommand(w, 0));
			path.addCommand(new LineToCommand(w, h));
			path.addCommand(new LineToCommand(0, h));
			path.addCommand(new CloseCommand());
			paths.add(path);
		}

		// <a:moveTo>
		// <a:pt x="x1" y="y1" />
		// </a:moveTo>
		// <a:lnTo>
		// <a:pt x="x2" y="y2" />
		// </a:lnTo>
		{
			// The leader is a separate path with no close command, and fill None keeps the open
			// line from being filled.
			path = new CommonPath();
			path.setExtrusionOk(false);
			path.setFill(CommonPath.Fill.None);
			path.addCommand(new MoveToCommand(x1, y1));
			path.addCommand(new LineToCommand(x2, y2));
			paths.add(path);
		}

		return paths;
	}

	@Override
	public void update() {
		// Nothing is clamped, so points can fall outside the box: with w=200 and h=100 the
		// defaults give x1 ≈ -16.7, y1 = 18.75, x2 ≈ -76.7 and y2 = 112.5.
		this.y1 = h * adj1 / 100000.0;
		this.x1 = w * adj2 / 100000.0;
		this.y2 = h * adj3 / 100000.0;
		this.x2 = w * adj4 / 100000.0;
	}

}
