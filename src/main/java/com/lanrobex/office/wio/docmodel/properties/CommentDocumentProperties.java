package com.lanrobex.office.wio.docmodel.properties;

/**
 * Comment (annotation) text keys use the 1400 block.
 */
public class CommentDocumentProperties extends HashMapElementProperties {
	private static final long serialVersionUID = 1L;

	public static final int Initials = 1401;

	static {
		PropertyNames.addFromClass(CommentDocumentProperties.class);
	}
}
