/*
 * Captures the three required attributes of a childless trigger event element, a type text, a time
 * text and a numeric object id, and rejects any child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TriggerEventRecord extends ElementRecord {
    public String type;
    public String time;
    public long objId;

    @Override
    public void setAttributes(Attributes attr) throws SAXException {
        String value = null;

        // Read in order type, time, objId; a missing type or time makes new String(null) throw
        // NullPointerException, and fields set before the failure keep their values.
        value = attr.getValue("", "type");

        type = new String(value);


        value = attr.getValue("", "time");

        time = new String(value);


        value = attr.getValue("", "objId");

        // A missing or non-numeric objId makes Long.parseLong throw NumberFormatException after
        // type and time are already set.
        objId = Long.parseLong(value);

    }

    @Override
    public ElementRecord getHandlerWithSetMember(String namespaceURI, String localName) {


        // Any nested element aborts parsing with this exception.
        throw new RuntimeException("Element 'CT_TriggerEventRecord' sholdn't have child element '" + localName + "'!");
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        return getHandlerWithSetMember(null, localName);
    }

}
