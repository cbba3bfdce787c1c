/*
 * Builds a text warp of two wavy lines, one near the top and one near the bottom. Each is drawn as
 * two cubic segments that rise and fall about its row. adj1 sets how far each line sits from its
 * edge and, with it, the wave height. adj2 slides the lines apart sideways, shortening each at
 * opposite ends. update() derives every point and the handle position xAdj from the inherited w
 * and h, so it must run before getPaths() or getAdjustHandles().
 */
package com.lanrobex.office.powerpoint.geometry.textwarp;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.CubicBezToCommand;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Preset text warp:	doubleWave1
 *
 */
public class TextDoubleWave1 extends Geometry {
	/**
	 * Adjust value 0:	adj1
	 */
	public static final String NAME_ADJ1 = "adj1";
	/**
	 * Adjust value 0 default:	6250
	 */
	public static final double ADJ1 = 6250;
	/**
	 * Adjust value 1:	adj2
	 */
	public static final String NAME_ADJ2 = "adj2";
	/**
	 * Adjust value 1 default:	0
	 */
	public static final double ADJ2 = 0;

	/**
	 * Both values are shares where 100000 is all of h or w respectively; update() clamps adj1 to
	 * 0..12500 and adj2 to -10000..10000.
	 */
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;

	public TextDoubleWave1(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public TextDoubleWave1() {
		super();
	}
	
	/**
	 * Calling with a null map throws on get; each key is read independently, so a missing one
	 * keeps its own default.
	 */
	public TextDoubleWave1(Map<String,Double> adjs) {
		this();
		Double value = null;
		
		value = adjs.get(NAME_ADJ1);
		if(value != null){
			this.adj1 = value;
		}
		
		value = adjs.get(NAME_ADJ2);
		if(value != null){
			this.adj2 = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;
		
		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(adj1);
		xyah.setMinY(0.0);
		xyah.setMaxY(12500.0);
		
		handles.add(xyah);
		
		// The second handle sits at xAdj, computed in update(), so it follows adj2 only after
		// update() has run.
		xyah = new XYAdjustHandle(xAdj, xAdj);
		xyah.setRefX(adj2);
		xyah.setMinX(-10000.0);
		xyah.setMaxX(10000.0);
		
		handles.add(xyah);
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		final List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return null;
	}

	private double y1;
	private double xAdj;
	private double x2;
	private double x3;
	private double y2;
	private double x4;
	private double y3;
	private double x5;
	private double x6;
	private double x7;
	private double x8;
	private double x9;
	private double y4;
	private double x10;
	private double y5;
	private double x11;
	private double y6;
	private double x12;
	private double x13;
	private double x14;
	private double x15;

	/**
	 * Each line starts and ends on its own row (y1 or y4). Its control rows sit dy2 above and
	 * below, which gives each cubic an S shape.
	 */
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.addCommand(new MoveToCommand(x2, y1));
		path.addCommand(new CubicBezToCommand(x3, y2, x4, y3, x5, y1));
		path.addCommand(new CubicBezToCommand(x6, y2, x7, y3, x8, y1));
		paths.add(path);

		path = new CommonPath();
		path.addCommand(new MoveToCommand(x9, y4));
		path.addCommand(new CubicBezToCommand(x10, y5, x11, y6, x12, y4));
		path.addCommand(new CubicBezToCommand(x13, y5, x14, y6, x15, y4));
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		double a1 = (adj1 < 0.0 ? 0.0 : (adj1 > 12500.0 ? 12500.0 : adj1));
		double a2 = (adj2 < -10000.0 ? -10000.0 : (adj2 > 10000.0 ? 10000.0 : adj2));
		y1 = (h * a1 / 100000.000000);
		// The wave amplitude scales with y1. With h = 100 and adj1 = 6250: y1 = 6.25, dy2 ≈ 20.83,
		// so y2 ≈ -14.58 and y3 ≈ 27.08. On the bottom line, y4 = 93.75, y5 ≈ 72.92 and y6 ≈
		// 114.58.
		double dy2 = (y1 * 10.000000 / 3.000000);
		y2 = (0 + y1 - dy2);
		y3 = (y1 + dy2 - 0);
		y4 = (0 + h - y1);
		y5 = (y4 + 0 - dy2);
		y6 = (y4 + dy2 - 0);
		double of = (w * a2 / 100000.000000);
		double of2 = (w * a2 / 50000.000000);
		double x1 = Math.abs(of);
		// Only one of dx2 and dx8 is nonzero. Positive adj2 trims the top line's right end and the
		// bottom line's left end; negative adj2 trims the opposite ends.
		double dx2 = (of2 > 0.000000 ? 0.000000 : of2);
		x2 = (0 - dx2);
		double dx8 = (of2 > 0.000000 ? of2 : 0.000000);
		x8 = (w + 0 - dx8);
		// dx2 + x8 equals each line's span in both signs of adj2, so dx3 is a sixth of the span
		// and dx4 a third. With w = 200 and adj2 = 0, the top line's x values are 0, 33.3, 66.7,
		// 100, 133.3, 166.7 and 200.
		double dx3 = ((dx2 + x8) / 6.000000);
		x3 = (x2 + dx3 - 0);
		double dx4 = ((dx2 + x8) / 3.000000);
		x4 = (x2 + dx4 - 0);
		x5 = ((x2 + x8) / 2.000000);
		x6 = (x5 + dx3 - 0);
		x7 = ((x6 + x8) / 2.000000);
		// The bottom line uses the same spacing, started from x9 instead of x2. With w = 200 and
		// adj2 = 10000, the top spans 0..160 and the bottom 40..200.
		x9 = (0 + dx8 - 0);
		x15 = (w + dx2 - 0);
		x10 = (x9 + dx3 - 0);
		x11 = (x9 + dx4 - 0);
		x12 = ((x9 + x15) / 2.000000);
		x13 = (x12 + dx3 - 0);
		x14 = ((x13 + x15) / 2.000000);
		double x16 = (w + 0 - x1);
		// With w = 200 and adj2 = 10000, of = 20, so xAdj = 120.
		xAdj = (w / 2 + of - 0);
	}
}
