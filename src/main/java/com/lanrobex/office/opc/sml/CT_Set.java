/*
 * Holds one SpreadsheetML set entry as a group of attributes plus an ordered list of child
 * elements, and writes it out as XML through an XmlPull serializer. Callers add children with
 * appendMember, and the list keeps them in insertion order. serialize writes this element's start
 * tag and attributes, then asks each child to serialize itself under its own tag name, then closes
 * the tag.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Set extends OfficeElement {
    private static final long serialVersionUID = -1L;

    /**
     * Returns a live iterator over the member list, so calling remove on it removes the member
     * from this element.
     */
    public Iterator<OfficeElement> getMembers() {
        return this.members.iterator();
    }

    /**
     * Adds the member without calling isValidateMember, so any element type is accepted here.
     */
    public void appendMember(OfficeElement member) {
        this.members.add(member);
    }

    /**
     * Accepts a member whose runtime class is CT_Tuples or a subclass of it. A null member throws
     * NullPointerException at getClass.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<?> cls = member.getClass();

        if (CT_Tuples.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_Tuples.class.isAssignableFrom(cls)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            // An argument that is not a CT_Set throws ClassCastException here, and the catch below
            // turns it into a log line.
            CT_Set o = (CT_Set) element;
            serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
            if (o.count != null) {
                serializer.attribute("", "count", o.count.toString());
            }
            // maxRank and setDefinition have no default. If either is unset, toString throws
            // NullPointerException and the element is left without its end tag.
            serializer.attribute("", "maxRank", o.maxRank.toString());
            serializer.attribute("", "setDefinition", o.setDefinition.toString());
            serializer.attribute("", "sortType", o.sortType.toString());
            serializer.attribute("", "queryFailed", o.queryFailed.toString());
            Iterator<OfficeElement> it = o.getMembers();
            while (it.hasNext()) {
                OfficeElement content = it.next();
                content.serialize(content, serializer, content.getTagName());
            }
            serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
            return;
        } catch (Exception e) {
            System.err.println("CT_Set");
            System.err.println(e);
            return;
        }
    }

    @Nullable
    public Long count;
    @Nonnull
    public Integer maxRank;
    @Nonnull
    public String setDefinition;
    @Nullable
    public String sortType;
    @Nullable
    public Boolean queryFailed;
    @Nonnull
    private List<OfficeElement> members;

    {
        // The instance initializer runs before any constructor body, so sortType and queryFailed
        // start from these defaults and are written unless a caller sets them to null.
        this.sortType = ITypeFormatter.StringFormatter.valueOf("none");

        this.queryFailed = ITypeFormatter.BooleanFormatter.valueOf("false");

        this.members = new LinkedList<OfficeElement>();
    }
}
