/*
 * Draws a ring crossed by a diagonal bar as one path of three closed sub-paths: the outer ellipse
 * and the two inner regions on either side of the bar. update() computes the ring thickness, inner
 * radii, arc angles and start points from w, h and adj. The other methods only read those fields,
 * which stay 0 until update() runs.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.ArcToCommand;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.PolarAdjustHandle;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NoSmoking extends Geometry {

	public static final String NAME_ADJ = "adj";

	public static final double ADJ = 18750;

	private double adj = ADJ;
	
	private double dr;
	private double il;
	private double it;
	private double ib;
	private double ir;
	private double x1;
	private double y1;
	private double iwd2;
	private double ihd2;
	private double stAng1;
	private double swAng;
	private double x2;
	private double y2;
	private double stAng2;

	public NoSmoking(double adj) {
		this();
		
		this.adj = adj;
	}

	public NoSmoking() {
		super();
	}

	public NoSmoking(Map<String, Double> adjs) {
		this();
		
		Double value = null;
		
		if((value = adjs.get(NAME_ADJ)) != null) {
			this.adj = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		
		PolarAdjustHandle pah;
		pah = new PolarAdjustHandle(dr, dr);
		pah.setRefRadial(adj);
		pah.setMinRadial(0);
		pah.setMaxRadial(50000);
		handles.add(pah);
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		
		ConnectionSite site;
		
		// The sites sit at the outer ellipse's four extremes and at its 45-degree points, which
		// are the text box corners.
		site = new ConnectionSite(16200000, w / 2.0, 0);
		sites.add(site);
		
		site = new ConnectionSite(16200000, il, it);
		sites.add(site);
		
		site = new ConnectionSite(10800000, 0, h / 2.0);
		sites.add(site);
		
		site = new ConnectionSite(5400000, il, ib);
		sites.add(site);
		
		site = new ConnectionSite(5400000, w / 2.0, h);
		sites.add(site);
		
		site = new ConnectionSite(5400000, ir, ib);
		sites.add(site);
		
		site = new ConnectionSite(0, w, h / 2.0);
		sites.add(site);
		
		site = new ConnectionSite(16200000, ir, it);
		sites.add(site);

		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int)il,(int)it,(int)ir,(int)ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		
		CommonPath path = null;
		
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, h / 2.0));
		// Four quarter arcs of 5400000 each, starting at the left point, trace the outer ellipse.
		path.addCommand(new ArcToCommand(w / 2.0, h / 2.0, 10800000, 5400000));
		path.addCommand(new ArcToCommand(w / 2.0, h / 2.0, 16200000, 5400000));
		path.addCommand(new ArcToCommand(w / 2.0, h / 2.0, 0, 5400000));
		path.addCommand(new ArcToCommand(w / 2.0, h / 2.0, 5400000, 5400000));
		path.addCommand(new CloseCommand());
		// The second sub-path starts on the inner ellipse at stAng1 and sweeps swAng. The third
		// starts at the point reflected through the centre and uses stAng2, half a turn away.
		path.addCommand(new MoveToCommand(x1, y1));
		path.addCommand(new ArcToCommand(iwd2, ihd2, stAng1, swAng));
		path.addCommand(new CloseCommand());
		path.addCommand(new MoveToCommand(x2, y2));
		path.addCommand(new ArcToCommand(iwd2, ihd2, stAng2, swAng));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		double a, ang, ct, st, m, n, drd2, dang, _2dang, t3, ct1, st1, m1, n1, dx1, dy1, idx, idy;

		a = (adj < 0? 0 : (adj > 50000? 50000 : adj));
		// dr is the ring thickness. Example with w = h = 100 and adj 18750: dr 18.75, iwd2 = ihd2
		// = 31.25.
		dr = Math.min(w, h) * a / 100000.0;
		iwd2 = w / 2.0 + 0 - dr;
		ihd2 = h / 2.0 + 0 - dr;
		ang = Math.toDegrees(Math.atan2(h, w)) * 60000.0;
		// ct, st, m and n give the inner ellipse's radius along direction ang, as ab/√((b·cos)² +
		// (a·sin)²). dang is the angle that half the bar width subtends at that radius. In the
		// example ang is 45°, n is 31.25 and dang = atan(9.375/31.25) ≈ 16.70°.
		ct = ihd2 * Math.cos(Math.toRadians(ang / 60000.0));
		st = iwd2 * Math.sin(Math.toRadians(ang / 60000.0));
		m = Math.sqrt(ct * ct + st * st + 0);
		n = iwd2 * ihd2 / m;
		drd2 = dr * 1.0 / 2.0;
		dang = Math.toDegrees(Math.atan2(drd2, n)) * 60000.0;
		_2dang = dang * 2.0 / 1.0;
		// Each inner arc sweeps half a turn less the bar's angular width. In the example swAng ≈
		// −146.60°, stAng1 ≈ 28.30° and stAng2 ≈ −151.70°.
		swAng = -10800000 + _2dang - 0;
		t3 = Math.toDegrees(Math.atan2(h, w)) * 60000.0;
		stAng1 = t3 + 0 - dang;
		stAng2 = stAng1 + 0 - 10800000;
		ct1 = ihd2 * Math.cos(Math.toRadians(stAng1 / 60000.0));
		st1 = iwd2 * Math.sin(Math.toRadians(stAng1 / 60000.0));
		m1 = Math.sqrt(ct1 * ct1 + st1 * st1 + 0);
		n1 = iwd2 * ihd2 / m1;
		dx1 = n1 * Math.cos(Math.toRadians(stAng1 / 60000.0));
		dy1 = n1 * Math.sin(Math.toRadians(stAng1 / 60000.0));
		x1 = w / 2.0 + dx1 - 0;
		y1 = h / 2.0 + dy1 - 0;
		x2 = w / 2.0 + 0 - dx1;
		y2 = h / 2.0 + 0 - dy1;
		// 2700000 is 45 degrees, so the text box corners lie on the outer ellipse at 45 degrees.
		// In the example il is 14.64 and ir is 85.36.
		idx = w / 2.0 * Math.cos(Math.toRadians(2700000 / 60000.0));
		idy = h / 2.0 * Math.sin(Math.toRadians(2700000 / 60000.0));
		il = w / 2.0 + 0 - idx;
		ir = w / 2.0 + idx - 0;
		it = h / 2.0 + 0 - idy;
		ib = h / 2.0 + idy - 0;
	}
}
