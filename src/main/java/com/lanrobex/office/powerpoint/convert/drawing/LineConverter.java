/*
 * Translates a parsed DrawingML line element into a LineProperties bag in a single pass. Each
 * present attribute or child is mapped to an enum, width, fill or dash value and stored under its
 * own numeric property key, and absent ones leave their key unset. String tokens go through
 * if-chains in which an unknown token falls back to a default. The three private helpers map
 * arrowhead type, width and length tokens for both the head and tail ends. Fill and color objects
 * are built by FillConverter and ColorConverter.
 */
package com.lanrobex.office.powerpoint.convert.drawing;

import com.lanrobex.office.powerpoint.model.ooxml.drawingml.LineElement;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.CustomDash;
import com.lanrobex.office.powerpoint.properties.DashStyle;
import com.lanrobex.office.powerpoint.properties.EnumValue;
import com.lanrobex.office.powerpoint.properties.Fill;
import com.lanrobex.office.powerpoint.properties.FillStopValue;
import com.lanrobex.office.powerpoint.drawingml.model.LineProperties;
import com.lanrobex.office.powerpoint.properties.NoFill;
import com.lanrobex.office.powerpoint.properties.PatternFill;
import com.lanrobex.office.powerpoint.properties.SolidFill;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.lanrobex.office.powerpoint.properties.enums.CompoundLine;
import com.lanrobex.office.powerpoint.properties.enums.LineCap;
import com.lanrobex.office.powerpoint.properties.enums.LineEndLength;
import com.lanrobex.office.powerpoint.properties.enums.LineEndType;
import com.lanrobex.office.powerpoint.properties.enums.LineEndWidth;
import com.lanrobex.office.powerpoint.properties.enums.LineJoin;
import com.lanrobex.office.powerpoint.properties.enums.PatternType;
import com.lanrobex.office.powerpoint.properties.enums.PenAlignment;

public final class LineConverter {

