/*
 * Resolves the effective attribute values of an HSSF cell style that may have a parent style. Most
 * getters first check the style's flag for the attribute group (alignments, borders, format, fill,
 * font or cell options), and return the style's own value when that flag is set or when the style
 * has no parent. What happens otherwise depends on the getter: alignment and the data format
 * strings read from the parent, a parent that must itself have no parent, while the diagonal
 * colour throws and the rest return a fixed default. All methods are static and keep no state;
 * getFont builds on getFontIndex.
 */
package com.lanrobex.sdk.view.poi.hssf.usermodel;

import com.lanrobex.sdk.view.poi.ss.usermodel.Workbook;

import com.google.common.base.Preconditions;

/**
 * Static helpers only; no instance state is kept between calls, so calls can come in any order.
 */
public class HSSFStyleGetter {
    /**
     * When the alignment flag is set, the style's own alignment wins even if a parent exists.
     */
    public static short getAlignment(HSSFCellStyle style) {
        if (style.isUsedAlignments()) {
            return style.getAlignment();
        }
        // Reached only when the style does not use its own alignments, so the value must come from
        // elsewhere.
        HSSFCellStyle parent = style.getParentStyle();
        // A parentless style has no one to inherit from, so its own stored value is returned.
        if (parent == null) { // root
            return style.getAlignment();
        }
        // only one level of style inheritance is expected
        Preconditions.checkState(parent.getParentStyle() == null);
        // With a parentless parent, the parent's alignment is the result; a deeper chain fails the
        // check above with an IllegalStateException instead.
        return parent.getAlignment();
    }

    /**
     * Both null tests check the same parent, so a style without its own borders that does have a
     * parent gets 0: flag false, parent present, the outer test is false, the inner test is false
     * too, result 0. The other border getters below follow this same pattern.
     */
    public static short getBorderBottom(HSSFCellStyle style) {
        return style.isUsedBorders() ? style.getBorderBottom() :
                (style.getParentStyle() == null ? style.getBorderBottom() : // root
                        (style.getParentStyle() == null ? style.getBorderBottom() : 0));
    }

    public static short getBorderDiagonals(HSSFCellStyle style) {
        return style.isUsedBorders() ? style.getBorderDiagonals()
                : (style.getParentStyle() == null ? style.getBorderDiagonals()
                        : (style.getParentStyle() == null ? style.getBorderDiagonals() : 0));
    }

    public static short getBorderLeft(HSSFCellStyle style) {
        return style.isUsedBorders() ? style.getBorderLeft()
                : (style.getParentStyle() == null ? style.getBorderLeft()
                : (style.getParentStyle() == null ? style.getBorderLeft() : 0));
    }

    public static short getBorderRight(HSSFCellStyle style) {
        return style.isUsedBorders() ? style.getBorderRight()
                : (style.getParentStyle() == null ? style.getBorderRight()
                : (style.getParentStyle() == null ? style.getBorderRight() : 0));
    }

    public static short getBorderTop(HSSFCellStyle style) {
        return style.isUsedBorders() ? style.getBorderTop()
                : (style.getParentStyle() == null ? style.getBorderTop()
                : (style.getParentStyle() == null ? style.getBorderTop() : 0));
    }

    public static short getBottomBorderColor(HSSFCellStyle style) {
        return style.isUsedBorders() ? style.getBottomBorderColor()
                : (style.getParentStyle() == null ? style.getBottomBorderColor()
                : (style.getParentStyle() == null ? style.getBottomBorderColor() : 0));
    }

    /**
     * Follows the border pattern, but keyed on the format flag: a style with no own format and a
     * parent gets 0.
     */
    public static short getDataFormat(HSSFCellStyle style) {
        return style.isUsedFormat() ? style.getDataFormat() :
                (style.getParentStyle() == null ? style.getDataFormat() : // root
                        (style.getParentStyle() == null ? style.getDataFormat() : (short) 0));
    }

    /**
     * Unlike the numeric getters, this does inherit: it returns the parent's format string when
     * the parent has no parent of its own, and null when the chain is deeper.
     */
    public static String getDataFormatString(HSSFCellStyle style) {
        return style.isUsedFormat() ? style.getDataFormatString() :
                (style.getParentStyle() == null ? style.getDataFormatString() : // root
                        (style.getParentStyle().getParentStyle() == null
                                ? style.getParentStyle().getDataFormatString() : null));
    }

    /**
     * Same resolution as the one-argument overload, with the workbook passed through to each
     * lookup of the format string.
     */
    public static String getDataFormatString(HSSFCellStyle style, Workbook workbook) {
        return style.isUsedFormat() ? style.getDataFormatString(workbook) :
                (style.getParentStyle() == null ? style.getDataFormatString(workbook) : // root
                        (style.getParentStyle().getParentStyle() == null
                                ? style.getParentStyle().getDataFormatString(workbook) : null));
    }

