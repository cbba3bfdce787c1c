/*
 * Turns an element's text into a boolean flag and throws a RuntimeException for any child element.
 */
package com.lanrobex.office.powerpoint.schema.simple;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.ooxml.base.TextContainer;

import org.xml.sax.Attributes;

public final class BooleanType extends ElementHandler
  implements TextContainer
{
  public boolean flag;

  @Override
  public final void setValue(String s)
  {
    // A case-insensitive "true" or exactly "1" gives true; anything else, including "0", "yes" and
    // null, gives false.
    this.flag = ((Boolean.parseBoolean(s)) || ("1".equals(s)));
  }

  @Override
  public final void readAttributes(Attributes attributes)
  {
  }

  @Override
  public final ElementHandler startChild(String localName)
  {
    throw new RuntimeException("Element 'booleanType' sholdn't have child element '" + localName + "'!");
  }
}
