/*
 * Models a container of CT_Xf entries with a count attribute, written as an un-namespaced XML
 * element. Children are added through appendMember, which does not call isValidateMember, and are
 * kept in insertion order. serialize writes the start tag, count, each child under its own
 * reported tag name, and the end tag. Any exception is printed to standard error and swallowed.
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
public class CT_CellStyleXfs extends OfficeElement {
    private static final long serialVersionUID = -1L;

    //--------------------attributes--------------------
    @Nullable
    public Long count;

    //--------------------members--------------------
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    //--------------------get/append members--------------------
    public Iterator<OfficeElement> getMembers() {
        // The returned iterator walks the live list, so removing through it changes the children
        // that serialize will write.
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    public boolean isValidateMember(OfficeElement member) {
        // Only CT_Xf children pass. The check is advisory, since appendMember never consults it.
        if (CT_Xf.class.isInstance(member)) {
            return true;
        }
        return false;
    }

    //--------------------serialize--------------------
    @Override
    public void serialize(OfficeElement base, XmlSerializer serializer, String nodeName) {
        try {
            CT_CellStyleXfs element = (CT_CellStyleXfs) base;
            Iterator<OfficeElement> itr;

            // With a null namespace the element is written unqualified, and the matching endTag
            // uses null as well.
            serializer.startTag(null, nodeName);

            //--------------------attributes--------------------
            //count
            serializer.attribute("", "count", element.count.toString());

            //--------------------members--------------------
            itr = element.getMembers();
            while (itr.hasNext()) {
                OfficeElement m = itr.next();

                // Each child writes itself, using the tag name it reports through getTagName.
                m.serialize(m, serializer, m.getTagName());
            }

            serializer.endTag(null, nodeName);
        } catch (Exception e) {
            // Exceptions such as a NullPointerException from an unset count are printed with the
            // class name. The caller gets no signal, and partial output remains.
            java.lang.System.err.println("CT_CellStyleXfs");
            java.lang.System.err.println(e);
        }
    }
}
