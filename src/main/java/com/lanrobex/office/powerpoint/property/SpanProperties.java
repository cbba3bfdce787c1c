/*
 * Span-level property set; its one key, BOLD, keeps an Integer in slot 0, so propertiesCount must
 * be at least 1.
 */
package com.lanrobex.office.powerpoint.property;

/**
 * 文字水平节点的属性集合
 */
public class SpanProperties extends Properties<SpanProperties> {

	/** serial Version UID */
	private static final long serialVersionUID = 245114970201846783L;

	public static final PropertyKey<SpanProperties, Integer> BOLD = PropertyKey
			.of(0);

	protected SpanProperties(int propertiesCount) {
		super(propertiesCount);
	}

}
