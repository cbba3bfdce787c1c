/*
 * Holds a table background style: a fill or fill reference and an effect or effect reference, each
 * stored in its own field when the child of that name arrives. No attributes are read.
 * childElement creates, stores and returns the handler and throws on unknown names.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TableBackgroundStyle extends ElementHandler
{
    // Elements
    public FillProperties fill;
    public StyleMatrixReference fillReference;
    public EffectProperties effect;
    public StyleMatrixReference effectReference;
    
    public TableBackgroundStyle()
    {
    }

    @Override
    public final void readAttributes(Attributes attributes)
    {

    }

  @Override
  public final ElementHandler childElement(String name)
  {
    if ("fill".equals(name))
    {
    	fill = new FillProperties();
    	return fill;
    }
    else if ("fillRef".equals(name))
    {
    	// fillRef and effectRef both use StyleMatrixReference, whose readAttributes requires an
    	// idx value.
    	fillReference = new StyleMatrixReference();
    	return fillReference;
    }
    else if ("effect".equals(name))
    {
    	effect = new EffectProperties();
    	return effect;
    }
    else if ("effectRef".equals(name))
    {
    	effectReference = new StyleMatrixReference();
    	return effectReference;
    }
    else
    {
        throw new RuntimeException("Element 'CT_TableBackgroundStyle' sholdn't have child element '" + name + "'!");
    }
  }
}
