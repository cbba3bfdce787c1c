/*
 * Holds a namespace name and its prefix as bytes, which OOXMLStreamWriter writes as xmlns
 * declarations and records for prefix lookup.
 */
package com.lanrobex.office.OOXML.writers;

import java.io.Serializable;

public class XMLNamespace implements Serializable{
	public byte[] _name;
	public byte[] _nsShortcut;
	private static final long serialVersionUID = -2354168119754690866L;

	public XMLNamespace(String prefix, String name) 
	{
	    this._name = name.getBytes();
	    this._nsShortcut = prefix.getBytes();
	}

	public XMLNamespace(byte[] prefix, byte[] name) 
	{
	    this._name = name;
	    this._nsShortcut = prefix;
	}
}
