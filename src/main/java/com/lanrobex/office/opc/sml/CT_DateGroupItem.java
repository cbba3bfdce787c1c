/*
 * Writes one date-group element of the SpreadsheetML main namespace to an XmlSerializer. It writes
 * the start tag, then year, then whichever of month through second are set, then dateTimeGrouping,
 * then each appended child in append order, then the end tag. Children are added through
 * appendMember and read back through getMembers, and each child writes itself under its own tag
 * name.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Element in the SpreadsheetML main namespace with date parts as attributes. Child elements are
 * kept in append order and written after the attributes.
 */
@NotThreadSafe
public class CT_DateGroupItem extends OfficeElement{
    private static final long serialVersionUID = -1L;

    /**
     * Written on every call without a null check. If it is null, the toString call throws, the
     * catch prints the exception, and the element is left without its end tag.
     */
    @Nonnull
    public Integer year;
    @Nullable
    public Integer month;
    @Nullable
    public Integer day;
    @Nullable
    public Integer hour;
    @Nullable
    public Integer minute;
    @Nullable
    public Integer second;
    @Nonnull
    public String dateTimeGrouping;

    /**
     * Holds children in the order appendMember added them. serialize walks this list through
     * getMembers.
     */
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public CT_DateGroupItem() {
    }

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * No type check happens here. isValidateMember is a separate query that the caller chooses
     * whether to use.
     */
    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> memberClass = member.getClass();
        if (false) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            // Fields are read from the element argument, not from this object. An argument of
            // another type throws ClassCastException before any tag is written, and the catch only
            // prints it.
            CT_DateGroupItem elem = (CT_DateGroupItem)element;
            String ns = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
            serializer.startTag(ns, tagName);
            // XmlSerializer accepts attributes only directly after startTag, so every attribute is
            // written before any child is serialized.
            serializer.attribute("", "year", elem.year.toString());
            // Each optional part is written only when it is set, as plain decimal with no padding.
            // For example, month 3 becomes "3", and an unset month leaves no attribute at all.
            if (elem.month != null)
                serializer.attribute("", "month", elem.month.toString());
            if (elem.day != null)
                serializer.attribute("", "day", elem.day.toString());
            if (elem.hour != null)
                serializer.attribute("", "hour", elem.hour.toString());
            if (elem.minute != null)
                serializer.attribute("", "minute", elem.minute.toString());
            if (elem.second != null)
                serializer.attribute("", "second", elem.second.toString());
            serializer.attribute("", "dateTimeGrouping", elem.dateTimeGrouping.toString());
            Iterator<OfficeElement> iterator = elem.getMembers();
            while (iterator.hasNext()) {
                OfficeElement child = iterator.next();
                child.serialize(child, serializer, child.getTagName());
            }
            serializer.endTag(ns, tagName);
        } catch (Exception e) { 
            System.err.println("CT_DateGroupItem");
            System.err.println(e);
        }
    }

}
