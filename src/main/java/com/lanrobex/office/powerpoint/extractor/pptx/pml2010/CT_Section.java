/*
 * Builds one section node: the optional name and id attributes are copied as text, and the child
 * handler creates and returns a fresh sldIdLst or extLst record for the parser to fill. Both
 * children must be in the same namespace; any other child throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_ExtensionList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Section extends ElementRecord {
    public String name;
    public String id;
    public CT_SectionSlideIdList sldIdLst;
    public CT_ExtensionList extLst;

    @Override
    public void setAttributes(Attributes attr) throws SAXException {
        String value = null;

        value = attr.getValue("", "name");
        if (value != null) {
            // Absent name or id leaves the field null, since neither has a default.
            name = new String(value);
        }
        value = attr.getValue("", "id");
        if (value != null) {
            id = new String(value);
        }
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String namespaceURI, String localName) {

        // Each child is matched by local name and by namespace through uriEqual; a repeated
        // sldIdLst replaces the earlier record because the field is reassigned, so only the last
        // one survives.
        if ("sldIdLst".equals(localName) && uriEqual("http://schemas.microsoft.com/office/powerpoint/2010/main", namespaceURI)) {
            sldIdLst = new CT_SectionSlideIdList();
            return sldIdLst;
        }


        if ("extLst".equals(localName) && uriEqual("http://schemas.microsoft.com/office/powerpoint/2010/main", namespaceURI)) {
            // Uses the extension-list type from the base pml package, though it is matched under
            // the same namespace as sldIdLst.
            extLst = new CT_ExtensionList();
            return extLst;
        }


        throw new RuntimeException("Element 'CT_Section' sholdn't have child element '" + localName + "'!");
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        // Passes a null namespace, so whether a child matches depends on how uriEqual treats null.
        return getHandlerWithSetMember(null, localName);
    }

}
