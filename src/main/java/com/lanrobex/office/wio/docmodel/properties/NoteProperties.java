package com.lanrobex.office.wio.docmodel.properties;

/**
 * Footnote and endnote text keys use the 1500 block.
 */
public class NoteProperties extends HashMapElementProperties {
	private static final long serialVersionUID = 1L;

	public static final int NoteType = 1500;

	static {
		PropertyNames.addFromClass(NoteProperties.class);
	}
}
