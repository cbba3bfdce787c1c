/*
 * Supplies the fixed colors, font and text size used to draw the table grid, headings, freeze line
 * and selection layer. Each Paint-setter resets a Paint owned by the caller before applying its
 * own values, so one Paint can be reused across drawing passes without carrying over flags or
 * shaders. Column heading backgrounds get a vertical gradient built from the bounds passed in on
 * each call, while row headings use a flat color. Text size in pixels is the fixed point size run
 * through the UnitsConverter given to the constructor.
 */
package com.lanrobex.sdk.view.excel.view;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.lanrobex.sdk.view.excel.util.UnitsConverter;

/**
 * Controls the colors and fonts of the table.
 */
public class DefaultTableTheme implements TableThemeInterface {

    // region Constants

    /** The background color of a cell. */
    public static final int CELL_BACK_COLOR = Color.WHITE;

    private static final int CELL_BORDERS_COLOR = 0xffd0d7e5;

    /**
     * Font height in points; getDefaultFontHeightInPixels converts it through the units converter,
     * and setHeadingTextStyle uses that pixel value as the text size.
     */
    private static final int DEFAULT_FONT_HEIGHT = 10;

    private static final int FREEZELINE_COLOR = 0xff646464;

    private static final int HEADING_BACK_COLOR = 0xffdfe3e8;

    private static final int HEADING_BORDERS_COLOR = 0xff444444;

    private static final int HEADING_COLUMN_BACK_1 = 0xfff9fcfd;

    private static final int HEADING_COLUMN_BACK_2 = 0xffd3dbe9;

    private static final int HEADING_TEXT_COLOR = 0xff363636;

    /** The border color of a selected cell. */
    private static final int SELECTED_CELL_BORDER_COLOR = 0xd09eb6ce;

    private static final int SELECTED_CELL_FILL_COLOR = 0x80cfd4e9;

    private static final int SELECTED_HEADING_BORDERS_COLOR = 0xff444444;

    private static final int SELECTED_HEADING_CELL_BACKGROUND = 0xffffd58d;

    private static final int SELECTED_HEADING_COLUMN_BACK_1 = 0xfff9d99f;

    private static final int SELECTED_HEADING_COLUMN_BACK_2 = 0xfff1c15f;

    // endregion

    // region Fields

    private UnitsConverter unitConverter;

    // endregion

    // region Constructors

    public DefaultTableTheme(UnitsConverter unitConverter) {
        // The converter is only dereferenced by getDefaultFontHeightInPixels and
        // setHeadingTextStyle, which need it to be non-null.
        this.unitConverter = unitConverter;
    }

    // endregion

    // region Implementation of TableThemeInterface

    @Override
    public int getCellBordersColor() {
        return CELL_BORDERS_COLOR;
    }

    @Override
    public Typeface getDefaultFont() {
        return Typeface.DEFAULT;
    }

    public int getDefaultFontHeightInPixels() {
        // The pixel result for 10 points depends entirely on the converter, so the same theme
        // yields different text sizes under different converters.
        return unitConverter.fontHeightFromPoints(DEFAULT_FONT_HEIGHT);
    }

    public int getDefaultFontHeightInPoints() {
        return DEFAULT_FONT_HEIGHT;
    }

    @Override
    public int getHeadingBordersColor() {
        return HEADING_BORDERS_COLOR;
    }

    @Override
    public int getHeadingCellsBackColor() {
        return HEADING_BACK_COLOR;
    }

    @Override
    public int getHeadingCellsTextColor() {
        return HEADING_TEXT_COLOR;
    }

    @Override
    public void setCellBorderStyle(Paint style) {
        // Clearing flags drops the anti-alias flag that setHeadingTextStyle leaves on a shared
        // Paint, and removing the shader matters because Android fills with a Paint's shader
        // rather than its color when one is set. The style is not set here, so the Paint keeps
        // whichever style it had.
        style.setFlags(0);
        style.setShader(null);
        style.setColor(CELL_BORDERS_COLOR);
    }

    @Override
    public void setColumnHeadingBackground(Paint style, Rect bounds) {
        style.setFlags(0);
        // Both gradient points share bounds.left, so the color changes only top to bottom: with
        // top 0 and bottom 20, HEADING_COLUMN_BACK_1 is at y=0 and HEADING_COLUMN_BACK_2 at y=20.
        // The gradient is in absolute coordinates, so it is rebuilt for each heading's bounds.
        style.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom,
                HEADING_COLUMN_BACK_1, HEADING_COLUMN_BACK_2, Shader.TileMode.REPEAT));
        // No color is set here; the shader supplies the fill.
        style.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setEmptyCellFillStyle(Paint style) {
        style.setFlags(0);
        style.setShader(null);
        style.setStyle(Paint.Style.FILL);
        style.setColor(CELL_BACK_COLOR);
    }

    @Override
    public void setFreezeLineColor(Paint style) {
        style.setFlags(0);
        style.setShader(null);
        style.setStyle(Paint.Style.STROKE);
        style.setColor(FREEZELINE_COLOR);
    }

    @Override
    public void setHeadingBorderStyle(Paint style) {
        style.setFlags(0);
        style.setShader(null);
        style.setStyle(Paint.Style.STROKE);
        style.setColor(HEADING_BORDERS_COLOR);
    }

    @Override
    public void setHeadingTextStyle(Paint style) {
        style.setShader(null);
        style.setTypeface(getDefaultFont());
        // Text size is the pixel height, not the point height.
        style.setTextSize(getDefaultFontHeightInPixels());
        style.setTextAlign(Paint.Align.LEFT);
        style.setColor(getHeadingCellsTextColor());
        // Flags are set last and replace every flag with anti-aliasing only. The Paint style is
        // left as it was.
        style.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void setRowHeadingBackground(Paint style) {
        style.setFlags(0);
        style.setShader(null);
        style.setStyle(Paint.Style.FILL);
        // Going through the getter means a subclass that overrides getHeadingCellsBackColor also
        // changes this fill.
        style.setColor(getHeadingCellsBackColor());
    }

    @Override
    public void setSelectedCellLayerBorderStyle(Paint style) {
        style.setFlags(0);
        style.setShader(null);
        style.setStyle(Paint.Style.STROKE);
        style.setColor(SELECTED_CELL_BORDER_COLOR);
    }

    @Override
    public void setSelectedCellLayerStyle(Paint style) {
        style.setFlags(0);
        style.setShader(null);
        style.setStyle(Paint.Style.FILL);
        style.setColor(SELECTED_CELL_FILL_COLOR);
    }

    @Override
    public void setSelectedColumnHeadingBackground(Paint style, Rect bounds) {
        style.setFlags(0);
        // Same vertical gradient as setColumnHeadingBackground, with the selected-heading colors.
        style.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom,
                SELECTED_HEADING_COLUMN_BACK_1, SELECTED_HEADING_COLUMN_BACK_2,
                Shader.TileMode.REPEAT));
        style.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setSelectedHeadingBorderStyle(Paint style) {
        style.setFlags(0);
        style.setShader(null);
        // Unlike setHeadingBorderStyle, which uses STROKE, this uses FILL_AND_STROKE, so a closed
        // shape drawn with it is also filled.
        style.setStyle(Paint.Style.FILL_AND_STROKE);
        style.setColor(SELECTED_HEADING_BORDERS_COLOR);
    }

    @Override
    public void setSelectedRowHeadingBackground(Paint style) {
        style.setFlags(0);
        style.setShader(null);
        style.setStyle(Paint.Style.FILL);
        style.setColor(SELECTED_HEADING_CELL_BACKGROUND);
    }

    // endregion
}
