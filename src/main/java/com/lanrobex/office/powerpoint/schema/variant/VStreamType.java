/*
 * readAttributes stores an attribute value of the element as bytes, plus an optional version
 * attribute, and startChild rejects child elements.
 */
package com.lanrobex.office.powerpoint.schema.variant;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class VStreamType extends ElementHandler
{
  public byte[] bytes;
  public String version;

  @Override
  public final void readAttributes(Attributes attributes)
  {
    // getBytes encodes with the platform default charset, so the bytes of non-ASCII text depend on
    // that charset.
    this.bytes = new String(attributes.getValue("")).getBytes();
    String value = attributes.getValue("version");
    // version stays null when the attribute is absent.
    if (value != null)
      this.version = new String(value);
  }

  @Override
  public final ElementHandler startChild(String localName)
  {
    throw new RuntimeException("Element 'CT_Vstream' sholdn't have child element '" + localName + "'!");
  }
}
