package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Skip extends ElementRecord
{
	/* CT_Skip
		Number of tick labels or tick marks skipped between drawn ones.
-
val (required)
               Value
*/
 public long val; 
			
 public CT_Skip()
 {
 }
      
			
 @Override
 public void setAttributes(Attributes attributes) throws SAXException
 {
  String s = null;

  //		val
    s = attributes.getValue("", "val");
    // val is required: when the attribute is missing, getValue returns null and Long.parseLong
    // throws NumberFormatException.
    val = Long.parseLong(s);
 }

 @Override
 public ElementRecord getHandlerWithSetMember(String name)
 {
  throw new RuntimeException("Element 'CT_Skip' sholdn't have child element '" + name + "'!");
 }

		
}
