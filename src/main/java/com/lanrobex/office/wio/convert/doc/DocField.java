package com.lanrobex.office.wio.convert.doc;

/**
 * A field being read: its formula (the text between begin and separator) and whether the
 * separator was reached.
 */
public class DocField {
	public String _formula = "";
	public boolean _separated;
}
