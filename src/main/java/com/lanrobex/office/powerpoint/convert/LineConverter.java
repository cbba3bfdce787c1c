/*
 * Maps DrawingML LineProperties into a LineStyle keyed by numbers 1801 to 1814, writing only the
 * keys whose source attribute is present. String attributes are matched against fixed token sets
 * in if-else chains. Most chains fall back to a default for unknown tokens, while the arrow-end
 * helpers return null. Where the source can hold alternatives, such as fill kinds, dash kinds or
 * join kinds, the first present one in a fixed order wins and the rest are ignored.
 */
package com.lanrobex.office.powerpoint.convert;

import com.lanrobex.office.powerpoint.drawingml.LineProperties;
import com.lanrobex.office.powerpoint.style.BaseProperty;
import com.lanrobex.office.powerpoint.style.Color2;
import com.lanrobex.office.powerpoint.style.CustomDash;
import com.lanrobex.office.powerpoint.style.DashStyle;
import com.lanrobex.office.powerpoint.style.EnumValue;
import com.lanrobex.office.powerpoint.style.GradientOffset;
import com.lanrobex.office.powerpoint.style.LineStyle;
import com.lanrobex.office.powerpoint.style.NoLine;
import com.lanrobex.office.powerpoint.style.PictureFill;
import com.lanrobex.office.powerpoint.style.SolidFill;
import com.lanrobex.office.powerpoint.style.Width;
import com.lanrobex.office.powerpoint.styles.values.ArrowHeadType;
import com.lanrobex.office.powerpoint.styles.values.ArrowLength;
import com.lanrobex.office.powerpoint.styles.values.ArrowWidth;
import com.lanrobex.office.powerpoint.styles.values.CompoundLineType;
import com.lanrobex.office.powerpoint.styles.values.LineCapStyle;
import com.lanrobex.office.powerpoint.styles.values.LineJoinStyle;
import com.lanrobex.office.powerpoint.styles.values.PatternFill;
import com.lanrobex.office.powerpoint.styles.values.TextInsetMode;

/**
 * Class to take the DrawingML formatting from LineProperties and convert it to
 * a intermediate model for output property generation
 */
