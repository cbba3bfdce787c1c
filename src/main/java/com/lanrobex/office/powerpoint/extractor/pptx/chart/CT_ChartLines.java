package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Holds only the shape properties of a set of chart lines. spPr stays null when the element has no
 * child.
 */
public class CT_ChartLines extends ElementRecord {
	
	public CT_ShapeProperties spPr;

    /**
     * Processes the attributes.
     * @param attributes the attributes for the current element
     */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
        String value = null;

       
    }

    /**
     * Creates and returns a SAX2 handler for the current child element.
     * @param localName the child element's local name (without namespace prefix)
     * @return the new SAX2 handler for the child element
     */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
        /* Get a new ElementRecord for the current child element. */
        if("spPr".equals(localName)) {
        	spPr = new CT_ShapeProperties();
            return spPr; 
   		}
        
        // Only the exact local name spPr is accepted. The namespace prefix is ignored, and any
        // other name throws.
        throw new RuntimeException("Element 'CT_ChartLines' sholdn't have child element '"+localName+"'!");
    }

}
