package com.lanrobex.office.wio.docmodel.properties;

import android.graphics.Rect;

import com.lanrobex.office.word.content.TableCell;

import java.util.List;

/**
 * Table-level formatting stored under ids 1000-1017. The comment on each id names the value type
 * kept under it. The grid is held apart from the map.
 */
public class TableProperties extends HashMapElementProperties {

	private static final long serialVersionUID = 1L;

	/**
	 * Width Width TableWidth
	 */
	public final static int Width = 1000;
	/**
	 * CellSpacing Cell Spacing Within Table TableWidth
	 */
	public final static int CellSpacing = 1001;
	/**
	 * Indentation Table Indent from Leading Margin TableWidth
	 */
	public final static int Indentation = 1002;
	/**
	 * TopCellMargin Default Top Cell Margin TableWidth
	 */
	public final static int TopCellMargin = 1003;
	/**
	 * BottomCellMargin Default Bottom Cell Margin TableWidth
	 */
	public final static int BottomCellMargin = 1004;
	/**
	 * LeftCellMargin Default Left Cell Margin TableWidth
	 */
	public final static int LeftCellMargin = 1005;
	/**
	 * RightCellMargin Default Right Cell Margin TableWidth
	 */
	public final static int RightCellMargin = 1006;
	/**
	 * TopBorder Table Top Border BorderList
	 */
	public final static int TopBorder = 1007;
	/**
	 * BottomBorder Table Bottom Border BorderList
	 */
	public final static int BottomBorder = 1008;
	/**
	 * LeftBorder Table Left Border BorderList
	 */
	public final static int LeftBorder = 1009;
	/**
	 * RightBorder Table Right Border BorderList
	 */
	public final static int RightBorder = 1010;
	/**
	 * InsideHBorder Table Horizontal Inside Borders BorderList
	 */
	public final static int InsideHBorder = 1011;
	/**
	 * InsideVBorder Table Vertical Inside Borders BorderList
	 */
	public final static int InsideVBorder = 1012;
	/**
	 * Alignment Table Alignment IntProperty
	 */
	public final static int Alignment = 1013;
	/**
	 * ShdForegroundColor Shading Foreground Color ColorProperty
	 */
	public final static int ShadeForegroundColor = 1014;
	/**
	 * ShdBackgroundColor Shading Background Color ColorProperty
	 */
	public final static int ShadeBackgroundColor = 1015;
	/**
	 * ShdPattern Shading Pattern IntProperty
	 */
	public final static int ShadePattern = 1016;
	/**
	 * RightToLeft Table Right to Left BooleanProperty
	 */
	public final static int RightToLeft = 1017;
	
	static {
		PropertyNames.addFromClass(TableProperties.class);
	}
	
	/**
	 * grid element which is width
	 */
	private List<Integer> mRawGrid;
	
	/**
	 * True only after setRawGrid was given a non-null list. Passing null clears the grid again.
	 */
	public boolean hasGrid(){
		return mRawGrid != null;
	}
	
	/**
	 * Keeps the caller's list reference as it is. Later changes to that list show through rawGrid.
	 */
	public void setRawGrid(List<Integer> value){
		this.mRawGrid = value;
	}
	
	public List<Integer> rawGrid(){
		return mRawGrid;
	}
	
	public int shadePattern(int defaultValue){
		return getIntProperty(ShadePattern, defaultValue);
	}
	
	public int shadeForeColor() {
		// The cast throws ClassCastException if anything other than a ColorProperty is stored
		// under this id.
		ColorProperty color = (ColorProperty) getProperty(ShadeForegroundColor);
		if (color == null || color.isAuto()) {
			// opaque black
			color = ColorProperty.create(-16777216);
		}
		return color.getARGB();
	}

	public int shadeBackColor() {

		// A missing or automatic background resolves to fully transparent, so no fill is drawn
		// behind the table.
		ColorProperty color = (ColorProperty) getProperty(ShadeBackgroundColor);
		if (color == null || color.isAuto()) {
			// transparent
			color = ColorProperty.create(0);
		}
		return color.getARGB();
	}
	
	/**
	 * The Rect carries the four cell margins in the order left, top, right, bottom. It does not
	 * describe a rectangle. Each margin that is not set falls back to defaultPadding on its own.
	 */
	public void getCellPaddings(Rect rect, int defaultPadding) {
		int left = getPadding(LeftCellMargin, defaultPadding);
		int top = getPadding(TopCellMargin, defaultPadding);
		int right = getPadding(RightCellMargin, defaultPadding);
		int bottom = getPadding(BottomCellMargin, defaultPadding);
		rect.set(left, top, right, bottom);
	}
	
