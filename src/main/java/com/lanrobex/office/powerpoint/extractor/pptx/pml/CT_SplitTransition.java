/*
 * Reads a split transition's orientation and direction, keeping horz and out when the attributes
 * are missing. Values are stored as given, without checks.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SplitTransition extends ElementRecord {
    /*orient - default="horz"*/
    public String orient="horz";
    
    /*dir - default="out"*/
    public String dir="out";

    @Override
    public void setAttributes(Attributes attributes) throws SAXException {
        String value =null;
        // Each attribute is handled independently: a split with only dir="in" ends with orient
        // horz and dir in.
        value=attributes.getValue("orient");
        if (value!=null)
            orient=new String(value);
        
        value=attributes.getValue("dir");
        if (value!=null)
            dir=new String(value);
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        throw new RuntimeException("Element 'CT_SplitTransition' sholdn't have child element '" + localName + "'!");    }

}
