/*
 * Holds the y-axis rotation from an element's val attribute as a long, keeping 0 when the
 * attribute is missing, and rejects every child element with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_RotY extends ElementRecord
{
	/*
attribute
	val, optional, default 0
    Clockwise rotation about the y-axis in degrees.
*/  
 public long val = 0;
			
 public CT_RotY()
 {
 }
			
 
			
 @Override
 public void setAttributes(Attributes attributes) throws SAXException
 {
  String s = null;
  s = attributes.getValue("", "val");
  if (s != null)
  {
   // A value such as "20" becomes 20L; text that is not a decimal long throws
   // NumberFormatException.
   val = Long.parseLong( s );
  }
 }

 @Override
 public ElementRecord getHandlerWithSetMember(String name)
 {
  throw new RuntimeException("Element 'CT_RotY' sholdn't have child element '" + name + "'!");
 }
 
 
		
}
