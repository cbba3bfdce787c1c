/*
 * Turns a shape's transform data into VML markup. This covers a CSS-like style attribute holding
 * position, size, rotation and flip, the coordinate attributes of group shapes, and a w10 wrap
 * element. writeBasic only calls writeAttribute, so the stream writer must already have a start
 * tag open that still accepts attributes. writeContent opens and closes its own elements. Both
 * methods read the shape, group flag, writer and namespace stored by the constructor, and both
 * write nothing when the shape has no transform. getStyleValue builds the style text, while
 * getWrapType, getAnchorX and getAnchorY map model enums to VML keyword strings.
 */
package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.OOXML.writers.XMLNamespace;
import com.lanrobex.office.wio.docmodel.geometry.HorizontalPositionProperty;
import com.lanrobex.office.wio.docmodel.geometry.ITransformPropertyWriter;
import com.lanrobex.office.wio.docmodel.geometry.TransformProperty;
import com.lanrobex.office.wio.docmodel.geometry.VerticalPositionProperty;
import com.lanrobex.office.wio.docmodel.geometry.WrapProperty;
import com.lanrobex.office.wio.docmodel.geometry.util.HorizontalAlignment;
import com.lanrobex.office.wio.docmodel.geometry.util.HorizontalRelativePositioning;
import com.lanrobex.office.wio.docmodel.geometry.util.TextWrappingSide;
import com.lanrobex.office.wio.docmodel.geometry.util.VerticalAlignment;
import com.lanrobex.office.wio.docmodel.geometry.util.VerticalRelativePositioning;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.word.content.Shape;

import java.io.IOException;

/**
 * Writes the VML style, coordinates and wrapping of a shape.
 * 
 */
public class TransformPropertyWriter implements ITransformPropertyWriter {
	/**
	 * The shape whose transform, type, group status and around-type flag are read by both write
	 * methods.
	 */
	Shape shape;
	/**
	 * True when the shape sits inside a group. Offsets and sizes are then written as raw unitless
	 * numbers with absolute placement, instead of being converted to points.
	 */
	boolean isInGroup;
	/**
	 * Receives every attribute and element. It must have an open start tag when writeBasic runs.
	 */
	OOXMLStreamWriter streamWriter;
	/**
	 * Restored as the default namespace after writeContent switches to the w10 namespace for the
	 * wrap element.
	 */
	XMLNamespace vns;

	/**
	 * Only stores the arguments. Nothing is written until writeBasic or writeContent is called.
	 */
	public TransformPropertyWriter(Shape shape, boolean isInGroup,
			OOXMLStreamWriter streamWriter, XMLNamespace vns) {
		super();
		this.shape = shape;
		this.isInGroup = isInGroup;
		this.streamWriter = streamWriter;
		this.vns = vns;
	}

	/**
	 * Writes the style attribute onto the currently open element and, for group shapes, also
	 * writes coordsize and coordorigin. It writes nothing if the shape has no transform.
	 */
	@Override
	public void writeBasic() throws IOException {
		if (shape.getShapeTransform() != null) {
			TransformProperty transformProperty = shape.getShapeTransform();
			// The shape type decides inside getStyleValue whether offsets and sizes appear at all.
			short shapeType = shape.ShapeType();

			// getStyleValue always appends a leading positioning fragment, so the string it
			// returns is never empty.
			String styleValue = getStyleValue(shapeType, transformProperty,
					isInGroup);

			if (styleValue != null) {
				streamWriter.writeAttribute(null,
						DocxStrings.DOCXB_vml_style, styleValue.getBytes());
			}

			// Group shapes declare the coordinate space their children use. coordsize is the child
			// width and height, and coordorigin is the child x and y offset.
			if (shape.isGroupShape()) {
				// Each pair is written only when both halves exist, so a lone width or height is
				// dropped. A child width of 1000 and height of 500 gives "1000,500".
				if (transformProperty.getChildWidth() != null
						&& transformProperty.getChildHeight() != null) {
					String coordsize = String.valueOf(transformProperty
							.getChildWidth().getValue())
							+ ","
							+ transformProperty.getChildHeight().getValue();
					streamWriter.writeAttribute(null,
							DocxStrings.DOCXB_vml_coordsize,
							coordsize.getBytes());
				}

				// The origin follows the same rule: child offsets 0 and 250 give "0,250".
				if (transformProperty.getChildOffsetX() != null
						&& transformProperty.getChildOffsetY() != null) {
					String coordorigin = String.valueOf(transformProperty
							.getChildOffsetX().getValue())
							+ ","
							+ transformProperty.getChildOffsetY().getValue();
					streamWriter.writeAttribute(null,
							DocxStrings.DOCXB_vml_coordorigin,
							coordorigin.getBytes());
				}
			}
		}

	}

