/*
 * Reads an adjust handle's optional guide references and X and Y bounds as strings and takes one
 * pos child for its position.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class XYAdjustHandle extends ElementHandler
{
  /**
   * All six are kept as text rather than numbers and stay null when their attribute is missing.
   */
  public String guideRefX;
  public String minX;
  public String maxX;
  public String guideRefY;
  public String minY;
  public String maxY;
  public AdjPoint2D position;
  
  @Override
  public final void readAttributes(Attributes attrs)
  {
    String attr;
    
    // Each attribute is handled on its own, so a handle with only gdRefY and minY sets just those
    // two fields and leaves the other four null.
    attr = attrs.getValue("gdRefX");
    if (attr != null) {
      this.guideRefX = new String(attr);
    }
    attr = attrs.getValue("minX");
    if (attr != null) {
      this.minX = new String(attr);
    }
    attr = attrs.getValue("maxX");
    if (attr != null) {
      this.maxX = new String(attr);
    }
    attr = attrs.getValue("gdRefY");
    if (attr != null) {
      this.guideRefY = new String(attr);
    }
    attr = attrs.getValue("minY");
    if (attr != null) {
      this.minY = new String(attr);
    }
    attr = attrs.getValue("maxY");
    if (attr != null) {
      this.maxY = new String(attr);
    }
  }
  
  @Override
  public final ElementHandler createChild(String name)
  {
    // pos gives an AdjPoint2D handler; a second pos replaces the first.
    if ("pos".equals(name))
    {
      this.position = new AdjPoint2D();
      return this.position;
    }
    throw new RuntimeException("Element 'CT_XYAdjustHandle' sholdn't have child element '" + name + "'!");
  }
}
