/*
 * Base class for handlers bound to one tag name and one namespace ID.
 */
package com.lanrobex.office.OOXML;

public abstract class OOXMLFixedTagHandler extends OOXMLTagHandler
{
	protected int expectedNamespaceID;
	protected String fixedTagName;

	protected OOXMLFixedTagHandler(String aTagName)
	{
		this(0, aTagName);
	}

	protected OOXMLFixedTagHandler(int nameSpaceID, String aTagName)
	{
		expectedNamespaceID = nameSpaceID;
		fixedTagName = aTagName;
	}

	@Override
	public OOXMLNameSpace getExpectedTagNameSpace(OOXMLParser parser)
	{
		// ID 0, which the single-argument constructor selects, means the parser's main namespace;
		// any other ID is looked up on the parser.
		if (expectedNamespaceID == 0)
		{
			return parser.GetMainNameSpace();
		}
		else
		{
			return parser.GetNameSpaceByID(expectedNamespaceID);
		}
	}

	@Override
	public String getTagName()
	{	
		return fixedTagName;
	}
	
	
}
