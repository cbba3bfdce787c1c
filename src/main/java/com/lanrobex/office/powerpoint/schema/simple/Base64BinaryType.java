package com.lanrobex.office.powerpoint.schema.simple;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.ooxml.base.TextContainer;

import org.xml.sax.Attributes;

/**
 * Holds the raw encoded text as bytes, not decoded data.
 */
public final class Base64BinaryType extends ElementHandler
  implements TextContainer
{
  public byte[] bytes;

  @Override
  public final void setValue(String value)
  {
    // Uses the platform default charset, so "QUJD" yields 4 bytes.
    this.bytes = value.getBytes();
  }

  @Override
  public final void readAttributes(Attributes attributes)
  {
  }

  @Override
  public final ElementHandler startChild(String localName)
  {
    throw new RuntimeException("Element 'base64BinaryType' sholdn't have child element '" + localName + "'!");
  }
}
