/*
 * Reads the size of the second pie relative to the first from the val attribute into a long,
 * keeping 75 when the attribute is absent; the element takes no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SecondPieSize extends ElementRecord
{
	/*
attribute
	val, optional, default 75
    Relative size of the second pie to the first pie.
*/  
 public long val = 75;
			
 public CT_SecondPieSize()
 {
 }
			
 
			
 @Override
 public void setAttributes(Attributes attributes) throws SAXException
 {
  String s = null;
  s = attributes.getValue("", "val");
  if (s != null)
  {
   // "50" yields 50; the number is not range-checked, and non-numeric text throws
   // NumberFormatException.
   val = Long.parseLong( s );
  }
 }

 @Override
 public ElementRecord getHandlerWithSetMember(String name)
 {
  throw new RuntimeException("Element 'CT_SecondPieSize' sholdn't have child element '" + name + "'!");
 }
 
 
		
}