	/**
	 * Emits the wrap element for shapes that have an around type, and inline shapes also get an
	 * anchorlock element. A shape whose around type has no wrap keyword gets no element here.
	 */
	@Override
	public void writeContent() throws IOException {

		// Both conditions must hold. If either is missing, this method writes nothing.
		if (shape.getShapeTransform() != null && shape.HasAroundType()) {

			TransformProperty transformProperty = shape.getShapeTransform();

			// getWrapType returns null for around types it does not map, such as LineInTextBelow
			// and FloatOverText, which skips the whole block.
			String wrap = getWrapType(transformProperty);

			if (wrap != null) {

				// The wrap and anchorlock elements belong to the w10 namespace. The default is
				// switched before the start tag so that the tag itself is written in it.
				streamWriter.setDefaultNamespace(new XMLNamespace(
						"w10", "urn:schemas-microsoft-com:office:word"));
				// The attributes below can only be added between this start tag and
				// endAttributesOnlyTag, so all of them must be written before the tag is closed.
				streamWriter.startAttributedTag(DocxStrings.DOCXB_vml_wrap);

				streamWriter.writeAttribute(null,
						DocxStrings.DOCXB_vml_type, wrap.getBytes());
				// An around type may exist without a wrap property. In that case only the type
				// attribute is written.
				if (transformProperty.getShapeWrap() != null) {
					WrapProperty wrapProperty = transformProperty
							.getShapeWrap();

					TextWrappingSide textWrappingSide = wrapProperty
							.getTextWrappingSide();
					// Nil means no side was set, so the side attribute is left out.
					if (TextWrappingSide.Nil != textWrappingSide) {
						String side = textWrappingSide.value();
						streamWriter.writeAttribute(null,
								DocxStrings.DOCXB_vml_side, side.getBytes());
					}
					HorizontalPositionProperty positionH = wrapProperty
							.getPositionH();
					// The anchor comes from the wrap's own horizontal position. If getAnchorX has
					// no keyword for the value, it returns null and the attribute is omitted.
					if (positionH != null && positionH.getRelativeFrom() != null) {
						HorizontalRelativePositioning hPosRelative = positionH
								.getRelativeFrom().getValue();
						// Unlike in the style attribute, a Column reference is written here, as
						// "text".
						String anchorx = getAnchorX(hPosRelative);
						if (anchorx != null) {
							streamWriter.writeAttribute(
									null,
									DocxStrings.DOCXB_vml_anchorx,
									anchorx.getBytes());
						}
					}
					VerticalPositionProperty positionV = wrapProperty
							.getPositionV();
					// Vertical anchoring follows the same steps through getAnchorY, where
					// Paragraph becomes "text".
					if (positionV != null && positionV.getRelativeFrom() != null) {
						VerticalRelativePositioning vPosRelative = positionV
								.getRelativeFrom().getValue();
						String anchory = getAnchorY(vPosRelative);
						if (anchory != null) {
							streamWriter.writeAttribute(
									null,
									DocxStrings.DOCXB_vml_anchory,
									anchory.getBytes());
						}
					}
				}

				streamWriter.endAttributesOnlyTag();

				// "none" comes only from the Inline around type. The extra anchorlock element
				// follows the closed wrap element as a sibling.
				if (wrap.equals("none")) {
					streamWriter.startAttributedTag(DocxStrings.DOCXB_vml_anchorlock);
					streamWriter.endAttributesOnlyTag();
				}

				// Restores the namespace given to the constructor, so elements the caller writes
				// afterwards use it again rather than w10.
				streamWriter.setDefaultNamespace(vns);
			}
		}
	}

