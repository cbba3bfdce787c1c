/*
 * Turns each pt child of a moveTo element into a move-to segment for that point, with x and y
 * passed as strings.
 */
package com.lanrobex.office.OOXML.DrawML.handlers.path;

import com.lanrobex.office.OOXML.DrawML.PathDescriptor;

public class PathMoveToHandler extends PathSegmentWithPointsHandler {

	public PathMoveToHandler(PathDescriptor builder) {
		super(builder);
	}

	@Override
	public void point(String x, String y) {
		String[] args = new String[2];
		args[0] = x;
		args[1] = y;
		// segment type 0: move to
		_builder.addSegmentToCurrentPath(0, args);
	}


}
