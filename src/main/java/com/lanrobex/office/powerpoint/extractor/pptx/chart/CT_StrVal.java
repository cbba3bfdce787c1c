package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_StrVal extends ElementRecord
{
	/* CT_StrVal
		Cached string value of a data point.
-
idx (required attribute)
               Index of the data point.
-
v
ST_XstringType
               Cell Text
*/      
 
 public long idx; 
 public ST_XstringType v;

 public CT_StrVal()
 {
 }
    
			
 @Override
 public void setAttributes(Attributes attributes) throws SAXException
 {
   String s = null;
   
   //		idx
   s = attributes.getValue("", "idx");
   // idx is required: a missing attribute makes Long.parseLong throw NumberFormatException.
   idx = Long.parseLong(s);
 }

 @Override
 public ElementRecord getHandlerWithSetMember(String name)
 {
   // A repeated v replaces the earlier one.
   if ("v".equals(name))
   {
   v = new ST_XstringType();
   return v;
   }
   throw new RuntimeException("Element 'CT_StrVal' sholdn't have child element '" + name + "'!");
 }
 
 	
}
