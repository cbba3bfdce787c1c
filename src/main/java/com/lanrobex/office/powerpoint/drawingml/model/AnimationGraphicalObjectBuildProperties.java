/*
 * Hands the bldDgm and bldChart children to new build-property handlers kept in fields; any other
 * child name throws, and no attributes are read.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class AnimationGraphicalObjectBuildProperties extends ElementHandler
{
  public AnimationDgmBuildProperties diagramBuild;
  public AnimationChartBuildProperties chartBuild;
  
  @Override
  public final void readAttributes(Attributes attrs) {}
  
  @Override
  public final ElementHandler createChild(String name)
  {
    // Names are compared exactly and case-sensitively, so "BldDgm" falls through to the exception;
    // a repeated child overwrites the earlier field value.
    if ("bldDgm".equals(name))
    {
      this.diagramBuild = new AnimationDgmBuildProperties();
      return this.diagramBuild;
    }
    if ("bldChart".equals(name))
    {
      this.chartBuild = new AnimationChartBuildProperties();
      return this.chartBuild;
    }
    throw new RuntimeException("Element 'CT_AnimationGraphicalObjectBuildProperties' sholdn't have child element '" + name + "'!");
  }
}
