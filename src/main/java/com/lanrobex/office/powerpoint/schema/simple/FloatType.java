/*
 * Parses an element's text as a single-precision float and rejects child elements.
 */
package com.lanrobex.office.powerpoint.schema.simple;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.ooxml.base.TextContainer;

import org.xml.sax.Attributes;

public final class FloatType extends ElementHandler
  implements TextContainer
{
  public float floatValue;

  @Override
  public final void setValue(String value)
  {
    // The result is rounded to the nearest float, so "0.1" is stored as about 0.100000001; bad
    // text throws NumberFormatException.
    this.floatValue = Float.parseFloat(value);
  }

  @Override
  public final void readAttributes(Attributes attributes)
  {
  }

  @Override
  public final ElementHandler startChild(String localName)
  {
    throw new RuntimeException("Element 'floatType' sholdn't have child element '" + localName + "'!");
  }
}
