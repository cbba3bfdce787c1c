package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Record for a camera-tool element with no children. Both attributes are kept as raw strings and
 * are not parsed.
 */
public class CT_CameraTool extends ElementRecord {
    public String cellRange;
    public String spid;

    public CT_CameraTool() {
        // spid falls back to "0" when the element has no spid attribute, so it is never null after
        // construction. cellRange has no default and stays null when absent.
        this.spid = "0";
    }
    
    

    /**
     * Initialize XML attributes with XML parser attribute collection.
     * @remark Use relationshipsNS when the attribute is belonged to namespace of relationships
     */
    public void setAttributes(Attributes attributes)throws SAXException  {
    	String value=null;
               
        // Attributes are looked up with an empty namespace URI, so a namespace-qualified cellRange
        // or spid is not picked up.
        value = attributes.getValue("" , "cellRange" );
        if ( value != null ) {
            this.cellRange = new String( value );
        }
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
        // Every child element, in any namespace, is rejected with an unchecked exception that
        // reaches the caller.
        throw new RuntimeException("Element 'CT_CameraTool' sholdn't have child element '" + localname +"'!");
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
