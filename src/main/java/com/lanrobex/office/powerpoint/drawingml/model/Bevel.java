/*
 * Reads a bevel's width, height and preset from optional attributes, keeping the field default for
 * any that are absent; it has no children.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class Bevel extends ElementHandler
{
  /**
   * Width and height both default to 76200 and are parsed independently, so w="0" with no h gives
   * width 0 and height 76200.
   */
  public long width = 76200L;
  public long height = 76200L;
  public String preset = "circle";
  
  @Override
  public final void readAttributes(Attributes attrs)
  {
    String attr;
    
    attr = attrs.getValue("w");
    if (attr != null) {
      this.width = Long.parseLong(attr);
    }
    attr = attrs.getValue("h");
    if (attr != null) {
      this.height = Long.parseLong(attr);
    }
    // The preset name is copied as given, with no check against known presets.
    attr = attrs.getValue("prst");
    if (attr != null) {
      this.preset = new String(attr);
    }
  }
  
  @Override
  public final ElementHandler createChild(String name)
  {
    throw new RuntimeException("Element 'CT_Bevel' sholdn't have child element '" + name + "'!");
  }
}
