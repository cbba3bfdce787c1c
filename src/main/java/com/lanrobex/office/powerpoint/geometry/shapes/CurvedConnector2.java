/*
 * Builds one unfilled cubic Bézier curve from (0,0) to (w,h). It has no adjust values, handles or
 * connection sites, so getPaths reads w and h directly and update has nothing to compute.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.CubicBezToCommand;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class CurvedConnector2 extends Geometry
{

	public List<AdjustHandle> getAdjustHandles()
	{
		List<AdjustHandle> adjs = new ArrayList<AdjustHandle>();
		return adjs;
	}

	public List<ConnectionSite> getConnectionSites()
	{
		List<ConnectionSite> css = new ArrayList<ConnectionSite>();
		return css;
	}

	@Override
	public Rectangle getTextRectangle()
	{
		// The text area is the whole box, with w and h truncated to int.
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths()
	{
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath tempPath = null;

		tempPath = new CommonPath();
		tempPath.setFill(CommonPath.Fill.None);
		tempPath.addCommand(new MoveToCommand(0.0, 0.0));
		// The control points (w/2,0) and (w,h/2) make the curve leave the origin horizontally and
		// reach (w,h) vertically. For w=200, h=100 they are (100,0) and (200,50).
		tempPath.addCommand(new CubicBezToCommand(w / 2, 0.0, w, h / 2, w, h));
		paths.add(tempPath);

		return paths;
	}

	@Override
	public void update()
	{
	}

}
