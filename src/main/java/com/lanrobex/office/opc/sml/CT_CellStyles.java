/*
 * Models a container of CT_CellStyle entries with an optional count, written as an un-namespaced
 * XML element. Children go in through appendMember, unchecked, and are written in insertion order.
 * isValidateMember tells a caller whether a candidate is a CT_CellStyle. serialize emits the start
 * tag, count only if it is set, the children, then the end tag, and it prints rather than
 * propagates any exception.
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
public class CT_CellStyles extends OfficeElement {
    private static final long serialVersionUID = -1L;

    //--------------------attributes--------------------
    @Nullable
    public Long count;

    //--------------------members--------------------
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    //--------------------get/append members--------------------
    public Iterator<OfficeElement> getMembers() {
        // Gives the live list's iterator, so remove() through it alters this container's children.
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    public boolean isValidateMember(OfficeElement member) {
        // Accepts CT_CellStyle only. appendMember does not call this, so any filtering is up to
        // the caller.
        if (CT_CellStyle.class.isInstance(member)) {
            return true;
        }
        return false;
    }

    //--------------------serialize--------------------
    @Override
    public void serialize(OfficeElement base, XmlSerializer serializer, String nodeName) {
        try {
            CT_CellStyles element = (CT_CellStyles) base;
            Iterator<OfficeElement> itr;

            // The null namespace here must match the null passed to endTag for XmlPull to close
            // the element.
            serializer.startTag(null, nodeName);

            //--------------------attributes--------------------
            //count
            if (element.count != null) {
                // An unset count is left out entirely, for example producing a start tag with no
                // attributes when count is null.
                serializer.attribute("", "count", element.count.toString());
            }

            //--------------------members--------------------
            itr = element.getMembers();
            while (itr.hasNext()) {
                OfficeElement m = itr.next();

                // Each child is written after the attribute, since XmlPull takes no attribute once
                // content has begun.
                m.serialize(m, serializer, m.getTagName());
            }

            serializer.endTag(null, nodeName);
        } catch (Exception e) {
            // A failure partway leaves the written prefix in the serializer, and the method still
            // returns normally.
            java.lang.System.err.println("CT_CellStyles");
            java.lang.System.err.println(e);
        }
    }
}
