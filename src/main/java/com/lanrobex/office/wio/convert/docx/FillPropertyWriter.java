/*
 * Serializes a shape's fill model into VML attributes and child elements. Both entry points branch
 * on the FillProperty subclass; getFillColor turns a fill into a short list of color strings whose
 * length and order tell the writers which attributes to emit, and its angle, focus and color-type
 * table picks which gradient stop supplies each color. Images behind blip and group fills are
 * fetched from the document, written through the IDocxDocumentProvider, whose returned
 * relationship id goes into r:id, and released afterwards. writeBasic must run while the shape's
 * start tag still takes attributes, and writeContent afterwards.
 */
package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.OOXML.writers.XMLNamespace;
import com.lanrobex.office.drawing.util.Color;
import com.lanrobex.office.wio.convert.ShapeUtils;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.wio.docmodel.PatternSource;
import com.lanrobex.office.wio.docmodel.color.ColorPropertyExt;
import com.lanrobex.office.wio.docmodel.color.filter.AlphaColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.ColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.DarkenColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.LightenColorFilter;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty;
import com.lanrobex.office.wio.docmodel.geometry.IFillPropertyWriter;
import com.lanrobex.office.wio.docmodel.geometry.PercentageBoundProperty;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapePropertyType;
import com.lanrobex.office.word.content.Shape;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a shape's FillProperty as VML. writeBasic adds the filled and fillcolor attributes to the
 * shape's own start tag, and writeContent emits the v:fill or v:imagedata children.
 */
public class FillPropertyWriter implements IFillPropertyWriter {

	/**
	 * Read on every call for its fill, property type and shape type; nothing is cached.
	 */
	Shape shape;
	/**
	 * Writer whose currently open tag receives the attributes.
	 */
	OOXMLStreamWriter streamWriter;
	/**
	 * Made the default namespace again after each o:fill child, so the closing v:fill tag uses it.
	 */
	XMLNamespace vns;
	/**
	 * Gives access to the document's images and writes image parts; writeImage returns the
	 * relationship id used for r:id.
	 */
	IDocxDocumentProvider docx;

	/**
	 * Selector passed to getFillColor. Its SolidFill branch compares against the literal 1, so
	 * this value must stay 1.
	 */
	private static final int isFillcolor = 1;
	/**
	 * Selector for the color2 list; gradient presets and pictures give the same list for either
	 * selector, and solid fills give none for this one.
	 */
	private static final int isColor2 = 2;

	public FillPropertyWriter(Shape shape, OOXMLStreamWriter streamWriter,
			XMLNamespace vns, IDocxDocumentProvider docx) {
		this.shape = shape;
		this.streamWriter = streamWriter;
		this.vns = vns;
		this.docx = docx;
	}

	@Override
	public void writeContent() throws IOException {
		// A shape with no fill writes nothing, and NoFill needs no child element because
		// writeBasic already marks it filled="f".
		if (shape.getShapeFill() == null) {
			return;
		} else {
			FillProperty fillProperty = shape.getShapeFill();
			ShapePropertyType shapePropertyType = shape.ShapePropertyType();
			// Only NoFill is skipped; a GroupFill goes on to write its picture and back fill.
			if (!FillProperty.NoFill.class.isInstance(fillProperty)) {
				writeFillProperty(fillProperty, shapePropertyType,
						streamWriter, vns, docx);
			}
		}
	}

	@Override
	public void writeBasic() throws IOException {
		// A null fill leaves the shape's start tag without filled or fillcolor.
		if (shape.getShapeFill() == null) {
			return;
		} else {
			FillProperty fillProperty = shape.getShapeFill();
			ShapePropertyType shapePropertyType = shape.ShapePropertyType();
			// The shape type matters only to the filled attribute.
			short shapeType = shape.ShapeType();
			writeBasicValues(shapeType, fillProperty, shapePropertyType,
					streamWriter);
		}
	}

	private void writeBasicValues(short shapeType, FillProperty fillProperty,
			ShapePropertyType shapePropertyType, OOXMLStreamWriter streamWriter)
			throws IOException {
		String filled = null;
		// A group counts as unfilled when its back fill is NoFill; every other fill counts as
		// filled, so filled is never null below.
		if (FillProperty.NoFill.class.isInstance(fillProperty)) {
			filled = "f";
		} else {
			if (FillProperty.GroupFill.class.isInstance(fillProperty)) {
				FillProperty.GroupFill groupFill = (FillProperty.GroupFill) fillProperty;
				FillProperty backFill = groupFill.getBackFill();
				if (FillProperty.NoFill.class.isInstance(backFill)) {
					filled = "f";
				} else {
					filled = "t";
				}
			} else {
				filled = "t";
			}
		}

		// shape types 19 and 75 differ from the default "filled" value
		if (filled != null) {
			// "f" is written for every shape type except 19, and "t" only for types 19 and 75.
			// Other combinations leave the attribute out.
			if ((filled.equals("f") && (19 != shapeType))
					|| filled.equals("t") && ( (19 == shapeType ) || (75 == shapeType))) {
				// NoFill on shape type 75 writes filled="f", a SolidFill on type 75 writes
				// filled="t", and a SolidFill on type 1 writes nothing.
				streamWriter.writeAttribute(null,
						DocxStrings.DOCXB_vml_filled, filled.getBytes());
			}
		}

		String fillcolor = null;
		List<String> list = getFillColor(fillProperty, shapePropertyType,
				isFillcolor);
		// Index 0 is the primary color for every list layout getFillColor returns. A BlipFill
		// without its own color yields "#ffffff", which becomes "white" and is then not written.
		if (list != null && list.size() != 0 && list.get(0) != null) {
			fillcolor = list.get(0);
			// Only the exact lowercase "#ffffff" and "#000000" are renamed; "#FFFFFF" stays as it
			// is.
			if (fillcolor.startsWith("#")) {
				if (list.get(0).equals("#ffffff")) {
					fillcolor = "white";
				}
				if (list.get(0).equals("#000000")) {
					fillcolor = "black";
				}
			} else if (fillcolor.equals("none")) {
				fillcolor = "none";
			} 
			// "white" is never written, so a white primary color produces no fillcolor attribute
			// at all.
			if (!fillcolor.equals("white")) {
				// A list starting "#ff0000" writes fillcolor="#ff0000", "#000000" writes
				// fillcolor="black", and "none" is written as is.
				streamWriter.writeAttribute(null,
						DocxStrings.DOCXB_vml_fillcolor, fillcolor.getBytes());
			}
		}

	}

	/**
	 * Fill types not listed here, including NoFill, produce no element.
	 */
	private void writeFillProperty(FillProperty fillProperty,
			ShapePropertyType shapePropertyType, OOXMLStreamWriter streamWriter,
			XMLNamespace vns, IDocxDocumentProvider docx) throws IOException {
		// The fill classes are tested one by one and one branch at most runs; a subclass not
		// listed writes nothing.
		if (FillProperty.SolidFill.class.isInstance(fillProperty)) {
			FillProperty.SolidFill solidFill = (FillProperty.SolidFill) fillProperty;
			writeSolidFill(solidFill, streamWriter);
		} else if (FillProperty.LinearGradientFill.class
				.isInstance(fillProperty)) {
			FillProperty.LinearGradientFill linearGradientFill = (FillProperty.LinearGradientFill) fillProperty;
			writeLinearGradientFill(linearGradientFill, shapePropertyType,
					streamWriter, vns);
		} else if (FillProperty.PathGradientFill.class.isInstance(fillProperty)) {
			FillProperty.PathGradientFill pathGradientFill = (FillProperty.PathGradientFill) fillProperty;
			writePathGradientFill(pathGradientFill, shapePropertyType,
					streamWriter, vns);
		} else if (FillProperty.BlipFill.class.isInstance(fillProperty)) {
			FillProperty.BlipFill blipFill = (FillProperty.BlipFill) fillProperty;
			writeBlipFill(blipFill, streamWriter, docx);
		} else if (FillProperty.PatternFill.class.isInstance(fillProperty)) {
			FillProperty.PatternFill pathernFill = (FillProperty.PatternFill) fillProperty;
			writePatternFill(pathernFill, shapePropertyType, streamWriter, docx);
		} else if (FillProperty.GroupFill.class.isInstance(fillProperty)) {
			FillProperty.GroupFill groupFill = (FillProperty.GroupFill) fillProperty;
			writeGroupFill(groupFill, shapePropertyType, streamWriter, vns,
					docx);
		}
	}

