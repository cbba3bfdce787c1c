/*
 * Models a cell smart-tags element with one "r" attribute and an ordered list of child elements,
 * and writes it as a SpreadsheetML-namespaced XML element. Callers set r and add children with
 * appendMember. isValidateMember reports whether a candidate child is a CT_CellSmartTag, but
 * appendMember adds whatever it is given without calling it. serialize writes the start tag, then
 * r, then each child in insertion order, then the end tag.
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
public class CT_CellSmartTags extends OfficeElement {
    private static final long serialVersionUID = -1L;

    //--------------------attributes--------------------
    @Nonnull
    public String r;

    //--------------------members--------------------
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    //--------------------get/append members--------------------
    public Iterator<OfficeElement> getMembers() {
        // Returns an iterator over the live list rather than a copy, so calling its remove()
        // changes this element's children.
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    public boolean isValidateMember(OfficeElement member) {
        if (CT_CellSmartTag.class.isInstance(member)) {
            return true;
        }
        return false;
    }

    //--------------------serialize--------------------
    @Override
    public void serialize(OfficeElement base, XmlSerializer serializer, String nodeName) {
        try {
            // Values are read from base, not from this. If base is not a CT_CellSmartTags, the
            // cast throws ClassCastException, which the catch below only prints.
            CT_CellSmartTags element = (CT_CellSmartTags) base;
            Iterator<OfficeElement> itr;
            String NS = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
            // XmlPull requires every attribute to follow startTag before any child content, so r
            // has to be written before the member loop.
            serializer.startTag(NS, nodeName);

            //--------------------attributes--------------------
            //r
            serializer.attribute("", "r", element.r.toString());

            //--------------------members--------------------
            itr = element.getMembers();
            while (itr.hasNext()) {
                OfficeElement m = itr.next();

                // Each child serializes itself, passed as both receiver and base, under the tag
                // name it reports through getTagName.
                m.serialize(m, serializer, m.getTagName());
            }

            // The namespace and name must match the ones given to startTag, because XmlPull checks
            // end tags against the open element.
            serializer.endTag(NS, nodeName);
        } catch (Exception e) {
            // Any failure is printed and swallowed, for example a null r throwing
            // NullPointerException in toString. The caller sees no exception, and whatever was
            // already written stays in the serializer.
            java.lang.System.err.println("CT_CellSmartTags");
            java.lang.System.err.println(e);
        }
    }
}
