package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Record listing every secondPiePt child in document order.
 */
public class CT_CustSplit extends ElementRecord {
	
	/**
	 * Starts empty rather than null, so callers can iterate it even when no secondPiePt child
	 * appears.
	 */
	public List<CT_UnsignedInt> secondPiePt = new ArrayList<>();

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
        if("secondPiePt".equals(localName)) {
        	// Each occurrence appends a new record instead of replacing the last one, so
        	// duplicates are all kept.
        	CT_UnsignedInt tmp = new CT_UnsignedInt();
        	secondPiePt.add(tmp);
            return tmp; 
   		}
        
        throw new RuntimeException("Element 'CT_CustSplit' sholdn't have child element '"+localName+"'!");
    }

}
