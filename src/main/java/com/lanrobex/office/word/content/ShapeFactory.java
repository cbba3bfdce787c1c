/*
 * Builds new SingleShape instances from scratch: createSingleShape makes a named preset shape
 * sized from a Geometry, and createSingleImage makes an inline picture that references an image by
 * id and is sized from a Rect. Each method fills a ShapeProperty.Builder step by step with a
 * DocxShape property type, a preset geometry, an inline wrap, an outline and a fill, then wraps
 * the built property in a SingleShape. Sizes arrive in pixels and are converted with
 * UnitUtils.shapePixelsToUnits using the same first argument 2 given to each WidthProperty.
 */
package com.lanrobex.office.word.content;

import android.graphics.Color;
import android.graphics.Rect;

import com.lanrobex.office.drawing.oliveart.constant.OliveSpt;
import com.lanrobex.office.wio.docmodel.color.ColorPropertyExt;
import com.lanrobex.office.wio.docmodel.geometry.EnumProperty;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty;
import com.lanrobex.office.wio.docmodel.geometry.LineProperty;
import com.lanrobex.office.wio.docmodel.geometry.PercentageBoundProperty;
import com.lanrobex.office.wio.docmodel.geometry.ShapeProperty;
import com.lanrobex.office.wio.docmodel.geometry.TransformProperty;
import com.lanrobex.office.wio.docmodel.geometry.WrapProperty;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapeAroundType;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapeGroupingType;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapePropertyType;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.wio.util.UnitUtils;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.property.PresetGeometryProperty;

public class ShapeFactory {

	/**
	 * Default fill for createSingleShape; Color.rgb makes it fully opaque.
	 */
	public static final int DEFAULT_SHAPE_FILL_COLOR = Color.rgb(0x3F, 0xB9, 0xFF);

	/**
	 * The same shapeName is used for the stored name and the preset geometry, and it is also
	 * looked up to set the numeric shape type.
	 */
	public static Shape createSingleShape(String shapeName, Geometry geometry) {
		ShapeProperty.Builder shapeBuilder = new ShapeProperty.Builder();

		// 1. set the shape property type
		shapeBuilder.setShapePropertyType(EnumProperty.create(ShapePropertyType.DocxShape));

		// 2. set shape name
		shapeBuilder.setShapeName(new StringProperty(shapeName));

		// 3. set shape type
		String shapeOliveName = OliveSpt.revertShapeName(shapeName);
		// A name that OliveSpt cannot map gives null here, and the shape type then falls back to 0
		// while the name and preset geometry still use shapeName.
		Short shapeType = OliveSpt.nameToType(shapeOliveName);
		if (shapeType != null) {
			shapeBuilder.setShapeType(IntProperty.create(shapeType));
		} else {
			shapeBuilder.setShapeType(IntProperty.create(0));
		}

		// 4. set shape Geometry Property
		shapeBuilder.setShapeGeometry(new PresetGeometryProperty(shapeName));

		// Only width, height, around type and wrap are set; both the around type and the wrap are
		// Inline, so AroundType() and isWrapInline() agree. The (int) cast drops any fractional
		// part of the converted size.
		TransformProperty shapeTransform = new TransformProperty.Builder().setWidth(new WidthProperty(2, (int) UnitUtils.shapePixelsToUnits(2, geometry.getWidth()))).setHeight(new WidthProperty(2, (int) UnitUtils.shapePixelsToUnits(2, geometry.getHeight()))).setAroundType(new EnumProperty<ShapeAroundType>(ShapeAroundType.Inline)).setShapeWrap(new WrapProperty.WrapInline()).build();
		shapeBuilder.setShapeTransform(shapeTransform);

		// New shapes get a dark solid outline of width 9525 with unit argument 3, and the default
		// fill below.
		LineProperty shapeOutline = new LineProperty.Builder().setWidth(WidthProperty.create(3, 9525L)).setFill(new FillProperty.SolidFill(ColorPropertyExt.DARK)).build();
		shapeBuilder.setShapeOutline(shapeOutline);

		FillProperty shapeFill = new FillProperty.SolidFill(ColorPropertyExt.formRGBBase(DEFAULT_SHAPE_FILL_COLOR));
		shapeBuilder.setShapeFill(shapeFill);

		ShapeProperty presetShapeProperty = shapeBuilder.build();

		Shape shape = new SingleShape(presetShapeProperty);
		return shape;
	}


	/**
	 * imageId is stored as-is in the blip fill, and imageSize's width and height are taken as
	 * pixels.
	 */
	public static Shape createSingleImage(int imageId, Rect imageSize) {

		ShapeProperty.Builder shapeBuilder = new ShapeProperty.Builder();

		// 1. set the shape property type
		shapeBuilder.setShapePropertyType(EnumProperty.create(ShapePropertyType.DocxShape));

		// 2. set shape type and name
		shapeBuilder.setShapeType(IntProperty.create(75));
		// Name is derived from type 75 through OliveSpt, so name and type stay consistent.
		shapeBuilder.setShapeName(StringProperty.create(OliveSpt.typeToName((short) 75)));

		// 3. set group type
		shapeBuilder.setShapeGroupingType(EnumProperty.create(ShapeGroupingType.InlineImage));

		// 4. set fill
		FillProperty.BlipFill blipFill = new FillProperty.BlipFill(IntProperty.create(imageId), new PercentageBoundProperty(0, 0, 0, 0), new PercentageBoundProperty(0, 0, 0, 0), null, null);
		// The image fill is paired with NoFill inside a GroupFill, and both percentage bounds are
		// all zeros.
		FillProperty.GroupFill groupFill = new FillProperty.GroupFill(blipFill, FillProperty.NoFill.getInstance());
		shapeBuilder.setShapeFill(groupFill);

		// 5. set shape Geometry
		shapeBuilder.setShapeGeometry(PresetGeometryProperty.createDefault());

		// 6. set outline, no fill
		LineProperty shapeOutline = new LineProperty.Builder().setFill(FillProperty.NoFill.getInstance()).build();
		shapeBuilder.setShapeOutline(shapeOutline);

		// 7. set transform
		TransformProperty shapeTransform = new TransformProperty.Builder().setWidth(new WidthProperty(2, (int) UnitUtils.shapePixelsToUnits(2, imageSize.width()))).setHeight(new WidthProperty(2, (int) UnitUtils.shapePixelsToUnits(2, imageSize.height()))).setAroundType(new EnumProperty<ShapeAroundType>(ShapeAroundType.Inline)).setShapeWrap(new WrapProperty.WrapInline()).build();
		shapeBuilder.setShapeTransform(shapeTransform);

		// 8. build the shape
		ShapeProperty imageShapeProperty = shapeBuilder.build();
		// Same SingleShape wrapper as createSingleShape; only the built property differs.
		Shape imageShape = new SingleShape(imageShapeProperty);
		return imageShape;
	}
}
