/*
 * Stores the relationship-namespaced link attribute of an audio file element and accepts extLst as
 * its only child.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class AudioFile extends ElementHandler
{
  public String link;
  public ExtensionList2 extList;
  
  @Override
  public final void readAttributes(Attributes attrs)
  {
    // Looked up by namespace URI and local name, so a link attribute outside the relationships
    // namespace is not found; a missing one gives null and new String throws NullPointerException.
    this.link = new String(attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "link"));
  }
  
  @Override
  public final ElementHandler createChild(String name)
  {
    if ("extLst".equals(name))
    {
      this.extList = new ExtensionList2();
      return this.extList;
    }
    throw new RuntimeException("Element 'CT_AudioFile' sholdn't have child element '" + name + "'!");
  }
}
