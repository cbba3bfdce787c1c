/*
 * Reads an id and a build step for a diagram animation element, keeping the field default for
 * whichever attribute is missing, and allows no children.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class AnimationDgmElement extends ElementHandler
{
  /**
   * Kept when id is absent; any id text that is present is stored without a format check.
   */
  public String diagramId = "{00000000-0000-0000-0000-000000000000}";
  public String buildStep = "sp";
  
  @Override
  public final void readAttributes(Attributes attrs)
  {
    String attr;
    
    attr = attrs.getValue("id");
    if (attr != null) {
      this.diagramId = new String(attr);
    }
    attr = attrs.getValue("bldStep");
    if (attr != null) {
      this.buildStep = new String(attr);
    }
  }
  
  @Override
  public final ElementHandler createChild(String name)
  {
    throw new RuntimeException("Element 'CT_AnimationDgmElement' sholdn't have child element '" + name + "'!");
  }
}
