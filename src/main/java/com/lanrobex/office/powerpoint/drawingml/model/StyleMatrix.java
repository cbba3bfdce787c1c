/*
 * Holds a style matrix element: its optional name attribute and four style lists, for fills,
 * lines, effects and background fills. readAttributes leaves styleName null when name is absent.
 * childElement creates a list handler by child name, stores it and returns it, replacing any
 * earlier one of the same name, and throws on other names.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class StyleMatrix extends ElementHandler
{
    // Attributes
  
    public String styleName;
    
    // Elements
  
    public FillStyleList fillStyleList;
    public LineStyleList lineStyleList;
    public EffectStyleList effectStyleList;
    public BackgroundFillStyleList bgFillStyleList;
    
    public StyleMatrix()
    {
    }

    @Override
    public final void readAttributes(Attributes attributes)
    {
        String nameAttr = attributes.getValue("name");
        if (nameAttr != null)
        {
        	styleName = new String(nameAttr);
        }
    }

  @Override
  public final ElementHandler childElement(String name)
  {
    // The name parameter is unrelated to the styleName field; it only selects which list handler
    // to create.
    if ("fillStyleLst".equals(name))
    {
    	fillStyleList = new FillStyleList();
      return fillStyleList;
    }
    else if ("lnStyleLst".equals(name))
    {
    	lineStyleList = new LineStyleList();
    	return lineStyleList;
    }
    else if ("effectStyleLst".equals(name))
    {
    	effectStyleList = new EffectStyleList();
    	return effectStyleList;
    }
    else if ("bgFillStyleLst".equals(name))
    {
    	bgFillStyleList = new BackgroundFillStyleList();
    	return bgFillStyleList;
    }
    else
    {
        throw new RuntimeException("Element 'CT_StyleMatrix' sholdn't have child element '" + name + "'!");
    }
  }
}
