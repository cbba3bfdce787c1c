/*
 * Holds the settings of a date element: an optional fullDate attribute parsed into a
 * java.util.Date, plus four optional child records created as their elements appear. Children are
 * matched by local name only, and an unknown name raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.DateTimeType;

import org.xml.sax.SAXException;

public class CT_SdtDate extends ElementRecord {

    public java.util.Date fullDate;
    public CT_String dateFormat;
    public CT_Lang lid;
    public CT_SdtDateMappingType storeMappedDataAs;
    public CT_CalendarType calendar;

    public CT_SdtDate() {
    }

    @Override
    public void setAttributes(org.xml.sax.Attributes attributes) throws SAXException {
        java.lang.String value = null;
        // The attribute is looked up in the WordprocessingML main namespace; when it is absent,
        // fullDate stays null and DateTimeType.parseDateTime is not called.
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fullDate");
        if (value != null) {
            this.fullDate = DateTimeType.parseDateTime(value);
        }
    }

    @Override
    public ElementRecord getHandlerWithSetMember(java.lang.String localName) {
        // Each recognised child gets a fresh record that is stored in its field and returned to be
        // filled; a repeated element replaces the earlier record.
        if ("dateFormat".equals(localName)) {
            this.dateFormat = new CT_String();
            return this.dateFormat;

        } else if ("lid".equals(localName)) {
            this.lid = new CT_Lang();
            return this.lid;

        } else if ("storeMappedDataAs".equals(localName)) {
            this.storeMappedDataAs = new CT_SdtDateMappingType();
            return this.storeMappedDataAs;

        } else if ("calendar".equals(localName)) {
            this.calendar = new CT_CalendarType();
            return this.calendar;

        }
        throw new java.lang.RuntimeException("Element 'CT_SdtDate' sholdn't have child element '" + localName + "'!");
    }

}
