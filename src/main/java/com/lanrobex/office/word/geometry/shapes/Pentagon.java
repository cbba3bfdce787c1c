/*
 * Outlines a five-point figure whose vertices lie on an ellipse around (w/2, svc). Its radii are
 * scaled by hf and vf, and its points are placed with 18° and 306° trig terms from a top-centre
 * vertex. update() computes the vertex coordinates and the text top from hf, vf, w and h.
 * getPaths, getConnectionSites and getTextRectangle only read those cached results, so update()
 * must run first.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Pentagon extends Geometry {
	
	public static final String NAME_HF = "hf";
	public static final String NAME_VF = "vf";

    public final static double HF = 105146;
    public final static double VF = 110557;

    private double hf = HF;
    private double vf = VF;

	private double x1;
	private double y1;
	private double x2;
	private double y2;
	private double x3;
	private double x4;
	private double it;
    
	public Pentagon(double hf, double vf) {
		this();
		this.hf = hf;
		this.vf = vf;
	}

	public Pentagon() {
    }

    public Pentagon(Map<String, Double> adjs) {
    	this();
    	
		Double value = null;
		
		if ((value = adjs.get(NAME_HF)) != null) {
			hf = value;
		}
		if ((value = adjs.get(NAME_VF)) != null) {
			vf = value;
		}
	}

	/**
	 * Returns an empty list; neither hf nor vf gets a handle.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		
		sites.add(new ConnectionSite(16200000, w / 2, 0));
		sites.add(new ConnectionSite(10800000, x1, y1));
		sites.add(new ConnectionSite(5400000, x2, y2));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(5400000, x3, y2));
		sites.add(new ConnectionSite(0, x4, y1));

		return sites;
	}

    @Override
    public Rectangle getTextRectangle() {
        return new Rectangle((int) x2, (int) it, (int) x3, (int) y2);
    }

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		path = new CommonPath();
		path.addCommand(new MoveToCommand(x1, y1));
		path.addCommand(new LineToCommand(w / 2, 0));
		path.addCommand(new LineToCommand(x4, y1));
		path.addCommand(new LineToCommand(x3, y2));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new CloseCommand());
				
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		// hf and vf are factors over 100000, so 100000 leaves the radii at w/2 and h/2. svc equals
		// shd2, which puts the top vertex at y 0.
		double swd2 = w / 2 * hf / 100000.0d;
		double shd2 = h / 2 * vf / 100000.0d;
		double svc = h / 2 * vf / 100000.0d;
		
		double dx1 = swd2 * Math.cos(Math.toRadians(18));
		// cos 306° is positive and sin 306° negative, so dx2 ≈ 0.588*swd2 and dy2 ≈ -0.809*shd2
		// place the lower vertices below the centre.
		double dx2 = swd2 * Math.cos(Math.toRadians(306));
		double dy1 = shd2 * Math.sin(Math.toRadians(18));
		double dy2 = shd2 * Math.sin(Math.toRadians(306));

		// Example w=h=200 with hf=vf=100000: x1≈4.9, x2≈41.2, x3≈158.8, x4≈195.1, y1≈69.1 and
		// y2≈180.9. With HF and VF instead, x1≈0, x4≈200 and y2≈200.
		x1 = w / 2 + 0 - dx1;
		x2 = w / 2 + 0 - dx2;
		x3 = w / 2 + dx2 - 0;
		x4 = w / 2 + dx1 - 0;
		y1 = svc + 0 - dy1;
		y2 = svc + 0 - dy2;
		// The text top scales y1 by dx2/dx1; the first example gives about 42.7.
		it = y1 * dx2 / dx1;
	}

}
