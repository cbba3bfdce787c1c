package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SplitType extends ElementRecord
{	
    /*               attribute
      val, optional, default 'auto'
                       Type of split for the secondary plot of a pie of pie or bar of pie chart.
	*/  
 public String val = "auto";
			
 public CT_SplitType()
 {
 }
			
 
			
 @Override
 public void setAttributes(Attributes attributes) throws SAXException
 {
  String s = null;
  s = attributes.getValue("", "val");
  if (s != null)
  {
   // Absent val keeps "auto". A present value is copied into a new String and stored without
   // checking it against the allowed split types.
   val = new String( s );
  }
 }

 @Override
 public ElementRecord getHandlerWithSetMember(String name)
 {
  throw new RuntimeException("Element 'CT_SplitType' sholdn't have child element '" + name + "'!");
 }
}
