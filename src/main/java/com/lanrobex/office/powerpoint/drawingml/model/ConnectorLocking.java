/*
 * Reads the lock flags of a connector, one boolean per attribute, plus an optional extension list
 * child. Each flag keeps its false default unless its attribute is present. Flags whose attribute
 * name differs from the field name are noGrp for noGroup and noRot for noRotate.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class ConnectorLocking extends ElementHandler
{
	/**
	 * All ten flags start false, so an element with no attributes locks nothing.
	 */
	public boolean						noGroup					= false;
	public boolean						noSelect					= false;
	public boolean						noRotate					= false;
	public boolean						noChangeAspect			= false;
	public boolean						noMove					= false;
	public boolean						noResize					= false;
	public boolean						noEditPoints				= false;
	public boolean						noAdjustHandles			= false;
	public boolean						noChangeArrowheads		= false;
	public boolean						noChangeShapeType		= false;
	public ExtensionList2				extLst;

	@Override
	public final void readAttributes(Attributes attributes)
	{
		// One local variable is reused for every attribute, and each block tests it for null
		// before parsing so that an absent attribute leaves the default alone.
		String value;		
		
		value = attributes.getValue("noGrp");
		if (value != null)
		{
			// A value counts as true if parseBoolean accepts it, meaning "true" in any letter
			// case, or if it is exactly "1". So "1" and "TRUE" give true, while "0", "false" and
			// unknown text such as "yes" give false.
			this.noGroup = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("noSelect");
		if (value != null)
		{
			this.noSelect = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("noRot");
		if (value != null)
		{
			this.noRotate = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("noChangeAspect");
		if (value != null)
		{
			this.noChangeAspect = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("noMove");
		if (value != null)
		{
			this.noMove = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("noResize");
		if (value != null)
		{
			this.noResize = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("noEditPoints");
		if (value != null)
		{
			this.noEditPoints = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("noAdjustHandles");
		if (value != null)
		{
			this.noAdjustHandles = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("noChangeArrowheads");
		if (value != null)
		{
			this.noChangeArrowheads = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("noChangeShapeType");
		if (value != null)
		{
			this.noChangeShapeType = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}
	@Override
	public final ElementHandler createChild(String localName)
	{
		// The extension list is the only child allowed; a repeated one replaces the earlier
		// object.
		if ("extLst".equals(localName))
		{
			return extLst = new ExtensionList2();
		}
		else
		{
			throw new RuntimeException("Element 'CT_ConnectorLocking' sholdn't have child element '"
					+ localName
					+ "'!");
		}
	}
} //class ConnectorLocking
