/*
 * Collects an audio CD range from its st and end children, each parsed as a track and time pair,
 * plus an optional extension list; it reads no attributes.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class AudioCD extends ElementHandler
{
  public AudioCDTime start;
  public AudioCDTime end;
  public ExtensionList2 extList;
  
  @Override
  public final void readAttributes(Attributes attrs) {}
  
  @Override
  public final ElementHandler createChild(String name)
  {
    // start and end share the AudioCDTime type; the child name alone decides the field, so an end
    // element that comes before st still fills end.
    if ("st".equals(name))
    {
      this.start = new AudioCDTime();
      return this.start;
    }
    if ("end".equals(name))
    {
      this.end = new AudioCDTime();
      return this.end;
    }
    if ("extLst".equals(name))
    {
      this.extList = new ExtensionList2();
      return this.extList;
    }
    throw new RuntimeException("Element 'CT_AudioCD' sholdn't have child element '" + name + "'!");
  }
}
