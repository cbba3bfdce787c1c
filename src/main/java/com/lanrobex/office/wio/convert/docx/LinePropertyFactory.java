package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.opc.vml.CT_Stroke;
import com.lanrobex.office.wio.docmodel.color.ColorPropertyExt;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty;
import com.lanrobex.office.wio.docmodel.geometry.ILinePropertyFactory;
import com.lanrobex.office.wio.docmodel.geometry.LineProperty;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;

import java.util.Map;

/**
 * Builds the line of a VML shape from its stroke element and stroke attributes: no line when
 * stroked is off, else a solid line of the stroke color (black by default) and weight (0.75pt by
 * default).
 */
public class LinePropertyFactory implements ILinePropertyFactory {

	private final CT_Stroke _stroke;
	private final String _strokeweight;
	private final String _stroked;
	private final String _strokecolor;

	public LinePropertyFactory(IDocxDocument docx, short shapeType, CT_Stroke ct_stroke, String strokeweight, String stroked,
			String strokecolor, Boolean isClose, Boolean isInlineImage, Map<String, Object> otherParams) {
		_stroke = ct_stroke;
		_strokeweight = strokeweight;
		_stroked = stroked;
		_strokecolor = strokecolor;
	}

	static boolean isOff(String value) {
		return value != null && (value.equals("f") || value.equals("false") || value.equals("0"));
	}

	/**
	 * Parses a VML length in points ("2pt", "1.5"); null or bad text gives the default.
	 */
	static double parsePoints(String value, double def) {
		if (value == null)
			return def;
		try {
			return Double.parseDouble(value.trim().replace("pt", ""));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	@Override
	public LineProperty getLineProperty() {
		LineProperty.Builder builder = new LineProperty.Builder();
		if (isOff(_stroked) || (_stroke != null && isOff(_stroke.on))) {
			builder.setFill(FillProperty.NoFill.getInstance());
			return builder.build();
		}
		String color = _stroke != null && _stroke.color != null ? _stroke.color : _strokecolor;
		if ("none".equals(color)) {
			builder.setFill(FillProperty.NoFill.getInstance());
			return builder.build();
		}
		int rgb = color != null ? DocxShapeUtils.getColor(color) : 0;
		builder.setFill(new FillProperty.SolidFill(ColorPropertyExt.formRGBBase(0xFF000000 | rgb)));
		String weight = _stroke != null && _stroke.weight != null ? _stroke.weight : _strokeweight;
		// 12700 EMUs per point.
		builder.setWidth(WidthProperty.create(WidthProperty.EMUS, (long)(parsePoints(weight, 0.75) * 12700)));
		return builder.build();
	}
}
