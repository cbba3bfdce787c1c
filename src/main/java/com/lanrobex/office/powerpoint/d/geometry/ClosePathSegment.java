/*
 * Path segment that closes the current subpath; it needs no coordinates, so it ignores the
 * variable map.
 */
package com.lanrobex.office.powerpoint.d.geometry;

import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.PathCommand;

import java.util.Map;

final class ClosePathSegment extends PathSegment
{
	private ClosePathSegment()
	{
		super((byte)0);
	}

	@Override
	public final PathCommand createSegment(Map values)
	{
		return new ClosePath();
	}

	/**
	 * Package code creates instances through this constructor; the byte argument is ignored.
	 */
	ClosePathSegment(byte unused)
	{
		this();
	}
}
