/*
 * Converts parsed pptx color elements into ColorProperty values. Six converters each take a
 * different element type that carries the same six optional color fields. Each tests those fields
 * in a fixed order and builds a ColorProperty from the first one that is set. The chosen field's
 * colorTransformList goes through convertColorTransform, which turns each record into a
 * ColorFilter in list order. That filter list is frozen with ImmutableList and passed to the
 * matching ColorProperty factory together with the base color. The class keeps no mutable state,
 * and every converter works only from its argument and local variables.
 */
package com.lanrobex.office.powerpoint.convert.pptx;

import com.lanrobex.office.powerpoint.ISystemColorProvider;
import com.lanrobex.office.powerpoint.color.filter.AlphaColorFilter;
import com.lanrobex.office.powerpoint.color.filter.AlphaModulationColorFilter;
import com.lanrobex.office.powerpoint.color.filter.AlphaOffColorFilter;
import com.lanrobex.office.powerpoint.color.filter.BlueColorFilter;
import com.lanrobex.office.powerpoint.color.filter.BlueModulationColorFilter;
import com.lanrobex.office.powerpoint.color.filter.BlueOffsetColorFilter;
import com.lanrobex.office.powerpoint.color.filter.ColorFilter;
import com.lanrobex.office.powerpoint.color.filter.ComplementColorFilter;
import com.lanrobex.office.powerpoint.color.filter.GammaColorFilter;
import com.lanrobex.office.powerpoint.color.filter.GrayColorFilter;
import com.lanrobex.office.powerpoint.color.filter.GreenColorFilter;
import com.lanrobex.office.powerpoint.color.filter.GreenModulationColorFilter;
import com.lanrobex.office.powerpoint.color.filter.GreenOffsetColorFilter;
import com.lanrobex.office.powerpoint.color.filter.HueColorFilter;
import com.lanrobex.office.powerpoint.color.filter.HueModulationColorFilter;
import com.lanrobex.office.powerpoint.color.filter.HueOffsetColorFilter;
import com.lanrobex.office.powerpoint.color.filter.InverseColorFilter;
import com.lanrobex.office.powerpoint.color.filter.LightnessColorFilter;
import com.lanrobex.office.powerpoint.color.filter.LightnessModulationColorFilter;
import com.lanrobex.office.powerpoint.color.filter.LightnessOffsetColorFilter;
import com.lanrobex.office.powerpoint.color.filter.RedColorFilter;
import com.lanrobex.office.powerpoint.color.filter.RedModulationColorFilter;
import com.lanrobex.office.powerpoint.color.filter.RedOffsetColorFilter;
import com.lanrobex.office.powerpoint.color.filter.SaturationColorFilter;
import com.lanrobex.office.powerpoint.color.filter.SaturationModulationColorFilter;
import com.lanrobex.office.powerpoint.color.filter.SaturationOffsetColorFilter;
import com.lanrobex.office.powerpoint.color.filter.ShadeColorFilter;
import com.lanrobex.office.powerpoint.color.filter.TintColorFilter;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Angle;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Color;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ComplementTransform;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_FixedPercentage;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_FontReference;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_GammaTransform;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_GradientStop;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_GrayscaleTransform;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_InverseTransform;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Percentage;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_PositiveFixedAngle;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_PositiveFixedPercentage;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_PositivePercentage;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_SolidColorFillProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_StyleMatrixReference;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TableStyleTextStyle;
import com.lanrobex.office.powerpoint.properties.ColorProperty;

import java.util.ArrayList;
import java.util.List;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

/**
 * Holds the conversion routines. The only field is the final INSTANCE and every method is static,
 * so concurrent callers share nothing that changes. The six color converters below repeat the same
 * six-way branch over scrgbClr, srgbClr, hslClr, sysClr, schemeClr and prstClr, each on a
 * different element type. A change to how one color kind is handled has to be made in all six, or
 * the same color will convert differently depending on which element it sits in.
 */
@ThreadSafe
public class ColorConvertor {

    /**
     * Created eagerly while the class initializes, which the JVM does once. getInstance therefore
     * needs no locking, and every call returns this same object.
     */
    private static final ColorConvertor INSTANCE = new ColorConvertor();

    /**
     * Private, so INSTANCE stays the single instance. Nothing is set up here because every
     * converter is static and reads no instance state.
     */
    private ColorConvertor() {
    }

    /**
     * Returns the shared instance. The converters are static, so calling them through this object
     * or through the class name gives the same results.
     */
    public static ColorConvertor getInstance() {
        return INSTANCE;
    }

