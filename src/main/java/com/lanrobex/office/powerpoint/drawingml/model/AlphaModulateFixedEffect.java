/*
 * Parses an element whose only data is the "amt" attribute into amount, and throws on any child
 * element, so the element must be empty.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class AlphaModulateFixedEffect extends ElementHandler
{
  /**
   * 100000 is kept when amt is absent; a present value replaces it through Integer.parseInt, which
   * throws NumberFormatException for non-decimal text such as "50%".
   */
  public int amount = 100000;
  
  @Override
  public final void readAttributes(Attributes attrs)
  {
    String attr;
    
    attr = attrs.getValue("amt");
    if (attr != null) {
      this.amount = Integer.parseInt(attr);
    }
  }
  
  @Override
  public final ElementHandler createChild(String name)
  {
    throw new RuntimeException("Element 'CT_AlphaModulateFixedEffect' sholdn't have child element '" + name + "'!");
  }
}
