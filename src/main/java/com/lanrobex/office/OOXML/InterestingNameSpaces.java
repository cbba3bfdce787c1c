/*
 * Pairs a namespace string with an integer ID in two public fields.
 */
package com.lanrobex.office.OOXML;

public class InterestingNameSpaces
{
	public String m_NameSpace;

	public int m_ID;
	
	public InterestingNameSpaces(String ns, int id)
	{
		m_NameSpace = ns;
		m_ID = id;
	}
}
