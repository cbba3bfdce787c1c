package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextBody;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Record for a data table element. Each child fills one field, null when absent, and a later
 * duplicate replaces an earlier one.
 */
public class CT_DTable extends ElementRecord {
	
	public CT_Boolean showHorzBorder;
	public CT_Boolean showVertBorder;
	public CT_Boolean showOutline;
	public CT_Boolean showKeys;
	public CT_ShapeProperties spPr;
	public CT_TextBody txPr;
	public CT_ExtensionList extLst;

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
        if("showHorzBorder".equals(localName)) {
        	// The border, outline and key flags are separate CT_Boolean records, picked by local
        	// name regardless of their order in the input.
        	showHorzBorder = new CT_Boolean();
            return showHorzBorder; 
   		}
        if("showVertBorder".equals(localName)) {
        	showVertBorder = new CT_Boolean();
            return showVertBorder; 
   		}
        if("showOutline".equals(localName)) {
        	showOutline = new CT_Boolean();
            return showOutline; 
   		}
        if("showKeys".equals(localName)) {
        	showKeys = new CT_Boolean();
            return showKeys; 
   		}
        if("spPr".equals(localName)) {
        	spPr = new CT_ShapeProperties();
            return spPr; 
   		}
        if("txPr".equals(localName)) {
        	txPr = new CT_TextBody();
            return txPr; 
   		}
        if("extLst".equals(localName)) {
        	extLst = new CT_ExtensionList();
            return extLst; 
   		}
        
        // Any other child name throws an unchecked exception rather than a SAXException, stopping
        // this element's handling.
        throw new RuntimeException("Element 'CT_DTable' sholdn't have child element '"+localName+"'!");
    }

}
