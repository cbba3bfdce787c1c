/*
 * Parses an element's text as an unsigned byte, held in a short, and rejects child elements.
 */
package com.lanrobex.office.powerpoint.schema.simple;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.ooxml.base.TextContainer;

import org.xml.sax.Attributes;

public final class UnsignedByteType extends ElementHandler
  implements TextContainer
{
  /**
   * A short is used because 255 does not fit in Java's signed byte.
   */
  public short unsignedByteValue;

  @Override
  public final void setValue(String value)
  {
    // Any value Short.parseShort accepts is stored, so "200" gives 200 and "40000" throws
    // NumberFormatException.
    this.unsignedByteValue = Short.parseShort(value);
  }

  @Override
  public final void readAttributes(Attributes attributes)
  {
  }

  @Override
  public final ElementHandler startChild(String localName)
  {
    throw new RuntimeException("Element 'unsignedByteType' sholdn't have child element '" + localName + "'!");
  }
}