    /**
     * Only two cases yield a value, own borders or no parent; every other case ends in the
     * AssertionError below.
     */
    public static short getDiagonalsColor(HSSFCellStyle style) {
        if (style.isUsedBorders() || style.getParentStyle() == null) { // root
            return style.getDiagonalsColor();
        }
        // Thrown for a style that has a parent but does not use its own borders; callers get no
        // default colour here.
        throw new AssertionError();
    }

    public static short getFillBackgroundColor(HSSFCellStyle style) {
        return style.isUsedFill() ? style.getFillBackgroundColor() :
                (style.getParentStyle() == null ? style.getFillBackgroundColor() : // root
                        (style.getParentStyle() == null ? style.getFillBackgroundColor() : (short) 0));
    }

    public static short getFillForegroundColor(HSSFCellStyle style) {
        return style.isUsedFill() ? style.getFillForegroundColor() :
                (style.getParentStyle() == null ? style.getFillForegroundColor() : // root
                        (style.getParentStyle() == null ? style.getFillForegroundColor() : (short) 0));
    }

    public static short getFillPattern(HSSFCellStyle style) {
        return style.isUsedFill() ? style.getFillPattern() :
                (style.getParentStyle() == null ? style.getFillPattern() : // root
                        (style.getParentStyle() == null ? style.getFillPattern() : (short) 0));
    }

    /**
     * The index is resolved first through getFontIndex, so a style with a parent but no own font
     * looks up the font at index 0.
     */
    public static HSSFFont getFont(HSSFCellStyle style, HSSFWorkbook workbook) {
        return workbook.getFontAt(getFontIndex(style));
    }

    /**
     * Same fallback shape as the borders, keyed on the font flag, with 0 as the default index.
     */
    public static short getFontIndex(HSSFCellStyle style) {
        return style.isUsedFont() ? style.getFontIndex() :
                (style.getParentStyle() == null ? style.getFontIndex() : // root
                        (style.getParentStyle() == null ? style.getFontIndex() : (short) 0));
    }

    /**
     * Cell options cover both this flag and getLocked; with a parent and no own options, the
     * result is false.
     */
    public static boolean getHidden(HSSFCellStyle style) {
        return style.isUsedCellOptions() ? style.getHidden() :
                (style.getParentStyle() == null ? style.getHidden() : // root
                        (style.getParentStyle() == null ? style.getHidden() : false));
    }

    public static short getIndention(HSSFCellStyle style) {
        return style.isUsedAlignments() ? style.getIndention() :
                (style.getParentStyle() == null ? style.getIndention() : // root
                        (style.getParentStyle() == null ? style.getIndention() : (short) 0));
    }

    public static short getLeftBorderColor(HSSFCellStyle style) {
        return style.isUsedBorders() ? style.getLeftBorderColor() :
                (style.getParentStyle() == null ? style.getLeftBorderColor() : // root
                        (style.getParentStyle() == null ? style.getLeftBorderColor() : (short) 0));
    }

    public static boolean getLocked(HSSFCellStyle style) {
        return style.isUsedCellOptions() ? style.getLocked() :
                (style.getParentStyle() == null ? style.getLocked() : // root
                        (style.getParentStyle() == null ? style.getLocked() : false));
    }

    public static short getRightBorderColor(HSSFCellStyle style) {
        return style.isUsedBorders() ? style.getRightBorderColor() :
                (style.getParentStyle() == null ? style.getRightBorderColor() : // root
                        (style.getParentStyle() == null ? style.getRightBorderColor() : (short) 0));
    }

    public static short getRotation(HSSFCellStyle style) {
        return style.isUsedAlignments() ? style.getRotation() :
                (style.getParentStyle() == null ? style.getRotation() : // root
                        (style.getParentStyle() == null ? style.getRotation() : (short) 0));
    }

    public static short getTopBorderColor(HSSFCellStyle style) {
        return style.isUsedBorders() ? style.getTopBorderColor() :
                (style.getParentStyle() == null ? style.getTopBorderColor() : // root
                        (style.getParentStyle() == null ? style.getTopBorderColor() : (short) 0));
    }

    /**
     * Unlike the other alignment getters, the default here is 1 rather than 0, when a parent
     * exists and alignments are not used.
     */
    public static short getVerticalAlignment(HSSFCellStyle style) {
        return style.isUsedAlignments() ? style.getVerticalAlignment() :
                (style.getParentStyle() == null ? style.getVerticalAlignment() : // root
                        (style.getParentStyle() == null ? style.getVerticalAlignment() : (short) 1));
    }

    public static short getVisibleDiagonals(HSSFCellStyle style) {
        return style.isUsedBorders() ? style.getVisibleDiagonals() :
                (style.getParentStyle() == null ? style.getVisibleDiagonals() : // root
                        (style.getParentStyle() == null ? style.getVisibleDiagonals() : (short) 0));
    }

    /**
     * Falls back to false, not to the parent's value, when the style has a parent but does not use
     * its own alignments.
     */
    public static boolean getWrapText(HSSFCellStyle style) {
        return style.isUsedAlignments() ? style.getWrapText() :
                (style.getParentStyle() == null ? style.getWrapText() : // root
                        (style.getParentStyle() == null ? style.getWrapText() : false));
    }
}
