/*
 * Shape geometry driven by named formulas. onSizeChanged rebuilds a shared variable map from the
 * current size and the formulas, and createShape and buildCommands then evaluate the bounds and
 * path segments against that map. Their results therefore reflect the size passed at the last
 * onSizeChanged call.
 */
package com.lanrobex.office.powerpoint.d.geometry;

import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ShapeGeometry extends PathBase
{
	/**
	 * Holds "w", "h" and one entry per formula name.
	 */
	private Map values = new HashMap();
	List preFormulas;
	List postFormulas = new ArrayList();
	List paths = new ArrayList();
	Bounds bounds;

	public ShapeGeometry()
	{
		this.preFormulas = new ArrayList();
	}

	@Override
	public final Rect2 createShape()
	{
		// Coordinates are truncated to int; if bounds were never set, this throws
		// NullPointerException.
		return new Rect2((int)bounds.left.evaluate(values),
				(int)bounds.top.evaluate(values),
				(int)bounds.right.evaluate(values),
				(int)bounds.bottom.evaluate(values));
	}

	@Override
	public final List buildCommands()
	{
		List list = new ArrayList();
		for (PathData pathData : (List<PathData>)this.paths) {
			Path2 path2;
			(path2 = new Path2()).setWidth(
					Double.valueOf(pathData.width));
			path2.setHeight(
					Double.valueOf(pathData.height));
			path2.setFill(pathData.fillMode);
			path2.setStroke(pathData.stroke);
			path2.setExtrusionOk(pathData.extrusionOk);
			for (PathSegment segment : (List<PathSegment>)pathData.segments)
				path2.addCommand(segment.createSegment(this.values));
			list.add(path2);
		}

		return list;
	}

	public final void setBounds(Bounds bounds)
	{
		this.bounds = bounds;
	}

	@Override
	protected final void onSizeChanged()
	{
		// Clearing first drops values left over from an earlier size. Pre formulas run before post
		// formulas, each list in order, so a formula can read any name computed before it, and a
		// repeated name overwrites the earlier value.
		this.values.clear();
		this.values.put("w", Double.valueOf(this.width));
		this.values.put("h", Double.valueOf(this.height));
		for (FormulaEntry entry : (List<FormulaEntry>)this.preFormulas)
			this.values.put(entry.name, Double.valueOf(entry.formula
					.evaluate(this.values)));
		for (FormulaEntry entry : (List<FormulaEntry>)this.postFormulas)
			this.values.put(entry.name, Double.valueOf(entry.formula
					.evaluate(this.values)));
	}
}
