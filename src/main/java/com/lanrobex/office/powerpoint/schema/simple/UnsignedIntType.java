/*
 * Parses an element's text as an unsigned 32-bit value held in a long, and rejects child elements.
 */
package com.lanrobex.office.powerpoint.schema.simple;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.ooxml.base.TextContainer;

import org.xml.sax.Attributes;

public final class UnsignedIntType extends ElementHandler
  implements TextContainer
{
  /**
   * A long is used because 4294967295 overflows int.
   */
  public long unsignedIntValue;

  @Override
  public final void setValue(String value)
  {
    // "4294967295" parses to 4294967295; non-numeric text throws NumberFormatException.
    this.unsignedIntValue = Long.parseLong(value);
  }

  @Override
  public final void readAttributes(Attributes attributes)
  {
  }

  @Override
  public final ElementHandler startChild(String localName)
  {
    throw new RuntimeException("Element 'unsignedIntType' sholdn't have child element '" + localName + "'!");
  }
}
