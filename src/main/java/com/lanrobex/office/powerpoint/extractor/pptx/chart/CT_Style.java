/*
 * Reads a chart style identifier from the required val attribute into a long; unlike the
 * optional-value records, it has no default and no null check, and it rejects child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Style extends ElementRecord
{
	/*
attribute
	val, required
    Identifier of a chart style.
*/  
 public long val; 
			
 public CT_Style()
 {
 }
    
			
 @Override
 public void setAttributes(Attributes attributes) throws SAXException
 {
   String s = null;
  //		val
  s = attributes.getValue("", "val");
  // A missing attribute gives null here, which Long.parseLong rejects with NumberFormatException,
  // so the exception propagates out of setAttributes.
  val = Long.parseLong(s);
 }

 @Override
 public ElementRecord getHandlerWithSetMember(String name)
 {
  throw new RuntimeException("Element 'CT_Style' sholdn't have child element '" + name + "'!");
 }
 
 
		
}
