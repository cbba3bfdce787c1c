/*
 * Keeps the shape name from the val attribute as text, with "box" used when the attribute is
 * omitted, and throws a RuntimeException naming any child element it is asked to handle.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Shape extends ElementRecord
{	
    /*               attribute
      val, optional, default 'box'
                       Shape applied to each data point within a chart.
	*/  
 public String val = "box";
			
 public CT_Shape()
 {
 }
			
 
			
 @Override
 public void setAttributes(Attributes attributes) throws SAXException
 {
  String s = null;
  s = attributes.getValue("", "val");
  if (s != null)
  {
   // The stored value is a distinct String equal to the attribute text.
   val = new String( s );
  }
 }

 @Override
 public ElementRecord getHandlerWithSetMember(String name)
 {
  throw new RuntimeException("Element 'CT_Shape' sholdn't have child element '" + name + "'!");
 }
}
