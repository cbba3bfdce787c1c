/*
 * Builds a backdrop from an anchor point, a normal vector and an up vector, plus an optional
 * extension list, each handler created on demand by child name.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class Backdrop extends ElementHandler
{
  public Point3D anchor;
  public Vector3D normal;
  public Vector3D up;
  public ExtensionList2 extList;
  
  @Override
  public final void readAttributes(Attributes attrs) {}
  
  @Override
  public final ElementHandler createChild(String name)
  {
    // Fields stay null for children that never appear, and a repeated child replaces the earlier
    // handler.
    if ("anchor".equals(name))
    {
      this.anchor = new Point3D();
      return this.anchor;
    }
    if ("norm".equals(name))
    {
      // norm and up both map to Vector3D; only the element name decides which field receives the
      // handler.
      this.normal = new Vector3D();
      return this.normal;
    }
    if ("up".equals(name))
    {
      this.up = new Vector3D();
      return this.up;
    }
    if ("extLst".equals(name))
    {
      this.extList = new ExtensionList2();
      return this.extList;
    }
    throw new RuntimeException("Element 'CT_Backdrop' sholdn't have child element '" + name + "'!");
  }
}
