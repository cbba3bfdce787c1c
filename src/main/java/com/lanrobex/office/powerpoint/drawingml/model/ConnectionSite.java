/*
 * Reads one connection site: its angle from an attribute and its position from a single "pos"
 * child, which any other child name rejects.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class ConnectionSite extends ElementHandler
{
	public String					angle;
	public AdjPoint2D				position;

	@Override
	public final void readAttributes(Attributes attributes)
	{
		// The angle is kept as the raw attribute text, unparsed. The attribute is required, since
		// copying the null that getValue returns for a missing attribute throws.
		angle = new String(attributes.getValue("ang"));
	}
	@Override
	public final ElementHandler createChild(String localName)
	{
		if ("pos".equals(localName))
		{
			return position = new AdjPoint2D();
		}
		else
		{
			throw new RuntimeException("Element 'CT_ConnectionSite' sholdn't have child element '"
					+ localName
					+ "'!");
		}
	}
} //class ConnectionSite
