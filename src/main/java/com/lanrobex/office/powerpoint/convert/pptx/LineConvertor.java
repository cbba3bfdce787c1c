/*
 * Builds a new LineProperties from one parsed line element and sets a property only when the
 * element gives a value the tables below recognise. Each text attribute is matched by indexOf
 * against a name table, and the position found picks the result from a parallel array or from an
 * enum's values(). convert handles width, fill, dash, compound type, cap and join itself, and
 * hands each arrow end to setEnd. No state is kept between calls.
 */
package com.lanrobex.office.powerpoint.convert.pptx;

import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_LineEndProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_LineProperties;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.LineDashProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.properties.ext.LineCompoundType;
import com.lanrobex.office.powerpoint.properties.ext.LineStyle;

/**
 * Converts a DrawingML line (a:ln) into LineProperties: its width in EMUs, fill, dash, cap,
 * compound type, join and arrow heads. What the line leaves out stays unset, for the style to give.
 */
public class LineConvertor {

	/**
	 * Kept in the same order as DASH_PROPERTIES, because a name's index picks its property:
	 * "lgDash" at index 3 yields LARGE_DASH. Change both arrays together.
	 */
	private static final String[] DASHES = { "solid", "dot", "dash", "lgDash", "dashDot", "lgDashDot", "lgDashDotDot",
			"sysDash", "sysDot", "sysDashDot", "sysDashDotDot" };
	private static final LineDashProperty[] DASH_PROPERTIES = { LineDashProperty.SOLID, LineDashProperty.DOT,
			LineDashProperty.DASH, LineDashProperty.LARGE_DASH, LineDashProperty.DASH_DOT, LineDashProperty.LARGE_DASH_DOT,
			LineDashProperty.LARGE_DASH_DOT_DOT, LineDashProperty.SYSTEM_DASH, LineDashProperty.SYSTEM_DOT,
			LineDashProperty.SYSTEM_DASH_DOT, LineDashProperty.SYSTEM_DASH_DOT_DOT };
	/**
	 * The index is used as an ordinal of LineCompoundType, so this order must match that enum's
	 * declaration order: "thinThick" at 3 yields values()[3].
	 */
	private static final String[] COMPOUNDS = { "sng", "dbl", "thickThin", "thinThick", "tri" };
	/**
	 * The index is used as an ordinal of LineStyle.LineCap, so the order must match that enum's.
	 */
	private static final String[] CAPS = { "flat", "rnd", "sq" };
	/**
	 * The index is used as an ordinal of LineStyle.EndType.
	 */
	private static final String[] END_TYPES = { "none", "triangle", "stealth", "diamond", "oval", "arrow" };
	/**
	 * Shared by arrow width and length: the index selects from LineStyle.EndWidth or
	 * LineStyle.EndLength, so both enums need this order.
	 */
	private static final String[] END_SIZES = { "sm", "med", "lg" };

	/**
	 * ln must be non-null. A null attribute string, or a name missing from its table, leaves that
	 * property unset.
	 */
	public static LineProperties convert(CT_LineProperties ln) {
		LineProperties lineProperties = new LineProperties();
		// w stays 0 when the attribute is absent, then the default width applies
		if (ln.w > 0) {
			lineProperties.setProperty(LineProperties.Width, WidthProperty.create(WidthProperty.EMUS, ln.w));
		}
		FillProperty fill = new FillConvertor().convert(ln);
		if (fill != null) {
			lineProperties.setProperty(LineProperties.Fill, fill);
		}
		int i;
		if (ln.prstDash != null && (i = indexOf(DASHES, ln.prstDash.val)) >= 0) {
			lineProperties.setProperty(LineProperties.DashProperty, DASH_PROPERTIES[i]);
		}
		if ((i = indexOf(COMPOUNDS, ln.cmpd)) >= 0) {
			lineProperties.setProperty(LineProperties.CompoundType, EnumProperty.create(LineCompoundType.values()[i]));
		}
		if ((i = indexOf(CAPS, ln.cap)) >= 0) {
			lineProperties.setProperty(LineProperties.Cap, EnumProperty.create(LineStyle.LineCap.values()[i]));
		}
		// Only one join is set. If more than one join element is present, round wins over bevel
		// and bevel wins over miter.
		if (ln.round != null) {
			lineProperties.setProperty(LineProperties.LineJoin_2, EnumProperty.create(LineStyle.LineJoin.Round));
		} else if (ln.bevel != null) {
			lineProperties.setProperty(LineProperties.LineJoin_2, EnumProperty.create(LineStyle.LineJoin.Bevel));
		} else if (ln.miter != null) {
			lineProperties.setProperty(LineProperties.LineJoin_2, EnumProperty.create(LineStyle.LineJoin.Miter));
		}
		if (ln.headEnd != null) {
			setEnd(lineProperties, ln.headEnd, LineProperties.HeadLineEndType, LineProperties.HeadLineEndWidth,
					LineProperties.HeadLineEndLength);
		}
		if (ln.tailEnd != null) {
			setEnd(lineProperties, ln.tailEnd, LineProperties.TailLineEndType, LineProperties.TailLineEndWidth,
					LineProperties.TailLineEndLength);
		}
		return lineProperties;
	}

	/**
	 * The type, width and length ids let one routine fill either the head or the tail properties.
	 */
	private static void setEnd(LineProperties lineProperties, CT_LineEndProperties end, int type, int width, int length) {
		int i;
		if ((i = indexOf(END_TYPES, end.type)) >= 0) {
			lineProperties.setProperty(type, EnumProperty.create(LineStyle.EndType.values()[i]));
		}
		if ((i = indexOf(END_SIZES, end.w)) >= 0) {
			lineProperties.setProperty(width, EnumProperty.create(LineStyle.EndWidth.values()[i]));
		}
		if ((i = indexOf(END_SIZES, end.len)) >= 0) {
			lineProperties.setProperty(length, EnumProperty.create(LineStyle.EndLength.values()[i]));
		}
	}

	/**
	 * A linear search that returns the first matching index, or -1. A null name never matches
	 * because equals(null) is false.
	 */
	private static int indexOf(String[] names, String name) {
		for (int i = 0; i < names.length; i++) {
			if (names[i].equals(name)) {
				return i;
			}
		}
		return -1;
	}
}
