/*
 * Reads the optional bld and rev attributes of a diagram build element over the field defaults,
 * and throws on any child element.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class AnimationDgmBuildProperties extends ElementHandler
{
  public String build = "allAtOnce";
  public boolean reverse = false;
  
  @Override
  public final void readAttributes(Attributes attrs)
  {
    String attr;
    
    attr = attrs.getValue("bld");
    if (attr != null) {
      this.build = new String(attr);
    }
    attr = attrs.getValue("rev");
    if (attr != null) {
      // "1" or "true" in any letter case sets reverse; "0" or any other text sets it to false.
      this.reverse = ((Boolean.parseBoolean(attr)) || ("1".equals(attr)));
    }
  }
  
  @Override
  public final ElementHandler createChild(String name)
  {
    throw new RuntimeException("Element 'CT_AnimationDgmBuildProperties' sholdn't have child element '" + name + "'!");
  }
}
