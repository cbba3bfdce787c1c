/*
 * Table cell settings stored as keyed properties from 501 up, with accessors that turn them into
 * layout values: integers, ARGB colours, an android Rect of paddings and TableCell.Border arrays.
 * Absent entries fall back to caller defaults or to fixed values. updateBorders and updatePaddings
 * fill only slots that are still unset, so values already on the cell win over those passed in.
 */
package com.lanrobex.office.wio.docmodel.properties;

import android.graphics.Rect;

import com.lanrobex.office.word.content.TableCell;

public class CellProperties extends HashMapElementProperties {
	private static final long serialVersionUID = 1L;

	public static final CellProperties DEFAULTS;

	 public static final int GridSpan = 501;
	 public static final int FitText = 502;
	 public static final int Width = 503;
	 public static final int TopCellMargin = 504;
	 public static final int BottomCellMargin = 505;
	 public static final int LeftCellMargin = 506;
	 public static final int RightCellMargin = 507;
	 public static final int TopBorder = 508;
	 public static final int BottomBorder = 509;
	 public static final int LeftBorder = 510;
	 public static final int RightBorder = 511;
	 public static final int InsideHBorder = 512;
	 public static final int InsideVBorder = 513;
	 public static final int VAlignment = 514;
	 public static final int ShadeForegroundColor = 515;
	 public static final int ShadeBackgroundColor = 516;
	 public static final int ShadePattern = 517;
     public static final int CNFStyle = 518;

     public static final int VMerge = 519;

     public static final int TL2BRBorder = 520;
     public static final int TR2BLBorder = 521;

     public final static int HMerge = 522;
	 
	 /**
	  * Plain field outside the property map; it stays 0 until setGridWidth is called.
	  */
	 private int mGridWidth;
	 
	 static 
	 {
		 PropertyNames.addFromClass(CellProperties.class);
		 
		 // Shared defaults: a width, FitText on, VAlignment and ShadePattern 0, and DEFAULT_WIDTH
		 // for all four margins; borders and shading colours are left unset.
		 DEFAULTS = new CellProperties();
		 DEFAULTS.setProperty(Width, new WidthProperty(2, 4261L));
		 DEFAULTS.setProperty(FitText, BooleanProperty.TRUE);
		 DEFAULTS.setProperty(VAlignment, IntProperty.create(0));
   	     DEFAULTS.setProperty(TopCellMargin, WidthProperty.DEFAULT_WIDTH);
         DEFAULTS.setProperty(BottomCellMargin, WidthProperty.DEFAULT_WIDTH);
         DEFAULTS.setProperty(LeftCellMargin, WidthProperty.DEFAULT_WIDTH);
         DEFAULTS.setProperty(RightCellMargin, WidthProperty.DEFAULT_WIDTH);
         DEFAULTS.setProperty(ShadePattern, IntProperty.create(0));
	 }
	 
	 public int verticalAlign()
	 {
		 return getIntProperty(VAlignment, 0);
	 }
	 
	 public int suggestedWidth()
	 {
		 WidthProperty widthProp = (WidthProperty)getProperty(Width);
		 
		 if (widthProp == null)
			 return 0;
		 else
			 return (int)widthProp.getValue();
	 }
	 
	 public boolean vMergeStart()
	 {
		 Property property = getProperty(VMerge);
		 
		 if (!(property instanceof IntProperty))
			 return false;
		 
		 IntProperty propInt = (IntProperty)property;
		 
		 // Any integer other than 1 counts as a merge start; e.g. VMerge 1 gives vMergeStart false
		 // and vMergeContinue true, and VMerge 2 gives the reverse. A VMerge of another property
		 // type makes both false while hasVMerge stays true.
		 if (propInt.getValue() != 1)
			 return true;
		 else
			 return false;
	 }
	 
	 public boolean vMergeContinue()
	 {
		 Property property = getProperty(VMerge);
		 
		 if (!(property instanceof IntProperty))
			 return false;
		 
		 return !vMergeStart();
	 }
	 public boolean hasVMerge()
	 {
		 Property property = getProperty(VMerge);
		 
		 return property!=null;
	 }

	 public boolean hMergeStart()
	 {
		 Property property = getProperty(HMerge);
		 
		 if (!(property instanceof IntProperty))
			 return false;
		 
		 IntProperty propInt = (IntProperty)property;
		 
		 // Same rule as vMergeStart, applied to HMerge.
		 if (propInt.getValue() != 1)
			 return true;
		 else
			 return false;
	 }
	 
	 public boolean hMergeContinue()
	 {
		 Property property = getProperty(HMerge);
		 
		 if (!(property instanceof IntProperty))
			 return false;
		 
		 return !hMergeStart();
	 }
	 public boolean hasHMerge()
	 {
		 Property property = getProperty(HMerge);
		 
		 return property!=null;
	 }

	 public void setGridWidth(int colWidth)
	 {
		 mGridWidth = colWidth;
	 }
	 
	 public int gridWidth()
	 {
		 return mGridWidth;
	 }
	 
	 public boolean hasGridSpan() {
		 Property property = getProperty(GridSpan);
		 
		return  property!=null;
	}

	 
	 public int gridSpan()
	 {
		 int result=getIntProperty(CellProperties.GridSpan, 1);// 1 if hasn't GridSpan property
		 return result;
	 }
	 
