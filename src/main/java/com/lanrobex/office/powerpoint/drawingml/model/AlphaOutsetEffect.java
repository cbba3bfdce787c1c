/*
 * Reads the optional "rad" attribute into radius as a long and throws on any child element, so the
 * element is a leaf holding one value.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class AlphaOutsetEffect extends ElementHandler
{
  /**
   * Stays 0 unless rad is present; Long.parseLong accepts signed values, so "-12700" gives -12700.
   */
  public long radius = 0L;
  
  @Override
  public final void readAttributes(Attributes attrs)
  {
    String attr;
    
    attr = attrs.getValue("rad");
    if (attr != null) {
      this.radius = Long.parseLong(attr);
    }
  }
  
  @Override
  public final ElementHandler createChild(String name)
  {
    throw new RuntimeException("Element 'CT_AlphaOutsetEffect' sholdn't have child element '" + name + "'!");
  }
}
