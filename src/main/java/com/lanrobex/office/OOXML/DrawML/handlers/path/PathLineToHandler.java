/*
 * Turns each pt child of an lnTo element into a line segment ending at that point, with x and y
 * passed as strings.
 */
package com.lanrobex.office.OOXML.DrawML.handlers.path;

import com.lanrobex.office.OOXML.DrawML.PathDescriptor;

public class PathLineToHandler extends PathSegmentWithPointsHandler {

	public PathLineToHandler(PathDescriptor builder) {
		super(builder);
	} 

	@Override
	public void point(String x, String y) {
		String[] args = new String[2];
		args[0] = x;
		args[1] = y;
		// segment type 2: line to
		_builder.addSegmentToCurrentPath(2, args);
	}



}
