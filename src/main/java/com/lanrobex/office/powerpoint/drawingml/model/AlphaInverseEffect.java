/*
 * Holds the color given inside an alpha-inverse effect element. readAttributes reads nothing, and
 * childElement matches each child name against six color kinds, then creates the matching color
 * handler, stores it in its field and returns it. Each branch sets only its own field and clears
 * no other, so several color fields can be non-null at once, and kinds never seen stay null.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class AlphaInverseEffect extends ElementHandler
{
    // Attributes

	// Elements
	public ScRgbColor scrgbColor;
	public SRgbColor srgbColor;
	public HslColor hslColor;
	public SystemColor sysColor;
	public SchemeColor schemeColor;
    public PresetColor prstColor;
    
    public AlphaInverseEffect()
    {
    }

    @Override
    public final void readAttributes(Attributes attributes)
    {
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
        // Any other child name stops handling with an unchecked RuntimeException that carries the
        // name, rather than skipping the child.
        throw new RuntimeException("Element 'CT_AlphaInverseEffect' sholdn't have child element '" + name + "'!");
    }
  }
}
