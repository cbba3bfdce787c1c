package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.opc.vml.CT_Fill;
import com.lanrobex.office.opc.vml.CT_ImageData;
import com.lanrobex.office.wio.docmodel.color.ColorPropertyExt;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty;
import com.lanrobex.office.wio.docmodel.geometry.IFillPropertyFactory;
import com.lanrobex.office.wio.docmodel.geometry.util.PathShadeType;

/**
 * Builds the fill of a VML shape: no fill when filled is off, none for picture shapes (their
 * image is drawn from the image data), else a solid fill of the fill color (white by default).
 */
public class FillPropertyFactory implements IFillPropertyFactory {

	private final CT_ImageData _imageData;
	private final String _filled;
	private final CT_Fill _fill;
	private final String _fillcolor;

	public FillPropertyFactory(IDocxDocument docx, CT_ImageData ct_imageData, short shapeType, String filled, CT_Fill ct_fill,
			String fillcolor, PathShadeType centerPathShadeType, ExtractGfxData extractGfxData) {
		_imageData = ct_imageData;
		_filled = filled;
		_fill = ct_fill;
		_fillcolor = fillcolor;
	}

	@Override
	public FillProperty getFillProperty() {
		if (_imageData != null)
			return null;
		if (LinePropertyFactory.isOff(_filled) || (_fill != null && LinePropertyFactory.isOff(_fill.on)))
			return FillProperty.NoFill.getInstance();
		String color = _fill != null && _fill.color != null ? _fill.color : _fillcolor;
		if ("none".equals(color))
			return FillProperty.NoFill.getInstance();
		int rgb = color != null ? DocxShapeUtils.getColor(color) : 0xFFFFFF;
		return new FillProperty.SolidFill(ColorPropertyExt.formRGBBase(0xFF000000 | rgb));
	}
}
