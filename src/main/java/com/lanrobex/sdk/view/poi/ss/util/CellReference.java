package com.lanrobex.sdk.view.poi.ss.util;

import java.lang.reflect.Method;

/**
 * A cell reference such as $A$1 or Sheet1!B2; the reader splits references into their parts.
 */
public class CellReference extends org.apache.poi.ss.util.CellReference {
	public CellReference(String reference) {
		super(reference);
	}

	/** The sheet name (or null), the column part and the row part of a reference. */
	public static String[] separateRefParts(String reference) {
		try {
			Method m = org.apache.poi.ss.util.CellReference.class.getDeclaredMethod("separateRefParts", String.class);
			m.setAccessible(true);
			return (String[]) m.invoke(null, reference);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(reference, e);
		}
	}
}