	/**
	 * Builds the semicolon-separated style in a fixed order: first the positioning block chosen by
	 * group status and around type, then width, height, rotation and flip. Every fragment ends
	 * with a semicolon, and the last one is removed before returning. Point values that print as
	 * "0.0pt" are left out.
	 */
	private String getStyleValue(short shapeType, TransformProperty shapeTransform,
			boolean isInGroup) {
		StringBuffer styleValues = new StringBuffer();

		String left = null;
		// Offsets are skipped entirely for shape type 20. Only a value whose type is 2 is used;
		// any other type leaves the offset null and unwritten.
		if (shapeTransform.getOffsetX() != null && (shapeType != 20)) {
			WidthProperty leftStyle = shapeTransform.getOffsetX();
			if (leftStyle.getType() == 2) {
				// Inside a group the raw value is used without a unit. Outside a group it is
				// divided by 20 and given a pt suffix, so 1440 becomes "72.0pt" and 0 becomes
				// "0.0pt", which is later suppressed.
				if (isInGroup) {
					left = String.valueOf(leftStyle.getValue());
				} else {
					left = String.valueOf(leftStyle.getValue() / 20f) + "pt";
				}
			}
		}

		String top = null;
		if (shapeTransform.getOffsetY() != null && (shapeType != 20)) {
			WidthProperty topStyle = shapeTransform.getOffsetY();
			if (topStyle.getType() == 2) {
				if (isInGroup) {
					top = String.valueOf(topStyle.getValue());
				} else {
					top = String.valueOf(topStyle.getValue() / 20f) + "pt";
				}
			}
		}

		// Shapes outside a group choose their positioning block from the around type. Shapes
		// inside a group always get position:absolute with plain left and top.
		if (!isInGroup) {

			// With no around type the shape is placed like an inline one, relative to the
			// character and line, using left and top.
			if (shapeTransform.getAroundType() == null) {

				String frontStyle = "mso-position-horizontal-relative:char;mso-position-vertical-relative:line;";
				styleValues.append(frontStyle);

				// Outside a group a zero offset prints as "0.0pt" and is left out.
				if (left != null && !left.equals("0.0pt")) {
					styleValues.append("left:" + left + ";");
				}
				if (top != null && !top.equals("0.0pt")) {
					styleValues.append("top:" + top + ";");
				}
			} else {

				// Shared by the floating cases below. Each case casts it to the subtype matching
				// its around type, so a wrap object of any other subtype would throw
				// ClassCastException.
				WrapProperty wrapProperty = shapeTransform.getShapeWrap();

				String frontStyle = null;
				switch (shapeTransform.getAroundType()
						.getValue()) {

				case Inline:
					frontStyle = "mso-position-horizontal-relative:char;mso-position-vertical-relative:line;";
					styleValues.append(frontStyle);

					if (left != null && !left.equals("0.0pt")) {
						styleValues.append("left:" + left + ";");
					}
					if (top != null && !top.equals("0.0pt")) {
						styleValues.append("top:" + top + ";");
					}
					break;
				// Each floating case starts with position:absolute and left:0. It then adds wrap
				// distances and alignment, and writes the offsets as margin-left and margin-top
				// instead of left and top.
				case Square:
					frontStyle = "position:absolute;left:0;";
					styleValues.append(frontStyle);

					if (wrapProperty != null) {
						WrapProperty.WrapSquare wrapSquare = (WrapProperty.WrapSquare) wrapProperty;
						// Square wrap writes all four distances. Each distance is cast to float,
						// given a pt suffix, and dropped when it prints as "0.0pt".
						if (wrapSquare.getWrapDistanceTop() != null) {
							String wrapDistTop = String.valueOf((float) wrapSquare
									.getWrapDistanceTop().getValue(4))
									+ "pt";
							if (!wrapDistTop.equals("0.0pt")) {
								styleValues.append("mso-wrap-distance-top:"
										+ wrapDistTop + ";");
							}
						}
						// The bottom distance follows the same convert-and-suppress rule as the
						// top distance.
						if (wrapSquare.getWrapDistanceBottom() != null) {
							String wrapDistBottom = String.valueOf((float) wrapSquare
									.getWrapDistanceBottom().getValue(4))
									+ "pt";
							if (!wrapDistBottom.equals("0.0pt")) {
								styleValues.append("mso-wrap-distance-bottom:"
										+ wrapDistBottom + ";");
							}
						}
						// The left and right distances repeat the same rule, which completes the
						// four sides only for Square.
						if (wrapSquare.getWrapDistanceLeft() != null) {
							String wrapDistLeft = String.valueOf((float) wrapSquare
									.getWrapDistanceLeft().getValue(4))
									+ "pt";
							if (!wrapDistLeft.equals("0.0pt")) {
								styleValues.append("mso-wrap-distance-left:"
										+ wrapDistLeft + ";");
							}
						}
						if (wrapSquare.getWrapDistanceRight() != null) {
							String wrapDistRight = String.valueOf((float) wrapSquare
									.getWrapDistanceRight().getValue(4))
									+ "pt";
							if (!wrapDistRight.equals("0.0pt")) {
								styleValues.append("mso-wrap-distance-right:"
										+ wrapDistRight + ";");
							}
						}
						if (wrapSquare.getPositionH() != null) {
							HorizontalPositionProperty positionH = wrapSquare
									.getPositionH();
							if (positionH.getAlign() != null) {
								HorizontalAlignment hAlign = positionH
										.getAlign().getValue();
								// Absolute alignment writes nothing, because the margins appended
								// afterwards position the shape. Any other alignment is written
								// using its enum value.
								if (HorizontalAlignment.Absolute != hAlign) {
									styleValues.append("mso-position-horizontal:"
											+ hAlign.value() + ";");
								}
							}
							if (positionH.getRelativeFrom() != null) {
								HorizontalRelativePositioning hPosRelative = positionH
										.getRelativeFrom().getValue();
								// A Column reference is not written. Other values go through
								// DocxShapeUtils.revertHorizontalRelativePositioning, and its
								// result is used as the keyword.
								if (hPosRelative != HorizontalRelativePositioning.Column) {
									styleValues.append("mso-position-horizontal-relative:"
											+ DocxShapeUtils
													.revertHorizontalRelativePositioning(hPosRelative)
											+ ";");
								}
							}
						}
						// Vertical position uses the same pattern: alignment is written unless it
						// is Absolute, and the reference unless it is Paragraph.
						if (wrapSquare.getPositionV() != null) {
							VerticalPositionProperty positionV = wrapSquare
									.getPositionV();
							if (positionV.getAlign() != null) {
								VerticalAlignment vAlign = positionV
										.getAlign().getValue();
								if (VerticalAlignment.Absolute != vAlign) {
									styleValues.append("mso-position-vertical:"
											+ vAlign.value() + ";");
								}
							}
							if (positionV.getRelativeFrom() != null) {
								VerticalRelativePositioning vPosRelative = positionV
										.getRelativeFrom().getValue();
								// A Paragraph reference is omitted. Other values are converted by
								// revertVerticalRelativePositioning.
								if (VerticalRelativePositioning.Paragraph != vPosRelative) {
									styleValues.append("mso-position-vertical-relative:"
											+ DocxShapeUtils
													.revertVerticalRelativePositioning(vPosRelative)
											+ ";");
								}
							}
						}
					}

					// Margins come after the wrap and alignment entries, so the resulting order is
					// distances, then alignment, then margins.
					if (left != null && !left.equals("0.0pt")) {
						styleValues.append("margin-left:" + left + ";");
					}
					if (top != null && !top.equals("0.0pt")) {
						styleValues.append("margin-top:" + top + ";");
					}
					break;
				// Tight wrap writes only the left and right distances; top and bottom are never
				// read for this type.
				case Tight:
					frontStyle = "position:absolute;left:0;";
					styleValues.append(frontStyle);

					if (wrapProperty != null) {
						WrapProperty.WrapTight wrapTight = (WrapProperty.WrapTight) wrapProperty;
						if (wrapTight.getWrapDistanceLeft() != null) {
							String wrapDistLeft = String.valueOf((float) wrapTight
									.getWrapDistanceLeft().getValue(4))
									+ "pt";
							if (!wrapDistLeft.equals("0.0pt")) {
								styleValues.append("mso-wrap-distance-left:"
										+ wrapDistLeft + ";");
							}
						}
						if (wrapTight.getWrapDistanceRight() != null) {
							String wrapDistRight = String.valueOf((float) wrapTight
									.getWrapDistanceRight().getValue(4))
									+ "pt";
							if (!wrapDistRight.equals("0.0pt")) {
								styleValues.append("mso-wrap-distance-right:"
										+ wrapDistRight + ";");
							}
						}
						// From here on, the alignment and reference handling is the same as in the
						// Square case.
						if (wrapTight.getPositionH() != null) {
							HorizontalPositionProperty positionH = wrapTight
									.getPositionH();
							if (positionH.getAlign() != null) {
								HorizontalAlignment hAlign = positionH
										.getAlign().getValue();
								if (HorizontalAlignment.Absolute != hAlign) {
									styleValues.append("mso-position-horizontal:"
											+ hAlign.value() + ";");
								}
							}
							if (positionH.getRelativeFrom() != null) {
								HorizontalRelativePositioning hPosRelative = positionH
										.getRelativeFrom().getValue();
								if (hPosRelative != HorizontalRelativePositioning.Column) {
									styleValues.append("mso-position-horizontal-relative:"
											+ DocxShapeUtils
													.revertHorizontalRelativePositioning(hPosRelative)
											+ ";");
								}
							}
						}
						if (wrapTight.getPositionV() != null) {
							VerticalPositionProperty positionV = wrapTight
									.getPositionV();
							if (positionV.getAlign() != null) {
								VerticalAlignment vAlign = positionV
										.getAlign().getValue();
								if (VerticalAlignment.Absolute != vAlign) {
									styleValues.append("mso-position-vertical:"
											+ vAlign.value() + ";");
								}
							}
							if (positionV.getRelativeFrom() != null) {
								VerticalRelativePositioning vPosRelative = positionV
										.getRelativeFrom().getValue();
								if (VerticalRelativePositioning.Paragraph != vPosRelative) {
									styleValues.append("mso-position-vertical-relative:"
											+ DocxShapeUtils
													.revertVerticalRelativePositioning(vPosRelative)
											+ ";");
								}
							}
						}
					}

					if (left != null && !left.equals("0.0pt")) {
						styleValues.append("margin-left:" + left + ";");
					}
					if (top != null && !top.equals("0.0pt")) {
						styleValues.append("margin-top:" + top + ";");
					}
					break;
				// Through follows the Tight rules: left and right distances only, then alignment
				// and margins.
				case Through:
					frontStyle = "position:absolute;left:0;";
					styleValues.append(frontStyle);

					if (wrapProperty != null) {
						WrapProperty.WrapThrough wrapThrough = (WrapProperty.WrapThrough) wrapProperty;
						if (wrapThrough.getWrapDistanceLeft() != null) {
							String wrapDistLeft = String.valueOf((float) wrapThrough
									.getWrapDistanceLeft().getValue(4))
									+ "pt";
							if (!wrapDistLeft.equals("0.0pt")) {
								styleValues.append("mso-wrap-distance-left:"
										+ wrapDistLeft + ";");
							}
						}
						if (wrapThrough.getWrapDistanceRight() != null) {
							String wrapDistRight = String.valueOf((float) wrapThrough
									.getWrapDistanceRight().getValue(4))
									+ "pt";
							if (!wrapDistRight.equals("0.0pt")) {
								styleValues.append("mso-wrap-distance-right:"
										+ wrapDistRight + ";");
							}
						}
						if (wrapThrough.getPositionH() != null) {
							HorizontalPositionProperty positionH = wrapThrough
									.getPositionH();
							if (positionH.getAlign() != null) {
								HorizontalAlignment hAlign = positionH
										.getAlign().getValue();
								if (HorizontalAlignment.Absolute != hAlign) {
									styleValues.append("mso-position-horizontal:"
											+ hAlign.value() + ";");
								}
							}
							if (positionH.getRelativeFrom() != null) {
								HorizontalRelativePositioning hPosRelative = positionH
										.getRelativeFrom().getValue();
								if (hPosRelative != HorizontalRelativePositioning.Column) {
									styleValues.append("mso-position-horizontal-relative:"
											+ DocxShapeUtils
													.revertHorizontalRelativePositioning(hPosRelative)
											+ ";");
								}
							}
						}
						if (wrapThrough.getPositionV() != null) {
							VerticalPositionProperty positionV = wrapThrough
									.getPositionV();
							if (positionV.getAlign() != null) {
								VerticalAlignment vAlign = positionV
										.getAlign().getValue();
								if (VerticalAlignment.Absolute != vAlign) {
									styleValues.append("mso-position-vertical:"
											+ vAlign.value() + ";");
								}
							}
							if (positionV.getRelativeFrom() != null) {
								VerticalRelativePositioning vPosRelative = positionV
										.getRelativeFrom().getValue();
								if (VerticalRelativePositioning.Paragraph != vPosRelative) {
									styleValues.append("mso-position-vertical-relative:"
											+ DocxShapeUtils
													.revertVerticalRelativePositioning(vPosRelative)
											+ ";");
								}
							}
						}
					}

					if (left != null && !left.equals("0.0pt")) {
						styleValues.append("margin-left:" + left + ";");
					}
					if (top != null && !top.equals("0.0pt")) {
						styleValues.append("margin-top:" + top + ";");
					}
					break;
				// TopAndBottom writes only the top and bottom distances, the opposite pair to
				// Tight and Through.
				case TopAndBottom:
					frontStyle = "position:absolute;left:0;";
					styleValues.append(frontStyle);

					if (wrapProperty != null) {
						WrapProperty.WrapTopAndBottom wrapTopAndBottom = (WrapProperty.WrapTopAndBottom) wrapProperty;
						if (wrapTopAndBottom.getWrapDistanceTop() != null) {
							String wrapDistTop = String.valueOf((float) wrapTopAndBottom
									.getWrapDistanceTop().getValue(4))
									+ "pt";
							if (!wrapDistTop.equals("0.0pt")) {
								styleValues.append("mso-wrap-distance-top:"
										+ wrapDistTop + ";");
							}
						}
						if (wrapTopAndBottom.getWrapDistanceBottom() != null) {
							String wrapDistBottom = String
									.valueOf((float) wrapTopAndBottom
											.getWrapDistanceBottom().getValue(4))
									+ "pt";
							if (!wrapDistBottom.equals("0.0pt")) {
								styleValues.append("mso-wrap-distance-bottom:"
										+ wrapDistBottom + ";");
							}
						}

						if (wrapTopAndBottom.getPositionH() != null) {
							HorizontalPositionProperty positionH = wrapTopAndBottom
									.getPositionH();
							if (positionH.getAlign() != null) {
								HorizontalAlignment hAlign = positionH
										.getAlign().getValue();
								if (HorizontalAlignment.Absolute != hAlign) {
									styleValues.append("mso-position-horizontal:"
											+ hAlign.value() + ";");
								}
							}
							if (positionH.getRelativeFrom() != null) {
								HorizontalRelativePositioning hPosRelative = positionH
										.getRelativeFrom().getValue();
								if (hPosRelative != HorizontalRelativePositioning.Column) {
									styleValues.append("mso-position-horizontal-relative:"
											+ DocxShapeUtils
													.revertHorizontalRelativePositioning(hPosRelative)
											+ ";");
								}
							}
						}
						if (wrapTopAndBottom.getPositionV() != null) {
							VerticalPositionProperty positionV = wrapTopAndBottom
									.getPositionV();
							if (positionV.getAlign() != null) {
								VerticalAlignment vAlign = positionV
										.getAlign().getValue();
								if (VerticalAlignment.Absolute != vAlign) {
									styleValues.append("mso-position-vertical:"
											+ vAlign.value() + ";");
								}
							}
							if (positionV.getRelativeFrom() != null) {
								VerticalRelativePositioning vPosRelative = positionV
										.getRelativeFrom().getValue();
								if (VerticalRelativePositioning.Paragraph != vPosRelative) {
									styleValues.append("mso-position-vertical-relative:"
											+ DocxShapeUtils
													.revertVerticalRelativePositioning(vPosRelative)
											+ ";");
								}
							}
						}
					}

					if (left != null && !left.equals("0.0pt")) {
						styleValues.append("margin-left:" + left + ";");
					}
					if (top != null && !top.equals("0.0pt")) {
						styleValues.append("margin-top:" + top + ";");
					}
					break;
				// This placement has no wrap distances. Its leading fragment carries a negative
				// z-index, and otherwise only alignment and margins are added.
				case LineInTextBelow:
					frontStyle = "position:absolute;left:0;z-index:-251653120;";
					styleValues.append(frontStyle);

					if (wrapProperty != null) {
						WrapProperty.WrapLineInTextBelow wrapLineInTextBelow = (WrapProperty.WrapLineInTextBelow) wrapProperty;

						if (wrapLineInTextBelow.getPositionH() != null) {
							HorizontalPositionProperty positionH = wrapLineInTextBelow
									.getPositionH();
							if (positionH.getAlign() != null) {
								HorizontalAlignment hAlign = positionH
										.getAlign().getValue();
								if (HorizontalAlignment.Absolute != hAlign) {
									styleValues.append("mso-position-horizontal:"
											+ hAlign.value() + ";");
								}
							}
							if (positionH.getRelativeFrom() != null) {
								HorizontalRelativePositioning hPosRelative = positionH
										.getRelativeFrom().getValue();
								if (hPosRelative != HorizontalRelativePositioning.Column) {
									styleValues.append("mso-position-horizontal-relative:"
											+ DocxShapeUtils
													.revertHorizontalRelativePositioning(hPosRelative)
											+ ";");
								}
							}
						}
						if (wrapLineInTextBelow.getPositionV() != null) {
							VerticalPositionProperty positionV = wrapLineInTextBelow
									.getPositionV();
							if (positionV.getAlign() != null) {
								VerticalAlignment vAlign = positionV
										.getAlign().getValue();
								if (VerticalAlignment.Absolute != vAlign) {
									styleValues.append("mso-position-vertical:"
											+ vAlign.value() + ";");
								}
							}
							if (positionV.getRelativeFrom() != null) {
								VerticalRelativePositioning vPosRelative = positionV
										.getRelativeFrom().getValue();
								if (VerticalRelativePositioning.Paragraph != vPosRelative) {
									styleValues.append("mso-position-vertical-relative:"
											+ DocxShapeUtils
													.revertVerticalRelativePositioning(vPosRelative)
											+ ";");
								}
							}
						}
					}

					if (left != null && !left.equals("0.0pt")) {
						styleValues.append("margin-left:" + left + ";");
					}
					if (top != null && !top.equals("0.0pt")) {
						styleValues.append("margin-top:" + top + ";");
					}
					break;
				// This case mirrors LineInTextBelow, except that the leading fragment carries a
				// positive z-index.
				case FloatOverText:
					frontStyle = "position:absolute;left:0;z-index:251664384;";
					styleValues.append(frontStyle);

					if (wrapProperty != null) {
						WrapProperty.WrapFloatOverText wrapFloatOverText = (WrapProperty.WrapFloatOverText) wrapProperty;
						if (wrapFloatOverText.getPositionH() != null) {
							HorizontalPositionProperty positionH = wrapFloatOverText
									.getPositionH();
							if (positionH.getAlign() != null) {
								HorizontalAlignment hAlign = positionH
										.getAlign().getValue();
								if (HorizontalAlignment.Absolute != hAlign) {
									styleValues.append("mso-position-horizontal:"
											+ hAlign.value() + ";");
								}
							}
							if (positionH.getRelativeFrom() != null) {
								HorizontalRelativePositioning hPosRelative = positionH
										.getRelativeFrom().getValue();
								if (hPosRelative != HorizontalRelativePositioning.Column) {
									styleValues.append("mso-position-horizontal-relative:"
											+ DocxShapeUtils
													.revertHorizontalRelativePositioning(hPosRelative)
											+ ";");
								}
							}
						}
						if (wrapFloatOverText.getPositionV() != null) {
							VerticalPositionProperty positionV = wrapFloatOverText
									.getPositionV();
							if (positionV.getAlign() != null) {
								VerticalAlignment vAlign = positionV
										.getAlign().getValue();
								if (VerticalAlignment.Absolute != vAlign) {
									styleValues.append("mso-position-vertical:"
											+ vAlign.value() + ";");
								}
							}
							if (positionV.getRelativeFrom() != null) {
								VerticalRelativePositioning vPosRelative = positionV
										.getRelativeFrom().getValue();
								if (VerticalRelativePositioning.Paragraph != vPosRelative) {
									styleValues.append("mso-position-vertical-relative:"
											+ DocxShapeUtils
													.revertVerticalRelativePositioning(vPosRelative)
											+ ";");
								}
							}
						}
					}
					if (left != null && !left.equals("0.0pt")) {
						styleValues.append("margin-left:" + left + ";");
					}
					if (top != null && !top.equals("0.0pt")) {
						styleValues.append("margin-top:" + top + ";");
					}
					break;
				// Any other around type falls back to the same character-and-line style used when
				// no around type is set.
				default:
					frontStyle = "mso-position-horizontal-relative:char;mso-position-vertical-relative:line;";
					styleValues.append(frontStyle);

					if (left != null && !left.equals("0.0pt")) {
						styleValues.append("left:" + left + ";");
					}
					if (top != null && !top.equals("0.0pt")) {
						styleValues.append("top:" + top + ";");
					}
				}

			}
		} else {
			// Group children get absolute placement with unitless left and top. These values have
			// no pt suffix, so the "0.0pt" check never matches them and a zero offset is still
			// written.
			String frontStyle = "position:absolute;";
			styleValues.append(frontStyle);

			if (left != null && !left.equals("0.0pt")) {
				styleValues.append("left:" + left + ";");
			}
			if (top != null && !top.equals("0.0pt")) {
				styleValues.append("top:" + top + ";");
			}
		}

		String width = null;
		// Width and height follow the offset rules: skipped for shape type 20, used only when
		// their type is 2, raw inside a group, and divided by 20 with a pt suffix outside.
		if (shapeTransform.getWidth() != null && (shapeType != 20)) {
			WidthProperty widthStyle = shapeTransform.getWidth();

			if (widthStyle.getType() == 2) {
				if (widthStyle.getType() == 2) {
					if (isInGroup) {
						width = String.valueOf(widthStyle.getValue());
					} else {
						width = String.valueOf(widthStyle.getValue() / 20f)
								+ "pt";
					}
				}
			}
		}

		String height = null;
		if (shapeTransform.getHeight() != null && (shapeType != 20)) {
			WidthProperty heightStyle = shapeTransform.getHeight();

			if (heightStyle.getType() == 2) {
				if (heightStyle.getType() == 2) {
					if (isInGroup) {
						height = String.valueOf(heightStyle.getValue());
					} else {
						height = String
								.valueOf(heightStyle.getValue() / 20f) + "pt";
					}
				}
			}
		}

		// Flip becomes "x", "y" or "x y" from the two flip flags. With neither flag set it stays
		// null and no flip entry is written. flipH and flipV are also used by the rotation step
		// below.
		String flip = null;
		boolean flipH = false;
		boolean flipV = false;
		if (shapeTransform.getHorizontalFlip().getBooleanValue()
				&& !shapeTransform.getVerticalFlip().getBooleanValue()) {
			flip = "x";
			flipH = true;
			flipV = false;
		} else if (!shapeTransform.getHorizontalFlip().getBooleanValue()
				&& shapeTransform.getVerticalFlip().getBooleanValue()) {
			flip = "y";
			flipH = false;
			flipV = true;
		} else if (shapeTransform.getHorizontalFlip().getBooleanValue()
				&& shapeTransform.getVerticalFlip().getBooleanValue()) {
			flip = "x y";
			flipH = true;
			flipV = true;
		}

		String rotation = null;
		// With no rotation value, rotation stays null and no rotation entry is written.
		if (shapeTransform.getRotation() != null) {
			// Integer division by 60000 keeps only whole degrees and drops any fraction: 5400000
			// becomes 90 and 2700000 becomes 45.
			int rotationStyle = shapeTransform.getRotation().getValue() / 60000;

			// a flip in a single direction reverses the rotation
			if (flipH && !flipV) {
				// With one flip, 30 becomes 330. Flipping both ways, or not at all, leaves the
				// angle unchanged.
				rotationStyle = 360 - rotationStyle;
			} else if (!flipH && flipV) {
				rotationStyle = 360 - rotationStyle;
			}
			// Angles that are not multiples of 90 are written as degrees times 65536 with an fd
			// suffix, so 45 becomes "2949120fd". Multiples of 90 are written as plain degrees, and
			// 0 writes no rotation.
			if (rotationStyle % 90 != 0) {
				rotation = String.valueOf(rotationStyle * (1 << 16)) + "fd";
			} else {
				if (rotationStyle != 0) {
					rotation = String.valueOf(rotationStyle);
				}
			}
		}

		// Size, rotation and flip come after the positioning block. Each is appended only when
		// present and not zero.
		if (width != null && !width.equals("0.0pt")) {
			styleValues.append("width:" + width + ";");
		}
		if (height != null && !height.equals("0.0pt")) {
			styleValues.append("height:" + height + ";");
		}
		if (rotation != null && !rotation.equals("0fd")) {
			styleValues.append("rotation:" + rotation + ";");
		}
		if (flip != null) {
			styleValues.append("flip:" + flip + ";");
		}
		// Every fragment ends in a semicolon and the positioning block always adds at least one.
		// Removing the last character therefore strips the trailing semicolon and cannot fail on
		// an empty string.
		String style = styleValues.toString();
		return style.substring(0, style.length() - 1);
	}

