package com.lanrobex.office.wio.convert.docx;

import android.graphics.Color;

import com.lanrobex.office.drawing.oliveart.constant.OliveSpt;
import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.vml.CT_Group;
import com.lanrobex.office.opc.vml.CT_ImageData;
import com.lanrobex.office.opc.vml.CT_Stroke;
import com.lanrobex.office.opc.vml.CT_Textbox;
import com.lanrobex.office.wio.convert.docx.vml.VmlShapeHandler;
import com.lanrobex.office.wio.docmodel.color.ColorPropertyExt;
import com.lanrobex.office.wio.docmodel.geometry.EnumProperty;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty;
import com.lanrobex.office.wio.docmodel.geometry.IShapeConvertor;
import com.lanrobex.office.wio.docmodel.geometry.LineProperty;
import com.lanrobex.office.wio.docmodel.geometry.ShapeProperty;
import com.lanrobex.office.wio.docmodel.geometry.ShapeTextProperty;
import com.lanrobex.office.wio.docmodel.geometry.TransformProperty;
import com.lanrobex.office.wio.docmodel.geometry.WrapProperty;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapeAroundType;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapePropertyType;
import com.lanrobex.office.wio.docmodel.impl.IndexedTextDocument;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.word.content.GroupShape;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.content.SingleShape;
import com.lanrobex.office.word.geometry.property.PresetGeometryProperty;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts a VML shape into a shape. A v:shape holding imagedata gives an inline picture of its
 * style size; a shape holding a text box gives an inline rectangle of its style size (its fill
 * colour, an outline of its stroke's colour, black by default, unless stroked is off) with the
 * text ShapeTextImporter reads; a group gives a group shape of its text boxes, pictures and
 * groups; other shapes give null.
 */
public class ShapeConvertor implements IShapeConvertor {

	/** Shape type of VML text boxes. */
	static final int TEXT_BOX_SHAPE_TYPE = 202;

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
		if (_shape instanceof CT_Group)
			return groupShape(false);
		CT_ImageData image = member(CT_ImageData.class);
		String style = attribute("style");
		if (image == null || image.id == null)
			return textBoxShape(style, false);
		return DrawingConvertor.pictureShape(_docx, image.id, Math.max(0, length(style, "width")),
				Math.max(0, length(style, "height")));
	}

	/**
	 * A group: a group shape of its style size whose coordinate space is its coordorigin and
	 * coordsize (VML default 0,0 and 1000,1000), holding the text boxes, pictures and groups among
	 * its shapes; null if it holds none.
	 */
	private Shape groupShape(boolean inGroup) throws IOException {
		GroupShape group = null;
		Iterator<OfficeElement> members = _shape.getMembers();
		while (members != null && members.hasNext()) {
			ShapeConvertor child = new ShapeConvertor(members.next(), _shapeTypes, _docx);
			CT_ImageData image = child.member(CT_ImageData.class);
			Shape shape;
			if (child._shape instanceof CT_Group)
				shape = child.groupShape(true);
			else if (image != null && image.id != null)
				shape = DrawingConvertor.pictureShape(_docx, image.id,
						transform(child.attribute("style"), true).build());
			else
				shape = child.textBoxShape(child.attribute("style"), true);
			if (shape == null)
				continue;
			if (group == null) {
				TransformProperty.Builder transform = transform(attribute("style"), inGroup);
				long[] origin = pair(attribute("coordorigin"), 0);
				long[] size = pair(attribute("coordsize"), 1000);
				transform.setChildOffsetX(WidthProperty.create(2, origin[0]));
				transform.setChildOffsetY(WidthProperty.create(2, origin[1]));
				transform.setChildWidth(WidthProperty.create(2, size[0]));
				transform.setChildHeight(WidthProperty.create(2, size[1]));
				ShapeProperty.Builder builder = new ShapeProperty.Builder();
				builder.setShapePropertyType(EnumProperty.create(ShapePropertyType.DocxShape));
				builder.setShapeType(IntProperty.create(0));
				builder.setShapeTransform(transform.build());
				group = new GroupShape(builder.build());
			}
			group.addShape(shape);
		}
		return group;
	}

	/**
	 * Out of a group: inline, of the style's size. In a group: placed by the style's left, top,
	 * width and height, numbers of the group's coordinate space.
	 */
	private static TransformProperty.Builder transform(String style, boolean inGroup) {
		TransformProperty.Builder transform = new TransformProperty.Builder();
		if (inGroup) {
			transform.setOffsetX(WidthProperty.create(2, coordinate(style, "left")));
			transform.setOffsetY(WidthProperty.create(2, coordinate(style, "top")));
			transform.setWidth(WidthProperty.create(2, coordinate(style, "width")));
			transform.setHeight(WidthProperty.create(2, coordinate(style, "height")));
			return transform;
		}
		transform.setAroundType(EnumProperty.create(ShapeAroundType.Inline));
		transform.setShapeWrap(new WrapProperty.WrapInline());
		// EMU to twips
		transform.setWidth(WidthProperty.create(2, Math.max(0, length(style, "width")) * 20 / 12700));
		transform.setHeight(WidthProperty.create(2, Math.max(0, length(style, "height")) * 20 / 12700));
		return transform;
	}

	private Shape textBoxShape(String style, boolean inGroup) throws IOException {
		if (!(_docx instanceof DocxImporter))
			return null;
		ShapeTextImporter textImporter = new ShapeTextImporter(_shape, (DocxImporter) _docx);
		textImporter.getTxbxContent();
		IndexedTextDocument text = textImporter.getShapeText();
		if (text == null)
			return null;
		ShapeProperty.Builder builder = new ShapeProperty.Builder();
		builder.setShapePropertyType(EnumProperty.create(ShapePropertyType.DocxShape));
		builder.setShapeType(IntProperty.create(TEXT_BOX_SHAPE_TYPE));
		builder.setShapeName(StringProperty.create(OliveSpt.typeToName((short) TEXT_BOX_SHAPE_TYPE)));
		builder.setShapeGeometry(new PresetGeometryProperty("rect"));

		builder.setShapeTransform(transform(style, inGroup).build());

		// VML defaults: filled white, stroked black (or the stroke's colour)
		int fill = Color.WHITE;
		try {
			if (attribute("fillcolor") != null)
				fill = Color.parseColor(attribute("fillcolor"));
		} catch (IllegalArgumentException e) {
		}
		builder.setShapeFill(isOff(attribute("filled")) ? FillProperty.NoFill.getInstance()
				: new FillProperty.SolidFill(ColorPropertyExt.formRGBBase(fill)));
		CT_Stroke stroke = member(CT_Stroke.class);
		int line = Color.BLACK;
		try {
			if (stroke != null && stroke.color != null)
				line = Color.parseColor(stroke.color);
		} catch (IllegalArgumentException e) {
		}
		boolean stroked = !isOff(attribute("stroked")) && (stroke == null || !isOff(stroke.on));
		builder.setShapeOutline(new LineProperty.Builder().setWidth(WidthProperty.create(3, 9525L))
				.setFill(stroked ? new FillProperty.SolidFill(ColorPropertyExt.formRGBBase(line))
						: FillProperty.NoFill.getInstance()).build());

		ShapeTextProperty.Builder shapeText = new ShapeTextProperty.Builder().setTxbxContent(text);
		CT_Textbox textbox = member(CT_Textbox.class);
		if (textbox != null && textbox.inset != null) {
			// left, top, right, bottom; a missing one keeps the VML default
			String[] inset = textbox.inset.split(",");
			for (int i = 0; i < inset.length && i < 4; i++) {
				long emu = length("inset:" + inset[i], "inset");
				if (emu < 0)
					continue;
				WidthProperty margin = WidthProperty.create(2, emu * 20 / 12700);
				if (i == 0)
					shapeText.setLeftMargin(margin);
				else if (i == 1)
					shapeText.setTopMargin(margin);
				else if (i == 2)
					shapeText.setRightMargin(margin);
				else
					shapeText.setBottomMargin(margin);
			}
		}
		builder.setShapeText(shapeText.build());
		return new SingleShape(builder.build());
	}

	/**
	 * The shape's own child of that class (not one of a shape in its text box), null if none.
	 */
	private <T extends OfficeElement> T member(Class<T> cls) {
		Iterator<OfficeElement> members = _shape.getMembers();
		while (members != null && members.hasNext()) {
			OfficeElement member = members.next();
			if (cls.isInstance(member))
				return cls.cast(member);
		}
		return null;
	}

	/**
	 * A VML attribute the shape's handler kept on its element (id, style, type, fillcolor,
	 * filled, stroked), null if absent.
	 */
	private String attribute(String name) {
		try {
			Object value = _shape.getClass().getField(name).get(_shape);
			return value instanceof String ? (String) value : null;
		} catch (NoSuchFieldException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		}
	}

	private static boolean isOff(String value) {
		return "f".equals(value) || "false".equals(value);
	}

	/**
	 * A number of a VML style (left:100;...), its unit if any left off; 0 if missing or not a
	 * number.
	 */
	private static long coordinate(String style, String key) {
		String value = VmlShapeHandler.styleValue(style, key);
		if (value == null)
			return 0;
		Matcher number = Pattern.compile("-?[0-9.]+").matcher(value);
		try {
			return number.lookingAt() ? Math.round(Double.parseDouble(number.group())) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * The two numbers of a VML pair (coordsize="21600,21600"); a missing one is the default.
	 */
	private static long[] pair(String value, long missing) {
		long[] pair = { missing, missing };
		if (value != null) {
			String[] parts = value.split(",");
			for (int i = 0; i < parts.length && i < 2; i++) {
				try {
					if (parts[i].trim().length() > 0)
						pair[i] = Math.round(Double.parseDouble(parts[i].trim()));
				} catch (NumberFormatException e) {
				}
			}
		}
		return pair;
	}

	/**
	 * A length of a VML style (width:72pt;...) in EMU (pt, in, cm, mm, px, or 0 without a unit); 0
	 * if missing, -1 if not understood.
	 */
	private static long length(String style, String key) {
		String value = VmlShapeHandler.styleValue(style, key);
		if (value == null)
			return 0;
		String v = value.trim();
		long unit = VmlShapeHandler.emuPerUnit(v);
		try {
			if (unit != 0)
				return Math.round(Double.parseDouble(v.substring(0, v.length() - 2)) * unit);
			if (Double.parseDouble(v) == 0)
				return 0;
		} catch (NumberFormatException e) {
		}
		return -1;
	}
}
