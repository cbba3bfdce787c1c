/*
 * Collects the slide id entries of one section in document order: each sldId child creates a
 * CT_SectionSlideIdListEntry, appends it to the list and returns it to the parser to fill. No
 * attributes are read, and other children throw.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SectionSlideIdList extends ElementRecord {
    public List<CT_SectionSlideIdListEntry> sldId = new ArrayList<>();

    @Override
    public void setAttributes(Attributes attr) throws SAXException {
        String value = null;

    }

    @Override
    public ElementRecord getHandlerWithSetMember(String namespaceURI, String localName) {

        if ("sldId".equals(localName) && uriEqual("http://schemas.microsoft.com/office/powerpoint/2010/main", namespaceURI)) {
            // Duplicate ids are not filtered; three sldId elements give three entries even if
            // their ids repeat.
            CT_SectionSlideIdListEntry tmp = new CT_SectionSlideIdListEntry();
            sldId.add(tmp);
            return tmp;
        }


        // Reached when the name is not sldId or the namespace does not match, so a sldId in
        // another namespace also ends here.
        throw new RuntimeException("Element 'CT_SectionSlideIdList' sholdn't have child element '" + localName + "'!");
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        return getHandlerWithSetMember(null, localName);
    }

}