	 public int shadePattern(int defaultValue)
	 {
		 return getIntProperty(CellProperties.ShadePattern, defaultValue);
	 }
	 
	 public int shadeForeColor()
	 {
		 ColorProperty foreColor = (ColorProperty)getProperty(CellProperties.ShadeForegroundColor);
		 
		 // An absent or auto colour becomes 0xFF000000, full alpha with zero RGB.
		 if (foreColor == null || foreColor.isAuto())
			 foreColor = ColorProperty.create(0xFF000000);
		 
		 return foreColor.getARGB();
	 }
	 
	 public int shadeBackColor()
	 {
		 ColorProperty backColor = (ColorProperty)getProperty(CellProperties.ShadeBackgroundColor);
		 
		 // An absent or auto colour gives 0x00000000, with alpha zero as well.
		 if (backColor == null || backColor.isAuto())
			 backColor = ColorProperty.create(0x00000000);
		 
		 return backColor.getARGB();
	 }
	 
	 public void getPaddings(Rect paddings, int defaultValue)
	 {
		 // Each side falls back to defaultValue on its own, so a cell with only LeftCellMargin set
		 // gets that value on the left and defaultValue on the other three sides.
		 int left = getPadding(LeftCellMargin, defaultValue),
				 top = getPadding(TopCellMargin, defaultValue),
				 right = getPadding(RightCellMargin, defaultValue),
				 bottom = getPadding(BottomCellMargin, defaultValue);
		 
		 paddings.set(left, top, right, bottom);
	 }

	private int getPadding(int type, int defaultValue)
	{
		WidthProperty width = (WidthProperty)getProperty(type);
		 
		 if (width == null)
			 return defaultValue;
		 
		 return (int)width.getValue();
	}
	
	public TableCell.Border[] getBorders()
	{
		// Slot order is left, top, right, bottom, inside horizontal, inside vertical;
		// updateBorders reads its array with the same indices.
		TableCell.Border[] borders = new TableCell.Border[6];
		
		borders[0] = getBorder(LeftBorder);
		borders[1] = getBorder(TopBorder);
		borders[2] = getBorder(RightBorder);
		borders[3] = getBorder(BottomBorder);
		borders[4] = getBorder(InsideHBorder);
		borders[5] = getBorder(InsideVBorder);
		
		return borders;
	}
	
	private TableCell.Border getBorder(int type)
	{
		 BorderProperty prop = (BorderProperty)getProperty(type);
		 
		 // The shared border constants are told apart by identity, so an absent entry or
		 // NIL_BORDER gives Border.NIL and NONE_BORDER gives NO_BORDER. Any other object, even one
		 // equal to NONE_BORDER, falls through and becomes a Border with its own style.
		 if (prop == null || prop == BorderProperty.NIL_BORDER)
			return TableCell.Border.NIL;
		 else if (prop == BorderProperty.NONE_BORDER)
			 return TableCell.Border.NO_BORDER;
		
		int style = prop.getBorderStyle();
		 ColorProperty color = prop.getColor();
		 
		 // A missing or auto colour becomes 0xFF000000.
		 if (color == null || color.isAuto())
			 color = ColorProperty.create(0xFF000000);
		 
		 TableCell.Border border = new TableCell.Border(style, color.getARGB());
		 
		 return border;
	}

	public void updateBorders(TableCell.Border[] borders)
	{
		// Only slots whose getBorder result is Border.NIL are filled; the identity test works
		// because getBorder returns that shared constant. The array needs at least six entries,
		// and an entry is read only when its slot is unset.
		if (getBorder(LeftBorder) == TableCell.Border.NIL)
			setProperty(LeftBorder, borders[0].toProperty());
		if (getBorder(TopBorder) == TableCell.Border.NIL)
			setProperty(TopBorder, borders[1].toProperty());
		if (getBorder(RightBorder) == TableCell.Border.NIL)
			setProperty(RightBorder, borders[2].toProperty());
		if (getBorder(BottomBorder) == TableCell.Border.NIL)
			setProperty(BottomBorder, borders[3].toProperty());
        if (getBorder(InsideHBorder) == TableCell.Border.NIL)
            setProperty(InsideHBorder, borders[4].toProperty());
        if (getBorder(InsideVBorder) == TableCell.Border.NIL)
            setProperty(InsideVBorder, borders[5].toProperty());
	}
	
	public void updatePaddings(Rect paddings)
	{
        // -1 marks unset on both sides: a margin is written only when it is absent here and the
        // Rect side is not -1, so a stored margin of -1 also counts as unset. New margins use 2 as
        // the first WidthProperty argument, as the default cell width does.
        if (-1 == getPadding(LeftCellMargin, -1) && -1 != paddings.left)
            setProperty(LeftCellMargin, WidthProperty.create(2, paddings.left));
        if (-1 == getPadding(TopCellMargin, -1) && -1 != paddings.top)
            setProperty(TopCellMargin, WidthProperty.create(2, paddings.top));
        if (-1 == getPadding(RightCellMargin, -1) && -1 != paddings.right)
            setProperty(RightCellMargin, WidthProperty.create(2, paddings.right));
        if (-1 == getPadding(BottomCellMargin, -1) && -1 != paddings.bottom)
            setProperty(BottomCellMargin, WidthProperty.create(2, paddings.bottom));
	}
}
