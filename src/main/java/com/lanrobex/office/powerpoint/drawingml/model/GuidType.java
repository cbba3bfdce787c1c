/*
 * Holds an element's text content as a string through setText, reading no attributes and refusing
 * children.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.ooxml.base.TextContainer;

import org.xml.sax.Attributes;

public final class GuidType extends ElementHandler
  implements TextContainer
{
  public String value;
  
  @Override
  public final void setText(String text)
  {
    // The text is stored as given with no format check, and a later call replaces the earlier
    // value.
    this.value = text;
  }
  
  @Override
  public final void readAttributes(Attributes attrs) {}
  
  @Override
  public final ElementHandler createChild(String name)
  {
    throw new RuntimeException("Element 'ST_GuidType' sholdn't have child element '" + name + "'!");
  }
}
