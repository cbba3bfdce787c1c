/*
 * Assembles base styles from color scheme, font scheme and format scheme children and an optional
 * extension list, each parsed by its own handler created here.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class BaseStyles extends ElementHandler
{
  public ColorScheme colorScheme;
  public FontScheme fontScheme;
  public StyleMatrix formatScheme;
  public ExtensionList2 extList;
  
  @Override
  public final void readAttributes(Attributes attrs) {}
  
  @Override
  public final ElementHandler createChild(String name)
  {
    // Each field stays null until its child appears; a second child of the same name replaces the
    // first handler.
    if ("clrScheme".equals(name))
    {
      this.colorScheme = new ColorScheme();
      return this.colorScheme;
    }
    if ("fontScheme".equals(name))
    {
      this.fontScheme = new FontScheme();
      return this.fontScheme;
    }
    if ("fmtScheme".equals(name))
    {
      // fmtScheme maps to StyleMatrix, so formatScheme holds that type rather than one named after
      // a scheme.
      this.formatScheme = new StyleMatrix();
      return this.formatScheme;
    }
    if ("extLst".equals(name))
    {
      this.extList = new ExtensionList2();
      return this.extList;
    }
    throw new RuntimeException("Element 'CT_BaseStyles' sholdn't have child element '" + name + "'!");
  }
}
