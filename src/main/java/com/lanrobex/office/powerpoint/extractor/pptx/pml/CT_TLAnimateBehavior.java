/*
 * Describes an animate behavior. The by, from and to values, the calculation mode and the value
 * type are read as raw strings, and two child elements supply the common behavior data and the
 * time animate value list. Optional attributes that are left out stay null rather than taking a
 * default, so readers must null-check each one before use.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLAnimateBehavior extends ElementRecord {
    /*by - optional(string)*/
    public String by;

    /*from - optional(string)*/
    public String from;
    
    /*to - optional(string)*/
    public String to;
    
    /*calcmode - optional*/
    public String calcmode;
    
    /*valueType - optional*/
    public String valueType;
    
    /*Common Behavior Data*/
    public CT_TLCommonBehaviorData cBhvr;
    /*Time Animation Value List*/
    public CT_TLTimeAnimateValueList tavLst;
    
    @Override
    public void setAttributes(Attributes attributes) throws SAXException {
        // Strings are stored unparsed. Interpreting by, from or to as numbers or other types is
        // left to whoever reads this record, and valueType is not consulted here.
        String value = null;
        
        value=attributes.getValue("by");
        if (value!=null)
            by = new String(value);
        
        value=attributes.getValue("from");
        if (value!=null)
            from = new String(value);
        
        value=attributes.getValue("to");
        if (value!=null)
            to = new String(value);
        
        value=attributes.getValue("calcmode");
        if (value!=null)
            calcmode = new String(value);

        value=attributes.getValue("valueType");
        if (value!=null)
            valueType = new String(value);
    }


    /**
     * cBhvr and tavLst are the only children accepted. Each start replaces the field with a new
     * record returned for filling, and any other name throws a RuntimeException.
     */
    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        if ("cBhvr".equals(localName)) {
            cBhvr = new CT_TLCommonBehaviorData();
            return cBhvr;
        }
        else if ("tavLst".equals(localName)) {
            tavLst = new CT_TLTimeAnimateValueList();
            return tavLst;
        }
        else
            throw new RuntimeException("Element 'CT_TLAnimateBehavior' sholdn't have child element '" + localName + "'!");
    }
}
