/*
 * Represents a reference into a style matrix. The idx attribute becomes index, and color children
 * are stored by kind, using the same six kinds and dispatch as the alpha-inverse effect.
 * childElement creates, stores and returns the matching color handler and throws for any other
 * name.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class StyleMatrixReference extends ElementHandler
{
    // Attributes

	public long index;
	
	// Elements
	public ScRgbColor scrgbColor;
	public SRgbColor srgbColor;
	public HslColor hslColor;
	public SystemColor sysColor;
	public SchemeColor schemeColor;
    public PresetColor prstColor;
    
    public StyleMatrixReference()
    {
    }

    @Override
    public final void readAttributes(Attributes attributes)
    {
    	// idx has no null check. If it is absent, Long.parseLong(null) throws
    	// NumberFormatException, and a non-numeric or out-of-range value throws the same. For
    	// example, idx="2" sets index to 2.
    	index = Long.parseLong(attributes.getValue("idx"));

    }

  @Override
  public final ElementHandler childElement(String name)
  {
    if ("scrgbClr".equals(name))
    {
    	scrgbColor = new ScRgbColor();
    	return scrgbColor;
    }
    else if ("srgbClr".equals(name))
    {
    	srgbColor = new SRgbColor();
    	return srgbColor;
    }
    else if ("hslClr".equals(name))
    {
    	hslColor = new HslColor();
    	return hslColor;
    }
    else if ("sysClr".equals(name))
    {
    	sysColor = new SystemColor();
    	return sysColor;
    }
    else if ("schemeClr".equals(name))
    {
    	schemeColor = new SchemeColor();
    	return schemeColor;
    }
	else if ("prstClr".equals(name))
    {
		prstColor = new PresetColor();
		return prstColor;
    }
    else
    {
        throw new RuntimeException("Element 'CT_StyleMatrixReference' sholdn't have child element '" + name + "'!");
    }
  }
}
