/*
 * Builds a LineProperty outline model from a shape's OliveArt property table, looking up each
 * attribute by numeric property id, and also uses the shape type and a DocImporter.
 * getLineProperty is the entry point. With no table it returns a default width and a dark solid
 * fill. When the line-style flags or the shape type mark the line as hidden, it returns a no-fill
 * line. Otherwise it assembles width, compound type, dash, fill, both line ends, join, miter
 * limit, cap and a centered stroke alignment through the private helpers. Most helpers read one
 * property id and fall back to a fixed default when it is absent, and a pattern fill also
 * registers an image with the importer's loader.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.drawing.common.Freeform;
import com.lanrobex.office.drawing.oliveart.property.OliveArtProperty;
import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtBSE;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.util.Color;
import com.lanrobex.office.drawing.util.LittleEndian;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.wio.docmodel.color.ColorPropertyExt;
import com.lanrobex.office.wio.docmodel.geometry.EnumProperty;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty;
import com.lanrobex.office.wio.docmodel.geometry.ILinePropertyFactory;
import com.lanrobex.office.wio.docmodel.geometry.LineDashProperty;
import com.lanrobex.office.wio.docmodel.geometry.LineProperty;
import com.lanrobex.office.wio.docmodel.geometry.PercentageProperty;
import com.lanrobex.office.wio.docmodel.geometry.util.LineCompoundType;
import com.lanrobex.office.wio.docmodel.geometry.util.LineStyle;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;

import java.io.IOException;
import java.util.Arrays;

public class LinePropertyFactory implements ILinePropertyFactory {
	/**
	 * May be null; getLineProperty handles that case, but the private helpers other than isClose
	 * dereference it directly.
	 */
	OliveArtOPT opt;
	/**
	 * Compared with 75 for the hidden-line case and with 0 and 100 to choose the freeform join and
	 * cap defaults.
	 */
	short shapeType;
	/**
	 * Supplies the BSE list, the image source document and the loader used when a line pattern is
	 * read.
	 */
	DocImporter docImporter;

	public LinePropertyFactory(OliveArtOPT opt, short shapeType, DocImporter docImporter) {
		this.opt = opt;
		this.shapeType = shapeType;
		this.docImporter = docImporter;
	}

	@Override
	public LineProperty getLineProperty() {
		LineProperty.Builder builder = new LineProperty.Builder();
		// Without a property table the line gets width 9525 and a DARK solid fill, and no other
		// attribute is set.
		if (opt == null) {
			builder.setWidth(WidthProperty.create(3, 9525L));
			builder.setFill(new FillProperty.SolidFill(ColorPropertyExt.DARK));
			return builder.build();
		}
		// Property 459 holds an explicit width and property 511 the line-style flag bits; either
		// may be absent.
		OliveArtSimpleProperty lineWidthProp = (OliveArtSimpleProperty) this.opt
				.getOliveArtPropertyById(459);

		OliveArtSimpleProperty lineStyleFlagProp = (OliveArtSimpleProperty) this.opt.getOliveArtPropertyById(511);

		// Hidden-line test: either there are no flags and the shape type is 75, or the flags have
		// bit 0x80000 set and bit 0x8 clear. For example, flags 0x80000 hide the line while
		// 0x80008 do not. A hidden line keeps only its width, when one is given, and a NoFill
		// fill.
		if (lineStyleFlagProp == null && 75 == this.shapeType || lineStyleFlagProp != null
				&& (lineStyleFlagProp.getValue() & 0x80000) != 0 && (lineStyleFlagProp.getValue() & 0x8) == 0) {
			if (lineWidthProp != null) {
				builder.setWidth(WidthProperty.create(3, lineWidthProp.getValue()));
			}
			builder.setFill(FillProperty.NoFill.getInstance());
			return builder.build();
		} else {
			// Width when property 459 is absent: 9525 when the flags are absent, when bits 0x80000
			// and 0x8 are both set, or when bits 0x100000 and 0x10 are set and property 769 is
			// absent. Any other flag combination leaves 0. For flags 0x80008 the first test
			// matches, giving 9525.
			int lineWidth = 0;
			if (lineWidthProp == null) {
				if (lineStyleFlagProp != null) {
					if ((lineStyleFlagProp.getValue() & 0x80000) != 0 && (lineStyleFlagProp.getValue() & 0x8) != 0) {
						lineWidth = 9525;
					} else if ((lineStyleFlagProp.getValue() & 0x100000) != 0 && (lineStyleFlagProp.getValue() & 0x10) != 0) {
						OliveArtSimpleProperty shapeMasterProp = (OliveArtSimpleProperty) this.opt.getOliveArtPropertyById(769);
						if (shapeMasterProp == null) {
							lineWidth = 9525;
						}
					}
				} else if (lineStyleFlagProp == null) {
					lineWidth = 9525;
				}
			} else {
				lineWidth = lineWidthProp.getValue();
			}
			builder.setWidth(WidthProperty.create(3, lineWidth));

			builder.setCompoundType(this.getCompoundType(opt));

			builder.setDash(this.getLineDash(opt));

			// A null fill comes from a pattern that cannot be resolved and leaves the builder's
			// fill unset.
			FillProperty linefill = this.getLineFillProperty(this.opt);
			if (linefill != null) {
				builder.setFill(linefill);
			}

			// Head ends read ids 464, 466 and 467, and tail ends read 465, 468 and 469, for type,
			// width and length; missing values become NONE or Medium.
			builder.setHeadLineEndType(this.getLineEndType(opt, 464));

			builder.setHeadLineEndWidth(this.getLineEndWidth(opt, 466));

			builder.setHeadLineEndLength(this.getLineEndLength(opt, 467));

			builder.setTailLineEndType(this.getLineEndType(opt, 465));

			builder.setTailLineEndWidth(this.getLineEndWidth(opt, 468));

			builder.setTailLineEndLength(this.getLineEndLength(opt, 469));


			// Only shape types 0 and 100 count as freeform here, and only they get a default join
			// and cap when those properties are absent.
			boolean isFreeForm = false;

			if (this.shapeType == 0 || 100 == this.shapeType) {
				isFreeForm = true;
			}

			EnumProperty<LineStyle.LineJoin> LineJoin = getLineJoin(opt);

			// An explicit join from property 470 wins; otherwise freeform shapes get Round and
			// other shapes leave the join unset.
			if (LineJoin != null) {
				builder.setLineJoin(LineJoin);
			} else if (isFreeForm) {
				builder.setLineJoin(new EnumProperty<LineStyle.LineJoin>(LineStyle.LineJoin.Round));
			}

			PercentageProperty lineJoinMiterLimit = getLineJoinMiterLimit(opt);
			if (lineJoinMiterLimit != null) {
				builder.setLineJoinMiterLimit(lineJoinMiterLimit);
			}

			EnumProperty<LineStyle.LineCap> lineCap = getLineCap(opt);
			// An explicit cap from property 471 wins; otherwise a freeform path gets Round when
			// closed and Flat when open.
			if (lineCap != null) {
				builder.setCap(lineCap);
			} else if (isFreeForm) {
				if (this.isClose(opt)) {
					builder.setCap(new EnumProperty<LineStyle.LineCap>(LineStyle.LineCap.Round));
				} else {
					builder.setCap(new EnumProperty<LineStyle.LineCap>(LineStyle.LineCap.Flat));
				}
			}

			// Stroke alignment is CENTER whatever the table holds.
			builder.setStrokeAlignment(new EnumProperty<LineStyle.LineStrokeAlignment>(LineStyle.LineStrokeAlignment.CENTER));

			return builder.build();

		}

	}

	// A path is closed if its last segment is a close segment, or an end segment preceded by a close segment
	private boolean isClose(OliveArtOPT opt) {
		if (opt != null) {
			byte[] segmentsInfo = opt.getSegmentsInfo();
			// A missing or empty segment array counts as an open path.
			if (segmentsInfo != null && segmentsInfo.length > 0) {
				// The segment count is the little-endian short at the start of the array; the last
				// and last-but-one elements are then compared byte for byte with the close and end
				// markers.
				int numSegments = LittleEndian.getShort(segmentsInfo, 0);
				byte[] last = Freeform.getElement(numSegments - 1, segmentsInfo);
				byte[] lastButOne = Freeform.getElement(numSegments - 2, segmentsInfo);
				if (Arrays.equals(last, Freeform.SEGMENTINFO_CLOSE)) {
					return true;
				} else if (Arrays.equals(last, Freeform.SEGMENTINFO_END) && Arrays.equals(lastButOne, Freeform.SEGMENTINFO_CLOSE)) {
					return true;
				}
			}
		}
		return false;
	}

	private EnumProperty<LineCompoundType> getCompoundType(OliveArtOPT opt) {
		// Property 461 is mapped to a compound type through DocShapeUtils; when it is absent the
		// result is SINGLE_LINE.
		OliveArtProperty lineCompoundTypeProperty = opt.getOliveArtPropertyById(461);
		if (lineCompoundTypeProperty != null) {
			int value = lineCompoundTypeProperty.getValue();
			EnumProperty<LineCompoundType> enumProperty = new EnumProperty<LineCompoundType>(DocShapeUtils.getLineCompoundType(value));
			return enumProperty;
		}
		return new EnumProperty<LineCompoundType>(LineCompoundType.SINGLE_LINE);
	}

	private LineDashProperty getLineDash(OliveArtOPT opt) {
		// Property 462 is mapped to a dash style; when it is absent the result is SOLID.
		OliveArtProperty lineDashProp = opt.getOliveArtPropertyById(462);
		if (lineDashProp != null) {
			int value = lineDashProp.getValue();
			LineDashProperty lineDashProperty = DocShapeUtils.getLineDashProperty(value);
			return lineDashProperty;
		}
		return LineDashProperty.SOLID;
	}

	private FillProperty getLineFillProperty(OliveArtOPT opt) {
		// Picks a pattern fill when property 452 equals 1 and a solid fill otherwise; the result
		// is null only when the pattern cannot be built.
		OliveArtProperty lineTypeProp = opt.getOliveArtPropertyById(452);
		OliveArtProperty opacityProp = opt.getOliveArtPropertyById(449);
		// Opacity is computed up front but is attached only when property 449 itself is present.
		int lineOpacity = DocShapeUtils.getOpacity(opt, (short) 449);

		if (lineTypeProp != null && 1 == lineTypeProp.getValue()) {
			OliveArtProperty patternProp = opt.getOliveArtPropertyById(453);
			if (patternProp != null) {
				// Property 453 is a 1-based index into the importer's BSE list: value 1 selects
				// element 0, while 0 or a value past the list size yields no pattern and a null
				// result.
				int patternIndex = patternProp.getValue() - 1;
				if (docImporter.bseList != null && patternIndex >= 0 && patternIndex < docImporter.bseList.size()) {
					OliveArtBSE bse = docImporter.bseList.get(patternIndex);
					int linePatternOffset = bse.getOffset();
					DocImage docImage;
					// If the image cannot be read, an empty DocImage is still registered so that a
					// pattern id is produced.
					try {
						docImage = new DocImage(docImporter._imgLoaderWordDocument, linePatternOffset, ImageSource.PictureAnchorType.Anchor);
					} catch (IOException e) {
						docImage = new DocImage();
					}

					// The id returned by the loader becomes the pattern reference in the fill.
					int linePatternId = docImporter.getLoader().addImage(docImage);
					IntProperty patternIdProp = IntProperty.create(linePatternId);


					// The foreground color comes from 448 and the background from 450, defaulting
					// to DARK and White.
					OliveArtProperty fgColorProp = opt.getOliveArtPropertyById(448);
					OliveArtProperty bgColorProp = opt.getOliveArtPropertyById(450);

					ColorPropertyExt fgColor = (fgColorProp == null) ? ColorPropertyExt.DARK : ColorPropertyExt
							.formRGBBase(DocShapeUtils.getColor(fgColorProp.getValue()).getRGB());

					ColorPropertyExt bgColor = (bgColorProp == null) ? ColorPropertyExt.White : ColorPropertyExt
							.formRGBBase(DocShapeUtils.getColor(bgColorProp.getValue()).getRGB());


					FillProperty.PatternFill patternFill = null;
					if (opacityProp != null) {
						// The constructor takes the background color before the foreground color.
						patternFill = new FillProperty.PatternFill(patternIdProp, bgColor, fgColor, PercentageProperty.create(lineOpacity));
					} else {
						patternFill = new FillProperty.PatternFill(patternIdProp, bgColor, fgColor, null);
					}
					return patternFill;
				}
			}
		} else {
			ColorPropertyExt solidColor = null;
			// Property 448 only gates the lookup; the color itself comes from
			// DocShapeUtils.getLineColor on the whole table. Without 448 the line is DARK.
			OliveArtProperty solidColorProp = opt.getOliveArtPropertyById(448);
			if (solidColorProp != null) {
				Color color = DocShapeUtils.getLineColor(opt);
				solidColor = ColorPropertyExt.formRGBBase(color.getRGB());
			} else {
				solidColor = ColorPropertyExt.DARK;
			}


			FillProperty.SolidFill solidFill = null;
			if (opacityProp != null) {
				solidFill = new FillProperty.SolidFill(solidColor, new PercentageProperty(lineOpacity));
			} else {
				solidFill = new FillProperty.SolidFill(solidColor);
			}
			return solidFill;
		}
		// Reached when the pattern property is absent or its index is out of range.
		return null;
	}

	private EnumProperty<LineStyle.EndType> getLineEndType(OliveArtOPT opt, int propId) {
		// An absent property gives NONE; otherwise DocShapeUtils maps the stored value to an end
		// type.
		OliveArtProperty lineStyleEndType = opt.getOliveArtPropertyById(propId);
		return lineStyleEndType == null ? new EnumProperty<LineStyle.EndType>(LineStyle.EndType.NONE)
				: new EnumProperty<LineStyle.EndType>(DocShapeUtils.getEndType(lineStyleEndType.getValue()));
	}

	private EnumProperty<LineStyle.EndWidth> getLineEndWidth(OliveArtOPT opt, int propId) {
		// An absent property gives Medium, the same value the writer leaves out.
		OliveArtProperty headLineEndWidth = opt.getOliveArtPropertyById(propId);
		if (headLineEndWidth != null) {
			int value = headLineEndWidth.getValue();
			EnumProperty<LineStyle.EndWidth> enumProperty = new EnumProperty<LineStyle.EndWidth>(DocShapeUtils.getEndWidth(value));
			return enumProperty;
		}
		return new EnumProperty<LineStyle.EndWidth>(LineStyle.EndWidth.Medium);
	}

	private EnumProperty<LineStyle.EndLength> getLineEndLength(OliveArtOPT opt, int propId) {
		// An absent property gives Medium; otherwise the stored value is mapped through
		// DocShapeUtils.
		OliveArtProperty headLineEndLength = opt.getOliveArtPropertyById(propId);
		if (headLineEndLength != null) {
			int value = headLineEndLength.getValue();
			EnumProperty<LineStyle.EndLength> enumProperty = new EnumProperty<LineStyle.EndLength>(DocShapeUtils.getEndLength(value));
			return enumProperty;
		}
		return new EnumProperty<LineStyle.EndLength>(LineStyle.EndLength.Medium);
	}

	private EnumProperty<LineStyle.LineJoin> getLineJoin(OliveArtOPT opt) {
		// Returns null when property 470 is absent so that getLineProperty can apply the freeform
		// default.
		OliveArtProperty lineJoin = opt.getOliveArtPropertyById(470);
		if (lineJoin != null) {
			int value = lineJoin.getValue();
			EnumProperty<LineStyle.LineJoin> enumProperty = new EnumProperty<LineStyle.LineJoin>(DocShapeUtils.getLineJoin(value));
			return enumProperty;
		}
		return null;
	}

	private PercentageProperty getLineJoinMiterLimit(OliveArtOPT opt) {
		// Property 460 is scaled by 1000/65536 and rounded: 0x80000 (524288) gives 8000, and 65536
		// gives 1000.
		OliveArtProperty lineJoinMiterLimit = opt.getOliveArtPropertyById(460);
		if (lineJoinMiterLimit != null) {
			int value = lineJoinMiterLimit.getValue();
			PercentageProperty percentageProperty = new PercentageProperty((int) Math.round((value * 1000d) / 65536));
			return percentageProperty;
		}
		return null;
	}

	private EnumProperty<LineStyle.LineCap> getLineCap(OliveArtOPT opt) {
		// Returns null when 471 is absent, which lets the caller choose a freeform default.
		OliveArtProperty lineCap = opt.getOliveArtPropertyById(471);
		if (lineCap != null) {
			int value = lineCap.getValue();
			EnumProperty<LineStyle.LineCap> enumProperty = new EnumProperty<LineStyle.LineCap>(DocShapeUtils.getLineCap(value));
			return enumProperty;
		}
		return null;
	}

}
