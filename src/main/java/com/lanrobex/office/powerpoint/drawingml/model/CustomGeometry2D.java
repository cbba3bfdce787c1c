/*
 * Reads a custom 2D geometry built from guide lists, adjust handles, connection sites, a text
 * rectangle and a list of paths. createChild creates the part named by each child, stores it in
 * its field and returns it so that part's content can be read. Parts that never appear stay null.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class CustomGeometry2D extends ElementHandler
{
	public GuideList					avList;
	public GuideList					gdList;
	public AdjustHandleList				ahList;
	public ConnectionSiteList			cxnList;
	public GeomRect					rect;
	public PathList					pathList;

	@Override
	public final void readAttributes(Attributes attributes)
	{
	}
	@Override
	public final ElementHandler createChild(String localName)
	{
		if ("avLst".equals(localName))
		{
			// "avLst" and "gdLst" both produce a GuideList, so the child name is the only thing
			// that decides which field receives it.
			return avList = new GuideList();
		}
		else if ("gdLst".equals(localName))
		{
			return gdList = new GuideList();
		}
		else if ("ahLst".equals(localName))
		{
			return ahList = new AdjustHandleList();
		}
		else if ("cxnLst".equals(localName))
		{
			return cxnList = new ConnectionSiteList();
		}
		else if ("rect".equals(localName))
		{
			return rect = new GeomRect();
		}
		else if ("pathLst".equals(localName))
		{
			return pathList = new PathList();
		}
		else
		{
			throw new RuntimeException("Element 'CT_CustomGeometry2D' sholdn't have child element '"
					+ localName
					+ "'!");
		}
	}
} //class CustomGeometry2D
