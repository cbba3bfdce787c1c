package com.lanrobex.office.powerpoint.convert.pptx;

import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_LineProperties;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.WidthProperty;

/**
 * Converts a DrawingML line (a:ln) into LineProperties: its width in EMUs and its fill.
 */
public class LineConvertor {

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
		return lineProperties;
	}
}
