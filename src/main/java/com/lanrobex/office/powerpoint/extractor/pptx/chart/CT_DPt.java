package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Record for one data point. Fields stay null for children that do not appear, and a repeated
 * child replaces the earlier record.
 */
public class CT_DPt extends ElementRecord {
	
	public CT_UnsignedInt idx;
	public CT_Boolean invertIfNegative;
	public CT_Marker marker;
	public CT_Boolean bubble3D;
	public CT_UnsignedInt explosion;
	public CT_ShapeProperties spPr;
	public CT_PictureOptions pictureOptions;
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
        if("idx".equals(localName)) {
        	idx = new CT_UnsignedInt();
            return idx; 
   		}
        if("invertIfNegative".equals(localName)) {
        	invertIfNegative = new CT_Boolean();
            return invertIfNegative; 
   		}
        if("marker".equals(localName)) {
        	marker = new CT_Marker();
            return marker; 
   		}
        if("bubble3D".equals(localName)) {
        	bubble3D = new CT_Boolean();
            return bubble3D; 
   		}
        if("explosion".equals(localName)) {
        	// explosion uses CT_UnsignedInt like idx. Only the local name decides which of the two
        	// fields is set.
        	explosion = new CT_UnsignedInt();
            return explosion; 
   		}
        if("spPr".equals(localName)) {
        	spPr = new CT_ShapeProperties();
            return spPr; 
   		}
        if("pictureOptions".equals(localName)) {
        	pictureOptions = new CT_PictureOptions();
            return pictureOptions; 
   		}
        if("extLst".equals(localName)) {
        	extLst = new CT_ExtensionList();
            return extLst; 
   		}
        
        // Unrecognized children throw an unchecked exception. The branches above must cover every
        // child the input uses.
        throw new RuntimeException("Element 'CT_DPt' sholdn't have child element '"+localName+"'!");
    }

}
