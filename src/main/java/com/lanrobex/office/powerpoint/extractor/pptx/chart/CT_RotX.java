/*
 * Holds the rotation about the x-axis, read from an element's val attribute as an int that stays 0
 * when the attribute is absent; the element takes no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_RotX extends ElementRecord
{
	/*
attribute
	val, optional, default 0
    Clockwise rotation about the x-axis in degrees.
*/  
 public int val = 0;
			
 public CT_RotX()
 {
 }
			
 
			
 @Override
 public void setAttributes(Attributes attributes) throws SAXException
 {
  String s = null;
  s = attributes.getValue("", "val");
  if (s != null)
  {
   // Text that is not a decimal int throws NumberFormatException out of setAttributes.
   val = Integer.parseInt( s );
  }
 }

 @Override
 public ElementRecord getHandlerWithSetMember(String name)
 {
  throw new RuntimeException("Element 'CT_RotX' sholdn't have child element '" + name + "'!");
 }
 
 
		
}
