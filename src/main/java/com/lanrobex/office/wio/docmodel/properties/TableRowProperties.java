/*
 * Row-level properties are kept in an int-keyed map, with DEFAULTS as a shared baseline. minHeight
 * works out the smallest row height from HeightRule and Height. getBorders turns the six stored
 * border properties into TableCell.Border objects. updateBorders fills only the slots that are
 * still NIL from a supplied array, so values already set on the row win over the ones passed in.
 */
package com.lanrobex.office.wio.docmodel.properties;

import com.lanrobex.office.word.content.TableCell;

public class TableRowProperties extends HashMapElementProperties {

	private static final long serialVersionUID = 1L;

	/**
	 * CantSplit Cannot Break Across Pages BooleanProperty
	 */
	public final static int CantSplit = 1100;
	/**
	 * CNFStyle Row Table Style Overrides CSSProperty
	 */
	public final static int CNFStyle = 1101;
	/**
	 * Height Row Height TableWidth
	 */
	public final static int Height = 1102;
	/**
	 * HeightRule Row Height Rule IntProperty
	 */
	public final static int HeightRule = 1103;
	/**
	 * Hidden Hidden BooleanProperty
	 */
	public static int Hidden = 1104;
	/**
	 * RepeatHeader Header Row BooleanProperty
	 */
	public static int RepeatHeader = 1105;
	/**
	 * Ins Row Insertion IntProperty
	 */
	public static int Ins = 1;
	/**
	 * CellSpacing Cell Spacing Within Table TableWidth
	 */
	public static int CellSpacing = 1107;
	/**
	 * Alignment Table Alignment IntProperty
	 */
	public static int Alignment = 1108;
	/**
	 * Deleted Row Deletion DeletedColumnProperty
	 */
	public static int Deleted = 1109;

	/**
	 * These ids equal TableProperties.TopBorder through InsideVBorder, so a border id means the
	 * same side in a table map and in a row map.
	 */
	public final static int TopBorder = 1007;
	public final static int BottomBorder = 1008;
	public final static int LeftBorder = 1009;
	public final static int RightBorder = 1010;
	public final static int InsideHBorder = 1011;
	public final static int InsideVBorder = 1012;


	static {
		// Static blocks run in textual order, so this registration runs before DEFAULTS is created
		// and filled below.
		PropertyNames.addFromClass(TableRowProperties.class);
	}
	
	/**
	 * Codes stored under HeightRule.
	 */
	public static final int HR_AUTO = 0; // autometically decide the height
	public static final int HR_EXACT = 1; // specific height, word will not allow to be modified
	public static final int HR_AT_LEAST = 2; // specific height, word will allow to be modified
	
	/**
	 * The result is 0 only when HeightRule is set and reads HR_AUTO; otherwise it is Height, with
	 * 0 as the default. With HeightRule HR_AT_LEAST and Height 400 the result is 400; with HR_AUTO
	 * and Height 400 it is 0.
	 */
	public int minHeight(){
		if( getProperty(HeightRule) != null && 
				getIntProperty(HeightRule, HR_AUTO) == HR_AUTO)
			return 0;
		else {
			int minH = getIntProperty(Height, 0);
			return minH;
		}
	}
	
	public TableCell.Border[] getBorders() {
		TableCell.Border[] borders = new TableCell.Border[6];
		
		// order: left, top, right, bottom, inside horizontal, inside vertical
		borders[0] = getBorder(TableRowProperties.LeftBorder);
		// updateBorders reads the array by these same indexes, so the slot order must stay in step
		// with it.
		borders[1] = getBorder(TableRowProperties.TopBorder);
		borders[2] = getBorder(TableRowProperties.RightBorder);
		borders[3] = getBorder(TableRowProperties.BottomBorder);
		borders[4] = getBorder(TableRowProperties.InsideHBorder);
		borders[5] = getBorder(TableRowProperties.InsideVBorder);
		
		return borders;
	}
	
	private TableCell.Border getBorder(int type) {
		BorderProperty property = (BorderProperty) getProperty(type);
		// Both tests compare by identity, so only the shared NIL_BORDER and NONE_BORDER instances
		// map to Border.NIL and Border.NO_BORDER.
		if (property == null || property == BorderProperty.NIL_BORDER) {
			return TableCell.Border.NIL;
		} else if (property == BorderProperty.NONE_BORDER) {
			return TableCell.Border.NO_BORDER;
		}
		int style = property.getBorderStyle();
		ColorProperty color = property.getColor();
		// An absent or automatic color becomes opaque black.
		if (color == null || color.isAuto()) {
			color = ColorProperty.create(-16777216);
		}
		return new TableCell.Border(style, color.getARGB());
	}
	
	public void updateBorders(TableCell.Border[] borders) {
		// The identity check works because getBorder returns the shared Border.NIL for unset
		// slots. The borders array is indexed only for slots that are NIL, and each of those
		// entries must be non-null.
		if (getBorder(LeftBorder) == TableCell.Border.NIL) {
			setProperty(LeftBorder, borders[0].toProperty());
		}
		if (getBorder(TopBorder) == TableCell.Border.NIL) {
			setProperty(TopBorder, borders[1].toProperty());
		}
		if (getBorder(RightBorder) == TableCell.Border.NIL) {
			setProperty(RightBorder, borders[2].toProperty());
		}
		if (getBorder(BottomBorder) == TableCell.Border.NIL) {
			setProperty(BottomBorder, borders[3].toProperty());
		}
		if (getBorder(InsideHBorder) == TableCell.Border.NIL) {
			setProperty(InsideHBorder, borders[4].toProperty());
		}
		if (getBorder(InsideVBorder) == TableCell.Border.NIL) {
			setProperty(InsideVBorder, borders[5].toProperty());
		}
	}
	
	/**
	 * No border entries are set on it, and it is a single static instance, so any setProperty call
	 * on it changes the baseline for every reader.
	 */
	public static final TableRowProperties DEFAULTS = new TableRowProperties();
	
	static {
		// Rows default to not splitting, with height 0 and HR_AUTO, so minHeight on DEFAULTS gives
		// 0.
		DEFAULTS.setProperty(CantSplit, BooleanProperty.TRUE);
		DEFAULTS.setProperty(Height, IntProperty.ZERO);
		DEFAULTS.setProperty(HeightRule, IntProperty.create(HR_AUTO));
		DEFAULTS.setProperty(Hidden, BooleanProperty.FALSE);
		DEFAULTS.setProperty(RepeatHeader, BooleanProperty.FALSE);
		DEFAULTS.setProperty(CellSpacing, WidthProperty.DEFAULT_WIDTH);
		DEFAULTS.setProperty(Alignment, IntProperty.create(0));
		DEFAULTS.setProperty(Deleted, BooleanProperty.FALSE);
	}
}
