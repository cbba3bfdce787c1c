/*
 * Parses an element's text into a BigInteger for unsigned 64-bit values and rejects child
 * elements.
 */
package com.lanrobex.office.powerpoint.schema.simple;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.ooxml.base.TextContainer;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public final class UnsignedLongType extends ElementHandler
  implements TextContainer
{
  /**
   * BigInteger is used because 18446744073709551615 overflows long.
   */
  public BigInteger unsignedLongValue;

  @Override
  public final void setValue(String value)
  {
    // Digits of any length parse; text with spaces or letters throws NumberFormatException.
    this.unsignedLongValue = new BigInteger(value);
  }

  @Override
  public final void readAttributes(Attributes attributes)
  {
  }

  @Override
  public final ElementHandler startChild(String localName)
  {
    throw new RuntimeException("Element 'unsignedLongType' sholdn't have child element '" + localName + "'!");
  }
}
