/*
 * Draws a vertical scroll whose curl size ch is a clamped fraction of min(w, h). update() derives
 * ch, its half and quarter, and the inset coordinates from the inherited w and h. getPaths,
 * getTextRectangle and getConnectionSites only read those fields, so update() must run first. The
 * scroll is drawn as three overlaid paths with the same geometry: a filled body with no stroke, a
 * darker fill over the two curls, and an unfilled stroked outline with the fold lines.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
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

public class VerticalScroll extends Geometry {
	public static final String NAME_ADJ = "adj";
	public static final double ADJ = 12500.0;

	
	/**
	 * Raw curl size out of 100000; update() clamps it to 0 to 25000, so a curl is at most a
	 * quarter of the shorter side.
	 */
	private double adj = ADJ;
	
	private double ch;
	private double ch2;
	private double ch4;
	private double y3;
	private double y4;
	private double x3;
	private double x4;
	private double x5;
	private double x6;
	private double x7;
	/**
	 * Stores the value unclamped; clamping happens in update().
	 */
	public VerticalScroll(double adj){
		this();
		this.adj = adj;
	}
	
	public VerticalScroll(){
		
	}
	
	/**
	 * Only the "adj" key is read; a null map throws NullPointerException.
	 */
	public VerticalScroll(Map<String, Double> adjs){
		this();
		Double value = null;
		
		value = adjs.get(NAME_ADJ);
		if (value != null) {
			adj = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {

			List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

			XYAdjustHandle xyah;
			

			// The handle is fixed at the origin; only its vertical reference follows adj, within 0
			// to 25000.
			xyah = new XYAdjustHandle(0.0, 0.0);

			xyah.setRefY(adj);

			xyah.setMinY(0.0);
			xyah.setMaxY(25000.0);
			
			handles.add(xyah);
			
			return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		sites.add(new ConnectionSite(1.62E07, w / 2.0, 0.0));
		sites.add(new ConnectionSite(1.08E07, ch, h / 2.0));
		sites.add(new ConnectionSite(5.4E06, w / 2.0, h));
		sites.add(new ConnectionSite(0.0, x6, h / 2.0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Built from ch, x5 and y4 after update(), each truncated to int.
		return new Rectangle((int)ch, (int)ch, (int)x5, (int)y4);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();

		CommonPath path = null;
		
		path = new CommonPath();
		// First layer: body and top curl filled with no outline; extrusion is turned off on every
		// layer.
		path.setExtrusionOk(false);
		path.setStroke(false);

		path.addCommand(new MoveToCommand(ch2, h));
		path.addCommand(new ArcToCommand(ch2, ch2, 5.4E06, -5.4E06));
		path.addCommand(new LineToCommand(ch2, y4));
		path.addCommand(new ArcToCommand(ch4, ch4, 5.4E06, -1.08E07));
		path.addCommand(new LineToCommand(ch, y3));
		path.addCommand(new LineToCommand(ch, ch2));
		path.addCommand(new ArcToCommand(ch2, ch2, 1.08E07, 5.4E06));
		path.addCommand(new LineToCommand(x7, 0.0));
		path.addCommand(new ArcToCommand(ch2, ch2, 1.62E07, 1.08E07));
		path.addCommand(new LineToCommand(x6, ch));
		path.addCommand(new LineToCommand(x6, y4));
		path.addCommand(new ArcToCommand(ch2, ch2, 0.0, 5.4E06));
		path.addCommand(new CloseCommand());
		// Second subpath: the rolled top-left curl, closed onto itself.
		path.addCommand(new MoveToCommand(x4, ch2));
		path.addCommand(new ArcToCommand(ch2, ch2, 0.0, 5.4E06));
		path.addCommand(new ArcToCommand(ch4, ch4, 5.4E06, 1.08E07));
		path.addCommand(new CloseCommand());


		paths.add(path);

		// Second layer: shades the top-left and bottom curls with a darker fill, again without a
		// stroke.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.DarkenLess);
		path.setStroke(false);

		path.addCommand(new MoveToCommand(x4, ch2));
		path.addCommand(new ArcToCommand(ch2, ch2, 0.0, 5.4E06));
		path.addCommand(new ArcToCommand(ch4, ch4, 5.4E06, 1.08E07));
		
		path.addCommand(new CloseCommand());
		
		path.addCommand(new MoveToCommand(ch, y4));
		path.addCommand(new ArcToCommand(ch2, ch2, 0.0, 1.62E07));
		path.addCommand(new ArcToCommand(ch4, ch4, 1.62E07, 1.08E07));
		
		path.addCommand(new CloseCommand());

		paths.add(path);

		// Third layer: no fill, only the stroked outline and the fold lines drawn over the filled
		// layers.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);

		path.addCommand(new MoveToCommand(ch, y3));
		path.addCommand(new LineToCommand(ch, ch2));
		path.addCommand(new ArcToCommand(ch2, ch2, 1.08E07, 5.4E06));
		path.addCommand(new LineToCommand(x7, 0.0));
		path.addCommand(new ArcToCommand(ch2, ch2, 1.62E07, 1.08E07));
		path.addCommand(new LineToCommand(x6, ch));
		path.addCommand(new LineToCommand(x6, y4));
		path.addCommand(new ArcToCommand(ch2, ch2, 0.0, 5.4E06));
		path.addCommand(new LineToCommand(ch2, h));
		path.addCommand(new ArcToCommand(ch2, ch2, 5.4E06, 1.08E07));
		path.addCommand(new CloseCommand());
		
		
		// Open subpaths with no close: the curl edge at the top, the fold line across at y=ch, and
		// the bottom curl lines.
		path.addCommand(new MoveToCommand(x3, 0.0));
		path.addCommand(new ArcToCommand(ch2, ch2, 1.62E07, 1.08E07));
		path.addCommand(new ArcToCommand(ch4, ch4, 5.4E06, 1.08E07));
		path.addCommand(new LineToCommand(x4, ch2));
		
		
		path.addCommand(new MoveToCommand(x6, ch));
		path.addCommand(new LineToCommand(x3, ch));
		
		path.addCommand(new MoveToCommand(ch2, y3));
		path.addCommand(new ArcToCommand(ch4, ch4, 1.62E07, 1.08E07));
		path.addCommand(new LineToCommand(ch, y4));
		
		path.addCommand(new MoveToCommand(ch2, h));
		path.addCommand(new ArcToCommand(ch2, ch2, 5.4E06, -5.4E06));
		path.addCommand(new LineToCommand(ch, y3));

		paths.add(path);
		
		return paths;
	}

	/**
	 * Example with w=100, h=200, adj=12500: ch=12.5, ch2=6.25, ch4=3.125, x3=18.75, x4=25,
	 * x6=87.5, x7=93.75, x5=81.25, y3=187.5, y4=193.75.
	 */
	@Override
	public void update() {
		double a;
		
		if(adj < 0)
			a = 0;
		else if (adj > 25000)
			a = 25000;
		else 
			a = adj;
		
		// Uses the shorter side, so a tall, thin scroll keeps round curls rather than stretching
		// them.
		ch = Math.min(w, h) * a / 100000;
		ch2 = ch * 1 / (double)2;
		ch4 = ch * 1 / (double)4;
		x3 = ch + ch2 - 0;
		x4 = ch + ch - 0;
		x6 = w + 0 - ch;
		x7 = w + 0 - ch2;
		x5 = x6 + 0 - ch2;
		
		y3 = h + 0 - ch;
		y4 = h + 0 - ch2;
	}

}
