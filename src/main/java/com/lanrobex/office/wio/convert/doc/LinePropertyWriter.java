/*
 * Writes a shape's outline, a LineProperty, back into an OliveArt property table, using the same
 * property ids that LinePropertyFactory reads. writeContent takes the outline from the Shape and,
 * if there is one, passes it with the table and the DrawingWriter to writeLineProperty; writeBasic
 * does nothing. A NoFill outline only sets bit 0x80000 in the line-style flags. Any other fill
 * sets the flags and then adds one property per attribute, skipping values treated as defaults.
 * Two helpers write solid and pattern colors, and the pattern helper resolves a BSE index through
 * the DrawingWriter.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.wio.docmodel.color.ColorPropertyExt;
import com.lanrobex.office.wio.docmodel.geometry.EnumProperty;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty;
import com.lanrobex.office.wio.docmodel.geometry.ILinePropertyWriter;
import com.lanrobex.office.wio.docmodel.geometry.LineDashProperty;
import com.lanrobex.office.wio.docmodel.geometry.LineProperty;
import com.lanrobex.office.wio.docmodel.geometry.PercentageProperty;
import com.lanrobex.office.wio.docmodel.geometry.util.LineCompoundType;
import com.lanrobex.office.wio.docmodel.geometry.util.LineStyle;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapePropertyType;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.word.content.Shape;

import java.io.IOException;

/**
 * 线writer
 *
 */
public class LinePropertyWriter implements ILinePropertyWriter {

	/**
	 * The table opt receives every written property and is dereferenced whenever the outline has a
	 * fill.
	 */
	Shape shape;
	OliveArtOPT opt;
	DrawingWriter drawingWriter;

	public LinePropertyWriter(Shape shape, OliveArtOPT opt, DrawingWriter drawingWriter) {
		this.shape = shape;
		this.opt = opt;
		this.drawingWriter = drawingWriter;
	}

	@Override
	public void writeContent() throws IOException {
		// A shape without an outline writes nothing.
		LineProperty lineProperty = shape.getShapeOutline();
		if (lineProperty != null) {
			this.writeLineProperty(lineProperty, opt, drawingWriter);

		}
	}

	/**
	 * Writes nothing; all output happens in writeContent.
	 */
	@Override
	public void writeBasic() throws IOException {
	}

