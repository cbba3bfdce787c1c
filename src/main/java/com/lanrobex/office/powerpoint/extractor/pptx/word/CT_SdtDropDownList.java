/*
 * Collects the lastValue attribute of a drop-down list element and its listItem children, kept in
 * document order.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class CT_SdtDropDownList extends ElementRecord {

    public String lastValue;
    /**
     * Starts empty and only grows; each listItem element appends one record, so three listItem
     * children give a list of size 3 in source order.
     */
    public List<CT_SdtListItem> listItem = new ArrayList<CT_SdtListItem>();

    public CT_SdtDropDownList() {
    }

    @Override
    public void setAttributes(org.xml.sax.Attributes attributes) throws SAXException {
        java.lang.String value = null;
        // Read from the WordprocessingML main namespace; if the attribute is missing, lastValue
        // stays null.
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lastValue");
        if (value != null) {
            this.lastValue = new String(value);
        }
    }

    @Override
    public ElementRecord getHandlerWithSetMember(java.lang.String localName) {
        if ("listItem".equals(localName)) {
            CT_SdtListItem tmp = new CT_SdtListItem();
            this.listItem.add(tmp);
            return tmp;

        }
        // Any child other than listItem is rejected with a RuntimeException.
        throw new java.lang.RuntimeException("Element 'CT_SdtDropDownList' sholdn't have child element '" + localName + "'!");
    }

}
