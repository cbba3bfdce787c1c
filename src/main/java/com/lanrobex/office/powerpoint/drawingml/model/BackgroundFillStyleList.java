/*
 * Collects fill-style child elements into one list, creating a handler of the matching fill type
 * for each of six names; attributes are ignored and any other child name throws.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class BackgroundFillStyleList extends ElementHandler
{
  /**
   * Mixes the six fill handler types; entries stay in arrival order and duplicates are kept, so
   * two solidFill children give two entries, and a reader has to check each entry's runtime type
   * before use.
   */
  public List fillStyles = new ArrayList();
  
  @Override
  public final void readAttributes(Attributes attrs) {}
  
  @Override
  public final ElementHandler createChild(String name)
  {
    if ("noFill".equals(name))
    {
      NoFill e = new NoFill();
      // The handler is added before it is returned, so the list holds the same object the caller
      // goes on to fill.
      this.fillStyles.add(e);
      return e;
    }
    if ("solidFill".equals(name))
    {
      SolidFill e = new SolidFill();
      this.fillStyles.add(e);
      return e;
    }
    if ("gradFill".equals(name))
    {
      GradientFillProperties e = new GradientFillProperties();
      this.fillStyles.add(e);
      return e;
    }
    if ("blipFill".equals(name))
    {
      BlipFillProperties e = new BlipFillProperties();
      this.fillStyles.add(e);
      return e;
    }
    if ("pattFill".equals(name))
    {
      PatternFillProperties e = new PatternFillProperties();
      this.fillStyles.add(e);
      return e;
    }
    if ("grpFill".equals(name))
    {
      GroupFill e = new GroupFill();
      this.fillStyles.add(e);
      return e;
    }
    throw new RuntimeException("Element 'CT_BackgroundFillStyleList' sholdn't have child element '" + name + "'!");
  }
}
