package com.lanrobex.office.powerpoint.schema.simple;

import android.util.Base64;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.ooxml.base.TextContainer;

import org.xml.sax.Attributes;

/**
 * Holds the decoded bytes of the base64 text.
 */
public final class Base64BinaryType extends ElementHandler
  implements TextContainer
{
  public byte[] bytes;

  @Override
  public final void setValue(String value)
  {
    // Whitespace is skipped, so "QUJD" yields the 3 bytes of "ABC".
    this.bytes = Base64.decode(value, Base64.DEFAULT);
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
