/*
 * Describes a rectangular text box with a single straight callout line. update() scales four
 * adjust values, in 100000ths of h and w, into the line's two end points, which may lie outside
 * the box as the negative defaults do. getPaths returns the filled box followed by an unfilled
 * path for the line, and getAdjustHandles puts a handle on each end. Those points stay at 0 until
 * update runs, so it must be called once w and h are set.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 文本边框1
 *
 */
public class BorderCallout1 extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final String NAME_ADJ4 = "adj4";
	/**
	 * Defaults put the first end 18.75% down and 8.333% left of the box, and the second 112.5%
	 * down (below the box) and 38.333% to the left.
	 */
	public static final double ADJ1 = 18750;
	public static final double ADJ2 = -8333;
	public static final double ADJ3 = 112500;
	public static final double ADJ4 = -38333;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;
	private double x1, y1, x2, y2;

	/**
	 * 构造函数
	 * @param adj1
	 *        y1 变形量
	 * @param adj2
	 *        x1 变形量
	 * @param adj3
	 *        y2 变形量
	 * @param adj4
	 *        x2 变形量
	 */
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
	 * @param adjs
	 *        变形量集合
	 */
	public BorderCallout1(Map<String, Double> adjs) {
		// Keys missing from the map keep their defaults; a null map throws NullPointerException at
		// the first get.
		this();

		Double value = null;

		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			this.adj1 = value;
		}
		value = adjs.get(NAME_ADJ2);
		if (value != null) {
			this.adj2 = value;
		}
		value = adjs.get(NAME_ADJ3);
		if (value != null) {
			this.adj3 = value;
		}
		value = adjs.get(NAME_ADJ4);
		if (value != null) {
			this.adj4 = value;
		}

	}

    public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah;

		// adj2 drives x and adj1 drives y, matching update. The limits span the whole int range,
		// so the ends can be dragged anywhere.
		xyah = new XYAdjustHandle(x1, y1);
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

		// Sites are at mid-right, mid-bottom, mid-left and mid-top, at 0°, 90°, 180° and 270° in
		// 60000ths of a degree; the callout ends are not sites.
		sites.add(new ConnectionSite(0, w, h / 2));

		sites.add(new ConnectionSite(5400000, w / 2, h));

		sites.add(new ConnectionSite(1.08E7, 0, h / 2));

		sites.add(new ConnectionSite(1.62E7, w / 2, 0));

		return sites;
	}

	@Override
    public Rectangle getTextRectangle() {

		// Text uses the whole box, with the int casts truncating fractional sizes.
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
    public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();

		path.setExtrusionOk(false);

		path.addCommand(new MoveToCommand(0, 0));

		path.addCommand(new LineToCommand(w, 0));

		path.addCommand(new LineToCommand(w, h));

		path.addCommand(new LineToCommand(0, h));

		path.addCommand(new CloseCommand());
		paths.add(path);
		// The second path has no fill, so the callout is drawn as a line only and fill applies
		// just to the box.
		path = new CommonPath();

		path.setExtrusionOk(false);

		path.setFill(CommonPath.Fill.None);

		path.addCommand(new MoveToCommand(x1, y1));

		path.addCommand(new LineToCommand(x2, y2));

		paths.add(path);
		return paths;
	}

	@Override
    public void update() {
		// Example: h=1000 and adj1=18750 give y1=187.5, while w=2000 and adj2=-8333 give
		// x1=-166.66. Nothing is clamped.
		y1 = h * adj1 / 100000.0;
		x1 = w * adj2 / 100000.0;
		y2 = h * adj3 / 100000.0;
		x2 = w * adj4 / 100000.0;
	}
}