	/**
	 * Maps the around type to the VML wrap keyword. Inline gives "none", which writeContent treats
	 * as needing an anchorlock element. LineInTextBelow, FloatOverText and any other unlisted type
	 * return null, so no wrap element is written for them.
	 */
	private String getWrapType(TransformProperty transform) {
		String wrapValue = null;
		switch (transform.getAroundType().getValue()) {

		case Inline:
			wrapValue = "none";
			break;

		case Square:
			wrapValue = "square";
			break;

		case Tight:
			wrapValue = "tight";
			break;

		case Through:
			wrapValue = "through";
			break;
		case TopAndBottom:
			wrapValue = "topAndBottom";
			break;
		default:
			break;
		}
		return wrapValue;
	}

	/**
	 * Maps the horizontal reference to an anchorx keyword. LeftMargin shares "margin" with Margin,
	 * and RightMargin shares "page" with Page. Column becomes "text" and Character becomes "char".
	 * Anything else returns null, which leaves the attribute out.
	 */
	public String getAnchorX(HorizontalRelativePositioning hPosRelative) {
		String anchorx = null;
		switch (hPosRelative) {
		case Margin:
			anchorx = "margin";
			break;

		case Page:
			anchorx = "page";
			break;

		case Column:
			anchorx = "text";
			break;

		case Character:
			anchorx = "char";
			break;

		case LeftMargin:
			anchorx = "margin";
			break;

		case RightMargin:
			anchorx = "page";
			break;

		default:
			break;
		}
		return anchorx;
	}

	/**
	 * Vertical counterpart of getAnchorX. TopMargin joins Margin as "margin" and BottomMargin
	 * joins Page as "page". Paragraph becomes "text" and Line becomes "line". Other values return
	 * null, so the anchory attribute is omitted.
	 */
	public String getAnchorY(VerticalRelativePositioning vPosRelative) {
		String anchory = null;
		switch (vPosRelative) {
		case Margin:
			anchory = "margin";
			break;

		case Page:
			anchory = "page";
			break;

		case Paragraph:
			anchory = "text";
			break;

		case Line:
			anchory = "line";
			break;

		case TopMargin:
			anchory = "margin";
			break;

		case BottomMargin:
			anchory = "page";
			break;

		default:
			break;
		}
		return anchory;
	}
}
