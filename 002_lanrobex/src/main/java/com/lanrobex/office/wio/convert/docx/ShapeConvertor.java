package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.vml.CT_ImageData;
import com.lanrobex.office.opc.vml.CT_Shape;
import com.lanrobex.office.wio.docmodel.geometry.IShapeConvertor;
import com.lanrobex.office.word.content.Shape;

import java.io.IOException;
import java.util.Map;

/**
 * Converts a VML shape into a shape. Of VML only pictures are kept: a v:shape holding imagedata
 * gives an inline picture of its style size; other shapes give null.
 */
public class ShapeConvertor implements IShapeConvertor {

	protected OfficeElement _shape;
	protected Map<String, Short> _shapeTypes;
	protected IDocxDocument _docx;

	public ShapeConvertor(OfficeElement shape, Map<String, Short> shapeTypes, IDocxDocument docx) {
		_shape = shape;
		_shapeTypes = shapeTypes;
		_docx = docx;
	}

	@Override
	public Shape convert() throws IOException {
		CT_ImageData image = DrawingConvertor.find(_shape, CT_ImageData.class);
		if (image == null || image.id == null)
			return null;
		String style = _shape instanceof CT_Shape ? ((CT_Shape) _shape).style : null;
		return DrawingConvertor.pictureShape(_docx, image.id, length(style, "width"), length(style, "height"));
	}

	/**
	 * A length of a VML style (width:72pt;...) in EMU; 0 if missing or not in points.
	 */
	private static long length(String style, String key) {
		if (style == null)
			return 0;
		for (String part : style.split(";")) {
			int colon = part.indexOf(':');
			if (colon > 0 && part.substring(0, colon).trim().equals(key)) {
				String v = part.substring(colon + 1).trim();
				try {
					if (v.endsWith("pt"))
						return Math.round(Double.parseDouble(v.substring(0, v.length() - 2)) * 12700);
				} catch (NumberFormatException e) {
					return 0;
				}
			}
		}
		return 0;
	}
}
