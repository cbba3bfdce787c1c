/*
 * Base for path segments that turn their stored expressions into a drawing command for a given
 * variable map.
 */
package com.lanrobex.office.powerpoint.d.geometry;

import com.lanrobex.office.powerpoint.path.PathCommand;

import java.util.Map;

abstract class PathSegment
{
	private PathSegment()
	{
	}

	public abstract PathCommand createSegment(Map values);

	PathSegment(byte unused)
	{
		this();
	}
}
