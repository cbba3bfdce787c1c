/*
 * Holds the border line styles of a table cell style: left, right, top and bottom, the inside
 * horizontal and vertical lines, the two diagonals, and an optional extension list. All eight line
 * children share the ThemeableLineStyle type and are told apart only by the field childElement
 * puts them in. No attributes are read, and unknown child names throw.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TableCellBorderStyle extends ElementHandler
{
    // Elements
  
    public ThemeableLineStyle leftBorder;
    public ThemeableLineStyle rightBorder;
    public ThemeableLineStyle topBorder;
    public ThemeableLineStyle bottomBorder;
    public ThemeableLineStyle insideHorizontalBorder;
    public ThemeableLineStyle insideVerticalBorder;
    public ThemeableLineStyle diagonalDownBorder;
    public ThemeableLineStyle diagonalUpBorder;
    public ExtensionList2 extensionList;
    
    public TableCellBorderStyle()
    {
    }

    @Override
    public final void readAttributes(Attributes attributes)
    {

    }

  @Override
  public final ElementHandler childElement(String name)
  {
    // Each border name maps to one field. A repeated name replaces the earlier handler, and
    // borders never seen stay null.
    if ("left".equals(name))
    {
    	leftBorder = new ThemeableLineStyle();
    	return leftBorder;
    }
    else if ("right".equals(name))
    {
    	rightBorder = new ThemeableLineStyle();
    	return rightBorder;
    }
    else if ("top".equals(name))
    {
    	topBorder = new ThemeableLineStyle();
    	return topBorder;
    }
    else if ("bottom".equals(name))
    {
    	bottomBorder = new ThemeableLineStyle();
    	return bottomBorder;
    }
    else if ("insideH".equals(name))
    {
    	insideHorizontalBorder = new ThemeableLineStyle();
    	return insideHorizontalBorder;
    }
    else if ("insideV".equals(name))
    {
    	insideVerticalBorder = new ThemeableLineStyle();
    	return insideVerticalBorder;
    }
    else if ("tl2br".equals(name))
    {
    	// tl2br is kept as diagonalDownBorder and tr2bl as diagonalUpBorder.
    	diagonalDownBorder = new ThemeableLineStyle();
    	return diagonalDownBorder;
    }
    else if ("tr2bl".equals(name))
    {
    	diagonalUpBorder = new ThemeableLineStyle();
    	return diagonalUpBorder;
    }
    else if ("extLst".equals(name))
    {
    	extensionList = new ExtensionList2();
    	return extensionList;
    }
    else
    {
        throw new RuntimeException("Element 'CT_TableCellBorderStyle' sholdn't have child element '" + name + "'!");
    }
  }
}