	private void writeSolidFill(FillProperty.SolidFill solidFill,
			OOXMLStreamWriter streamWriter) throws IOException {
		// The tag is closed by endAttributesOnlyTag with no children, so a solid fill is a single
		// v:fill; its color already went out as fillcolor in writeBasic.
		streamWriter.startAttributedTag(DocxStrings.DOCXB_vml_fill);
		if (solidFill.getFillOpacity() != null) {
			// revertOpacity may give null, and then no opacity is written.
			String opacity = DocxShapeUtils.revertOpacity(solidFill
					.getFillOpacity());
			// 65536f (alpha 100000 on the scale getOpacity2 uses) is left out, as in every other
			// opacity check here.
			if (opacity != null && !opacity.equals("65536f")) {
				streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_opacity,
						opacity.getBytes());
			}
		}

		streamWriter.endAttributesOnlyTag();
	}

	private void writeLinearGradientFill(
			FillProperty.LinearGradientFill linearGradientFill,
			ShapePropertyType shapePropertyType, OOXMLStreamWriter streamWriter,
			XMLNamespace vns) throws IOException {

		streamWriter.startAttributedTag(DocxStrings.DOCXB_vml_fill);
		// type is the first attribute on every gradient v:fill.
		String type = "gradient";
		streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_type,
				type.getBytes());

		// The list layout tells the two cases apart. Plain one- or two-color gradients give at
		// most two entries: a color ("#rrggbb" or a "fill ..." sigma term) and maybe an opacity
		// ending in "f". Preset gradients give at least three: [first stop color, colors string,
		// last stop color, optional opacity2].
		List<String> list = getFillColor(linearGradientFill, shapePropertyType, isColor2);
		// A null or empty list writes no color attributes at all.
		if (list != null && list.size() != 0) {
			if (list.size() < 3) {
				// ["#ff0000", "32768f"] writes color2="#ff0000" and o:opacity2="32768f"; the sigma
				// list ["fill lighten(128)"] writes only color2.
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).startsWith("#")) {
						streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_color2, list.get(i).getBytes());
					} else if (list.get(i).contains("fill")) {
						streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_color2, list.get(i).getBytes());
					}

					// An entry counts as an opacity when it ends in "f" and does not start with
					// "#". Hex colors such as "#ffffff" are excluded by the "#" test, and "fill",
					// "fill lighten(n)" and "none" never end in "f". 65536f is what an alpha of
					// 100000 scales to, so it is skipped.
					if (list.get(i).endsWith("f") && !list.get(i).startsWith("#") && !list.get(i).equals("65536f")) {
						streamWriter.writeAttribute("o".getBytes(), DocxStrings.DOCXB_vml_opacity2,list.get(i).getBytes());
					}
				}
			} else {
				// Index 1 is the semicolon-joined "position color" string and index 2 is the last
				// stop color. Index 0 (the first stop) is emitted as fillcolor by writeBasic
				// instead.
				streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_colors, list.get(1).getBytes());
				streamWriter.writeAttribute(null,DocxStrings.DOCXB_vml_color2,list.get(2).getBytes());

				// A fourth entry exists only when the first stop's alpha is not full; see
				// getOpacity2.
				if (list.size() == 4) {
					streamWriter.writeAttribute("o".getBytes(),DocxStrings.DOCXB_vml_opacity2, list.get(3).getBytes());
				}
			}
		}

		// rotate is written only when true; false and null both leave it out.
		if (linearGradientFill.isRotate() != null) {
			if (linearGradientFill.isRotate().getBooleanValue() == true) {
				String isRotate = "t";
				streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_rotate,
						isRotate.getBytes());
			}
		}

		// For presets the mode helpers ignore the selector, so this list has the same entries as
		// the one above.
		List<String> colorList = getFillColor(linearGradientFill, shapePropertyType,
				isFillcolor);
		if (colorList != null && colorList.size() != 0) {
			// With a preset list, index 3 is the first stop's alpha, which already went out as
			// o:opacity2. The main opacity therefore comes from the fill's own opacity instead.
			if (colorList.size() < 3) {
				for (int i = 0; i < colorList.size(); i++) {
					if (colorList.get(i).endsWith("f") && !colorList.get(i).startsWith("#") && !colorList.get(i).equals("65536f")) {
						streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_opacity, colorList.get(i).getBytes());
					}
				}
			} else {
				// For a preset list the main opacity comes from the fill's own opacity.
				if (linearGradientFill.getFillOpacity() != null) {
					String opacity = DocxShapeUtils .revertOpacity(linearGradientFill.getFillOpacity());
					if (!opacity.equals("65536f")) {
						streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_opacity, opacity.getBytes());
					}
				}
			}
		}

		String method = null;
		// The method attribute is written only for PresetColors ("none") and, on DocxShape, for
		// OneColor ("linear sigma"). The second case pairs with getFillColor using getSigmaColor
		// for color2. Other combinations omit it.
		switch (shapePropertyType) {
		case DocShape:
			switch (linearGradientFill
					.getGradientColorType().getValue()) {
			case OneColor:
				break;
			case TwoColors:
				break;
			case PresetColors:
				method = "none";

				break;
			default:
				break;
			}
			break;
		case DocxShape:
			switch (linearGradientFill
					.getGradientColorType().getValue()) {
			case OneColor:
				method = "linear sigma";
				break;
			case TwoColors:
				break;
			case PresetColors:
				method = "none";
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
		if (method != null)
			streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_method,
					method.getBytes());

		if (linearGradientFill.getFocus() != null) {
			// Appends a percent sign to the raw value. For example, 50 gives "50%" and -50 gives
			// "-50%".
			String focus = linearGradientFill.getFocus().getValue() + "%";
			if (focus != null)
				streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_focus,
						focus.getBytes());
		}

		if (linearGradientFill.getDegree() != null) {
			// The same mapping getFillColor uses to pick a stop order, so both agree on the angle.
			int degree = DocxShapeUtils.revertFillAngle(linearGradientFill
					.getDegree().getValue());
			// An angle that reverts to 0 is left out.
			if (degree != 0) {
				streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_angle,
						String.valueOf(degree).getBytes());
			}
		}

		if (linearGradientFill.isScaled() != null) {
			if (linearGradientFill.isScaled().getBooleanValue() == false) {
				// An unscaled gradient needs a child element, so the start tag is closed here. The
				// default namespace is switched to "o" before the child starts and put back to vns
				// before endTag, so the closing tag stays in the VML namespace. Every other path
				// self-closes v:fill.
				streamWriter.endAttributedStartTag();
				streamWriter.setDefaultNamespace(new XMLNamespace("o",
						"urn:schemas-microsoft-com:office:office"));
				streamWriter.startAttributedTag(DocxStrings.DOCXB_vml_fill);
				String gradientType = "gradientUnscaled";
				streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_type,
						gradientType.getBytes());
				String ext = "view";
				streamWriter.writeAttribute("v".getBytes(),
						DocxStrings.DOCXB_vml_ext, ext.getBytes());
				streamWriter.endAttributesOnlyTag();
				streamWriter.setDefaultNamespace(vns);
				streamWriter.endTag(DocxStrings.DOCXB_vml_fill);
			} else {
				// A scaled gradient self-closes like the other fills.
				streamWriter.endAttributesOnlyTag();
			}
		} else {
			streamWriter.endAttributesOnlyTag();
		}
	}

	/**
	 * Same structure as the linear case, with type gradientRadial and a different attribute order:
	 * focus, method, opacity, rotate, colors.
	 */
	private void writePathGradientFill(
			FillProperty.PathGradientFill pathGradientFill,
			ShapePropertyType shapePropertyType, OOXMLStreamWriter streamWriter,
			XMLNamespace vns) throws IOException {

		// type is the first attribute here as in the linear writer.
		streamWriter.startAttributedTag(DocxStrings.DOCXB_vml_fill);
		String type = "gradientRadial";
		streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_type,
				type.getBytes());

		if (pathGradientFill.getFocus() != null) {
			// Same percent formatting as the linear focus: 100 gives "100%".
			String focus = pathGradientFill.getFocus().getValue() + "%";
			if (focus != null)
				streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_focus,
						focus.getBytes());
		}

		// Same method rule as the linear writer: "none" for presets and "linear sigma" for
		// one-color DocxShape fills.
		String method = null;
		switch (shapePropertyType) {
		case DocShape:
			switch (pathGradientFill.getGradientColorType()
					.getValue()) {
			case OneColor:
				break;
			case TwoColors:
				break;
			case PresetColors:
				method = "none";
				break;
			default:
				break;
			}
			break;
		case DocxShape:
			switch (pathGradientFill.getGradientColorType()
					.getValue()) {
			case OneColor:
				method = "linear sigma";
				break;
			case TwoColors:
				break;
			case PresetColors:
				method = "none";
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
		if (method != null)
			streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_method,
					method.getBytes());

		// For preset lists the opacity comes from the fill itself, because index 3 of the list is
		// the first stop's alpha, written as o:opacity2 below.
		List<String> colorList = getFillColor(pathGradientFill, shapePropertyType,
				isFillcolor);
		if (colorList != null && colorList.size() != 0) {
			if (colorList.size() < 3) {
				for (int i = 0; i < colorList.size(); i++) {
					if (colorList.get(i).endsWith("f") && !colorList.get(i).startsWith("#") && !colorList.get(i).equals("65536f")) {
						streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_opacity, colorList.get(i).getBytes());
					}
				}
			} else {
				if (pathGradientFill.getFillOpacity() != null) {
					String opacity = DocxShapeUtils .revertOpacity(pathGradientFill.getFillOpacity());
					if (!opacity.equals("65536f")) {
						streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_opacity, opacity.getBytes());
					}
				}
			}
		}

		if (pathGradientFill.isRotate() != null) {
			if (pathGradientFill.isRotate().getBooleanValue() == true) {
				String isRotate = "t";
				streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_rotate,
						isRotate.getBytes());
			}
		}

		// Same color2 handling as writeLinearGradientFill, written here after opacity and rotate.
		List<String> list = getFillColor(pathGradientFill, shapePropertyType, isColor2);
		if (list != null && list.size() != 0) {
			if (list.size() < 3) {
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).startsWith("#")) {
						streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_color2, list.get(i).getBytes());
					} else if (list.get(i).contains("fill")) {
						streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_color2, list.get(i).getBytes());
					}

					if (list.get(i).endsWith("f") && !list.get(i).startsWith("#") && !list.get(i).equals("65536f")) {
						streamWriter.writeAttribute("o".getBytes(), DocxStrings.DOCXB_vml_opacity2, list.get(i).getBytes());
					}
				}
			} else {
				streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_colors, list.get(1).getBytes());
				streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_color2, list.get(2).getBytes());

				if (list.size() == 4) {
					streamWriter.writeAttribute("o".getBytes(), DocxStrings.DOCXB_vml_opacity2, list.get(3).getBytes());
				}
			}
		}

		// Offsets are in units of 100000 = 100%. A focus rectangle collapsed to a corner (two
		// sides at 0, two at 100000) gets an o:fill gradientCenter child, and each corner except
		// top-left also gets a focusposition. All four offsets at 50000 write ".5,.5" with no
		// child. Any other rectangle writes neither.
		boolean needGradientCenter = false;
		String focusposition = null;
		// 100000 is 100% on the offset scale; value / 2 is the 50000 centered case.
		int value = 100000;
		if (pathGradientFill.getLeftOffset().getPercentageRepresentValue() == 0
				&& pathGradientFill.getTopOffset()
						.getPercentageRepresentValue() == 0
				&& pathGradientFill.getRightOffset()
						.getPercentageRepresentValue() == value
				&& pathGradientFill.getBottomOffset()
						.getPercentageRepresentValue() == value) {
			needGradientCenter = true;
		} else if (pathGradientFill.getRightOffset()
				.getPercentageRepresentValue() == 0
				&& pathGradientFill.getTopOffset()
						.getPercentageRepresentValue() == 0
				&& pathGradientFill.getLeftOffset()
						.getPercentageRepresentValue() == value
				&& pathGradientFill.getBottomOffset()
						.getPercentageRepresentValue() == value) {
			focusposition = "1";
			needGradientCenter = true;
		} else if (pathGradientFill.getBottomOffset()
				.getPercentageRepresentValue() == 0
				&& pathGradientFill.getLeftOffset()
						.getPercentageRepresentValue() == 0
				&& pathGradientFill.getTopOffset()
						.getPercentageRepresentValue() == value
				&& pathGradientFill.getRightOffset()
						.getPercentageRepresentValue() == value) {
			// Bottom-left focus: bottom 0, left 0, top 100000 and right 100000 write
			// focusposition=",1" and a gradientCenter child.
			focusposition = ",1";
			needGradientCenter = true;
		} else if (pathGradientFill.getBottomOffset()
				.getPercentageRepresentValue() == 0
				&& pathGradientFill.getRightOffset()
						.getPercentageRepresentValue() == 0
				&& pathGradientFill.getTopOffset()
						.getPercentageRepresentValue() == value
				&& pathGradientFill.getLeftOffset()
						.getPercentageRepresentValue() == value) {
			focusposition = "1,1";
			needGradientCenter = true;
		} else if (pathGradientFill.getLeftOffset()
				.getPercentageRepresentValue() == value / 2
				&& pathGradientFill.getTopOffset()
						.getPercentageRepresentValue() == value / 2
				&& pathGradientFill.getRightOffset()
						.getPercentageRepresentValue() == value / 2
				&& pathGradientFill.getBottomOffset()
						.getPercentageRepresentValue() == value / 2) {
			focusposition = ".5,.5";
			needGradientCenter = false;
		}

		// Written before the start tag ends, since the gradientCenter branch closes it right
		// after.
		if (focusposition != null)
			streamWriter.writeAttribute(null,
					DocxStrings.DOCXB_vml_focusposition,
					focusposition.getBytes());

		// Same open-child, switch-namespace, restore, close order as the unscaled linear case.
		if (needGradientCenter) {
			streamWriter.endAttributedStartTag();
			streamWriter.setDefaultNamespace(new XMLNamespace("o",
					"urn:schemas-microsoft-com:office:office"));
			streamWriter.startAttributedTag(DocxStrings.DOCXB_vml_fill);
			String gradientType = "gradientCenter";
			streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_type,
					gradientType.getBytes());
			String ext = "view";
			streamWriter.writeAttribute("v".getBytes(),
					DocxStrings.DOCXB_vml_ext, ext.getBytes());
			streamWriter.endAttributesOnlyTag();
			streamWriter.setDefaultNamespace(vns);
			streamWriter.endTag(DocxStrings.DOCXB_vml_fill);
		} else {
			streamWriter.endAttributesOnlyTag();
		}
	}

	private void writeBlipFill(FillProperty.BlipFill blipFill,
			OOXMLStreamWriter streamWriter, IDocxDocumentProvider docx)
			throws IOException {

		// One v:fill whose attributes go out in the order rotate, r:id, type, recolor, opacity.
		streamWriter.startAttributedTag(DocxStrings.DOCXB_vml_fill);

		String type = null;
		String recolor = null;
		// A fill without a tile is stretched as a frame and also gets recolor="t"; a tiled fill
		// gets neither.
		if (blipFill.getTile() == null) {
			type = "frame";
			recolor = "t";
		} else {
			type = "tile";
		}

		String relIdOfFill = null;
		// getBlipRef must be set; its value is the id the document keeps the picture under, used
		// both to fetch and to release it.
		int blipId = blipFill.getBlipRef().getValue();
		ImageSource source = docx.getWordDocument().getImage(blipId);
		if (source != null) {
			// The image is released in finally, so it is released even when writeImage throws. A
			// missing image leaves relIdOfFill null, and no r:id is written.
			try {
				relIdOfFill = docx.writeImage(source);
			} finally {
				docx.getWordDocument().releaseImage(blipId);
			}
		}

		if (blipFill.isRotate() != null) {
			if (blipFill.isRotate().getBooleanValue() == true) {
				String isRotate = "t";
				streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_rotate,
						isRotate.getBytes());
			}
		}

		if (relIdOfFill != null)
			streamWriter.writeAttribute("r".getBytes(),
					DocxStrings.DOCXB_vml_id, relIdOfFill.getBytes());

		if (type != null)
			streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_type,
					type.getBytes());

		if (recolor != null) {
			streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_recolor,
					recolor.getBytes());
		}

		if (blipFill.getFillOpacity() != null) {
			String opacity = DocxShapeUtils.revertOpacity(blipFill
					.getFillOpacity());
			if (opacity != null && !opacity.equals("65536f")) {
				streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_opacity,
						opacity.getBytes());
			}
		}

		streamWriter.endAttributesOnlyTag();
	}

	private void writePatternFill(FillProperty.PatternFill patternFill,
			ShapePropertyType shapePropertyType, OOXMLStreamWriter streamWriter,
			IDocxDocumentProvider docx) throws IOException {
		// type="pattern" is written even when no pattern image can be found.
		streamWriter.startAttributedTag(DocxStrings.DOCXB_vml_fill);
		String type = "pattern";
		streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_type,
				type.getBytes());

		String relIdOfFill = null;
		// A stored pattern image takes precedence over a preset pattern enum. The enum is rendered
		// through PatternSource and written as an image.
		if (patternFill.getPatternId() != null) {
			int patternId = patternFill.getPatternId().getValue();
			ImageSource source = docx.getWordDocument().getImage(patternId);
			if (source != null) {
				try {
					relIdOfFill = docx.writeImage(source);
				} finally {
					docx.getWordDocument().releaseImage(patternId);
				}
			}
		} else {
			// With neither a pattern id nor an enum, the fill keeps type="pattern" but gets no
			// r:id.
			if (patternFill.getPatternEnum() != null) {
				PatternSource patternSource = new PatternSource(
						patternFill.getPatternEnum());
				// The PatternSource is built here rather than fetched from the document, so there
				// is nothing to release.
				relIdOfFill = docx.writeImage(patternSource);
			}
		}
		if (relIdOfFill != null) {
			streamWriter.writeAttribute("r".getBytes(),
					DocxStrings.DOCXB_vml_id, relIdOfFill.getBytes());
		}

		if (patternFill.getFillOpacity() != null) {
			String opacity = DocxShapeUtils.revertOpacity(patternFill
					.getFillOpacity());
			if (opacity != null && !opacity.equals("65536f")) {
				streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_opacity,
						opacity.getBytes());
				// The same value goes to both opacity and o:opacity2 so that both pattern colors
				// share it.
				streamWriter.writeAttribute("o".getBytes(),
						DocxStrings.DOCXB_vml_opacity2, opacity.getBytes());
			}
		}

		// The background color becomes color2 only when it resolves to a "#" hex value. The
		// foreground goes out as fillcolor from writeBasic.
		if (patternFill.getBgColor() != null) {
			// The color2 selector returns the background color list for a pattern fill.
			List<String> list = getFillColor(patternFill, shapePropertyType,
					isColor2);
			if (list != null && list.size() != 0) {
				// Only the first entry is checked; any opacity entry after it is ignored here.
				if (list.get(0).startsWith("#")) {
					streamWriter.writeAttribute(null,
							DocxStrings.DOCXB_vml_color2, list.get(0).getBytes());
				}
			}
		}

		streamWriter.endAttributesOnlyTag();

	}

	/**
	 * Writes the group's picture as v:imagedata, then the back fill. The back fill may itself be a
	 * GroupFill, in which case this recurses.
	 */
	private void writeGroupFill(FillProperty.GroupFill groupFill,
			ShapePropertyType shapePropertyType, OOXMLStreamWriter streamWriter,
			XMLNamespace vns, IDocxDocumentProvider docx) throws IOException {

		FillProperty.BlipFill blipFill = groupFill.getBlipFill();
		if (blipFill != null) {
			String relIdOfFill = null;
			// Fetched and released the same way as in writeBlipFill.
			int blipId = blipFill.getBlipRef().getValue();
			ImageSource source = docx.getWordDocument().getImage(blipId);
			if (source != null) {
				try {
					relIdOfFill = docx.writeImage(source);
				} finally {
					docx.getWordDocument().releaseImage(blipId);
				}
			}

			// When no image was written there is no v:imagedata, but the back fill below is still
			// written.
			if (relIdOfFill != null) {
				streamWriter.startAttributedTag(DocxStrings.DOCXB_vml_imagedata);
				streamWriter.writeAttribute("r".getBytes(),
						DocxStrings.DOCXB_vml_id, relIdOfFill.getBytes());

				if (blipFill.getSrcRect() != null) {
					PercentageBoundProperty srcRect = blipFill.getSrcRect();
					// Crop edges are rounded up. Zero edges are left out, and the rest are written
					// with an "f" suffix.
					int cropLeft = (int) Math.ceil(ShapeUtils
							.revertCropValue(srcRect.getLeft()));
					int cropTop = (int) Math.ceil(ShapeUtils
							.revertCropValue(srcRect.getTop()));
					int cropRight = (int) Math.ceil(ShapeUtils
							.revertCropValue(srcRect.getRight()));
					int cropBottom = (int) Math.ceil(ShapeUtils
							.revertCropValue(srcRect.getBottom()));

					// A reverted edge of 1.2 is written as "2f", while -0.5 rounds up to 0 and is
					// left out.
					if (cropLeft != 0)
						streamWriter.writeAttribute(null,
								DocxStrings.DOCXB_vml_cropleft,
								(cropLeft + "f").getBytes());

					if (cropTop != 0)
						streamWriter.writeAttribute(null,
								DocxStrings.DOCXB_vml_croptop,
								(cropTop + "f").getBytes());

					if (cropRight != 0)
						streamWriter.writeAttribute(null,
								DocxStrings.DOCXB_vml_cropright,
								(cropRight + "f").getBytes());

					if (cropBottom != 0)
						streamWriter.writeAttribute(null,
								DocxStrings.DOCXB_vml_cropbottom,
								(cropBottom + "f").getBytes());
				}
				streamWriter.endAttributesOnlyTag();
			}
		}
		// A picture over NoFill writes nothing more here, since writeFillProperty has no NoFill
		// branch.
		FillProperty backFill = groupFill.getBackFill();
		if (backFill != null) {
			writeFillProperty(backFill, shapePropertyType, streamWriter, vns,
					docx);
		}
	}

	/**
	 * Returns one of these layouts: a one- or two-entry [color, optional opacity] list; a preset
	 * layout [first color, colors string, last color, optional opacity2]; or null when the fill
	 * has no color for this flag. Callers treat null and empty alike.
	 */
	private List<String> getFillColor(FillProperty shapeFill,
			ShapePropertyType shapePropertyType, int flag) {
		List<String> list = null;
		// NoFill has no colors for either selector.
		if (FillProperty.NoFill.class.isInstance(shapeFill)) {
			return null;
		} else if (FillProperty.SolidFill.class.isInstance(shapeFill)) {
			// A solid fill answers only the fill color selector.
			FillProperty.SolidFill fill = (FillProperty.SolidFill) shapeFill;
			// A solid fill has no second color, so isColor2 yields null.
			if (flag == isFillcolor) {
				list = DocxShapeUtils.getFillColorValue(fill
						.getFillColor());
			}
			return list;
		}

		else if (FillProperty.LinearGradientFill.class.isInstance(shapeFill)) {
			FillProperty.LinearGradientFill fill = (FillProperty.LinearGradientFill) shapeFill;
			// A missing degree counts as 0. The reverted angle picks a branch: 0, -90, -135 and
			// -45 each get one, and any other angle shares the angle-0 mapping. Inside each
			// branch, a null focus takes the fill color from stop 1, color2 from stop 0, and
			// presets from secondMode. A focus of 100 takes them from stop 0 and stop 1, with
			// presets from firstMode. Any other focus value leaves the list null, so nothing is
			// written.
			int revertFillAngle = fill.getDegree() == null ? 0
					: DocxShapeUtils.revertFillAngle(fill.getDegree().getValue());
			// Every OneColor and TwoColors branch below reads stop 0 and stop 1, so those fills
			// need at least two stop colors; for OneColor color2 on a DocxShape, getSigmaColor
			// gives filter terms instead of a hex color.
			if (revertFillAngle == 0) {
				if (fill.getFocus() == null) {
					switch (fill.getGradientColorType().getValue()) {
					case OneColor:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						} else if (flag == isColor2) {
							switch (shapePropertyType) {
							case DocShape:
								list = DocxShapeUtils
										.getFillColorValue(fill
												.getStopColors().get(0));
								break;

							case DocxShape:
								list = getSigmaColor(fill
										.getStopColors().get(0));
								break;
							default:
								break;
							}
						}
						break;
					case TwoColors:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						} else if (flag == isColor2) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						}
						break;
					case PresetColors:
						list = secondMode(fill);
						break;
					default:
						break;
					}
				} else if (fill.getFocus().getValue() == 100) {
					switch (fill.getGradientColorType().getValue()) {
					case OneColor:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						} else if (flag == isColor2) {
							switch (shapePropertyType) {
							case DocShape:
								list = DocxShapeUtils
										.getFillColorValue(fill
												.getStopColors().get(1));
								break;
							case DocxShape:
								list = getSigmaColor(fill
										.getStopColors().get(1));
								break;
							default:
								break;
							}
						}
						break;
					case TwoColors:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						} else if (flag == isColor2) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						}
						break;
					case PresetColors:
						list = firstMode(fill);
						break;
					default:
						break;
					}
				} else if (fill.getFocus().getValue() == 50) {
					switch (fill.getGradientColorType().getValue()) {
					case OneColor:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						} else if (flag == isColor2) {
							switch (shapePropertyType) {
							case DocShape:
								list = DocxShapeUtils
										.getFillColorValue(fill
												.getStopColors().get(1));
								break;
							case DocxShape:
								list = getSigmaColor(fill
										.getStopColors().get(1));
								break;
							default:
								break;
							}
						}
						break;
					case TwoColors:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						} else if (flag == isColor2) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						}
						break;
					case PresetColors:
						list = thirdMode(fill);
						break;
					default:
						break;
					}
				} else if (fill.getFocus().getValue() == -50) {
					switch (fill.getGradientColorType().getValue()) {
					case OneColor:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						} else if (flag == isColor2) {
							switch (shapePropertyType) {
							case DocShape:
								list = DocxShapeUtils
										.getFillColorValue(fill
												.getStopColors().get(0));
								break;
							case DocxShape:
								list = getSigmaColor(fill
										.getStopColors().get(0));
								break;
							default:
								break;
							}
						}
						break;
					case TwoColors:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						} else if (flag == isColor2) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						}
						break;
					case PresetColors:
						list = fourthMode(fill);
						break;
					default:
						break;
					}
				}
				return list;
			} else if (revertFillAngle == -90) {
				if (fill.getFocus() == null) {
					switch (fill.getGradientColorType().getValue()) {
					case OneColor:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						} else if (flag == isColor2) {
							switch (shapePropertyType) {
							case DocShape:
								list = DocxShapeUtils
										.getFillColorValue(fill
												.getStopColors().get(0));
								break;
							case DocxShape:
								list = getSigmaColor(fill
										.getStopColors().get(0));
								break;
							default:
								break;
							}
						}
						break;
					case TwoColors:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						} else if (flag == isColor2) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						}
						break;
					case PresetColors:
						list = secondMode(fill);
						break;
					default:
						break;
					}
				} else if (fill.getFocus().getValue() == 100) {
					switch (fill.getGradientColorType().getValue()) {
					case OneColor:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						} else if (flag == isColor2) {
							switch (shapePropertyType) {
							case DocShape:
								list = DocxShapeUtils
										.getFillColorValue(fill
												.getStopColors().get(1));
								break;
							case DocxShape:
								list = getSigmaColor(fill
										.getStopColors().get(1));
								break;
							default:
								break;
							}
						}
						break;
					case TwoColors:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						} else if (flag == isColor2) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						}
						break;
					case PresetColors:
						list = firstMode(fill);
						break;
					default:
						break;
					}
				} else if (fill.getFocus().getValue() == -50) {
					switch (fill.getGradientColorType().getValue()) {
					case OneColor:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						} else if (flag == isColor2) {
							switch (shapePropertyType) {
							case DocShape:
								list = DocxShapeUtils
										.getFillColorValue(fill
												.getStopColors().get(1));
								break;
							case DocxShape:
								list = getSigmaColor(fill
										.getStopColors().get(1));
								break;
							default:
								break;
							}
						}
						break;
					case TwoColors:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						} else if (flag == isColor2) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						}
						break;
					case PresetColors:
						list = thirdMode(fill);
						break;
					default:
						break;
					}
				} else if (fill.getFocus().getValue() == 50) {
					switch (fill.getGradientColorType().getValue()) {
					case OneColor:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill.getStopColors().get(1));
						} else if (flag == isColor2) {
							switch (shapePropertyType) {
							case DocShape:
								list = DocxShapeUtils
										.getFillColorValue(fill.getStopColors().get(0));
								break;
							case DocxShape:
								list = getSigmaColor(fill.getStopColors().get(0));
								break;
							default:
								break;
							}
						}
						break;
					case TwoColors:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill.getStopColors().get(1));
						} else if (flag == isColor2) {
							list = DocxShapeUtils
									.getFillColorValue(fill.getStopColors().get(0));
						}
						break;
					case PresetColors:
						list = fourthMode(fill);
						break;
					default:
						break;
					}
				}
				return list;
			} else if (revertFillAngle == -135) {
				if (fill.getFocus() == null) {
					switch (fill.getGradientColorType().getValue()) {
					case OneColor:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						} else if (flag == isColor2) {
							switch (shapePropertyType) {
							case DocShape:
								list = DocxShapeUtils
										.getFillColorValue(fill
												.getStopColors().get(0));
								break;
							case DocxShape:
								list = getSigmaColor(fill
										.getStopColors().get(0));
								break;
							default:
								break;
							}
						}
						break;
					case TwoColors:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						} else if (flag == isColor2) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						}
						break;
					case PresetColors:
						list = secondMode(fill);
						break;
					default:
						break;
					}
				} else if (fill.getFocus().getValue() == 100) {
					switch (fill.getGradientColorType().getValue()) {
					case OneColor:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						} else if (flag == isColor2) {
							switch (shapePropertyType) {
							case DocShape:
								list = DocxShapeUtils
										.getFillColorValue(fill
												.getStopColors().get(1));
								break;
							case DocxShape:
								list = getSigmaColor(fill
										.getStopColors().get(1));
								break;
							default:
								break;
							}
						}
						break;
					case TwoColors:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						} else if (flag == isColor2) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						}
						break;
					case PresetColors:
						list = firstMode(fill);
						break;
					default:
						break;
					}
				} else if (fill.getFocus().getValue() == -50) {
					switch (fill.getGradientColorType().getValue()) {
					case OneColor:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						} else if (flag == isColor2) {
							switch (shapePropertyType) {
							case DocShape:
								list = DocxShapeUtils
										.getFillColorValue(fill
												.getStopColors().get(1));
								break;
							case DocxShape:
								list = getSigmaColor(fill
										.getStopColors().get(1));
								break;
							default:
								break;
							}
						}
						break;
					case TwoColors:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						} else if (flag == isColor2) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						}
						break;
					case PresetColors:
						list = thirdMode(fill);
						break;
					default:
						break;
					}
				} else if (fill.getFocus().getValue() == 50) {
					switch (fill.getGradientColorType().getValue()) {
					case OneColor:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						} else if (flag == isColor2) {
							switch (shapePropertyType) {
							case DocShape:
								list = DocxShapeUtils
										.getFillColorValue(fill
												.getStopColors().get(0));
								break;
							case DocxShape:
								list = getSigmaColor(fill
										.getStopColors().get(0));
								break;
							default:
								break;
							}
						}
						break;
					case TwoColors:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						} else if (flag == isColor2) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						}
						break;
					case PresetColors:
						list = fourthMode(fill);
						break;
					default:
						break;
					}
				}
				return list;
			} else if (revertFillAngle == -45) {
				if (fill.getFocus() == null) {
					switch (fill.getGradientColorType().getValue()) {
					case OneColor:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						} else if (flag == isColor2) {
							switch (shapePropertyType) {
							case DocShape:
								list = DocxShapeUtils
										.getFillColorValue(fill
												.getStopColors().get(0));
								break;
							case DocxShape:
								list = getSigmaColor(fill
										.getStopColors().get(0));
								break;
							default:
								break;
							}
						}
						break;
					case TwoColors:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						} else if (flag == isColor2) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						}
						break;
					case PresetColors:
						list = secondMode(fill);
						break;
					default:
						break;
					}
				} else if (fill.getFocus().getValue() == 100) {
					switch (fill.getGradientColorType().getValue()) {
					case OneColor:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						} else if (flag == isColor2) {
							switch (shapePropertyType) {
							case DocShape:
								list = DocxShapeUtils
										.getFillColorValue(fill
												.getStopColors().get(1));
								break;
							case DocxShape:
								list = getSigmaColor(fill
										.getStopColors().get(1));
								break;
							default:
								break;
							}
						}
						break;
					case TwoColors:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						} else if (flag == isColor2) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						}
						break;
					case PresetColors:
						list = firstMode(fill);
						break;
					default:
						break;
					}
				} else if (fill.getFocus().getValue() == -50) {
					switch (fill.getGradientColorType().getValue()) {
					case OneColor:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						} else if (flag == isColor2) {
							switch (shapePropertyType) {
							case DocShape:
								list = DocxShapeUtils
										.getFillColorValue(fill
												.getStopColors().get(1));
								break;
							case DocxShape:
								list = getSigmaColor(fill
										.getStopColors().get(1));
								break;
							default:
								break;
							}
						}
						break;
					case TwoColors:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						} else if (flag == isColor2) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						}
						break;
					case PresetColors:
						list = thirdMode(fill);
						break;
					default:
						break;
					}
				} else if (fill.getFocus().getValue() == 50) {
					switch (fill.getGradientColorType().getValue()) {
					case OneColor:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						} else if (flag == isColor2) {
							switch (shapePropertyType) {
							case DocShape:
								list = DocxShapeUtils
										.getFillColorValue(fill
												.getStopColors().get(0));
								break;
							case DocxShape:
								list = getSigmaColor(fill
										.getStopColors().get(0));
								break;
							default:
								break;
							}
						}
						break;
					case TwoColors:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						} else if (flag == isColor2) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						}
						break;
					case PresetColors:
						list = fourthMode(fill);
						break;
					default:
						break;
					}
				}
				return list;
			} else {
				if (fill.getFocus() == null) {
					switch (fill.getGradientColorType().getValue()) {
					case OneColor:
						if (flag == isFillcolor) {
							list = DocxShapeUtils.getFillColorValue(fill.getStopColors().get(1));
						} else if (flag == isColor2) {
							switch (shapePropertyType) {
							case DocShape:
								list = DocxShapeUtils
										.getFillColorValue(fill
												.getStopColors().get(0));
								break;
							case DocxShape:
								list = getSigmaColor(fill
										.getStopColors().get(0));
								break;
							default:
								break;
							}
						}
						break;
					case TwoColors:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						} else if (flag == isColor2) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						}
						break;
					case PresetColors:
						list = secondMode(fill);
						break;
					default:
						break;
					}
				} else if (fill.getFocus().getValue() == 100) {
					switch (fill.getGradientColorType().getValue()) {
					case OneColor:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						} else if (flag == isColor2) {
							switch (shapePropertyType) {
							case DocShape:
								list = DocxShapeUtils
										.getFillColorValue(fill
												.getStopColors().get(1));
								break;
							case DocxShape:
								list = getSigmaColor(fill
										.getStopColors().get(1));
								break;
							default:
								break;
							}
						}
						break;
					case TwoColors:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						} else if (flag == isColor2) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						}
						break;
					case PresetColors:
						list = firstMode(fill);
						break;
					default:
						break;
					}
				} else if (fill.getFocus().getValue() == 50) {
					switch (fill.getGradientColorType().getValue()) {
					case OneColor:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						} else if (flag == isColor2) {
							switch (shapePropertyType) {
							case DocShape:
								list = DocxShapeUtils
										.getFillColorValue(fill
												.getStopColors().get(1));
								break;
							case DocxShape:
								list = getSigmaColor(fill
										.getStopColors().get(1));
								break;
							default:
								break;
							}
						}
						break;
					case TwoColors:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						} else if (flag == isColor2) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						}
						break;
					case PresetColors:
						list = thirdMode(fill);
						break;
					default:
						break;
					}
				} else if (fill.getFocus().getValue() == -50) {
					switch (fill.getGradientColorType().getValue()) {
					case OneColor:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						} else if (flag == isColor2) {
							switch (shapePropertyType) {
							case DocShape:
								list = DocxShapeUtils
										.getFillColorValue(fill
												.getStopColors().get(0));
								break;
							case DocxShape:
								list = getSigmaColor(fill
										.getStopColors().get(0));
								break;
							default:
								break;
							}
						}
						break;
					case TwoColors:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						} else if (flag == isColor2) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						}
						break;
					case PresetColors:
						list = fourthMode(fill);
						break;
					default:
						break;
					}
				}
				return list;
			}

		} else if (FillProperty.PathGradientFill.class.isInstance(shapeFill)) {
			FillProperty.PathGradientFill fill = (FillProperty.PathGradientFill) shapeFill;
			// This decides the color order from ShapeUtils.needGradientCenter, which is computed
			// apart from the offset test in writePathGradientFill. Changing one does not change
			// the other.
			boolean needGradientCenter = ShapeUtils.needGradientCenter(fill);

			switch (shapePropertyType) {
			case DocShape:
				// A centered path gradient, or a focus of 100, takes the fill color from stop 0,
				// color2 from stop 1, and presets from firstCenterRadiation. A null focus reverses
				// this and uses secondCenterRadiation. Other focus values leave the list null.
				if (needGradientCenter) {
					// A centered gradient takes the same stops for one and two colors; only
					// DocxShape sends color2 through getSigmaColor.
					switch (fill.getGradientColorType().getValue()) {
					case OneColor:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						} else if (flag == isColor2) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						}
						break;
					case TwoColors:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						} else if (flag == isColor2) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						}
						break;
					case PresetColors:
						list = firstCenterRadiation(fill);
						break;
					default:
						break;
					}
				} else {
					if (fill.getFocus() == null) {
						switch (fill.getGradientColorType().getValue()) {
						case OneColor:
							if (flag == isFillcolor) {
								list = DocxShapeUtils
										.getFillColorValue(fill.getStopColors().get(1));
							} else if (flag == isColor2) {
								list = DocxShapeUtils
										.getFillColorValue(fill.getStopColors().get(0));
							}
							break;
						case TwoColors:
							if (flag == isFillcolor) {
								list = DocxShapeUtils
										.getFillColorValue(fill.getStopColors().get(1));
							} else if (flag == isColor2) {
								list = DocxShapeUtils
										.getFillColorValue(fill.getStopColors().get(0));
							}
							break;
						case PresetColors:
							list = secondCenterRadiation(fill);
							break;
						default:
							break;
						}
					} else if (fill.getFocus().getValue() == 100) {
						switch (fill.getGradientColorType().getValue()) {
						case OneColor:
							if (flag == isFillcolor) {
								list = DocxShapeUtils.getFillColorValue(fill.getStopColors().get(0));
							} else if (flag == isColor2) {
								list = DocxShapeUtils.getFillColorValue(fill.getStopColors().get(1));
							}
							break;
						case TwoColors:
							if (flag == isFillcolor) {
								list = DocxShapeUtils
										.getFillColorValue(fill.getStopColors().get(0));
							} else if (flag == isColor2) {
								list = DocxShapeUtils
										.getFillColorValue(fill.getStopColors().get(1));
							}
							break;
						case PresetColors:
							list = firstCenterRadiation(fill);
							break;
						default:
							break;
						}
					}
				}
				break;
			// DocxShape makes the same stop choices as DocShape, except that OneColor color2 goes
			// through getSigmaColor, which pairs with the "linear sigma" method
			// writePathGradientFill sets.
			case DocxShape:
				if (needGradientCenter) {
					switch (fill.getGradientColorType().getValue()) {
					case OneColor:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						} else if (flag == isColor2) {
							list = getSigmaColor(fill
									.getStopColors().get(1));
						}
						break;
					case TwoColors:
						if (flag == isFillcolor) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(0));
						} else if (flag == isColor2) {
							list = DocxShapeUtils
									.getFillColorValue(fill
											.getStopColors().get(1));
						}
						break;
					case PresetColors:
						list = firstCenterRadiation(fill);
						break;
					default:
						break;
					}
				} else {
					if (fill.getFocus() == null) {
						switch (fill.getGradientColorType().getValue()) {
						case OneColor:
							if (flag == isFillcolor) {
								list = DocxShapeUtils
										.getFillColorValue(fill.getStopColors().get(1));
							} else if (flag == isColor2) {
								// Stop 0 lightened by 50000 gives ["fill lighten(128)"], written
								// as color2.
								list = getSigmaColor(fill.getStopColors().get(0));
							}
							break;
						case TwoColors:
							if (flag == isFillcolor) {
								list = DocxShapeUtils
										.getFillColorValue(fill.getStopColors().get(1));
							} else if (flag == isColor2) {
								list = DocxShapeUtils
										.getFillColorValue(fill.getStopColors().get(0));
							}
							break;
						case PresetColors:
							list = secondCenterRadiation(fill);
							break;
						default:
							break;
						}
					} else if (fill.getFocus().getValue() == 100) {
						switch (fill.getGradientColorType().getValue()) {
						case OneColor:
							if (flag == isFillcolor) {
								list = DocxShapeUtils
										.getFillColorValue(fill.getStopColors().get(0));
							} else if (flag == isColor2) {
								list = getSigmaColor(fill.getStopColors().get(1));
							}
							break;
						case TwoColors:
							if (flag == isFillcolor) {
								list = DocxShapeUtils
										.getFillColorValue(fill.getStopColors().get(0));
							} else if (flag == isColor2) {
								list = DocxShapeUtils
										.getFillColorValue(fill.getStopColors().get(1));
							}
							break;
						case PresetColors:
							list = firstCenterRadiation(fill);
							break;
						default:
							break;
						}
					}
				}
				break;
			default:
				break;
			}

			return list;

		} else if (FillProperty.BlipFill.class.isInstance(shapeFill)) {
			FillProperty.BlipFill blipFill = (FillProperty.BlipFill) shapeFill;
			// The flag is ignored for pictures. The list always starts with a color slot
			// ("#ffffff" when unset, null when unresolved) and may add an opacity.
			list = new ArrayList<String>();
			// With a fill color, slot 0 holds the resolved color; without one, slot 0 is
			// "#ffffff", which writeBasicValues turns into "white" and leaves out.
			if (blipFill.getFillColor() != null) {
				List<String> fillColorList = getBlipFillColor(
						blipFill.getFillColor(), shapePropertyType);
				if (fillColorList != null && !fillColorList.isEmpty()) {
					String fillColor = fillColorList.get(0);
					if (fillColor != null) {
						list.add(fillColor);
					}
				}
				// An unresolved color still takes slot 0 as null, so an opacity stays at index 1;
				// writeBasicValues skips a null slot 0.
				if (list.isEmpty()) {
					list.add(null);
				}
			} else {
				list.add("#ffffff");
			}
			// The opacity is appended after the color slot, e.g. ["#ffffff", opacity];
			// writeBasicValues reads only slot 0.
			if (blipFill.getFillOpacity() != null) {
				String opacity = DocxShapeUtils.revertOpacity(blipFill
						.getFillOpacity());
				if (opacity != null && !opacity.equals("65536f")) {
					list.add(opacity);
				}
			}
			return list;
		} else if (FillProperty.PatternFill.class.isInstance(shapeFill)) {
			// Foreground maps to the fill color and background to color2.
			FillProperty.PatternFill fill = (FillProperty.PatternFill) shapeFill;
			if (flag == isFillcolor) {
				if (fill.getFgColor() != null) {
					list = DocxShapeUtils.getFillColorValue(fill
							.getFgColor());
				}
			} else if (flag == isColor2) {
				if (fill.getBgColor() != null) {
					list = DocxShapeUtils.getFillColorValue(fill
							.getBgColor());
				}
			}

			return list;
		} else if (FillProperty.GroupFill.class.isInstance(shapeFill)) {
			FillProperty.GroupFill groupFill = (FillProperty.GroupFill) shapeFill;

			// The back fill's list is used, so a picture over a solid fill reports the solid's
			// color, and a picture over NoFill gives null.
			FillProperty backFill = groupFill.getBackFill();
			List<String> fillColorList = getFillColor(backFill,
					shapePropertyType, flag);
			// An empty or null result from the back fill falls through to return null.
			if (fillColorList != null && fillColorList.size() > 0) {
				return fillColorList;
			}

		}
		return list;
	}

	private List<String> getBlipFillColor(ColorPropertyExt fillColor,
			ShapePropertyType shapePropertyType) {
		// Only ARGB colors give an entry; any other color kind returns an empty list, which makes
		// getFillColor put null in slot 0.
		List<String> list = new ArrayList<String>();

		if (fillColor != null) {
			if (ColorPropertyExt.ARGBColorProperty.class.isInstance(fillColor)) {
				String color = null;
				Color c = new Color(
						((ColorPropertyExt.ARGBColorProperty) fillColor).getColorPresentValue(),
						true);

				switch (shapePropertyType) {
				case DocShape:
					// An ARGB value of -1 for DocShape, or 0 for DocxShape, maps to "none".
					if (c.getRGB() == -1) {
						color = "none";
					} else {
						// The color is rebuilt from red, green and blue alone and masked to 24
						// bits, so alpha never reaches the hex text.
						String result = String.valueOf(Integer
								.toHexString((new Color(c.getRed(), c.getGreen(),
										c.getBlue())).getRGB() & 0xffffff));
						// Left-pads the hex text to six digits. For example, "ff" gives "#0000ff".
						// Longer text leaves color null, which is still added to the list.
						if (result.length() == 1) {
							color = "#00000" + result;
						} else if (result.length() == 2) {
							color = "#0000" + result;
						} else if (result.length() == 3) {
							color = "#000" + result;
						} else if (result.length() == 4) {
							color = "#00" + result;
						} else if (result.length() == 5) {
							color = "#0" + result;
						} else if (result.length() == 6) {
							color = "#" + result;
						}
					}
					break;
				case DocxShape:
					if (c.getRGB() == 0) {
						color = "none";
					} else {
						String result = String.valueOf(Integer
								.toHexString((new Color(c.getRed(), c.getGreen(),
										c.getBlue())).getRGB() & 0xffffff));
						if (result.length() == 1) {
							color = "#00000" + result;
						} else if (result.length() == 2) {
							color = "#0000" + result;
						} else if (result.length() == 3) {
							color = "#000" + result;
						} else if (result.length() == 4) {
							color = "#00" + result;
						} else if (result.length() == 5) {
							color = "#0" + result;
						} else if (result.length() == 6) {
							color = "#" + result;
						}
					}
					break;
				default:
					break;
				}
				list.add(color);
			}
		}
		return list;
	}

	// 获得Sigma方法的渐变类型
	private List<String> getSigmaColor(ColorPropertyExt colorPropertyExt) {
		// No filter list gives ["fill"], an empty filter list gives [], and otherwise each
		// lighten, darken or alpha filter adds entries in filter order; lighten 50000 then alpha
		// 50000 gives ["fill lighten(128)", "32768f"], with no "fill" before the opacity because
		// the alpha is not alone.
		List<String> list = new ArrayList<String>();
		if (colorPropertyExt.getColorFilters() == null) {
			String color = "fill";
			list.add(color);
		} else if (colorPropertyExt.getColorFilters() == null
				|| colorPropertyExt.getColorFilters().size() == 0) {
			return list;
		} else {
			for (int i = 0; i < colorPropertyExt.getColorFilters().size(); i++) {
				if (LightenColorFilter.class.isInstance(colorPropertyExt
						.getColorFilters().get(i))) {


					LightenColorFilter lightenColor = (LightenColorFilter) colorPropertyExt
							.getColorFilters().get(i);
					// Scales the filter value onto 0..256, rounded up. For example 50000 / 1000 /
					// 100 * 256 = 128, giving "fill lighten(128)".
					int result = (int) Math.ceil(lightenColor.getValue() / 1000f / 100f * 256f);
					String color = "fill lighten" + "(" + result + ")";
					list.add(color);
				} else if (DarkenColorFilter.class.isInstance(colorPropertyExt
						.getColorFilters().get(i))) {
					DarkenColorFilter darkenColor = (DarkenColorFilter) colorPropertyExt
							.getColorFilters().get(i);
					// Same scaling as lighten: darken 25000 gives ceil(0.25 * 256) = 64, so "fill
					// darken(64)".
					int result = (int) Math.ceil(darkenColor.getValue() / 1000f / 100f * 256f);
					String color = "fill darken" + "(" + result + ")";
					list.add(color);
				} else if (AlphaColorFilter.class.isInstance(colorPropertyExt.getColorFilters().get(i))) {
					// An alpha filter on its own still needs a color entry, so "fill" is added
					// before the opacity. For example, alpha 50000 gives ["fill", "32768f"].
					if (colorPropertyExt.getColorFilters().size() == 1) {
						String color = "fill";
						list.add(color);
					}
					AlphaColorFilter ahphaColorFilter = (AlphaColorFilter) colorPropertyExt
							.getColorFilters().get(i);
					// 50000 / 1000 / 100 * 65536 = 32768, rounded up, then written as "32768f".
					int result = (int) Math.ceil(ahphaColorFilter
							.getAlphaColorFilter() / 1000f / 100f * 65536f);
					String opacity2 = result + "f";
					list.add(opacity2);
				}
			}

		}
		return list;
	}


	/**
	 * Returns [first stop color, "pos color;pos color;...", last stop color, optional opacity2],
	 * in the order writePathGradientFill reads it. Stop positions are read by the color index, so
	 * both lists must be the same length, and each getFillColorValue result must be non-empty.
	 */
	private List<String> firstCenterRadiation(FillProperty.PathGradientFill fill) {
		List<String> list = new ArrayList<String>();
		// If either stop list is null the result is empty, which callers treat as nothing to
		// write.
		if ((fill.getStopPositions() != null) && (fill.getStopColors() != null)) {
			List<Float> eachPosition = fill.getStopPositions();
			List<ColorPropertyExt> eachColor = fill.getStopColors();


			list.add(DocxShapeUtils.getFillColorValue(eachColor.get(0)).get(0));

			StringBuffer sb = new StringBuffer();
			// Positions [0, 100000] with colors #ff0000 and #0000ff give "0f #ff0000;65536f
			// #0000ff".
			for (int i = 0; i < eachColor.size(); i++) {
				sb.append(getPosition(eachPosition.get(i)) + " ");
				if (i == eachColor.size() - 1) {
					sb.append(DocxShapeUtils.getFillColorValue(eachColor.get(i)).get(0));
				} else {
					sb.append(DocxShapeUtils.getFillColorValue(eachColor.get(i)).get(0) + ";");
				}
			}

			list.add(sb.toString());

			list.add(DocxShapeUtils.getFillColorValue(
					eachColor.get(eachColor.size() - 1)).get(0));

			// Taken from the first stop only; a full alpha gives "65536f", which is left out.
			String opacity2 = getOpacity2(eachColor);
			if ((opacity2 != null) && (!opacity2.equals("65536f"))) {
				list.add(opacity2);
			}
		}
		return list;
	}

	private List<String> secondCenterRadiation(FillProperty.PathGradientFill fill) {
		// Same layout as firstCenterRadiation with the positions mirrored; a DocShape or DocxShape
		// path gradient with a null focus that is not centered uses it.
		List<String> list = new ArrayList<String>();
		if ((fill.getStopPositions() != null) && (fill.getStopColors() != null)) {
			List<Float> eachPosition = fill.getStopPositions();
			List<ColorPropertyExt> eachColor = fill.getStopColors();

			StringBuffer sb = new StringBuffer();

			list.add(DocxShapeUtils.getFillColorValue(eachColor.get(0)).get(0));

			for (int i = 0; i < eachColor.size(); i++) {
				// Positions are mirrored. For example, 25000 becomes 75000, which getPosition
				// turns into "49152f"; colors keep their original order.
				sb.append(getPosition(100000 - eachPosition.get(i)) + " ");
				if (i == eachColor.size() - 1) {
					sb.append(DocxShapeUtils.getFillColorValue(eachColor.get(i)).get(0));
				} else {
					sb.append(DocxShapeUtils.getFillColorValue(eachColor.get(i)).get(0) + ";");
				}
			}

			list.add(sb.toString());

			list.add(DocxShapeUtils.getFillColorValue(
					eachColor.get(eachColor.size() - 1)).get(0));

			String opacity2 = getOpacity2(eachColor);
			if ((opacity2 != null) && (!opacity2.equals("65536f"))) {
				list.add(opacity2);
			}
		}
		return list;
	}

	// 1.一种颜色从头渐变到尾
	private List<String> firstMode(FillProperty.LinearGradientFill fill) {
		// Stops at 0, 50000 and 100000 give "0f c0;32768f c1;65536f c2"; null stop lists give an
		// empty list, which the gradient writers skip.
		List<String> allColors = new ArrayList<String>();
		List<ColorPropertyExt> colorList = fill.getStopColors();
		List<Float> positionList = fill.getStopPositions();

		if (colorList == null || positionList == null) {
			return allColors;
		} else {
			allColors.add(DocxShapeUtils.getFillColorValue(colorList.get(0)).get(0));

			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < colorList.size(); i++) {
				buffer.append(getPosition(positionList.get(i)) + " ");
				if (i == colorList.size() - 1) {
					buffer.append(DocxShapeUtils.getFillColorValue(colorList.get(i)).get(0));
				} else {
					buffer.append(DocxShapeUtils.getFillColorValue(colorList.get(i)).get(0) + ";");
				}
			}
			allColors.add(buffer.toString());

			allColors.add(DocxShapeUtils.getFillColorValue(
					colorList.get(colorList.size() - 1)).get(0));

			String opacity2 = getOpacity2(colorList);
			if (opacity2 != null && !opacity2.equals("65536f")) {
				allColors.add(opacity2);
			}
			return allColors;
		}
	}

	// 2.一种颜色反向渐变到尾巴
	private List<String> secondMode(FillProperty.LinearGradientFill fill) {
		// Positions are mirrored while colors keep their order: stops at 0 and 100000 give "65536f
		// c0;0f c1".
		List<String> allColors = new ArrayList<String>();
		if ((fill.getStopPositions() == null) || (fill.getStopColors() == null)) {
			return allColors;
		} else {
			List<Float> positionList = fill.getStopPositions();
			List<ColorPropertyExt> colorList = fill.getStopColors();

			allColors.add(DocxShapeUtils.getFillColorValue(colorList.get(0)).get(0));

			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < colorList.size(); i++) {
				buffer.append(getPosition(100000 - positionList.get(i)) + " ");
				if (i == colorList.size() - 1) {
					buffer.append(DocxShapeUtils.getFillColorValue(colorList.get(i))
							.get(0));
				} else {
					buffer.append(DocxShapeUtils.getFillColorValue(colorList.get(i))
							.get(0) + ";");
				}
			}
			allColors.add(buffer.toString());

			allColors.add(DocxShapeUtils.getFillColorValue(
					colorList.get(colorList.size() - 1)).get(0));

			String opacity2 = getOpacity2(colorList);
			if ((opacity2 != null) && (!opacity2.equals("65536f"))) {
				allColors.add(opacity2);
			}
		}
		return allColors;
	}

	// 3对称渐变
	private List<String> thirdMode(FillProperty.LinearGradientFill fill) {
		// Only the first half of the stops is used, positions doubled: stops at 0, 25000, 50000
		// and 75000 give "0f c0;32768f c1", while the last slot is still the last stop's color.
		// With three stops only stop 0 is used.
		List<String> allColors = new ArrayList<String>();
		if ((fill.getStopPositions() == null) || (fill.getStopColors() == null)) {
			return allColors;
		} else {

			List<Float> positionList = fill.getStopPositions();
			List<ColorPropertyExt> colorList = fill.getStopColors();

			allColors.add(DocxShapeUtils.getFillColorValue(colorList.get(0)).get(0));

			StringBuffer buffer = new StringBuffer();
			// Each position is doubled before conversion, so 25000 becomes 50000 and then
			// "32768f".
			for (int i = 0; i < colorList.size() / 2; i++) {
				buffer.append(getPosition(positionList.get(i) * 2) + " ");
				buffer.append(DocxShapeUtils.getFillColorValue(colorList.get(i))
						.get(0) + ";");
			}
			// Each entry ends with ";", so the last one is cut off. A single-stop list leaves the
			// buffer empty, and this substring then fails.
			allColors.add(buffer.toString()
					.substring(0, buffer.toString().length() - 1));

			allColors.add(DocxShapeUtils.getFillColorValue(
					colorList.get(colorList.size() - 1)).get(0));

			String opacity2 = getOpacity2(colorList);
			if ((opacity2 != null) && (!opacity2.equals("65536f"))) {
				allColors.add(opacity2);
			}

			return allColors;
		}
	}

	// 4.反对称渐变
	private List<String> fourthMode(FillProperty.LinearGradientFill fill) {
		// First half of the stops, doubled and then mirrored: stops at 0 and 25000 give "65536f
		// c0;32768f c1".
		List<String> allColors = new ArrayList<String>();
		if ((fill.getStopPositions() == null) || (fill.getStopColors() == null)) {
			return allColors;
		} else {
			List<Float> positionList = fill.getStopPositions();
			List<ColorPropertyExt> colorList = fill.getStopColors();

			allColors.add(DocxShapeUtils.getFillColorValue(colorList.get(0))
					.get(0));

			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < colorList.size() / 2; i++) {
				buffer.append(getPosition(100000 - positionList.get(i) * 2) + " ");
				buffer.append(DocxShapeUtils.getFillColorValue(colorList.get(i))
						.get(0) + ";");
			}
			allColors.add(buffer.toString()
					.substring(0, buffer.toString().length() - 1));

			allColors.add(DocxShapeUtils.getFillColorValue(
					colorList.get(colorList.size() - 1)).get(0));

			String opacity2 = getOpacity2(colorList);
			if ((opacity2 != null) && (!opacity2.equals("65536f"))) {
				allColors.add(opacity2);
			}
		}
		return allColors;
	}

	// 获得渐变的透明度
	private String getOpacity2(List<ColorPropertyExt> list) {
		// Only the first stop's first filter counts; alpha 50000 gives (int)(0.5 * 65536) = 32768,
		// so "32768f". This truncates, while getSigmaColor rounds up.
		String opacity = null;
		if (list.get(0).getColorFilters() != null
				&& !list.get(0).getColorFilters().isEmpty()) {
			ColorFilter colorFilter = list.get(0).getColorFilters().get(0);
			if (AlphaColorFilter.class.isInstance(colorFilter)) {
				AlphaColorFilter alphaColorFilter = (AlphaColorFilter) colorFilter;
				opacity = (int) (alphaColorFilter.getAlphaColorFilter() / 1000f / 100f * 65536) + "f";
			}
		}
		return opacity;
	}

	/**
	 * Converts a 0..100000 position into VML 16.16 fixed-point text, rounded. For example, 100000
	 * gives "65536f" and 33333 gives round(21845.1), i.e. "21845f".
	 */
	private String getPosition(float pos) {
		// Positions are not clamped: 200000 gives "131072f".
		String position = Math.round((pos * 65536) / 100000f) + "f";
		return position;
	}

}
