/*
 * Accumulates an element's text into one string across setValue calls and rejects child elements.
 */
package com.lanrobex.office.powerpoint.schema.simple;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.ooxml.base.TextContainer;

import org.xml.sax.Attributes;

public final class StringType extends ElementHandler
  implements TextContainer
{
  public String text;

  // Text may arrive in several chunks; later chunks are appended
  @Override
  public final void setValue(String sValue)
  {
    // text is null before the first call, so the first chunk is stored as is: "Hel" then "lo"
    // gives "Hello".
    if (this.text != null) {
      sValue = this.text + sValue;
    }
    this.text = sValue;
  }

  @Override
  public final void readAttributes(Attributes attributes)
  {
  }

  @Override
  public final ElementHandler startChild(String localName)
  {
    throw new RuntimeException("Element 'stringType' sholdn't have child element '" + localName + "'!");
  }
}
