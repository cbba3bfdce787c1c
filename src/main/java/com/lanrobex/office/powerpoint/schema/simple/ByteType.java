/*
 * Parses an element's text as a signed byte and rejects child elements.
 */
package com.lanrobex.office.powerpoint.schema.simple;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.ooxml.base.TextContainer;

import org.xml.sax.Attributes;

public final class ByteType extends ElementHandler
  implements TextContainer
{
  public byte byteValue;

  @Override
  public final void setValue(String value)
  {
    // Only -128 to 127 are accepted: "127" gives 127, while "128", surrounding spaces or
    // non-digits throw NumberFormatException.
    this.byteValue = Byte.parseByte(value);
  }

  @Override
  public final void readAttributes(Attributes attributes)
  {
  }

  @Override
  public final ElementHandler startChild(String localName)
  {
    throw new RuntimeException("Element 'byteType' sholdn't have child element '" + localName + "'!");
  }
}
