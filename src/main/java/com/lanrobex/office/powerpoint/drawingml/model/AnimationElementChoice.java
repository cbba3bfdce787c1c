/*
 * Chooses between a diagram and a chart animation target by child element name, creating the
 * matching handler and returning it; the element has no attributes.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class AnimationElementChoice extends ElementHandler
{
  public AnimationDgmElement diagram;
  public AnimationChartElement chart;
  
  @Override
  public final void readAttributes(Attributes attrs) {}
  
  @Override
  public final ElementHandler createChild(String name)
  {
    // Each branch stores the new handler in its field before returning it, so a repeated dgm
    // replaces the earlier one, and both fields end up set if both children appear.
    if ("dgm".equals(name))
    {
      this.diagram = new AnimationDgmElement();
      return this.diagram;
    }
    if ("chart".equals(name))
    {
      this.chart = new AnimationChartElement();
      return this.chart;
    }
    throw new RuntimeException("Element 'CT_AnimationElementChoice' sholdn't have child element '" + name + "'!");
  }
}
