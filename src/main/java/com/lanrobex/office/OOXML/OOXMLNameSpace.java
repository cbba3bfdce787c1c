/*
 * Namespace descriptor that carries an internal ID, a full name and a tag prefix.
 */
package com.lanrobex.office.OOXML;

public class OOXMLNameSpace
{
	protected String m_fullName;
	private String m_prefix = "";

	public int m_InternalID;

	/**
	 * Equality uses only m_InternalID; the full name and the prefix are ignored.
	 */
	public boolean EqualsTo(OOXMLNameSpace other)
	{
		if (m_InternalID == other.m_InternalID)
		{
			return true;
		}
		return false;
	}

	public String getPrefix()
	{
		return m_prefix;
	}

	/**
	 * A non-empty shortcut gets a colon appended, so "w" becomes "w:", while an empty shortcut
	 * leaves the prefix empty.
	 */
	public void setShortcut(String shortcut)
	{
		if (shortcut.length() == 0)
		{
			m_prefix = shortcut;
		}
		else
		{
			m_prefix = shortcut + ":";
		}
	}

}
