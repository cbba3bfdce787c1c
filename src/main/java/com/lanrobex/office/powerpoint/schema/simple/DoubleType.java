/*
 * Parses an element's text as a double and rejects child elements.
 */
package com.lanrobex.office.powerpoint.schema.simple;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.ooxml.base.TextContainer;

import org.xml.sax.Attributes;

public final class DoubleType extends ElementHandler
  implements TextContainer
{
  public double doubleValue;

  @Override
  public final void setValue(String value)
  {
    // Surrounding whitespace is trimmed and exponents work, so " 1e3 " gives 1000.0; non-numeric
    // text throws NumberFormatException.
    this.doubleValue = Double.parseDouble(value);
  }

  @Override
  public final void readAttributes(Attributes attributes)
  {
  }

  @Override
  public final ElementHandler startChild(String localName)
  {
    throw new RuntimeException("Element 'doubleType' sholdn't have child element '" + localName + "'!");
  }
}
