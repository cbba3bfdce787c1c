package com.lanrobex.office.wio.convert.docx;

/**
 * A field being read: its formula (instruction text, null until some arrives) and whether the
 * loader was told of it yet.
 */
public class DocxField {
	public String _formula;
	public boolean _started;
}
