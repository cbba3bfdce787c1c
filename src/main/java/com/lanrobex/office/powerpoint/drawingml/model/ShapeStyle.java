/*
 * Gathers the four style references of a shape style element. The line, fill and effect references
 * share the StyleMatrixReference type, and fontRef gets a FontReference. No attributes are read;
 * childElement creates the handler for a known child name, stores it in its field and returns it,
 * and throws for anything else.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class ShapeStyle extends ElementHandler
{
    // Attributes
  
	// Elements
	public StyleMatrixReference lineReference;
	public StyleMatrixReference fillReference;
	public StyleMatrixReference effectReference;
	public FontReference fontReference;
    
    public ShapeStyle()
    {
    }

    @Override
    public final void readAttributes(Attributes attributes)
    {
    }

  @Override
  public final ElementHandler childElement(String name)
  {
    if ("lnRef".equals(name))
    {
    	// Line, fill and effect references are told apart only by the field they land in.
    	lineReference = new StyleMatrixReference();
    	return lineReference;
    }
    else if ("fillRef".equals(name))
    {
    	fillReference = new StyleMatrixReference();
    	return fillReference;
    }
    else if ("effectRef".equals(name))
    {
    	effectReference = new StyleMatrixReference();
    	return effectReference;
    }
	else if ("fontRef".equals(name))
    {
		fontReference = new FontReference();
		return fontReference;
    }
    else
    {
        throw new RuntimeException("Element 'CT_ShapeStyle' sholdn't have child element '" + name + "'!");
    }
  }
}
