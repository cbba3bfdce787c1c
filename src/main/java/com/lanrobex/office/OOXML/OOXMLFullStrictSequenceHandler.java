/*
 * Strict sequence handler whose notFound hook always throws OOXMLException in place of the
 * inherited behaviour.
 */
package com.lanrobex.office.OOXML;

public class OOXMLFullStrictSequenceHandler extends OOXMLStrictSequenceHandler
{

	public OOXMLFullStrictSequenceHandler(int nameSpaceID, String aTagName)
	{
		super(nameSpaceID, aTagName);
	}

	public OOXMLFullStrictSequenceHandler(String aTagName)
	{
		super(aTagName);
	}

	@Override
	protected void notFound(OOXMLParser parser) throws OOXMLException
	{
		throw new OOXMLException();
	}
}
