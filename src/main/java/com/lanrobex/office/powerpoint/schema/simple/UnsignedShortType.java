/*
 * Parses an element's text as an unsigned 16-bit value held in an int, and rejects child elements.
 */
package com.lanrobex.office.powerpoint.schema.simple;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.ooxml.base.TextContainer;

import org.xml.sax.Attributes;

public final class UnsignedShortType extends ElementHandler
  implements TextContainer
{
  /**
   * An int is used because 65535 overflows short.
   */
  public int unsignedShortValue;

  @Override
  public final void setValue(String value)
  {
    // "65535" gives 65535; non-numeric text or text beyond the int range throws
    // NumberFormatException.
    this.unsignedShortValue = Integer.parseInt(value);
  }

  @Override
  public final void readAttributes(Attributes attributes)
  {
  }

  @Override
  public final ElementHandler startChild(String localName)
  {
    throw new RuntimeException("Element 'unsignedShortType' sholdn't have child element '" + localName + "'!");
  }
}
