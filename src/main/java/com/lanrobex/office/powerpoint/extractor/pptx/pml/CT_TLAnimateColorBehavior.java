/*
 * Describes a colour animation. Colour space and direction come from attributes, while the
 * behavior data and the by, from and to values come from child elements. Unlike the plain animate
 * behavior, from and to are colour records and by is a colour-transform record, so all three are
 * parsed as nested elements rather than attribute strings.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Color;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLAnimateColorBehavior extends ElementRecord {
    /*clrSpc - optional*/
    public String clrSpc;
    /*dir - optional*/
    public String dir;
    
    /*Common Behavior Data*/
    public CT_TLCommonBehaviorData cBhvr;

    /*
     * by - ComplexType :
     * Corresponds to the &lt;by&gt; element.
     * */
    public CT_TLByAnimateColorTransform by;

    /*
     * from - ComplexType :
     * Corresponds to the &lt;from&gt; element.
     * */
    public CT_Color from;

    /*
     * to - ComplexType :
     * Corresponds to the &lt;to&gt; element.
     * */
    public CT_Color to;

    @Override
    public void setAttributes(Attributes attributes) throws SAXException {
        // clrSpc and dir stay null when absent; no default is applied here.
        String value = null;
        
        value=attributes.getValue("clrSpc");
        if (value!=null)
            clrSpc = new String(value);
        
        value=attributes.getValue("dir");
        if (value!=null)
            dir = new String(value);

    }

    /**
     * Each recognised child is created fresh and returned so that its own attributes and children
     * can fill it. Unknown names throw a RuntimeException.
     */
    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        if ("cBhvr".equals(localName)) {
            cBhvr = new CT_TLCommonBehaviorData();
            return cBhvr;
        } else if ("by".equals(localName)) {
            by = new CT_TLByAnimateColorTransform();
            return by;
        } else if ("from".equals(localName)) {
            from = new CT_Color();
            return from;
        } else if ("to".equals(localName)) {
            to = new CT_Color();
            return to;
        }
        throw new RuntimeException("Element 'CT_TLAnimateColorBehavior' sholdn't have child element '" + localName + "'!");
    }

}
