/*
 * Parses an element's text as a 32-bit int and rejects child elements.
 */
package com.lanrobex.office.powerpoint.schema.simple;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.ooxml.base.TextContainer;

import org.xml.sax.Attributes;

public final class IntType extends ElementHandler
  implements TextContainer
{
  public int intValue;

  @Override
  public final void setValue(String value)
  {
    // No trimming is done: "42" gives 42, but " 42" or "2147483648" throws NumberFormatException.
    this.intValue = Integer.parseInt(value);
  }

  @Override
  public final void readAttributes(Attributes attributes)
  {
  }

  @Override
  public final ElementHandler startChild(String localName)
  {
    throw new RuntimeException("Element 'intType' sholdn't have child element '" + localName + "'!");
  }
}
