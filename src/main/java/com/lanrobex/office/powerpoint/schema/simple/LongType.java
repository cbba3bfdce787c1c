/*
 * Parses an element's text as a 64-bit long and rejects child elements.
 */
package com.lanrobex.office.powerpoint.schema.simple;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.ooxml.base.TextContainer;

import org.xml.sax.Attributes;

public final class LongType extends ElementHandler
  implements TextContainer
{
  public long longValue;

  @Override
  public final void setValue(String value)
  {
    // "-5" gives -5; values above 9223372036854775807 and text with whitespace or non-digits throw
    // NumberFormatException.
    this.longValue = Long.parseLong(value);
  }

  @Override
  public final void readAttributes(Attributes attributes)
  {
  }

  @Override
  public final ElementHandler startChild(String localName)
  {
    throw new RuntimeException("Element 'longType' sholdn't have child element '" + localName + "'!");
  }
}
