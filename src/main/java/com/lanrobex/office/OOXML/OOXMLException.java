/*
 * Exception thrown by the OOXML handlers; because it extends SAXException, it can be thrown from
 * SAX callbacks that declare only SAXException.
 */
package com.lanrobex.office.OOXML;

import org.xml.sax.SAXException;

public class OOXMLException extends SAXException
{
	private static final long serialVersionUID = -5948813961382070875L;

	public OOXMLException()
	{
		super();
	}

	public OOXMLException(Exception e)
	{
		super(e);
	}

	public OOXMLException(String reason, Exception e)
	{
		super(reason, e);
	}

	public OOXMLException(String msg)
	{
		super(msg);
	}
}
