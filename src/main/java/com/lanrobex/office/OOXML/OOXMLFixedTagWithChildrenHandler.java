/*
 * Abstract base for a fixed-name handler whose element has children; it only forwards the
 * constructors.
 */
package com.lanrobex.office.OOXML;

public abstract class OOXMLFixedTagWithChildrenHandler extends OOXMLFixedTagHandler
{
	public OOXMLFixedTagWithChildrenHandler(String aTagName)
	{
		super(aTagName);
	}

	public OOXMLFixedTagWithChildrenHandler(int nameSpaceID, String aTagName)
	{
		super(nameSpaceID, aTagName);
	}
}
