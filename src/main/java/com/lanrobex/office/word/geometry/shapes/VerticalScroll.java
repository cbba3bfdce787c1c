/*
 * Builds a vertical scroll whose curl size ch is a fraction of min(w,h), set by one adjust value.
 * update() clamps that value and derives every coordinate into fields. The handle, site, text-box
 * and path methods read only those fields, so update() must run first. getPaths returns three
 * layers over the same points: a filled body with no outline, DarkenLess-filled curl areas with no
 * outline, and an unfilled stroked outline with the fold lines.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.ArcToCommand;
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
 * adj: 0 ~ 25000
 */
public class VerticalScroll extends Geometry {

	public static final String NAME_ADJ = "adj";

	public static final double ADJ = 12500;

	private double adj = ADJ;

	/**
	 * Keeps the raw value, and update() clamps it.
	 */
	public VerticalScroll(double adj) {
		this();
		this.adj = adj;
	}

	public VerticalScroll() {
	}

	/**
	 * A missing or null entry leaves the default 12500.
	 */
	public VerticalScroll(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null) {
			adj = value.doubleValue();
		}
	}

	/**
	 * The single handle is fixed at the origin and moves adj vertically within the same 0..25000
	 * range that update() clamps to.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah;
		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(adj);
		xyah.setMinY(0);
		xyah.setMaxY(25000);
		handles.add(xyah);
		return handles;
	}

	/**
	 * The top and bottom sites sit at half of w. The side sites sit at mid-height on the body
	 * edges ch and x6 rather than on the shape's outer edges.
	 */
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000, w / 2, 0));
		sites.add(new ConnectionSite(10800000, ch, h / 2));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(0, x6, h / 2));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text box starts inside the top curl at (ch,ch) and stops at x6 and y4, truncated to
		// int.
		return new Rectangle((int) ch, (int) ch, (int) x6, (int) y4);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		// The first subpath fills the body: from (ch2,h) up the left side, across the top to the
		// right curl, and down the right edge to y4 before closing. The second subpath fills the
		// small top curl that ends at (x4,ch2).
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(ch2, h));
		path.addCommand(new ArcToCommand(ch2, ch2, 5400000, -5400000));
		path.addCommand(new LineToCommand(ch2, y4));
		path.addCommand(new ArcToCommand(ch4, ch4, 5400000, -10800000));
		path.addCommand(new LineToCommand(ch, y3));
		path.addCommand(new LineToCommand(ch, ch2));
		path.addCommand(new ArcToCommand(ch2, ch2, 10800000, 5400000));
		path.addCommand(new LineToCommand(x7, 0));
		path.addCommand(new ArcToCommand(ch2, ch2, 16200000, 10800000));
		path.addCommand(new LineToCommand(x6, ch));
		path.addCommand(new LineToCommand(x6, y4));
		path.addCommand(new ArcToCommand(ch2, ch2, 0, 5400000));
		path.addCommand(new CloseCommand());
		path.addCommand(new MoveToCommand(x4, ch2));
		path.addCommand(new ArcToCommand(ch2, ch2, 0, 5400000));
		path.addCommand(new ArcToCommand(ch4, ch4, 5400000, 10800000));
		path.addCommand(new CloseCommand());
		paths.add(path);
		path = new CommonPath();
		// The second layer repeats the top curl and adds the bottom-left curl at (ch,y4), both
		// filled with DarkenLess and not stroked.
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.DarkenLess);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(x4, ch2));
		path.addCommand(new ArcToCommand(ch2, ch2, 0, 5400000));
		path.addCommand(new ArcToCommand(ch4, ch4, 5400000, 10800000));
		path.addCommand(new CloseCommand());
		path.addCommand(new MoveToCommand(ch, y4));
		path.addCommand(new ArcToCommand(ch2, ch2, 0, 16200000));
		path.addCommand(new ArcToCommand(ch4, ch4, 16200000, 10800000));
		path.addCommand(new CloseCommand());
		paths.add(path);
		path = new CommonPath();
		// The last layer is stroke only. After the closed outline, each MoveTo starts a separate
		// open stroke: the top curl edge ending at (x4,ch2), the fold line from x6 to x3 at height
		// ch, and the two bottom curl edges.
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(ch, y3));
		path.addCommand(new LineToCommand(ch, ch2));
		path.addCommand(new ArcToCommand(ch2, ch2, 10800000, 5400000));
		path.addCommand(new LineToCommand(x7, 0));
		path.addCommand(new ArcToCommand(ch2, ch2, 16200000, 10800000));
		path.addCommand(new LineToCommand(x6, ch));
		path.addCommand(new LineToCommand(x6, y4));
		path.addCommand(new ArcToCommand(ch2, ch2, 0, 5400000));
		path.addCommand(new LineToCommand(ch2, h));
		path.addCommand(new ArcToCommand(ch2, ch2, 5400000, 10800000));
		path.addCommand(new CloseCommand());
		path.addCommand(new MoveToCommand(x3, 0));
		path.addCommand(new ArcToCommand(ch2, ch2, 16200000, 10800000));
		path.addCommand(new ArcToCommand(ch4, ch4, 5400000, 10800000));
		path.addCommand(new LineToCommand(x4, ch2));
		path.addCommand(new MoveToCommand(x6, ch));
		path.addCommand(new LineToCommand(x3, ch));
		path.addCommand(new MoveToCommand(ch2, y3));
		path.addCommand(new ArcToCommand(ch4, ch4, 16200000, 10800000));
		path.addCommand(new LineToCommand(ch, y4));
		path.addCommand(new MoveToCommand(ch2, h));
		path.addCommand(new ArcToCommand(ch2, ch2, 5400000, -5400000));
		path.addCommand(new LineToCommand(ch, y3));
		paths.add(path);
		return paths;
	}

	private double ch;
	private double x6;
	private double y4;
	private double ch2;
	private double ch4;
	private double y3;
	private double x7;
	private double x4;
	private double x3;

	@Override
	public void update() {
		double a;
		// Clamping to 0..25000 keeps ch at most a quarter of the shorter side. Example with w=100,
		// h=200, adj 12500: ch=12.5, ch2=6.25, ch4=3.125, x3=18.75, x4=25, x6=87.5, x7=93.75,
		// y3=187.5, y4=193.75.
		if (adj < 0) {
			a = 0;
		} else if (adj > 25000) {
			a = 25000;
		} else {
			a = adj;
		}
		ch = Math.min(w, h) * a / 100000;
		ch2 = ch * (1.0 / 2);
		ch4 = ch * (1.0 / 4);
		x3 = ch + ch2 - 0;
		x4 = ch + ch - 0;
		x6 = w + 0 - ch;
		x7 = w + 0 - ch2;
		double x5 = x6 + 0 - ch2;
		y3 = h + 0 - ch;
		y4 = h + 0 - ch2;
	}

}
