/*
 * Keeps an element's text and its optional xml:lang attribute, and rejects child elements.
 */
package com.lanrobex.office.powerpoint.schema.simple;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.ooxml.base.TextContainer;

import org.xml.sax.Attributes;

public final class SimpleLiteral extends ElementHandler
  implements TextContainer
{
  public String value;
  public String lang;

  @Override
  public final void setValue(String value)
  {
    // Each call replaces the stored text, so if it is called more than once only the last value
    // remains, unlike StringType, which appends.
    this.value = value;
  }

  @Override
  public final void readAttributes(Attributes attributes)
  {
    String langValue = attributes.getValue("http://www.w3.org/XML/1998/namespace", "lang");
    // lang stays null when the element carries no xml:lang attribute.
    if (langValue != null)
    {
      this.lang = new String(langValue);
    }
  }

  @Override
  public final ElementHandler startChild(String localName)
  {
    throw new RuntimeException("Element 'SimpleLiteral' sholdn't have child element '" + localName + "'!");
  }
}
