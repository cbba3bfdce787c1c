package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Single-flag element with no children.
 */
public class CT_IsGvmlCanvas extends ElementRecord {
    public boolean val; 	// boolean, default value leads to '0'

    
    public CT_IsGvmlCanvas() {
    }
    

    /**
     * Initialize XML attributes with XML parser attribute collection.
     * @remark Use relationshipsNS when the attribute is belonged to namespace of relationships
     */
    public void setAttributes(Attributes attributes)throws SAXException  {
        String value=null;
              
        value = attributes.getValue("" , "val" );
        // No null check is needed here. For an absent val, Boolean.parseBoolean(null) and
        // "1".equals(null) both give false, so a missing attribute yields false and overwrites any
        // earlier value.
        this.val = Boolean.parseBoolean(value) || "1".equals(value);
    }

    /**
     * Get child element handler, with a given uri.
     * If you overrode this function, you need to overrode getHandlerWithSetMember(String localname) as well.
     *
     */
    public ElementRecord getHandlerWithSetMember(String uri, String localname) {
        // Childless element: every child name throws.
        throw new RuntimeException("Element 'CT_IsGvmlCanvas' sholdn't have child element '" + localname +"'!");
    }

    /**
     * Get child element handler.
     * If you overrode this function, You need to overrode getHandlerWithSetMember(String uri, String localname) as well.
     *
     */
    public ElementRecord getHandlerWithSetMember(String localname) {
        return getHandlerWithSetMember(null, localname);
    }
}
