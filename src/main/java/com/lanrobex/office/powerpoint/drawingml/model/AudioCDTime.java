/*
 * Reads a required track number and an optional time from the element's attributes; the element
 * may not contain children.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class AudioCDTime extends ElementHandler
{
  public long track;
  public long time = 0L;
  
  @Override
  public final void readAttributes(Attributes attrs)
  {
    String attr;
    
    // track has no null check: a missing attribute makes Long.parseLong(null) throw
    // NumberFormatException, so track must be present.
    this.track = Long.parseLong(attrs.getValue("track"));
    attr = attrs.getValue("time");
    // time stays 0 when the attribute is absent.
    if (attr != null) {
      this.time = Long.parseLong(attr);
    }
  }
  
  @Override
  public final ElementHandler createChild(String name)
  {
    throw new RuntimeException("Element 'CT_AudioCDTime' sholdn't have child element '" + name + "'!");
  }
}
