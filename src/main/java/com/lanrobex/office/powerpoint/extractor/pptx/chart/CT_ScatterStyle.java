/*
 * Holds a scatter chart's rendering style as the raw val attribute text, defaulting to "marker"
 * when the attribute is absent; the text is stored as given, without matching it against known
 * style names.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ScatterStyle extends ElementRecord
{	
    /*               attribute
      val, optional, default 'marker'
                       Scatter chart rendering style.
	*/  
 public String val = "marker";
			
 public CT_ScatterStyle()
 {
 }
			
 
			
 @Override
 public void setAttributes(Attributes attributes) throws SAXException
 {
  String s = null;
  s = attributes.getValue("", "val");
  if (s != null)
  {
   // Stores a separate String copy of the attribute text.
   val = new String( s );
  }
 }

 @Override
 public ElementRecord getHandlerWithSetMember(String name)
 {
  throw new RuntimeException("Element 'CT_ScatterStyle' sholdn't have child element '" + name + "'!");
 }
}
