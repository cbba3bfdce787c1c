/*
 * Describes one expected child element: a namespace ID, a tag name, an optional handler and a
 * required flag. checkTag resolves the ID to the namespace currently in scope through the parser,
 * matches the name against it, and on a match returns the handler through a one-element array.
 */
package com.lanrobex.office.OOXML;

public class OOXMLSequenceDescriptor {
	protected String tagName;
	protected int nameSpaceID;
	private OOXMLTagHandler handler;
	public boolean required;

	public OOXMLSequenceDescriptor(int nameSpaceID, String tagName) {
		this(nameSpaceID, tagName, null, false);
	}
	
	public OOXMLSequenceDescriptor(int nameSpaceID, String tagName,
			 OOXMLTagHandler handler) {
		this(nameSpaceID, tagName, handler, false);
		
	}

	public OOXMLSequenceDescriptor(int nameSpaceID, String tagName,
			OOXMLTagHandler handler, boolean required) {
		this.tagName = tagName;
		this.handler = handler;
		this.nameSpaceID = nameSpaceID;
		this.required = required;
	}
	
	/**
	 * A match with a null handler still returns true; the caller then skips the element's content.
	 */
	public boolean checkTag(String name, OOXMLParser parser, OOXMLTagHandler[] resHandler) {
		OOXMLNameSpace ns = parser.GetNameSpaceByID(nameSpaceID);
		boolean result = OOXMLTagHandler.checkTag(name, tagName, parser, ns);
		
		if (result) {
			resHandler[0] = handler;
		}

		return result;
	}
}