    /**
     * Builds a ColorProperty from a CT_Color by testing its color fields in the order scrgbClr,
     * srgbClr, hslClr, sysClr, schemeClr, prstClr and converting only the first non-null one;
     * later fields are ignored even when set. For the chosen field, a non-empty colorTransformList
     * becomes a filter list passed to the filter-taking factory overload. An empty list selects
     * the overload without filters.
     */
    @Nonnull
    public static ColorProperty convertCTColor(
            @Nonnull CT_Color color
    ) {
        // Assigned by at most one of the branches below, since they form a single else-if chain.
        ColorProperty result = null;

        // scRGB color: the r, g and b fields go unchanged to formRGBPercentageBase. No scaling or
        // range check happens in this method.
        if (color.scrgbClr != null) {
            List<ElementRecord> colorTransformList = color.scrgbClr.colorTransformList;
            // The filter-taking overload is only called when the source list has at least one
            // record. If every record is of a class that convertColorTransform skips, it still
            // receives an empty list.
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                // copyOf takes a snapshot of the ArrayList, so the property does not hold the
                // mutable list. copyOf throws on a null element, but convertColorTransform only
                // adds newly constructed filters.
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                // The filters keep the order of the transform records under scrgbClr, and they are
                // attached to this scRGB base color only.
                result = ColorProperty.formRGBPercentageBase(
                        color.scrgbClr.r,
                        color.scrgbClr.g,
                        color.scrgbClr.b,
                        immList
                );
            } else {
                result = ColorProperty.formRGBPercentageBase(
                        color.scrgbClr.r,
                        color.scrgbClr.g,
                        color.scrgbClr.b
                );
            }
        } else if (color.srgbClr != null) {
            // val holds the hex digits of the color as raw bytes, and they must be turned into
            // text before Integer can parse them.
            byte[] byteArray = color.srgbClr.val;
            // new String(byte[]) decodes with the platform default charset. The digits are then
            // parsed in base 16 on the next lines.
            String s = new String(byteArray);
            List<ElementRecord> colorTransformList = color.srgbClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                // Parses s in base 16 into the packed RGB int. For example, "FF8000" gives
                // 0xFF8000 = 16744448 (red 255, green 128, blue 0). Lowercase digits parse the
                // same way. An empty string, a leading '#' or any non-hex character throws
                // NumberFormatException, which this method does not catch.
                result = ColorProperty.formRGBBase(Integer.valueOf(s, 16), immList);
            } else {
                // Same parse without filters; "000000" yields formRGBBase(0).
                result = ColorProperty.formRGBBase(Integer.valueOf(s, 16));
            }

        } else if (color.hslClr != null) {
            // HSL color: hue, sat and lum go unchanged to fromHSL. This branch is reached only
            // when neither scrgbClr nor srgbClr is set.
            List<ElementRecord> colorTransformList = color.hslClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                result = ColorProperty.fromHSL(
                        color.hslClr.hue,
                        color.hslClr.sat,
                        color.hslClr.lum,
                        immList
                );
            } else {
                result = ColorProperty.fromHSL(
                        color.hslClr.hue,
                        color.hslClr.sat,
                        color.hslClr.lum
                );
            }
        } else if (color.sysClr != null) {
            // FIXME Mock color for SystemColor now
            // check if fixed color specified
            if (color.sysClr.lastClr.length != 0) {
                // A non-empty lastClr is handled exactly like an srgbClr value: decoded, parsed as
                // hex and built with formRGBBase. In this path, only lastClr and
                // colorTransformList are read from sysClr.
                byte[] byteArray = color.sysClr.lastClr;
                String s = new String(byteArray);
                List<ElementRecord> colorTransformList = color.sysClr.colorTransformList;
                if (colorTransformList.size() != 0) {
                    List<ColorFilter> list = convertColorTransform(colorTransformList);
                    ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                    result = ColorProperty.formRGBBase(Integer.valueOf(s, 16), immList);
                } else {
                    // Without transforms, a lastClr of "FFFFFF" gives formRGBBase(16777215).
                    result = ColorProperty.formRGBBase(Integer.valueOf(s, 16));
                }
            } else {
                // With an empty lastClr, every sysClr becomes a system-color property keyed on
                // SystemColorEnum.Stub. Only the attached filters can differ between two such
                // results.
                List<ElementRecord> colorTransformList = color.sysClr.colorTransformList;
                if (colorTransformList.size() != 0) {
                    List<ColorFilter> list = convertColorTransform(colorTransformList);
                    ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                    // Transforms still apply on top of the Stub system color. For example, a
                    // single Shade record gives fromSystemColor(Stub, [ShadeColorFilter]).
                    result = ColorProperty
                            .fromSystemColor(ISystemColorProvider.SystemColorEnum.Stub, immList);
                } else {
                    result = ColorProperty.fromSystemColor(ISystemColorProvider.SystemColorEnum.Stub);
                }
            }
        } else if (color.schemeClr != null) {
            // Scheme color, reached only when none of the four earlier fields is set. val is
            // looked up through Utils.getColorSchemeByValue, and no RGB value is computed in this
            // method.
            List<ElementRecord> colorTransformList = color.schemeClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                // The result stores the looked-up scheme value plus the filters. How an
                // unrecognized val is treated is decided inside Utils.getColorSchemeByValue.
                result = ColorProperty.fromColorScheme(Utils.getColorSchemeByValue(color.schemeClr.val), immList);
            } else {
                result = ColorProperty.fromColorScheme(Utils.getColorSchemeByValue(color.schemeClr.val));
            }
        } else if (color.prstClr != null) {
            // Preset color, the last field tested. val is looked up through
            // Utils.getPresetColorByValue, following the same pattern as the scheme branch.
            List<ElementRecord> colorTransformList = color.prstClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                result = ColorProperty.fromPresetColor(Utils.getPresetColorByValue(color.prstClr.val), immList);
            } else {
                result = ColorProperty.fromPresetColor(Utils.getPresetColorByValue(color.prstClr.val));
            }
        }
        return result;
    }

    /**
     * Converts a table style's text color with the same six-field precedence and filter handling
     * as convertCTColor(CT_Color). If none of the six fields is set, no branch runs and the method
     * returns null, so callers have to check the result.
     */
    public static ColorProperty convertTableStyleText(CT_TableStyleTextStyle ct_color) {
        ColorProperty result = null;

        // If scrgbClr is present, it wins over every other field, e.g. an element that also has a
        // schemeClr still converts as scRGB.
        if (ct_color.scrgbClr != null) {
            List<ElementRecord> colorTransformList = ct_color.scrgbClr.colorTransformList;
            // Two transform records, such as Tint then Alpha, give formRGBPercentageBase(r, g, b,
            // [TintColorFilter, AlphaColorFilter]) in that order.
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                result = ColorProperty.formRGBPercentageBase(
                        ct_color.scrgbClr.r,
                        ct_color.scrgbClr.g,
                        ct_color.scrgbClr.b,
                        immList
                );
            } else {
                result = ColorProperty.formRGBPercentageBase(
                        ct_color.scrgbClr.r,
                        ct_color.scrgbClr.g,
                        ct_color.scrgbClr.b
                );
            }
        } else if (ct_color.srgbClr != null) {
            // Same hex decoding as in convertCTColor: a val of "1F497D" parses to 0x1F497D =
            // 2050429.
            byte[] byteArray = ct_color.srgbClr.val;
            String s = new String(byteArray);
            List<ElementRecord> colorTransformList = ct_color.srgbClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                result = ColorProperty.formRGBBase(Integer.valueOf(s, 16), immList);
            } else {
                result = ColorProperty.formRGBBase(Integer.valueOf(s, 16));
            }

        } else if (ct_color.hslClr != null) {
            // Reached only when scrgbClr and srgbClr are both null, so an element carrying both an
            // sRGB and an HSL color converts as sRGB.
            List<ElementRecord> colorTransformList = ct_color.hslClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                result = ColorProperty.fromHSL(
                        ct_color.hslClr.hue,
                        ct_color.hslClr.sat,
                        ct_color.hslClr.lum,
                        immList
                );
            } else {
                result = ColorProperty.fromHSL(
                        ct_color.hslClr.hue,
                        ct_color.hslClr.sat,
                        ct_color.hslClr.lum
                );
            }
        } else if (ct_color.sysClr != null) {

            // check if fixed color specified
            if (ct_color.sysClr.lastClr.length != 0) {
                // lastClr is used whenever it has at least one byte. Even one digit parses: "F"
                // gives 15.
                byte[] byteArray = ct_color.sysClr.lastClr;
                String s = new String(byteArray);
                List<ElementRecord> colorTransformList = ct_color.sysClr.colorTransformList;
                if (colorTransformList.size() != 0) {
                    List<ColorFilter> list = convertColorTransform(colorTransformList);
                    ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                    result = ColorProperty.formRGBBase(Integer.valueOf(s, 16), immList);
                } else {
                    result = ColorProperty.formRGBBase(Integer.valueOf(s, 16));
                }
            } else {
                // With an empty lastClr, the result is the Stub system color, with filters when
                // transforms exist.
                List<ElementRecord> colorTransformList = ct_color.sysClr.colorTransformList;
                if (colorTransformList.size() != 0) {
                    List<ColorFilter> list = convertColorTransform(colorTransformList);
                    ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                    result = ColorProperty
                            .fromSystemColor(ISystemColorProvider.SystemColorEnum.Stub, immList);
                } else {
                    result = ColorProperty.fromSystemColor(ISystemColorProvider.SystemColorEnum.Stub);
                }
            }
        } else if (ct_color.schemeClr != null) {
            // Scheme colors apply only when none of scrgbClr, srgbClr, hslClr or sysClr is set.
            List<ElementRecord> colorTransformList = ct_color.schemeClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                result = ColorProperty.fromColorScheme(Utils.getColorSchemeByValue(ct_color.schemeClr.val), immList);
            } else {
                result = ColorProperty.fromColorScheme(Utils.getColorSchemeByValue(ct_color.schemeClr.val));
            }
        } else if (ct_color.prstClr != null) {
            // Last field tested; if prstClr is also null, result keeps its initial null.
            List<ElementRecord> colorTransformList = ct_color.prstClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                result = ColorProperty.fromPresetColor(Utils.getPresetColorByValue(ct_color.prstClr.val), immList);
            } else {
                result = ColorProperty.fromPresetColor(Utils.getPresetColorByValue(ct_color.prstClr.val));
            }
        }
        // null when the text style carried none of the six color fields.
        return result;
    }

    /**
     * Converts a style matrix reference's color with the same precedence and filter rules as
     * convertCTColor(CT_Color). The compiler picks this overload from the argument's static type.
     * Returns null if no color field is set.
     */
    public static ColorProperty convertCTColor(CT_StyleMatrixReference ref) {
        ColorProperty result = null;

        // With both scrgbClr and schemeClr set, only the scRGB values are used; the scheme color
        // and its transforms are dropped.
        if (ref.scrgbClr != null) {
            List<ElementRecord> colorTransformList = ref.scrgbClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                result = ColorProperty.formRGBPercentageBase(
                        ref.scrgbClr.r,
                        ref.scrgbClr.g,
                        ref.scrgbClr.b,
                        immList
                );
            } else {
                result = ColorProperty.formRGBPercentageBase(
                        ref.scrgbClr.r,
                        ref.scrgbClr.g,
                        ref.scrgbClr.b
                );
            }
        } else if (ref.srgbClr != null) {
            // For example, "00B050" parses to 45136 (red 0, green 176, blue 80); a non-hex val
            // throws NumberFormatException out of this method.
            byte[] byteArray = ref.srgbClr.val;
            String s = new String(byteArray);
            List<ElementRecord> colorTransformList = ref.srgbClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                result = ColorProperty.formRGBBase(Integer.valueOf(s, 16), immList);
            } else {
                result = ColorProperty.formRGBBase(Integer.valueOf(s, 16));
            }

        } else if (ref.hslClr != null) {
            List<ElementRecord> colorTransformList = ref.hslClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                // The filter list passed here comes from hslClr's own transforms only, never from
                // another field of ref.
                result = ColorProperty.fromHSL(
                        ref.hslClr.hue,
                        ref.hslClr.sat,
                        ref.hslClr.lum,
                        immList
                );
            } else {
                result = ColorProperty.fromHSL(
                        ref.hslClr.hue,
                        ref.hslClr.sat,
                        ref.hslClr.lum
                );
            }
        } else if (ref.sysClr != null) {
            // FIXME Mock color for SystemColor now
            // check if fixed color specified
            if (ref.sysClr.lastClr.length != 0) {
                // A lastClr of "808080" gives formRGBBase(8421504), regardless of the Stub path
                // below.
                byte[] byteArray = ref.sysClr.lastClr;
                String s = new String(byteArray);
                List<ElementRecord> colorTransformList = ref.sysClr.colorTransformList;
                if (colorTransformList.size() != 0) {
                    List<ColorFilter> list = convertColorTransform(colorTransformList);
                    ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                    result = ColorProperty.formRGBBase(Integer.valueOf(s, 16), immList);
                } else {
                    result = ColorProperty.formRGBBase(Integer.valueOf(s, 16));
                }
            } else {
                // Reached only when lastClr has no bytes; the color then comes from
                // SystemColorEnum.Stub.
                List<ElementRecord> colorTransformList = ref.sysClr.colorTransformList;
                if (colorTransformList.size() != 0) {
                    List<ColorFilter> list = convertColorTransform(colorTransformList);
                    ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                    result = ColorProperty
                            .fromSystemColor(ISystemColorProvider.SystemColorEnum.Stub, immList);
                } else {
                    result = ColorProperty.fromSystemColor(ISystemColorProvider.SystemColorEnum.Stub);
                }
            }
        } else if (ref.schemeClr != null) {
            List<ElementRecord> colorTransformList = ref.schemeClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                // getColorSchemeByValue receives the raw val of schemeClr, and the scheme value it
                // returns is stored with the filters.
                result = ColorProperty.fromColorScheme(Utils.getColorSchemeByValue(ref.schemeClr.val), immList);
            } else {
                result = ColorProperty.fromColorScheme(Utils.getColorSchemeByValue(ref.schemeClr.val));
            }
        } else if (ref.prstClr != null) {
            List<ElementRecord> colorTransformList = ref.prstClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                // The preset lookup goes through Utils.getPresetColorByValue, and the filters from
                // prstClr's transforms are attached to the result.
                result = ColorProperty.fromPresetColor(Utils.getPresetColorByValue(ref.prstClr.val), immList);
            } else {
                result = ColorProperty.fromPresetColor(Utils.getPresetColorByValue(ref.prstClr.val));
            }
        }
        // null when the reference carried none of the six color fields.
        return result;
    }

    /**
     * Converts a font reference's color with the same six-field precedence, filter handling and
     * null result as the other overloads.
     */
    public static ColorProperty convertCTColor(CT_FontReference ref) {
        ColorProperty result = null;

        // If scrgbClr has an empty colorTransformList, the three-argument formRGBPercentageBase is
        // called and no filters are attached.
        if (ref.scrgbClr != null) {
            List<ElementRecord> colorTransformList = ref.scrgbClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                result = ColorProperty.formRGBPercentageBase(
                        ref.scrgbClr.r,
                        ref.scrgbClr.g,
                        ref.scrgbClr.b,
                        immList
                );
            } else {
                result = ColorProperty.formRGBPercentageBase(
                        ref.scrgbClr.r,
                        ref.scrgbClr.g,
                        ref.scrgbClr.b
                );
            }
        } else if (ref.srgbClr != null) {
            byte[] byteArray = ref.srgbClr.val;
            String s = new String(byteArray);
            List<ElementRecord> colorTransformList = ref.srgbClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                // For example, "C0504D" parses to 12603469 (red 192, green 80, blue 77).
                result = ColorProperty.formRGBBase(Integer.valueOf(s, 16), immList);
            } else {
                result = ColorProperty.formRGBBase(Integer.valueOf(s, 16));
            }

        } else if (ref.hslClr != null) {
            // HSL is tested only after both RGB forms, matching the order in every other converter
            // here.
            List<ElementRecord> colorTransformList = ref.hslClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                result = ColorProperty.fromHSL(
                        ref.hslClr.hue,
                        ref.hslClr.sat,
                        ref.hslClr.lum,
                        immList
                );
            } else {
                result = ColorProperty.fromHSL(
                        ref.hslClr.hue,
                        ref.hslClr.sat,
                        ref.hslClr.lum
                );
            }
        } else if (ref.sysClr != null) {
            // FIXME Mock color for SystemColor now
            // check if fixed color specified
            if (ref.sysClr.lastClr.length != 0) {
                // A non-empty lastClr turns the system color into a plain RGB property built from
                // those hex digits.
                byte[] byteArray = ref.sysClr.lastClr;
                String s = new String(byteArray);
                List<ElementRecord> colorTransformList = ref.sysClr.colorTransformList;
                if (colorTransformList.size() != 0) {
                    List<ColorFilter> list = convertColorTransform(colorTransformList);
                    ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                    result = ColorProperty.formRGBBase(Integer.valueOf(s, 16), immList);
                } else {
                    result = ColorProperty.formRGBBase(Integer.valueOf(s, 16));
                }
            } else {
                // With an empty lastClr, the property is keyed on SystemColorEnum.Stub, with or
                // without filters.
                List<ElementRecord> colorTransformList = ref.sysClr.colorTransformList;
                if (colorTransformList.size() != 0) {
                    List<ColorFilter> list = convertColorTransform(colorTransformList);
                    ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                    result = ColorProperty
                            .fromSystemColor(ISystemColorProvider.SystemColorEnum.Stub, immList);
                } else {
                    result = ColorProperty.fromSystemColor(ISystemColorProvider.SystemColorEnum.Stub);
                }
            }
        } else if (ref.schemeClr != null) {
            // Scheme lookup through Utils, applied only when the four earlier fields are all null.
            List<ElementRecord> colorTransformList = ref.schemeClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                result = ColorProperty.fromColorScheme(Utils.getColorSchemeByValue(ref.schemeClr.val), immList);
            } else {
                result = ColorProperty.fromColorScheme(Utils.getColorSchemeByValue(ref.schemeClr.val));
            }
        } else if (ref.prstClr != null) {
            // Preset color, the last field tested.
            List<ElementRecord> colorTransformList = ref.prstClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                result = ColorProperty.fromPresetColor(Utils.getPresetColorByValue(ref.prstClr.val), immList);
            } else {
                result = ColorProperty.fromPresetColor(Utils.getPresetColorByValue(ref.prstClr.val));
            }
        }
        // null if the font reference had no color field set.
        return result;
    }

    /**
     * Converts a solid fill's color with the same six-field precedence and filter rules. Returns
     * null if the fill carries none of the six fields.
     */
    public static ColorProperty convertColor(CT_SolidColorFillProperties fill) {
        ColorProperty result = null;
        // scRGB wins even when another color field of the fill is also set.
        if (fill.scrgbClr != null) {
            List<ElementRecord> colorTransformList = fill.scrgbClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                result = ColorProperty.formRGBPercentageBase(
                        fill.scrgbClr.r,
                        fill.scrgbClr.g,
                        fill.scrgbClr.b,
                        immList
                );
            } else {
                result = ColorProperty.formRGBPercentageBase(
                        fill.scrgbClr.r,
                        fill.scrgbClr.g,
                        fill.scrgbClr.b
                );
            }
        } else if (fill.srgbClr != null) {
            byte[] byteArray = fill.srgbClr.val;
            String s = new String(byteArray);
            List<ElementRecord> colorTransformList = fill.srgbClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                // For example, "808080" parses to 8421504 (128, 128, 128), and the transforms are
                // attached as filters.
                result = ColorProperty.formRGBBase(Integer.valueOf(s, 16), immList);
            } else {
                result = ColorProperty.formRGBBase(Integer.valueOf(s, 16));
            }

        } else if (fill.hslClr != null) {
            // Reached only when both RGB fields are null.
            List<ElementRecord> colorTransformList = fill.hslClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                result = ColorProperty.fromHSL(
                        fill.hslClr.hue,
                        fill.hslClr.sat,
                        fill.hslClr.lum,
                        immList
                );
            } else {
                result = ColorProperty.fromHSL(
                        fill.hslClr.hue,
                        fill.hslClr.sat,
                        fill.hslClr.lum
                );
            }
        } else if (fill.sysClr != null) {
            // FIXME Mock color for SystemColor now
            // check if fixed color specified
            if (fill.sysClr.lastClr.length != 0) {
                // lastClr bytes are decoded and parsed exactly as srgbClr.val is.
                byte[] byteArray = fill.sysClr.lastClr;
                String s = new String(byteArray);
                List<ElementRecord> colorTransformList = fill.sysClr.colorTransformList;
                if (colorTransformList.size() != 0) {
                    List<ColorFilter> list = convertColorTransform(colorTransformList);
                    ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                    result = ColorProperty.formRGBBase(Integer.valueOf(s, 16), immList);
                } else {
                    result = ColorProperty.formRGBBase(Integer.valueOf(s, 16));
                }
            } else {
                // With an empty lastClr, the result is the Stub system color.
                List<ElementRecord> colorTransformList = fill.sysClr.colorTransformList;
                if (colorTransformList.size() != 0) {
                    List<ColorFilter> list = convertColorTransform(colorTransformList);
                    ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                    result = ColorProperty
                            .fromSystemColor(ISystemColorProvider.SystemColorEnum.Stub, immList);
                } else {
                    result = ColorProperty.fromSystemColor(ISystemColorProvider.SystemColorEnum.Stub);
                }
            }
        } else if (fill.schemeClr != null) {
            // Scheme color; the lookup is done by Utils.getColorSchemeByValue.
            List<ElementRecord> colorTransformList = fill.schemeClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                result = ColorProperty.fromColorScheme(Utils.getColorSchemeByValue(fill.schemeClr.val), immList);
            } else {
                result = ColorProperty.fromColorScheme(Utils.getColorSchemeByValue(fill.schemeClr.val));
            }
        } else if (fill.prstClr != null) {
            // Preset color; if this is null too, no branch runs.
            List<ElementRecord> colorTransformList = fill.prstClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                result = ColorProperty.fromPresetColor(Utils.getPresetColorByValue(fill.prstClr.val), immList);
            } else {
                result = ColorProperty.fromPresetColor(Utils.getPresetColorByValue(fill.prstClr.val));
            }
        }
        // null when the fill named no color.
        return result;
    }

    /**
     * Converts the color of a single gradient stop; only the six color fields of stop are read
     * here. It follows the same precedence, filter handling and null-on-no-color rule as the other
     * converters.
     */
    public static ColorProperty convertColor(CT_GradientStop stop) {
        ColorProperty result = null;
        // scRGB takes precedence over all other color fields of the stop.
        if (stop.scrgbClr != null) {
            List<ElementRecord> colorTransformList = stop.scrgbClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                result = ColorProperty.formRGBPercentageBase(
                        stop.scrgbClr.r,
                        stop.scrgbClr.g,
                        stop.scrgbClr.b,
                        immList
                );
            } else {
                result = ColorProperty.formRGBPercentageBase(
                        stop.scrgbClr.r,
                        stop.scrgbClr.g,
                        stop.scrgbClr.b
                );
            }
        } else if (stop.srgbClr != null) {
            byte[] byteArray = stop.srgbClr.val;
            String s = new String(byteArray);
            List<ElementRecord> colorTransformList = stop.srgbClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                // For example, "4F81BD" parses to 5210557 (red 79, green 129, blue 189).
                result = ColorProperty.formRGBBase(Integer.valueOf(s, 16), immList);
            } else {
                result = ColorProperty.formRGBBase(Integer.valueOf(s, 16));
            }

        } else if (stop.hslClr != null) {
            // HSL applies only when neither RGB field is set.
            List<ElementRecord> colorTransformList = stop.hslClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                result = ColorProperty.fromHSL(
                        stop.hslClr.hue,
                        stop.hslClr.sat,
                        stop.hslClr.lum,
                        immList
                );
            } else {
                result = ColorProperty.fromHSL(
                        stop.hslClr.hue,
                        stop.hslClr.sat,
                        stop.hslClr.lum
                );
            }
        } else if (stop.sysClr != null) {
            // FIXME Mock color for SystemColor now
            // check if fixed color specified
            if (stop.sysClr.lastClr.length != 0) {
                // Any non-empty lastClr is parsed as hex and the sysClr transforms are attached to
                // the RGB result.
                byte[] byteArray = stop.sysClr.lastClr;
                String s = new String(byteArray);
                List<ElementRecord> colorTransformList = stop.sysClr.colorTransformList;
                if (colorTransformList.size() != 0) {
                    List<ColorFilter> list = convertColorTransform(colorTransformList);
                    ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                    result = ColorProperty.formRGBBase(Integer.valueOf(s, 16), immList);
                } else {
                    result = ColorProperty.formRGBBase(Integer.valueOf(s, 16));
                }
            } else {
                // An empty lastClr falls back to SystemColorEnum.Stub.
                List<ElementRecord> colorTransformList = stop.sysClr.colorTransformList;
                if (colorTransformList.size() != 0) {
                    List<ColorFilter> list = convertColorTransform(colorTransformList);
                    ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                    result = ColorProperty
                            .fromSystemColor(ISystemColorProvider.SystemColorEnum.Stub, immList);
                } else {
                    result = ColorProperty.fromSystemColor(ISystemColorProvider.SystemColorEnum.Stub);
                }
            }
        } else if (stop.schemeClr != null) {
            // Scheme color, looked up through Utils.
            List<ElementRecord> colorTransformList = stop.schemeClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                result = ColorProperty.fromColorScheme(Utils.getColorSchemeByValue(stop.schemeClr.val), immList);
            } else {
                result = ColorProperty.fromColorScheme(Utils.getColorSchemeByValue(stop.schemeClr.val));
            }
        } else if (stop.prstClr != null) {
            // Preset color, the last candidate.
            List<ElementRecord> colorTransformList = stop.prstClr.colorTransformList;
            if (colorTransformList.size() != 0) {
                List<ColorFilter> list = convertColorTransform(colorTransformList);
                ImmutableList<? extends ColorFilter> immList = ImmutableList.copyOf(list);
                result = ColorProperty.fromPresetColor(Utils.getPresetColorByValue(stop.prstClr.val), immList);
            } else {
                result = ColorProperty.fromPresetColor(Utils.getPresetColorByValue(stop.prstClr.val));
            }
        }
        // null when the stop carried none of the six color fields.
        return result;
    }

    /**
     * Walks the records in list order and appends one filter per recognized record, so output
     * order matches input order. Each record is classified first by its Java class (first matching
     * test in the else-if chain wins) and then by its type enum. A known class with an unexpected
     * type throws RuntimeException carrying that type, which aborts the whole color conversion. A
     * record whose class matches none of the tests adds nothing and is skipped silently. An empty
     * input returns an empty list.
     */
    public static List<ColorFilter> convertColorTransform(
            List<ElementRecord> colorTransformList
    ) {
        // A new ArrayList on each call; every converter above copies it into an ImmutableList
        // before use.
        List<ColorFilter> filterList = new ArrayList<ColorFilter>();
        for (ElementRecord record : colorTransformList) {
            // isInstance also matches subclasses, so if one record class extended another, the
            // test placed earlier in this chain would claim it.
            if (CT_PositiveFixedPercentage.class.isInstance(record)) {
                CT_PositiveFixedPercentage tmp = (CT_PositiveFixedPercentage) record;
                // Three type values are valid for this class: Tint, Shade and Alpha. Each becomes
                // its own filter with tmp.val passed unchanged.
                switch (tmp.type) {
                    case Tint:
                        TintColorFilter tint = new TintColorFilter(tmp.val);
                        filterList.add(tint);
                        break;
                    case Shade:
                        ShadeColorFilter shade = new ShadeColorFilter(tmp.val);
                        filterList.add(shade);
                        break;
                    case Alpha:
                        AlphaColorFilter alpha = new AlphaColorFilter(tmp.val);
                        filterList.add(alpha);
                        break;
                    default:
                        // Any other type on a CT_PositiveFixedPercentage stops conversion with an
                        // unchecked exception instead of dropping the record.
                        throw new RuntimeException(
                                "CT_PositiveFixedPercentage shouldn\'t have type:" + tmp.type
                        );
                }
            } else if (CT_ComplementTransform.class.isInstance(record)) {
                // The complement, inverse and grayscale records carry no value. Only their type is
                // checked, and each valid one adds a filter built without arguments.
                CT_ComplementTransform tmp = (CT_ComplementTransform) record;
                switch (tmp.type) {
                    case Complement:
                        ComplementColorFilter complement = new ComplementColorFilter();
                        filterList.add(complement);
                        break;
                    default:
                        throw new RuntimeException(
                                "ComplementColorFilter shouldn\'t have type:" + tmp.type
                        );
                }
            } else if (CT_InverseTransform.class.isInstance(record)) {
                CT_InverseTransform tmp = (CT_InverseTransform) record;
                switch (tmp.type) {
                    case Inverse:
                        InverseColorFilter inverse = new InverseColorFilter();
                        filterList.add(inverse);
                        break;
                    default:
                        throw new RuntimeException(
                                "InverseColorFilter shouldn\'t have type:" + tmp.type
                        );
                }
            } else if (CT_GrayscaleTransform.class.isInstance(record)) {
                CT_GrayscaleTransform tmp = (CT_GrayscaleTransform) record;
                switch (tmp.type) {
                    case Gray:
                        GrayColorFilter gray = new GrayColorFilter();
                        filterList.add(gray);
                        break;
                    default:
                        throw new RuntimeException(
                                "GrayColorFilter shouldn\'t have type:" + tmp.type
                        );
                }
            } else if (CT_FixedPercentage.class.isInstance(record)) {
                // AlphaOffset is the only type accepted for CT_FixedPercentage; its val goes to
                // AlphaOffColorFilter unchanged.
                CT_FixedPercentage tmp = (CT_FixedPercentage) record;
                switch (tmp.type) {
                    case AlphaOffset:
                        AlphaOffColorFilter alphaOff = new AlphaOffColorFilter(tmp.val);
                        filterList.add(alphaOff);
                        break;
                    default:
                        throw new RuntimeException(
                                "AlphaOffColorFilter shouldn\'t have type:" + tmp.type
                        );

                }
            } else if (CT_PositivePercentage.class.isInstance(record)) {
                // Two types map from CT_PositivePercentage, AlphaModulation and HueModulation;
                // either passes tmp.val straight to its filter.
                CT_PositivePercentage tmp = (CT_PositivePercentage) record;
                switch (tmp.type) {
                    case AlphaModulation:
                        AlphaModulationColorFilter alphaModulation = new AlphaModulationColorFilter(tmp.val);
                        filterList.add(alphaModulation);
                        break;
                    case HueModulation:
                        HueModulationColorFilter hueModulation = new HueModulationColorFilter(tmp.val);
                        filterList.add(hueModulation);
                        break;
                    default:
                        throw new RuntimeException(
                                "HueModulationColorFilter shouldn\'t have type:" + tmp.type
                        );
                }
            } else if (CT_PositiveFixedAngle.class.isInstance(record)) {
                // Hue is the only type accepted for CT_PositiveFixedAngle. HueOffset arrives
                // through the separate CT_Angle class below.
                CT_PositiveFixedAngle tmp = (CT_PositiveFixedAngle) record;
                switch (tmp.type) {
                    case Hue:
                        HueColorFilter hue = new HueColorFilter(tmp.val);
                        filterList.add(hue);
                        break;
                    default:
                        throw new RuntimeException(
                                "HueColorFilter shouldn\'t have type:" + tmp.type
                        );
                }
            } else if (CT_Angle.class.isInstance(record)) {
                CT_Angle tmp = (CT_Angle) record;
                switch (tmp.type) {
                    case HueOffset:
                        HueOffsetColorFilter hueOffset = new HueOffsetColorFilter(tmp.val);
                        filterList.add(hueOffset);
                        break;
                    default:
                        throw new RuntimeException(
                                "HueOffsetColorFilter shouldn\'t have type:" + tmp.type
                        );
                }
            } else if (CT_Percentage.class.isInstance(record)) {
                // CT_Percentage carries fifteen valid types: a plain, an offset and a modulation
                // variant each for saturation, luminance, red, green and blue. Each one builds its
                // filter from tmp.val unchanged.
                CT_Percentage tmp = (CT_Percentage) record;
                switch (tmp.type) {
                    case Saturation:
                        SaturationColorFilter saturation = new SaturationColorFilter(tmp.val);
                        filterList.add(saturation);
                        break;
                    case SaturationOffset:
                        SaturationOffsetColorFilter saturationOffset = new SaturationOffsetColorFilter(tmp.val);
                        filterList.add(saturationOffset);
                        break;
                    case SaturationModulation:
                        SaturationModulationColorFilter saturationModulation = new SaturationModulationColorFilter(tmp.val);
                        filterList.add(saturationModulation);
                        break;
                    // The three Luminance types produce the Lightness filters: Luminance,
                    // LuminanceOffset and LuminanceModulation map to LightnessColorFilter,
                    // LightnessOffsetColorFilter and LightnessModulationColorFilter.
                    case Luminance:
                        LightnessColorFilter luminance = new LightnessColorFilter(tmp.val);
                        filterList.add(luminance);
                        break;
                    case LuminanceOffset:
                        LightnessOffsetColorFilter luminanceOffset = new LightnessOffsetColorFilter(tmp.val);
                        filterList.add(luminanceOffset);
                        break;
                    case LuminanceModulation:
                        LightnessModulationColorFilter lumianceModulation = new LightnessModulationColorFilter(tmp.val);
                        filterList.add(lumianceModulation);
                        break;
                    case Red:
                        RedColorFilter red = new RedColorFilter(tmp.val);
                        filterList.add(red);
                        break;
                    case RedOffset:
                        RedOffsetColorFilter redOffset = new RedOffsetColorFilter(tmp.val);
                        filterList.add(redOffset);
                        break;
                    case RedModulation:
                        RedModulationColorFilter redModulation = new RedModulationColorFilter(tmp.val);
                        filterList.add(redModulation);
                        break;
                    case Green:
                        GreenColorFilter green = new GreenColorFilter(tmp.val);
                        filterList.add(green);
                        break;
                    case GreenOffset:
                        GreenOffsetColorFilter greenOffset = new GreenOffsetColorFilter(tmp.val);
                        filterList.add(greenOffset);
                        break;
                    case GreenModulation:
                        GreenModulationColorFilter greenModulation = new GreenModulationColorFilter(tmp.val);
                        filterList.add(greenModulation);
                        break;
                    case Blue:
                        BlueColorFilter blue = new BlueColorFilter(tmp.val);
                        filterList.add(blue);
                        break;
                    case BlueOffset:
                        BlueOffsetColorFilter blueOffset = new BlueOffsetColorFilter(tmp.val);
                        filterList.add(blueOffset);
                        break;
                    case BlueModulation:
                        BlueModulationColorFilter blueModulation = new BlueModulationColorFilter(tmp.val);
                        filterList.add(blueModulation);
                        break;
                    default:
                        throw new RuntimeException(
                                "CT_Percentage shouldn\'t have type:" + tmp.type
                        );

                }
            } else if (CT_GammaTransform.class.isInstance(record)) {
                // Gamma and InverseGamma both become GammaColorFilter: the no-argument constructor
                // for Gamma and the constructor taking true for InverseGamma. That boolean is all
                // that separates the two cases, and neither record supplies a value.
                CT_GammaTransform tmp = (CT_GammaTransform) record;
                switch (tmp.type) {
                    case Gamma:
                        GammaColorFilter gamma = new GammaColorFilter();
                        filterList.add(gamma);
                        break;
                    case InverseGamma:
                        GammaColorFilter inverseGamma = new GammaColorFilter(true);
                        filterList.add(inverseGamma);
                        break;
                    default:
                        throw new RuntimeException(
                                "CT_GammaTransform shouldn\'t have type:" + tmp.type
                        );
                }
            }
        }
        // Records are not merged or deduplicated, so two Tint records in a row give two
        // TintColorFilter objects in sequence.
        return filterList;
    }


}
