/*
 * Fixed-name handler that inherits the rule that any child element raises OOXMLException.
 */
package com.lanrobex.office.OOXML;

public class OOXMLFixedTagAttrOnlyHandler extends OOXMLFixedTagNoChildrenHandler
{
	public OOXMLFixedTagAttrOnlyHandler(int nameSpaceID, String aTagName)
	{
		super(nameSpaceID, aTagName);
	}

	public OOXMLFixedTagAttrOnlyHandler(String aTagName)
	{
		super(aTagName);
	}
}
