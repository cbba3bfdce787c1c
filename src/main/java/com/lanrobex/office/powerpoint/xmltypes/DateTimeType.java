/*
 * Turns xsd:dateTime text that the parser passes to setValue into a java.util.Date. Text ending in
 * Z is read as UTC; other text is read in the formatter's default zone, with or without
 * milliseconds. Parse failures surface as a RuntimeException.
 */
package com.lanrobex.office.powerpoint.xmltypes;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.xml.sax.Attributes;

/**
 * Represents xsd.dateTime type.
 *
 */
public final class DateTimeType extends XmlElementHandler implements ElementHandler {

    public Date value;

    public static Date parseDateTime(String value) {
        // New formatters are built on each call, so no SimpleDateFormat state is shared between
        // calls.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            if (value.endsWith("Z")) {
                // UTC Time.
                int index = value.lastIndexOf('Z');
                value = value.replace('T', ' ');
                value = value.substring(0, index);
                // Only this branch pins the zone to UTC; the other branch keeps the default zone.
                local.setTimeZone(TimeZone.getTimeZone("UTC"));
                return local.parse(value);
            } else {
                // Local Time.
                value = value.replace('T', ' ');
                // Text without a Z must match "yyyy-MM-dd HH:mm:ss.SSS" when it has a
                // millisecond part, else "yyyy-MM-dd HH:mm:ss".
                return value.indexOf('.') >= 0 ? utc.parse(value) : local.parse(value);
            }
        } catch (ParseException e) {
            // After printing the stack trace, the ParseException is wrapped unchecked, so setValue
            // needs no throws clause.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    @Override
    public void readAttributes(Attributes attrs) {

    }

    @Override
    public XmlElementHandler onChildElement(String name) {
        throw new RuntimeException("Element 'dateTimeType' sholdn't have child element '" + name + "'!");
    }

    @Override
    public void setValue(String value) {
        this.value = parseDateTime(value);
    }


}
