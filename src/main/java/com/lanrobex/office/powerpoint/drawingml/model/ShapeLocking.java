/*
 * Records the eleven lock flags of a shape locking element, plus an optional extension list.
 * readAttributes copies each flag attribute that is present into its boolean field and leaves
 * absent ones at their false default. createChild accepts only extLst, storing and returning a new
 * ExtensionList2 handler, and throws for every other child name.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class ShapeLocking extends ElementHandler
{
    // Attributes
  
    /**
     * noGrp
     */
    public boolean noGrouping = false;

    /**
     * noSelect
     */
    public boolean noSelect = false;
    
    /**
     * noRot
     */
    public boolean noRotation = false;
    
    /**
     * noChangeAspect
     */
    public boolean noChangeAspect = false;
    
    /**
     * noMove
     */
    public boolean noMove = false;
    
    /**
     * noResize
     */
    public boolean noResize = false;
    
    /**
     * noEditPoints
     */
    public boolean noEditPoints = false;
    
    /**
     * noAdjustHandles
     */
    public boolean noAdjustHandles = false;
    
    /**
     * noChangeArrowheads
     */
    public boolean noChangeArrowheads = false;
    
    /**
     * noChangeShapeType
     */
    public boolean noChangeShapeType = false;
    
    /**
     * noTextEdit
     */
    public boolean noTextEdit = false;
    
	// Elements
    /**
	 * extLst
	 */
    public ExtensionList2 extensionList;
    
    public ShapeLocking()
    {
    }

    /**
     * Each attribute is looked up by its XML name, and only a non-null value overwrites a field.
     * An element with no attributes therefore leaves all eleven flags false, and a later call that
     * omits a flag does not reset a flag an earlier call set to true.
     */
    @Override
    public final void readAttributes(Attributes attributes)
    {
        // Boolean attributes accept "true" or "1"
        String noGroupingAttr = attributes.getValue("noGrp");
        if (noGroupingAttr != null)
        {
            // Boolean.parseBoolean ignores case, so "true", "TRUE" and "1" all give true, while
            // "0", "false" or "yes" give false. For example, noGrp="1" makes the first operand
            // false and the second true.
            noGrouping = Boolean.parseBoolean(noGroupingAttr) || "1".equals(noGroupingAttr);
        }
        String noSelectAttr = attributes.getValue("noSelect");
        if (noSelectAttr != null)
        {
            noSelect = Boolean.parseBoolean(noSelectAttr) || "1".equals(noSelectAttr);
        }
        String noRotationAttr = attributes.getValue("noRot");
        if (noRotationAttr != null)
        {
            noRotation = Boolean.parseBoolean(noRotationAttr) || "1".equals(noRotationAttr);
        }
        String noChangeAspectAttr = attributes.getValue("noChangeAspect");
        if (noChangeAspectAttr != null)
        {
        	noChangeAspect = Boolean.parseBoolean(noChangeAspectAttr) || "1".equals(noChangeAspectAttr);
        }
        String noMoveAttr = attributes.getValue("noMove");
        if (noMoveAttr != null)
        {
        	noMove = Boolean.parseBoolean(noMoveAttr) || "1".equals(noMoveAttr);
        }
        String noResizeAttr = attributes.getValue("noResize");
        if (noResizeAttr != null)
        {
        	noResize = Boolean.parseBoolean(noResizeAttr) || "1".equals(noResizeAttr);
        }
        String noEditPointsAttr = attributes.getValue("noEditPoints");
        if (noEditPointsAttr != null)
        {
            noEditPoints = Boolean.parseBoolean(noEditPointsAttr) || "1".equals(noEditPointsAttr);
        }
        String noAdjustHandlesAttr = attributes.getValue("noAdjustHandles");
        if (noAdjustHandlesAttr != null)
        {
            noAdjustHandles = Boolean.parseBoolean(noAdjustHandlesAttr) || "1".equals(noAdjustHandlesAttr);
        }
        String noChangeArrowheadsAttr = attributes.getValue("noChangeArrowheads");
        if (noChangeArrowheadsAttr != null)
        {
    		noChangeArrowheads = Boolean.parseBoolean(noChangeArrowheadsAttr) || "1".equals(noChangeArrowheadsAttr);
        }
        String noChangeShapeTypeAttr = attributes.getValue("noChangeShapeType");
        if (noChangeShapeTypeAttr != null)
        {
            noChangeShapeType = Boolean.parseBoolean(noChangeShapeTypeAttr) || "1".equals(noChangeShapeTypeAttr);
        }
        String noTextEditAttr = attributes.getValue("noTextEdit");
        if (noTextEditAttr != null)
        {
            noTextEdit = Boolean.parseBoolean(noTextEditAttr) || "1".equals(noTextEditAttr);
        }
    }

  /**
   * Only extLst is accepted. A second extLst replaces the stored handler with a fresh one, so the
   * field always refers to the most recently created instance.
   */
  @Override
  public final ElementHandler createChild(String name)
  {
    if ("extLst".equals(name))
    {
      extensionList = new ExtensionList2();
      return extensionList;
    }
    else
    {
        // An unknown name ends handling with an unchecked exception that names the child.
        throw new RuntimeException("Element 'CT_ShapeLocking' sholdn't have child element '" + name + "'!");
    }
  }
}
