/*
 * Holds the row list of a worksheet and writes it as an element with no attributes and no
 * namespace through an XmlPull serializer. Rows are appended in order and each row writes itself
 * in that order between the start and end tags.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_SheetData extends OfficeElement {
    private static final long serialVersionUID = -1L;

    public Iterator<OfficeElement> getMembers() {
        return this.members.iterator();
    }

    public void appendMember(OfficeElement member) {
        this.members.add(member);
    }

    /**
     * Accepts only CT_Row instances and their subclasses. appendMember does not apply this check.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<?> cls = member.getClass();

        if (CT_Row.class.isAssignableFrom(cls)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            CT_SheetData o = (CT_SheetData) element;
            // A null namespace writes the tag without a namespace.
            serializer.startTag(null, tagName);
            Iterator<OfficeElement> it = o.getMembers();
            while (it.hasNext()) {
                OfficeElement content = it.next();
                // Rows are written in the order they were appended. Nothing here sorts them by row
                // index.
                content.serialize(content, serializer, content.getTagName());
            }
            serializer.endTag(null, tagName);
            return;
        } catch (Exception e) {
            System.err.println("CT_SheetData");
            System.err.println(e);
            return;
        }
    }

    @Nonnull
    private List<OfficeElement> members;

    {
        this.members = new LinkedList<OfficeElement>();
    }
}
