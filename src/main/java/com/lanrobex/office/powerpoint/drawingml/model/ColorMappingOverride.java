/*
 * Holds either a master colour mapping or an override colour mapping for one element, filled in by
 * createChild when the matching child element opens. The returned object receives that child's
 * content; readAttributes reads nothing.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class ColorMappingOverride extends ElementHandler
{
	public MasterColorMapping		masterClrMapping;
	public ColorMapping				overrideClrMapping;
	
	@Override
	public final void readAttributes(Attributes attributes)
	{
	}
	@Override
	public final ElementHandler createChild(String localName)
	{
		if ("masterClrMapping".equals(localName))
		{
			// The field is reassigned on each occurrence, so a repeated child replaces the earlier
			// object and both fields can end up set.
			return masterClrMapping = new MasterColorMapping();
		}
		else if ("overrideClrMapping".equals(localName))
		{
			return overrideClrMapping = new ColorMapping();
		}
		else
		{
			throw new RuntimeException("Element 'CT_ColorMappingOverride' sholdn't have child element '"
					+ localName
					+ "'!");
		}
	}
} //class ColorMappingOverride
