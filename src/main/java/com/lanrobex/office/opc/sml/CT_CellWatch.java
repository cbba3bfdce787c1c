/*
 * Models a watched-cell element carrying a required "r" attribute, written in the SpreadsheetML
 * namespace. It holds a child list like the other elements, and serialize writes any children it
 * contains, but isValidateMember accepts no child type. serialize emits the start tag, r, the
 * children in insertion order, and the end tag, printing and swallowing any exception.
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
public class CT_CellWatch extends OfficeElement {
    private static final long serialVersionUID = -1L;

    //--------------------attributes--------------------
    @Nonnull
    public String r;

    //--------------------members--------------------
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    //--------------------get/append members--------------------
    public Iterator<OfficeElement> getMembers() {
        // Returns the live list's iterator, so remove() through it edits the children directly.
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    /**
     * Returns false for every member, so no child type passes this check.
     */
    public boolean isValidateMember(OfficeElement member) {
        member.getClass();
        return false;
    }

    //--------------------serialize--------------------
    @Override
    public void serialize(OfficeElement base, XmlSerializer serializer, String nodeName) {
        try {
            // The cast requires base to be a CT_CellWatch. Otherwise the ClassCastException is
            // caught and printed, and nothing is written.
            CT_CellWatch element = (CT_CellWatch) base;
            Iterator<OfficeElement> itr;
            String NS = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
            // Attributes must be written between startTag and the first child, as XmlPull
            // requires.
            serializer.startTag(NS, nodeName);

            //--------------------attributes--------------------
            //r
            serializer.attribute("", "r", element.r.toString());

            //--------------------members--------------------
            itr = element.getMembers();
            while (itr.hasNext()) {
                OfficeElement m = itr.next();

                // Any children added through appendMember are still written even though
                // isValidateMember rejects them all.
                m.serialize(m, serializer, m.getTagName());
            }

            serializer.endTag(NS, nodeName);
        } catch (Exception e) {
            // For example, a null r fails in toString after the start tag is written. The error is
            // printed, and the element stays unclosed in the serializer.
            java.lang.System.err.println("CT_CellWatch");
            java.lang.System.err.println(e);
        }
    }
}
