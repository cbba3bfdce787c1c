/*
 * Collects section children in document order: for each section element a new CT_Section is
 * appended to the list and handed back to the parser to fill. No attributes are read, and any
 * other child throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SectionList extends ElementRecord {
    /**
     * Starts empty and is never null; a list with no section children stays empty.
     */
    public List<CT_Section> section = new ArrayList<>();

    @Override
    public void setAttributes(Attributes attr) throws SAXException {
        String value = null;

    }

    @Override
    public ElementRecord getHandlerWithSetMember(String namespaceURI, String localName) {

        if ("section".equals(localName) && uriEqual("http://schemas.microsoft.com/office/powerpoint/2010/main", namespaceURI)) {
            // The record is appended before its own attributes and children are parsed, so the
            // list holds the same object the parser later fills; two section elements give two
            // entries in their document order.
            CT_Section tmp = new CT_Section();
            section.add(tmp);
            return tmp;
        }


        throw new RuntimeException("Element 'CT_SectionList' sholdn't have child element '" + localName + "'!");
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        return getHandlerWithSetMember(null, localName);
    }

}