	private int getPadding(int propertyId, int defaultValue) {
		WidthProperty property = (WidthProperty) getProperty(propertyId);
		if (property == null) {
			return defaultValue;
		}
		// The raw value is used whatever its width type is. A long outside int range is truncated
		// by the cast.
		return (int) property.getValue();
	}
	
	/**
	 * Always returns six entries and never null. A border that is not set comes back as
	 * Border.NIL.
	 */
	public TableCell.Border[] getBorders() {
		TableCell.Border[] borders = new TableCell.Border[6];
		
		// order: left, top, right, bottom, inside horizontal, inside vertical
		borders[0] = getBorder(TableProperties.LeftBorder);
		borders[1] = getBorder(TableProperties.TopBorder);
		borders[2] = getBorder(TableProperties.RightBorder);
		borders[3] = getBorder(TableProperties.BottomBorder);
		borders[4] = getBorder(TableProperties.InsideHBorder);
		borders[5] = getBorder(TableProperties.InsideVBorder);
		
		return borders;
	}
	
	private TableCell.Border getBorder(int type) {
		BorderProperty property = (BorderProperty) getProperty(type);
		// The shared NIL_BORDER and NONE_BORDER are matched by identity. An equal but separate
		// instance falls through and is built as a regular border.
		if (property == null || property == BorderProperty.NIL_BORDER) {
			return TableCell.Border.NIL;
		} else if (property == BorderProperty.NONE_BORDER) {
			return TableCell.Border.NO_BORDER;
		}
		int style = property.getBorderStyle();
		ColorProperty color = property.getColor();
		// An automatic colour resolves to opaque black, the same as in shadeForeColor.
		if (color.isAuto()) {
			color = ColorProperty.create(-16777216);
		}
		return new TableCell.Border(style, color.getARGB());
	}

	/**
	 * Fallback values for a table. Every border starts with the same automatic colour, which
	 * getBorder turns into opaque black.
	 */
	public static final TableProperties DEFAULTS = new TableProperties();
	
	static {
		// Width defaults to automatic. Indent, spacing and margins share DEFAULT_WIDTH, which is
		// zero promils.
		DEFAULTS.setProperty(Width, WidthProperty.AUTO_WIDTH);
		DEFAULTS.setProperty(Alignment, IntProperty.create(0));
		DEFAULTS.setProperty(Indentation, WidthProperty.DEFAULT_WIDTH);
		DEFAULTS.setProperty(CellSpacing, WidthProperty.DEFAULT_WIDTH);
		DEFAULTS.setProperty(TopCellMargin, WidthProperty.DEFAULT_WIDTH);
		DEFAULTS.setProperty(BottomCellMargin, WidthProperty.DEFAULT_WIDTH);
		DEFAULTS.setProperty(LeftCellMargin, WidthProperty.DEFAULT_WIDTH);
		DEFAULTS.setProperty(RightCellMargin, WidthProperty.DEFAULT_WIDTH);
		DEFAULTS.setProperty(TopBorder, BorderProperty.create(1, 2, ColorProperty.AUTOCOLOR));
		DEFAULTS.setProperty(BottomBorder, BorderProperty.create(1, 2, ColorProperty.AUTOCOLOR));
		DEFAULTS.setProperty(LeftBorder, BorderProperty.create(1, 2, ColorProperty.AUTOCOLOR));
		DEFAULTS.setProperty(RightBorder, BorderProperty.create(1, 2, ColorProperty.AUTOCOLOR));
		DEFAULTS.setProperty(InsideHBorder, BorderProperty.create(1, 2, ColorProperty.AUTOCOLOR));
		DEFAULTS.setProperty(InsideVBorder, BorderProperty.create(1, 2, ColorProperty.AUTOCOLOR));
		DEFAULTS.setProperty(ShadeForegroundColor, ColorProperty.AUTOCOLOR);
		DEFAULTS.setProperty(ShadeBackgroundColor, ColorProperty.AUTOCOLOR);
		DEFAULTS.setProperty(ShadePattern, IntProperty.create(0));
		DEFAULTS.setProperty(RightToLeft, BooleanProperty.FALSE);
	}
}
