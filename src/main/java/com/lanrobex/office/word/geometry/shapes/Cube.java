/*
 * Draws a box in oblique view. A front rectangle, a side face and a top face are each filled
 * without stroke, then one unfilled path strokes the outline and the inner edges over them.
 * update() clamps adj to [0, 100000] and sets depth, the offset of the receding faces, to that
 * fraction of min(w, h). Every other coordinate is derived from depth. All getters read these
 * fields, so update() must run first.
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

public class Cube extends Geometry {

	public static final String NAME_ADJ = "adj";
	
	public static final double ADJ = 25000;
	
	private double adj = ADJ; //param 0
	private double depth;
	private double topMidX;
	private double frontMidX;
	private double sideMidY;
	private double frontRight;
	private double frontMidY;
	private double frontBottom;

	public Cube() {
		super();
	}
	
	public Cube(Map<String, Double> adjs) {
		this();
		Double value = null;
		
		value = adjs.get(NAME_ADJ);
		if (value != null) {
			adj = value;
		}
	}
	
	public Cube(double adj) {
		this();
		this.adj = adj;
	}
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		
		// The handle drives adj on y within [0, 100000], the same range update() clamps to.
		XYAdjustHandle xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(this.adj);
		xyah.setMinY(0);
		xyah.setMaxY(100000);
		handles.add(xyah);
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// Sites sit at the middle of the top face's back edge, the front face's top, left, bottom
		// and right edges, and the side face's right edge.
		sites.add(new ConnectionSite((double) (270 * 60000), this.topMidX, 0));
		sites.add(new ConnectionSite((double) (270 * 60000), this.frontMidX, this.depth));
		sites.add(new ConnectionSite((double) (180 * 60000), 0, this.sideMidY));
		sites.add(new ConnectionSite((double) (90 * 60000), this.frontMidX, this.h));
		sites.add(new ConnectionSite(0, this.frontRight, this.sideMidY));
		sites.add(new ConnectionSite(0, this.w, this.frontMidY));
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Text is confined to the front face.
		return new Rectangle(0, (int) this.depth, (int) this.frontRight, (int) this.h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		//1. front
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(0, this.depth));
		path.addCommand(new LineToCommand(this.frontRight, this.depth));
		path.addCommand(new LineToCommand(this.frontRight, this.h));
		path.addCommand(new LineToCommand(0, this.h));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		//2. right
		path = new CommonPath();
		path.setExtrusionOk(false);
		// The side and top faces use the DarkenLess and LightenLess fill modes, while the front
		// keeps the path's default fill, so the three faces are shaded apart.
		path.setFill(CommonPath.Fill.DarkenLess);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(this.frontRight, this.depth));
		path.addCommand(new LineToCommand(this.w, 0));
		path.addCommand(new LineToCommand(this.w, this.frontBottom));
		path.addCommand(new LineToCommand(this.frontRight, this.h));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		//3. top
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.LightenLess);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(0, this.depth));
		path.addCommand(new LineToCommand(this.depth, 0));
		path.addCommand(new LineToCommand(this.w, 0));
		path.addCommand(new LineToCommand(this.frontRight, this.depth));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		//4. stroke
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);

		// This subpath closes the outer hexagon. The MoveTo below then starts open strokes for the
		// front face's top edge and the receding edge to (w, 0), followed by the front face's
		// right edge.
		path.addCommand(new MoveToCommand(0, this.depth));
		path.addCommand(new LineToCommand(this.depth, 0));
		path.addCommand(new LineToCommand(this.w, 0));
		path.addCommand(new LineToCommand(this.w, this.frontBottom));
		path.addCommand(new LineToCommand(this.frontRight, this.h));
		path.addCommand(new LineToCommand(0, this.h));
		path.addCommand(new CloseCommand());

		path.addCommand(new MoveToCommand(0, this.depth));
		path.addCommand(new LineToCommand(this.frontRight, this.depth));
		path.addCommand(new LineToCommand(this.w, 0));
		path.addCommand(new MoveToCommand(this.frontRight, this.depth));
		path.addCommand(new LineToCommand(this.frontRight, this.h));
		
		paths.add(path);
		
		return paths;
	}
	
	@Override
	public void update() {
		double oldAdj = this.adj < 0 ? 0 : this.adj > 100000 ? 100000 : this.adj;
		
		// With w = 200, h = 100 and adj = 25000: depth = 25, frontRight = 175, frontBottom = 75,
		// frontMidX = 87.5, topMidX = 112.5, frontMidY = 37.5 and sideMidY = 62.5. At adj = 0,
		// depth is 0 and the side and top faces collapse to lines.
		this.depth = Math.min(this.w, this.h) * oldAdj / 100000;
		this.frontBottom = this.h + 0 - this.depth;
		this.frontMidY = this.frontBottom * 1 / 2;
		this.sideMidY = (this.depth + this.h) / 2;
		this.frontRight = this.w + 0 - this.depth;
		this.frontMidX = this.frontRight * 1 / 2;
		this.topMidX = (this.depth + this.w) / 2;
	}
	
}
