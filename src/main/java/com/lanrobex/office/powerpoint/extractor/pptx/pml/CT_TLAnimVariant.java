/*
 * Holds an animation value that may be a boolean, integer, float, string or colour, each parsed by
 * its own child record and stored in its own field. The element has no attributes. A reader tells
 * which kind was given by checking which field is non-null.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Color;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLAnimVariant extends ElementRecord {
    public CT_TLAnimVariantBooleanVal boolVal;
    public CT_TLAnimVariantIntegerVal intVal;
    public CT_TLAnimVariantFloatVal fltVal;
    public CT_TLAnimVariantStringVal strVal;
    public CT_Color clrVal;


    @Override
    public void setAttributes(Attributes attributes) throws SAXException {
        
    }

    /**
     * Children of different kinds each fill their own field, and a repeated kind replaces the
     * earlier record. Unknown names throw a RuntimeException.
     */
    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        if ("boolVal".equals(localName)) {
            boolVal = new CT_TLAnimVariantBooleanVal();
            return boolVal;
        } else if ("intVal".equals(localName)) {
            intVal = new CT_TLAnimVariantIntegerVal();
            return intVal;
        } else if ("fltVal".equals(localName)) {
            fltVal = new CT_TLAnimVariantFloatVal();
            return fltVal;
        } else if ("strVal".equals(localName)) {
            strVal = new CT_TLAnimVariantStringVal();
            return strVal;
        } else if ("clrVal".equals(localName)) {
            clrVal = new CT_Color();
            return clrVal;
        } 
        else
            throw new RuntimeException("Element 'CT_TLAnimVariant' sholdn't have child element '" + localName + "'!");
    }
}
