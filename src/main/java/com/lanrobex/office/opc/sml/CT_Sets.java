/*
 * Holds a container of set entries, with an optional count and an ordered list of children, and
 * writes it as SpreadsheetML XML through an XmlPull serializer. Children are appended in order and
 * each writes itself between this element's start and end tags.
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

@NotThreadSafe
public class CT_Sets extends OfficeElement {
    private static final long serialVersionUID = -1L;

    public Iterator<OfficeElement> getMembers() {
        return this.members.iterator();
    }

    public void appendMember(OfficeElement member) {
        this.members.add(member);
    }

    /**
     * Accepts only CT_Set instances and their subclasses. appendMember does not call this check,
     * so callers that want it must call it first.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<?> cls = member.getClass();

        if (CT_Set.class.isAssignableFrom(cls)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            CT_Sets o = (CT_Sets) element;
            serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
            // count is optional. With no value the attribute is left out, and the element still
            // opens and closes normally.
            if (o.count != null) {
                serializer.attribute("", "count", o.count.toString());
            }
            Iterator<OfficeElement> it = o.getMembers();
            while (it.hasNext()) {
                OfficeElement content = it.next();
                // Each child writes itself under its own tag name, in the order the members were
                // appended.
                content.serialize(content, serializer, content.getTagName());
            }
            serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
            return;
        } catch (Exception e) {
            // Errors are logged to standard error and rethrown unchecked so the caller stops writing.
            System.err.println("CT_Sets");
            System.err.println(e);
            throw new IllegalStateException("CT_Sets", e);
        }
    }

    @Nullable
    public Long count;
    @Nonnull
    private List<OfficeElement> members;

    {
        this.members = new LinkedList<OfficeElement>();
    }
}
