/*
 * Collects the adjust-handle children of one element into two lists, one per handle kind, as each
 * child element is opened. createChild builds the handle, appends it to its list and returns it so
 * the child's own content can be read into it. The element itself carries no attributes that are
 * read.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class AdjustHandleList extends ElementHandler
{
	public List<XYAdjustHandle>			adjustHandlesXY			= new ArrayList<XYAdjustHandle>();
	public List<PolarAdjustHandle>			adjustHandlesPolar	= new ArrayList<PolarAdjustHandle>();

	@Override
	public final void readAttributes(Attributes attributes)
	{
	}
	@Override
	public final ElementHandler createChild(String localName)
	{
		if ("ahXY".equals(localName))
		{
			XYAdjustHandle newElement = new XYAdjustHandle();
			adjustHandlesXY.add(newElement);
			return newElement;
		}
		else if ("ahPolar".equals(localName))
		{
			PolarAdjustHandle newElement = new PolarAdjustHandle();
			adjustHandlesPolar.add(newElement);
			return newElement;
		}
		else
		{
			// Any other child name stops reading with an unchecked exception, so a new child kind
			// must get its own branch here.
			throw new RuntimeException("Element 'CT_AdjustHandleList' sholdn't have child element '"
					+ localName
					+ "'!");
		}
	}
} //class AdjustHandleList