public final class LineConverter {
	/**
	 * Each call builds and returns a new LineStyle; line must be non-null because its fields are
	 * read directly.
	 */
	public static LineStyle convertLine(LineProperties line) {
		LineStyle result = new LineStyle();
		// A width of 0 is treated as unset, so no 1801 key is written for it.
		if (line.width != 0) {
			result.put(1801, Width.of(2, line.width));
		}
		if (line.cap != null) {
			String cap = line.cap;
			// Unknown cap tokens fall back to Square, the same result as sq.
			LineCapStyle capStyle = LineCapStyle.Square;
			if ("flat".equals(cap)) {
				capStyle = LineCapStyle.Flat;
			} else if ("rnd".equals(cap)) {
				capStyle = LineCapStyle.Round;
			} else if ("sq".equals(cap)) {
				capStyle = LineCapStyle.Square;
			}
			result.put(1813, EnumValue.of(capStyle));
		}
		if (line.compound != null) {
			String compound = line.compound;
			// Unrecognized compound tokens yield SINGLE_LINE, and tri maps to the thin-thick-thin
			// type.
			CompoundLineType compoundType = CompoundLineType.SINGLE_LINE;
			if ("dbl".equals(compound)) {
				compoundType = CompoundLineType.DOUBLE_LINES;
			} else if ("sng".equals(compound)) {
				compoundType = CompoundLineType.SINGLE_LINE;
			} else if ("thickThin".equals(compound)) {
				compoundType = CompoundLineType.THICK_THIN_LINES;
			} else if ("thinThick".equals(compound)) {
				compoundType = CompoundLineType.THIN_THICK_LINES;
			} else if ("tri".equals(compound)) {
				compoundType = CompoundLineType.THIN_THICK_THIN_LINES;
			}
			result.put(1802, EnumValue.of(compoundType));
		}
		if (line.alignment != null) {
			String alignment = line.alignment;
			// Only in selects INSET; ctr and any other token give CENTER.
			TextInsetMode insetMode = TextInsetMode.CENTER;
			if ("ctr".equals(alignment)) {
				insetMode = TextInsetMode.CENTER;
			} else if ("in".equals(alignment)) {
				insetMode = TextInsetMode.INSET;
			}
			result.put(1814, EnumValue.of(insetMode));
		}
		new GradientConverter();
		// Fill precedence is noFill, then solidFill, gradFill and pattFill. A gradFill with
		// neither lin nor path leaves fill null, so 1804 is not written.
		BaseProperty fill = null;
		if (line.noFill != null) {
			fill = NoLine.getInstance();
		} else if (line.solidFill != null) {
			fill = new SolidFill(ColorConverter.convert(line.solidFill));
		} else if (line.gradFill != null) {
			if (line.gradFill.lin != null) {
				fill = GradientConverter.convertLinearGradient(line.gradFill);
			} else if (line.gradFill.path != null) {
				fill = GradientConverter.convertPathGradient(line.gradFill);
			}
		} else if (line.pattFill != null) {
			// Pct5 is the pattern used when prst is missing.
			PatternFill pattern = PatternFill.Pct5;
			if (line.pattFill.prst != null) {
				pattern = EnumConverter.patternType(line.pattFill.prst);
			}
			Color2 fgColor = ColorConverter.convert(line.pattFill.fgClr);
			Color2 bgColor = ColorConverter.convert(line.pattFill.bgClr);
			// PictureFill takes the background color before the foreground color.
			fill = new PictureFill(pattern, bgColor, fgColor);
		}
		if (fill != null) {
			result.put(1804, fill);
		}
		// A preset dash wins over a custom dash even when its value is null, in which case 1803
		// stays unset. Unknown preset tokens become SOLID.
		if (line.prstDash != null) {
			if (line.prstDash.value != null) {
				String prstDash = line.prstDash.value;
				DashStyle dash;
				if ("dash".equals(prstDash)) {
					dash = DashStyle.DASH;
				} else if ("dashDot".equals(prstDash)) {
					dash = DashStyle.DASH_DOT;
				} else if ("dot".equals(prstDash)) {
					dash = DashStyle.DOT;
				} else if ("lgDash".equals(prstDash)) {
					dash = DashStyle.LG_DASH;
				} else if ("lgDashDot".equals(prstDash)) {
					dash = DashStyle.LG_DASH_DOT;
				} else if ("lgDashDotDot".equals(prstDash)) {
					dash = DashStyle.LG_DASH_DOT_DOT;
				} else if ("solid".equals(prstDash)) {
					dash = DashStyle.SOLID;
				} else if ("sysDash".equals(prstDash)) {
					dash = DashStyle.SYS_DASH;
				} else if ("sysDashDot".equals(prstDash)) {
					dash = DashStyle.SYS_DASH_DOT;
				} else if ("sysDashDotDot".equals(prstDash)) {
					dash = DashStyle.SYS_DASH_DOT_DOT;
				} else if ("sysDot".equals(prstDash)) {
					dash = DashStyle.SYS_DOT;
				} else {
					dash = DashStyle.SOLID;
				}
				result.put(1803, dash);
			}
		} else if (line.custDash != null) {
			CustomDash customDash = new CustomDash(null);
			result.put(1803, customDash);
		}
		// round beats bevel, which beats miter. A miter writes its limit under 1812 and leaves the
		// join key 1811 unset.
		if (line.round != null) {
			result.put(1811, EnumValue.of(LineJoinStyle.Round));
		} else if (line.bevel != null) {
			result.put(1811, EnumValue.of(LineJoinStyle.Bevel));
		} else if (line.miter != null) {
			result.put(1812, GradientOffset.of(line.miter.limit));
		}
		// The head end fills 1805 to 1807 and the tail end 1808 to 1810 in the same pattern. Type
		// goes to 1805 or 1808. Length is parsed by parseArrowWidth into 1807 or 1810. Width is
		// parsed by parseArrowLength into 1806 or 1809.
		if (line.headEnd != null) {
			if (line.headEnd.type != null) {
				result.put(1805,
						EnumValue.of(parseArrowType(line.headEnd.type)));
			}
			if (line.headEnd.length != null) {
				result.put(1807,
						EnumValue.of(parseArrowWidth(line.headEnd.length)));
			}
			if (line.headEnd.width != null) {
				result.put(1806,
						EnumValue.of(parseArrowLength(line.headEnd.width)));
			}
		}
		if (line.tailEnd != null) {
			if (line.tailEnd.type != null) {
				result.put(1808,
						EnumValue.of(parseArrowType(line.tailEnd.type)));
			}
			if (line.tailEnd.length != null) {
				result.put(1810,
						EnumValue.of(parseArrowWidth(line.tailEnd.length)));
			}
			if (line.tailEnd.width != null) {
				result.put(1809,
						EnumValue.of(parseArrowLength(line.tailEnd.width)));
			}
		}
		return result;
	}

	/**
	 * Returns null for any token outside the six listed, including null input.
	 */
	private static ArrowHeadType parseArrowType(String value) {
		ArrowHeadType type = null;
		if ("arrow".equals(value)) {
			type = ArrowHeadType.ARROW;
		} else if ("diamond".equals(value)) {
			type = ArrowHeadType.DIAMOND;
		} else if ("none".equals(value)) {
			type = ArrowHeadType.NONE;
		} else if ("oval".equals(value)) {
			type = ArrowHeadType.OVAL;
		} else if ("stealth".equals(value)) {
			type = ArrowHeadType.STEALTH;
		} else if ("triangle".equals(value)) {
			type = ArrowHeadType.TRIANGLE;
		}
		return type;
	}

	/**
	 * Maps lg, med and sm to ArrowLength values; anything else gives null.
	 */
	private static ArrowLength parseArrowWidth(String value) {
		ArrowLength length = null;
		if ("lg".equals(value)) {
			length = ArrowLength.Large;
		} else if ("med".equals(value)) {
			length = ArrowLength.Medium;
		} else if ("sm".equals(value)) {
			length = ArrowLength.Small;
		}
		return length;
	}

	/**
	 * Maps lg, med and sm to ArrowWidth values; anything else gives null.
	 */
	private static ArrowWidth parseArrowLength(String value) {
		ArrowWidth width = null;
		if ("lg".equals(value)) {
			width = ArrowWidth.Large;
		} else if ("med".equals(value)) {
			width = ArrowWidth.Medium;
		} else if ("sm".equals(value)) {
			width = ArrowWidth.Small;
		}
		return width;
	}
}
