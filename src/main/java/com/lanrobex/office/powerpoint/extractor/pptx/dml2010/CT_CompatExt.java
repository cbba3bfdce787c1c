package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Record carrying only a spid string. It accepts no child elements.
 */
public class CT_CompatExt extends ElementRecord {
    public String spid;

    
    public CT_CompatExt(){
        super();
    }
    

    /**
     * Initialize XML attributes with XML parser attribute collection.
     * @remark Use relationshipsNS when the attribute is belonged to namespace of relationships
     */
    public void setAttributes(Attributes attributes)throws SAXException  {
        String value=null;
               
        // Unlike CT_CameraTool, spid has no default here and stays null when the attribute is
        // absent.
        value = attributes.getValue("" , "spid" );
        if ( value != null ) {
            this.spid = new String( value );
        }
    }

    /**
     * Get child element handler, with a given uri.
     * If you overrode this function, you need to overrode getHandlerWithSetMember(String localname) as well.
     *
     */
    public ElementRecord getHandlerWithSetMember(String uri, String localname) {
        // Every child name throws, so the one-argument overload below fails the same way.
        throw new RuntimeException("Element 'CT_CompatExt' sholdn't have child element '" + localname +"'!");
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