	private void writeLineProperty(LineProperty lineProperty, OliveArtOPT opt, DrawingWriter drawingWriter) throws IOException {

		// A null fill writes nothing at all, not even width or dash.
		FillProperty lineFill = lineProperty.getFill();
		if (lineFill != null) {
			if (FillProperty.NoFill.class.isInstance(lineFill)) {
				// No fill: bit 0x80000 is ORed into any existing flags from property 511, and the
				// result is added back. With no existing flags the stored value is 0x80000, which
				// the reader treats as a hidden line.
				int lineStyleFlagsValue = 0x80000;
				OliveArtSimpleProperty lineStyleFlagsProp = (OliveArtSimpleProperty) opt
						.getOliveArtPropertyById(511);
				if (lineStyleFlagsProp != null) {
					lineStyleFlagsValue = lineStyleFlagsValue | lineStyleFlagsProp.getValue();
				}
				opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 511, false, false, lineStyleFlagsValue));
			} else {
				// 524296 is 0x80000 | 0x8. With both bits set the reader takes the visible-line
				// branch, and a missing width reads back as 9525.
				int lineStyleFlagsValue = 524296;
				OliveArtSimpleProperty lineStyleFlagsProp = (OliveArtSimpleProperty) opt
						.getOliveArtPropertyById(511);
				if (lineStyleFlagsProp != null) {
					lineStyleFlagsValue = lineStyleFlagsValue | lineStyleFlagsProp.getValue();
				}
				opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 511, false, false, lineStyleFlagsValue));
				// Opacity is written as property 449 unless revertOpacity yields 0x10000.
				PercentageProperty opacityProp = lineFill.getFillOpacity();
				if (opacityProp != null) {
					int lineOpacity = DocShapeUtils.revertOpacity(opacityProp.getPercentageRepresentValue());
					if (lineOpacity != 0x10000) {
						opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 449, false, false, lineOpacity));
					}
				}
				// Fills other than solid or pattern get only the flags and the opacity.
				if (FillProperty.SolidFill.class.isInstance(lineFill)) {
					this.writeLineSolidFill((FillProperty.SolidFill) lineFill, opt);
				} else if (FillProperty.PatternFill.class.isInstance(lineFill)) {
					this.writeLinePatternFill((FillProperty.PatternFill) lineFill, opt, drawingWriter);
				}

				WidthProperty lineWidthProp = lineProperty.getWidth();
				if (lineWidthProp != null) {
					// The width is taken in the same unit 3 the reader uses. 9525 and 0 are
					// skipped, and other values are rounded, so 12700.4 is stored as 12700.
					double widthValue = lineWidthProp.getValue(3);
					if (widthValue != 9525 && widthValue != 0) {
						opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 459, false, false, (int) Math.round(widthValue)));
					}
				}

				// Compound type, dash and both line ends are written only when they differ from
				// SINGLE_LINE, SOLID, NONE and Medium, the values the reader returns for absent
				// properties.
				EnumProperty<LineCompoundType> lineCompoundType = lineProperty.getCompoundType();
				if (lineCompoundType != null) {
					LineCompoundType CompoundTypeEnum = lineCompoundType.getValue();
					if (!CompoundTypeEnum.equals(LineCompoundType.SINGLE_LINE)) {
						opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 461, false, false, DocShapeUtils
								.getValueFromLineCompoundType(CompoundTypeEnum)));
					}
				}

				LineDashProperty lineDashProp = lineProperty.getDash();
				if (lineDashProp != null) {
					if (!lineDashProp.equals(LineDashProperty.SOLID)) {
						opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 462, false, false, DocShapeUtils
								.getValueFromLineDashProperty(lineDashProp)));
					}
				}

				// Head ends use ids 464, 466 and 467, and tail ends use 465, 468 and 469, matching
				// the factory's lookups.
				EnumProperty<LineStyle.EndType> headType = lineProperty.getHeadLineEndType();
				EnumProperty<LineStyle.EndWidth> headWidth = lineProperty.getHeadLineEndWidth();
				EnumProperty<LineStyle.EndLength> headLength = lineProperty.getHeadLineEndLength();
				if (headType != null && !headType.getValue().equals(LineStyle.EndType.NONE)) {
					opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 464, false, false, DocShapeUtils
							.getValueFromEndTypeEnum(headType)));
				}
				if (headWidth != null && !headWidth.getValue().equals(LineStyle.EndWidth.Medium)) {
					opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 466, false, false, DocShapeUtils
							.getValueFromEndWidthEnum(headWidth)));
				}
				if (headLength != null && !headLength.getValue().equals(LineStyle.EndLength.Medium)) {
					opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 467, false, false, DocShapeUtils
							.getValueFromEndLengthEnum(headLength)));
				}
				EnumProperty<LineStyle.EndType> endType = lineProperty.getTailLineEndType();
				EnumProperty<LineStyle.EndWidth> endWidth = lineProperty.getTailLineEndWidth();
				EnumProperty<LineStyle.EndLength> endLength = lineProperty.getTailLineEndLength();
				if (endType != null && !endType.getValue().equals(LineStyle.EndType.NONE)) {
					opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 465, false, false, DocShapeUtils
							.getValueFromEndTypeEnum(endType)));
				}
				if (endWidth != null && !endWidth.getValue().equals(LineStyle.EndWidth.Medium)) {
					opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 468, false, false, DocShapeUtils
							.getValueFromEndWidthEnum(endWidth)));
				}
				if (endLength != null && !endLength.getValue().equals(LineStyle.EndLength.Medium)) {
					opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 469, false, false, DocShapeUtils
							.getValueFromEndLengthEnum(endLength)));
				}
				EnumProperty<LineStyle.LineJoin> lineJoin = lineProperty.getLineJoin();
				// Every join is stored. On reading, a missing 470 gives no join, or Round
				// for freeform shapes.
				if (lineJoin != null) {
					opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 470, false, false, DocShapeUtils
							.getValueFromLineJoinEnum(lineJoin)));
				}
				PercentageProperty lineJoinMiterLimit = lineProperty.getLineJoinMiterLimit();
				if (lineJoinMiterLimit != null) {
					// The percentage is multiplied by 65536 and rounded; a percentage of 8 gives
					// 524288, which equals 0x80000 and is not stored.
					double miterPercentage = lineJoinMiterLimit.getPercentage() * 65536;
					int miterValue = (int) Math.round(miterPercentage);
					if (miterValue != 0x80000) {
						opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 460, false, false, miterValue));
					}
				}
				EnumProperty<LineStyle.LineCap> lineCap = lineProperty.getCap();
				// A Flat cap is left out.
				if (lineCap != null && !lineCap.getValue().equals(LineStyle.LineCap.Flat)) {
					opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 471, false, false, DocShapeUtils
							.getValueFromLineCapEnum(lineCap)));
				}

				lineProperty.getStrokeAlignment();
			}
		}
	}

	private void writeLineSolidFill(FillProperty.SolidFill solidFill, OliveArtOPT opt) {
		ColorPropertyExt fillColorProp = solidFill.getFillColor();
		if (fillColorProp != null) {
			// Only the first entry, the color, is written; a color of 0 is left out.
			int[] colorAndAlpha = DocShapeUtils.getPresentColorAndAlpha(fillColorProp, ShapePropertyType.DocShape);
			if (colorAndAlpha != null && colorAndAlpha[0] != 0) {
				opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 448, false, false, colorAndAlpha[0]));
			}
		}
	}

	private void writeLinePatternFill(FillProperty.PatternFill patternFill, OliveArtOPT opt, DrawingWriter drawingWriter)
			throws IOException {
		// Property 452 set to 1 is the value the reader tests to choose a pattern fill; it is
		// added before the index is resolved.
		opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 452, false, false, 1));
		
		int bseIndexOfLine = -1;

		// An explicit pattern id is mapped to a BSE index; otherwise a pattern enum is mapped to a
		// DIB pattern index. A result of -1 means neither resolved, and then no colors and no 453
		// are written.
		if (patternFill.getPatternId() != null) {
			bseIndexOfLine = DocShapeUtils.getBSEIndex(patternFill.getPatternId().getValue(), drawingWriter);
		} else if (patternFill.getPatternEnum() != null) {
			bseIndexOfLine = DocShapeUtils.getDIBPatternIndex(patternFill.getPatternEnum(), drawingWriter);
		}
		
		if (bseIndexOfLine != -1) {
			int[] colorAndAlpha;
			ColorPropertyExt fgColorProp = patternFill.getFgColor();
			ColorPropertyExt bgColorProp = patternFill.getBgColor();

			if (fgColorProp != null) {
				colorAndAlpha = DocShapeUtils.getPresentColorAndAlpha(fgColorProp, ShapePropertyType.DocShape);
				// A foreground of 0 is omitted, and below, a background of 0xFFFFFF is omitted.
				if (colorAndAlpha != null && colorAndAlpha[0] != 0) {
					opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 448, false, false, colorAndAlpha[0]));
				}
			}
			if (bgColorProp != null) {
				colorAndAlpha = DocShapeUtils.getPresentColorAndAlpha(bgColorProp, ShapePropertyType.DocShape);
				if (colorAndAlpha != null && colorAndAlpha[0] != 0xFFFFFF) {
					opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 450, false, false, colorAndAlpha[0]));
				}
			}

			// The index is stored 1-based in 453: index 0 is written as 1, which the reader turns
			// back into element 0.
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 453, false, true, bseIndexOfLine + 1));
		}

	}
}