    /**
     * Builds a new LineProperties from the element's fields, setting each key at most once per
     * call.
     */
    public static LineProperties convert(LineElement line) {
        LineProperties lineEnds = new LineProperties();
        // A width of zero counts as absent, so no width is stored; a width of 12700 is stored as
        // an EMU width of 12700.
        if (line.width != 0) {
            int width = line.width;
            lineEnds.setProperty(1801, WidthValue.of(WidthValue.EMUS, width));
        }
        if (line.cap != null) {
            String v = line.cap;
            // Any token other than flat, rnd or sq keeps the Square default, so the property is
            // still set whenever cap is non-null.
            LineCap val = LineCap.Square;
            if ("flat".equals(v)) {
                val = LineCap.Flat;
            } else if ("rnd".equals(v)) {
                val = LineCap.Round;
            } else if ("sq".equals(v)) {
                val = LineCap.Square;
            }
            lineEnds.setProperty(1813, EnumValue.of(val));
        }
        if (line.compound != null) {
            String v = line.compound;
            // Unknown compound tokens fall back to a single line.
            CompoundLine val = CompoundLine.SINGLE_LINE;
            if ("dbl".equals(v)) {
                val = CompoundLine.DOUBLE_LINES;
            } else if ("sng".equals(v)) {
                val = CompoundLine.SINGLE_LINE;
            } else if ("thickThin".equals(v)) {
                val = CompoundLine.THICK_THIN_LINES;
            } else if ("thinThick".equals(v)) {
                val = CompoundLine.THIN_THICK_LINES;
            } else if ("tri".equals(v)) {
                val = CompoundLine.THIN_THICK_THIN_LINES;
            }
            lineEnds.setProperty(1802, EnumValue.of(val));
        }
        if (line.alignment != null) {
            String v = line.alignment;
            // Only "in" changes the alignment; every other token, including "ctr", yields CENTER.
            PenAlignment val = PenAlignment.CENTER;
            if ("ctr".equals(v)) {
                val = PenAlignment.CENTER;
            } else if ("in".equals(v)) {
                val = PenAlignment.INSET;
            }
            lineEnds.setProperty(1814, EnumValue.of(val));
        }
        Fill fill = null;
        new FillConverter();
        // Fill kinds are checked in order: no fill, solid, gradient, pattern. Only the first
        // present child is used.
        if (line.noFill != null) {
            fill = NoFill.getInstance();
        } else if (line.solidFill != null) {
            // When resolveIndex returns -1, the solid fill is built from its color alone. Any
            // other result is attached as a FillStopValue beside the color.
            final int presetType = FillConverter.resolveIndex(line.solidFill);
            if (presetType != -1) {
                fill = new SolidFill(ColorConverter.toColor(line.solidFill),
                        FillStopValue.of(presetType));
            } else {
                fill = new SolidFill(ColorConverter.toColor(line.solidFill));
            }
        } else if (line.gradientFill != null) {
            // A gradient with neither a linear nor a path part leaves fill null, so no fill
            // property is stored.
            if (line.gradientFill.linear != null) {
                fill = FillConverter.createLinearGradient(line.gradientFill);
            } else if (line.gradientFill.path != null) {
                fill = FillConverter.createPathGradient(line.gradientFill);
            }
        } else if (line.patternFill != null) {
            // Pct5 is used when no preset is given. The PatternFill constructor receives the
            // background color before the foreground.
            PatternType patternType = PatternType.Pct5;
            if (line.patternFill.preset != null) {
                patternType = ValueParsers.parsePatternType(line.patternFill.preset);
            }
            ColorValue foreground = ColorConverter.toColor(line.patternFill.foreground);
            ColorValue background = ColorConverter.toColor(line.patternFill.background);
            fill = new PatternFill(patternType, background,
                    foreground);
        }
        if (fill != null) {
            lineEnds.setProperty(1804, fill);
        }
        // A preset dash element with a null value stores nothing, and because of the else-if, a
        // custom dash is then not examined either.
        if (line.presetDash != null) {
            if (line.presetDash.value != null) {
                String v = line.presetDash.value;
                // Unknown dash tokens fall back to SOLID, and the DashStyle itself is stored
                // rather than an EnumValue wrapper.
                DashStyle val = DashStyle.SOLID;
                if ("dash".equals(v)) {
                    val = DashStyle.DASH;
                } else if ("dashDot".equals(v)) {
                    val = DashStyle.DASH_DOT;
                } else if ("dot".equals(v)) {
                    val = DashStyle.DOT;
                } else if ("lgDash".equals(v)) {
                    val = DashStyle.LARGE_DASH;
                } else if ("lgDashDot".equals(v)) {
                    val = DashStyle.LARGE_DASH_DOT;
                } else if ("lgDashDotDot".equals(v)) {
                    val = DashStyle.LARGE_DASH_DOT_DOT;
                } else if ("solid".equals(v)) {
                    val = DashStyle.SOLID;
                } else if ("sysDash".equals(v)) {
                    val = DashStyle.SYSTEM_DASH;
                } else if ("sysDashDot".equals(v)) {
                    val = DashStyle.SYSTEM_DASH_DOT;
                } else if ("sysDashDotDot".equals(v)) {
                    val = DashStyle.SYSTEM_DASH_DOT_DOT;
                } else if ("sysDot".equals(v)) {
                    val = DashStyle.SYSTEM_DOT;
                }
                lineEnds.setProperty(1803, val);
            }
        } else if (line.customDash != null) {
            lineEnds.setProperty(1803, new CustomDash(null));
        }
        // Round takes precedence over bevel, and bevel over miter. A miter join stores only its
        // limit, under a separate key, and sets no join type.
        if (line.roundJoin != null) {
            lineEnds.setProperty(1811, EnumValue.of(LineJoin.Round));
        } else if (line.bevelJoin != null) {
            lineEnds.setProperty(1811, EnumValue.of(LineJoin.Bevel));
        } else if (line.miterJoin != null) {
            final int joinLimit = line.miterJoin.limit;
            lineEnds.setProperty(1812, FillStopValue.of(joinLimit));
        }
        // Type, width and length are each optional and stored independently, so a head end with
        // only a width sets just that one key.
        if (line.headEnd != null) {
            if (line.headEnd.type != null) {
                final String str = line.headEnd.type;
                lineEnds.setProperty(1805,
                        EnumValue.of(parseEndType(str)));
            }
            if (line.headEnd.width != null) {
                lineEnds.setProperty(1807,
                        EnumValue.of(parseEndWidth(line.headEnd.width)));
            }
            if (line.headEnd.length != null) {
                lineEnds.setProperty(1806,
                        EnumValue.of(parseEndLength(line.headEnd.length)));
            }
        }
        // Tail ends follow the same handling as head ends, using their own three keys.
        if (line.tailEnd != null) {
            if (line.tailEnd.type != null) {
                lineEnds.setProperty(1808,
                        EnumValue.of(parseEndType(line.tailEnd.type)));
            }
            if (line.tailEnd.width != null) {
                lineEnds.setProperty(1810,
                        EnumValue.of(parseEndWidth(line.tailEnd.width)));
            }
            if (line.tailEnd.length != null) {
                lineEnds.setProperty(1809,
                        EnumValue.of(parseEndLength(line.tailEnd.length)));
            }
        }
        return lineEnds;
    }

    /**
     * Returns null for a token that matches none of the six names, and EnumValue.of then receives
     * that null.
     */
    private static LineEndType parseEndType(String str) {
        LineEndType val = null;
        if ("arrow".equals(str)) {
            val = LineEndType.ARROW;
        } else {
            if ("diamond".equals(str)) {
                return LineEndType.DIAMOND;
            }
            if ("none".equals(str)) {
                return LineEndType.NONE;
            }
            if ("oval".equals(str)) {
                return LineEndType.OVAL;
            }
            if ("stealth".equals(str)) {
                return LineEndType.STEALTH;
            }
            if ("triangle".equals(str)) {
                return LineEndType.TRIANGLE;
            }
        }
        return val;
    }

    /**
     * Maps lg, med and sm; any other token gives null.
     */
    private static LineEndWidth parseEndWidth(String str) {
        LineEndWidth val = null;
        if ("lg".equals(str)) {
            val = LineEndWidth.Large;
        } else {
            if ("med".equals(str)) {
                return LineEndWidth.Medium;
            }
            if ("sm".equals(str)) {
                return LineEndWidth.Small;
            }
        }
        return val;
    }

    /**
     * Same token mapping as parseEndWidth but into LineEndLength, again giving null for unknown
     * tokens.
     */
    private static LineEndLength parseEndLength(String str) {
        LineEndLength val = null;
        if ("lg".equals(str)) {
            val = LineEndLength.Large;
        } else {
            if ("med".equals(str)) {
                return LineEndLength.Medium;
            }
            if ("sm".equals(str)) {
                return LineEndLength.Small;
            }
        }
        return val;
    }
}
