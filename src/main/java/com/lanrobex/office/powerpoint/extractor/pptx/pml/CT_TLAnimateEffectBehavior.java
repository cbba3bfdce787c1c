/*
 * Describes an effect behavior. Transition, filter and property list are kept as raw strings from
 * attributes, and child elements supply the common behavior data and a progress value. progress
 * reuses the variant record, so its value may arrive as any of the variant's kinds.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLAnimateEffectBehavior extends ElementRecord {
    /*transition - optional*/
    public String transition;
    /*filter - optional(string)*/
    public String filter;
    /*prLst - optional(string)*/
    public String prLst;
    
    /*Common Behavior Data*/
    public CT_TLCommonBehaviorData cBhvr;
    
    /**
     * Set only when a progress child appears; otherwise it stays null.
     */
    public CT_TLAnimVariant progress;

    @Override
    public void setAttributes(Attributes attributes) throws SAXException {
        // Missing attributes leave their fields null. The filter and prLst text is not split or
        // validated here.
        String value = null;
        value=attributes.getValue("transition");
        if (value!=null)
            transition = new String(value);

        value=attributes.getValue("filter");
        if (value!=null)
            filter = new String(value);
        
        value=attributes.getValue("prLst");
        if (value!=null)
            prLst = new String(value);
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        if ("cBhvr".equals(localName)) {
            cBhvr = new CT_TLCommonBehaviorData();
            return cBhvr;
        } 
        else if ("progress".equals(localName)) {
            progress = new CT_TLAnimVariant();
            return progress;
        }
        else
            throw new RuntimeException("Element 'CT_TLAnimateEffectBehavior' sholdn't have child element '" + localName + "'!");
    }

}
