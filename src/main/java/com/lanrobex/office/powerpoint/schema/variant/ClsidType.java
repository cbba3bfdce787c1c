/*
 * readAttributes stores one attribute value of the element as a string, and any child element
 * makes startChild throw a RuntimeException.
 */
package com.lanrobex.office.powerpoint.schema.variant;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class ClsidType extends ElementHandler
{
  public String value;

  @Override
  public final void readAttributes(Attributes attributes)
  {
    this.value = new String(attributes.getValue(""));
  }

  @Override
  public final ElementHandler startChild(String localName)
  {
    throw new RuntimeException("Element 'ST_ClsidType' sholdn't have child element '" + localName + "'!");
  }
}
