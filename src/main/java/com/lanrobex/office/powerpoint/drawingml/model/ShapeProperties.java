/*
 * Collects the properties of a shape element: an optional bwMode string from the attributes, and
 * one handler per recognised child, such as transform, geometry, fill, line, effect, 3D and
 * extension list. childElement picks the handler by the child's XML name, stores it in the
 * matching field and returns that same object. Fields for children that never appear stay null.
 * Each fill kind has its own field, so if more than one fill child appears, each is kept.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class ShapeProperties extends ElementHandler
{
    // Attributes
  
    public String blackWhiteMode;
    
    // Elements
  
    public Transform2D transform;
    public CustomGeometry2D customGeometry;
    public PresetGeometry2D presetGeometry;
    public NoFill fillNone;
    public SolidFill solidFill;
    public GradientFillProperties gradientFill;
    public BlipFillProperties blipFill;
    public PatternFillProperties patternFill;
    public GroupFill groupFill;
    public LineProperties lineProperties;
    public EffectList effectList;
    public EffectContainer effectDag;
    public Scene3D scene3D;
    public Shape3D shape3D;
    public ExtensionList2 extensionList;

    public ShapeProperties()
    {
    }

    @Override
    public final void readAttributes(Attributes attributes)
    {
        String blackWhiteModeAttr = attributes.getValue("bwMode");
        if (blackWhiteModeAttr != null)
        {
        	// Copies the bwMode text as given. Without the attribute, blackWhiteMode stays null,
        	// since no default is applied.
        	blackWhiteMode = new String(blackWhiteModeAttr);
        }
    }

  @Override
  public final ElementHandler childElement(String name)
  {
    // Repeating a child name replaces the earlier handler in that field with a new one, so only
    // the last occurrence is kept.
    if ("xfrm".equals(name))
    {
      transform = new Transform2D();
      return transform;
    }
    else if ("custGeom".equals(name))
    {
    	customGeometry = new CustomGeometry2D();
    	return customGeometry;
    }
    else if ("prstGeom".equals(name))
    {
        presetGeometry = new PresetGeometry2D();
    	return presetGeometry;
    }
    else if ("noFill".equals(name))
    {
    	fillNone = new NoFill();
    	return fillNone;
    }
    else if ("solidFill".equals(name))
    {
      solidFill = new SolidFill();
      return solidFill;
    }
    else if ("gradFill".equals(name))
    {
      gradientFill = new GradientFillProperties();
      return gradientFill;
    }
    else if ("blipFill".equals(name))
    {
      blipFill = new BlipFillProperties();
      return blipFill;
    }
    else if ("pattFill".equals(name))
    {
      patternFill = new PatternFillProperties();
      return patternFill;
    }
    else if ("grpFill".equals(name))
    {
      groupFill = new GroupFill();
      return groupFill;
    }
    else if ("ln".equals(name))
    {
    	lineProperties = new LineProperties();
    	return lineProperties;
    }
    else if ("effectLst".equals(name))
    {
      effectList = new EffectList();
      return effectList;
    }
    else if ("effectDag".equals(name))
    {
    	// effectDag is stored apart from effectLst, and neither branch clears the other, so both
    	// can be set at once.
    	effectDag = new EffectContainer();
        return effectDag;
    }
    else if ("scene3d".equals(name))
    {
    	scene3D = new Scene3D();
    	return scene3D;
    }
    else if ("sp3d".equals(name))
    {
    	shape3D = new Shape3D();
    	return shape3D;
    }
    else if ("extLst".equals(name))
    {
      extensionList = new ExtensionList2();
      return extensionList;
    }
    else
    {
        // An unexpected child stops handling with a RuntimeException.
        throw new RuntimeException("Element 'CT_ShapeProperties' sholdn't have child element '" + name + "'!");
    }
  }
}
