package com.lanrobex.office.powerpoint.properties;

/**
 * Properties of a hyperlink or action of a shape (target, tooltip, action).
 */
public class HyperlinkProperties extends HashMapElementProperties {
	private static final long serialVersionUID = 1L;
}
