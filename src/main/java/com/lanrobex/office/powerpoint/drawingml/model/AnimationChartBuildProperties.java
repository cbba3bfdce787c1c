/*
 * Holds the two optional attributes of a chart build element, falling back to the field defaults
 * when either is absent, and refuses children.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class AnimationChartBuildProperties extends ElementHandler
{
  public String build = "allAtOnce";
  /**
   * readAttributes sets this from animBg: "true" in any letter case or "1" gives true, while "0",
   * "false" or any other text gives false.
   */
  public boolean animateBackground = true;
  
  @Override
  public final void readAttributes(Attributes attrs)
  {
    String attr;
    
    attr = attrs.getValue("bld");
    if (attr != null) {
      // The bld text is copied as given, with no check against a set of allowed values.
      this.build = new String(attr);
    }
    attr = attrs.getValue("animBg");
    if (attr != null) {
      this.animateBackground = ((Boolean.parseBoolean(attr)) || ("1".equals(attr)));
    }
  }
  
  @Override
  public final ElementHandler createChild(String name)
  {
    throw new RuntimeException("Element 'CT_AnimationChartBuildProperties' sholdn't have child element '" + name + "'!");
  }
}
