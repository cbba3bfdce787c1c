/*
 * Captures the two attributes of a childless event element, a text time and a numeric object id,
 * as public fields; setAttributes fills them from the SAX attributes, and any child element is
 * rejected with an exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NullEventRecord extends ElementRecord {
    public String time;
    public long objId;

    @Override
    public void setAttributes(Attributes attr) throws SAXException {
        String value = null;

        // Both attributes are read with an empty namespace and are required: a missing time makes
        // new String(null) throw NullPointerException, and a missing or non-numeric objId makes
        // Long.parseLong throw NumberFormatException.
        value = attr.getValue("", "time");
        time = new String(value);
        value = attr.getValue("", "objId");
        objId = Long.parseLong(value);
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String namespaceURI, String localName) {


        throw new RuntimeException("Element 'CT_NullEventRecord' sholdn't have child element '" + localName + "'!");
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        return getHandlerWithSetMember(null, localName);
    }

}
