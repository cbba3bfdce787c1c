/*
 * Reads the series index, category index and build step of a chart animation element, and throws
 * on any child element.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class AnimationChartElement extends ElementHandler
{
  /**
   * -1 remains when seriesIdx is absent, and categoryIndex below behaves the same way; a present
   * value is parsed with Integer.parseInt.
   */
  public int seriesIndex = -1;
  public int categoryIndex = -1;
  public String buildStep;
  
  @Override
  public final void readAttributes(Attributes attrs)
  {
    String attr;
    
    attr = attrs.getValue("seriesIdx");
    if (attr != null) {
      this.seriesIndex = Integer.parseInt(attr);
    }
    attr = attrs.getValue("categoryIdx");
    if (attr != null) {
      this.categoryIndex = Integer.parseInt(attr);
    }
    // bldStep is required: unlike the two indexes it is read with no null check, and new
    // String(null) throws NullPointerException when it is missing.
    this.buildStep = new String(attrs.getValue("bldStep"));
  }
  
  @Override
  public final ElementHandler createChild(String name)
  {
    throw new RuntimeException("Element 'CT_AnimationChartElement' sholdn't have child element '" + name + "'!");
  }
}
