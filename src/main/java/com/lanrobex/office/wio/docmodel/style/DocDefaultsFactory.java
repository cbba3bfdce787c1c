/*
 * Builds fresh document-wide default property sets keyed by numeric property ids: a paragraph set
 * with three integer entries and a span set with one.
 */
package com.lanrobex.office.wio.docmodel.style;

import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;

public class DocDefaultsFactory {

	/**
	 * Each call returns a new object, so a caller may alter it without changing later results.
	 */
	public static ParagraphProperties createDefaultParagraphProperties() {
		ParagraphProperties ppr = new ParagraphProperties();
		ppr.setProperty(204, IntProperty.create(200));
		ppr.setProperty(206, IntProperty.create(276));
		ppr.setProperty(205,
				IntProperty.create(0));
		return ppr;
	}

	public static SpanProperties createDefaultSpanProperties() {
		SpanProperties spr = new SpanProperties();
		spr.setProperty(107, IntProperty.create(22));
		return spr;
	}

}
