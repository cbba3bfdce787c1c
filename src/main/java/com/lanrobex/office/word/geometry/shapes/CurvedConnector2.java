/*
 * Defines a connector drawn as one unfilled cubic Bezier curve from (0,0) to (w, h), with no
 * adjust handles or connection sites. The control points (w/2, 0) and (w, h/2) make the curve
 * leave the origin along the top edge and reach (w, h) heading down the right edge. update() has
 * nothing to derive, because getPaths reads w and h directly.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.CubicBezToCommand;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class CurvedConnector2 extends Geometry {

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text rectangle covers the whole w by h box, truncated to int.
		return new Rectangle(0, 0, (int) this.w, (int) this.h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		//main
		path = new CommonPath();
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new CubicBezToCommand(this.w / 2, 0, this.w, this.h / 2, this.w, this.h));
		
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
	}
}
