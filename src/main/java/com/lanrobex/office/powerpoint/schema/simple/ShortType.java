/*
 * Parses an element's text as a 16-bit short and rejects child elements.
 */
package com.lanrobex.office.powerpoint.schema.simple;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.ooxml.base.TextContainer;

import org.xml.sax.Attributes;

public final class ShortType extends ElementHandler
  implements TextContainer
{
  public short shortValue;

  @Override
  public final void setValue(String value)
  {
    // Only -32768 to 32767 are accepted; "32768" throws NumberFormatException, as does empty or
    // non-numeric text.
    this.shortValue = Short.parseShort(value);
  }

  @Override
  public final void readAttributes(Attributes attributes)
  {
  }

  @Override
  public final ElementHandler startChild(String localName)
  {
    throw new RuntimeException("Element 'shortType' sholdn't have child element '" + localName + "'!");
  }
}
