package com.lanrobex.office.wio.docmodel.properties;

/**
 * Header and footer text keys use the 1600 block.
 */
public class HeaderFooterProperties extends HashMapElementProperties {
	private static final long serialVersionUID = 1L;

	public static final int HeaderFooterType = 1600;

	static {
		PropertyNames.addFromClass(HeaderFooterProperties.class);
	}
}
