/*
 * Parses an element's text into an exact BigDecimal and rejects child elements.
 */
package com.lanrobex.office.powerpoint.schema.simple;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.ooxml.base.TextContainer;

import java.math.BigDecimal;

import org.xml.sax.Attributes;

public final class DecimalType extends ElementHandler
  implements TextContainer
{
  public BigDecimal decimal;

  @Override
  public final void setValue(String value)
  {
    // The written scale is kept, so "1.50" stays 1.50 with scale 2; text that is not a decimal
    // number throws NumberFormatException.
    this.decimal = new BigDecimal(value);
  }

  @Override
  public final void readAttributes(Attributes attributes)
  {
  }

  @Override
  public final ElementHandler startChild(String localName)
  {
    throw new RuntimeException("Element 'decimalType' sholdn't have child element '" + localName + "'!");
  }
}
