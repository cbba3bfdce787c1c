package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SizeRepresents extends ElementRecord
{
	/*
attribute
	val, optional, default 'area'
    Whether the area or the width of a bubble represents the magnitude of the plotted value.
*/  
 public String val = "area";
			
 public CT_SizeRepresents()
 {
 }
			
 
			
 @Override
 public void setAttributes(Attributes attributes) throws SAXException
 {
  String s = null;
  s = attributes.getValue("", "val");
  if (s != null)
  {
   // Absent val keeps "area". A present value is copied into a new String and stored as given,
   // with no check against the allowed names.
   val = new String( s );
  }
 }

 @Override
 public ElementRecord getHandlerWithSetMember(String name)
 {
  throw new RuntimeException("Element 'CT_SizeRepresents' sholdn't have child element '" + name + "'!");
 }
 
 
		
}
