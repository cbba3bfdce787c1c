/*
 * Stores the required blend attribute and an optional cont child that holds an effect container.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class BlendEffect extends ElementHandler
{
  public String blend;
  public EffectContainer container;
  
  @Override
  public final void readAttributes(Attributes attrs)
  {
    // blend is read with no null check, so a missing attribute makes new String throw
    // NullPointerException.
    this.blend = new String(attrs.getValue("blend"));
  }
  
  @Override
  public final ElementHandler createChild(String name)
  {
    if ("cont".equals(name))
    {
      this.container = new EffectContainer();
      return this.container;
    }
    throw new RuntimeException("Element 'CT_BlendEffect' sholdn't have child element '" + name + "'!");
  }
}
