package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Holds the optional scaling children of an axis. Each field stays null until its element appears.
 */
public class CT_Scaling extends ElementRecord
{
	/* CT_Scaling
		Scaling settings of an axis.
-
logBase 0..1
CT_LogBase
               Logarithmic base of the axis scale.
-
orientation 0..1
CT_Orientation
               Orientation of the axis.
-
max 0..1
CT_Double
               Maximum scale value.
-
min 0..1
CT_Double
               Minimum scale value.
-
extLst 0..1
CT_ExtensionList
               Extension List
*/
  public CT_LogBase logBase;
  public CT_Orientation orientation;
  public CT_Double max;
  public CT_Double min;
  public CT_ExtensionList extLst;

  public CT_Scaling()
  {
  }
    
			
  @Override
  public void setAttributes(Attributes attributes) throws SAXException
  {
	String s = null;
    
  }

  /**
   * Each branch creates a fresh record, so a repeated child replaces the earlier one. min and max
   * are stored without checking that min does not exceed max.
   */
  @Override
  public ElementRecord getHandlerWithSetMember(String name)
  {
    if ("logBase".equals(name))
     {
      logBase = new CT_LogBase();
      return logBase;
     }
    if ("orientation".equals(name))
    {
    orientation = new CT_Orientation();
    return orientation;
    }
    if ("max".equals(name))
    {
    max = new CT_Double();
    return max;
    }
    if ("min".equals(name))
    {
    min = new CT_Double();
    return min;
    }
    if ("extLst".equals(name))
    {
    extLst = new CT_ExtensionList();
    return extLst;
    }
    // Unknown child names throw here rather than being skipped.
    throw new RuntimeException("Element 'CT_Scaling' sholdn't have child element '" + name + "'!");
  }
 
 
		
}
