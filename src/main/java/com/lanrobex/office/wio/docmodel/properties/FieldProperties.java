/*
 * Field property keys from 700, registered by name in the static block, plus public field-name
 * strings.
 */
package com.lanrobex.office.wio.docmodel.properties;

public class FieldProperties extends HashMapElementProperties {
	private static final long serialVersionUID = 1L;

	public static final int Formula = 700;
	public static final int Locked = 701;
	public static final int Dirty = 702;

	static {
		PropertyNames.addFromClass(FieldProperties.class);
	}

	public static String HyperlinkFieldName = "HYPERLINK";
	public static String TOCFieldName = "TOC";
	/**
	 * Holds two spaces and a backslash switch as written; the Java literal "\\*" is a single
	 * backslash.
	 */
	public static String InlineShapeFieldName = "SHAPE  \\* MERGEFORMAT";
	public static String ImportPictureFieldName = "INCLUDEPICTURE";
    public static String EmbedObjectFieldName = "EMBED";


}
