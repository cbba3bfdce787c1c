/*
 * Reads a supplemental font element's script and typeface attributes into two strings, and accepts
 * no child elements.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class SupplementalFont extends ElementHandler
{
    // Attributes
  
    public String script;
    public String typeface;
    
    public SupplementalFont()
    {
    }

    @Override
    public final void readAttributes(Attributes attributes)
    {
    	// Both attributes are read without a null check, so an element missing either one makes
    	// new String(null) throw NullPointerException.
    	script = new String(attributes.getValue("script"));
    	typeface = new String(attributes.getValue("typeface"));
    }

  @Override
  public final ElementHandler childElement(String name)
  {
      throw new RuntimeException("Element 'CT_SupplementalFont' sholdn't have child element '" + name + "'!");
  }
}
