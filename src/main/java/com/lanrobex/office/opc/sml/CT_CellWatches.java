/*
 * Models a container of cell-watch entries with no attributes, written in the SpreadsheetML
 * namespace. Children are added through appendMember, which does not call isValidateMember, and
 * are written in insertion order. serialize emits the start tag, each child under the name it
 * reports, and the end tag. Exceptions are printed to standard error and not rethrown.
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
public class CT_CellWatches extends OfficeElement {
    private static final long serialVersionUID = -1L;

    //--------------------members--------------------
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    //--------------------get/append members--------------------
    public Iterator<OfficeElement> getMembers() {
        // The iterator walks the live list, so removal through it affects later serialization.
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    public boolean isValidateMember(OfficeElement member) {
        // Accepts only CT_CellWatch children. This is a check for callers, not enforced by
        // appendMember.
        if (CT_CellWatch.class.isInstance(member)) {
            return true;
        }
        return false;
    }

    //--------------------serialize--------------------
    @Override
    public void serialize(OfficeElement base, XmlSerializer serializer, String nodeName) {
        try {
            CT_CellWatches element = (CT_CellWatches) base;
            Iterator<OfficeElement> itr;
            String NS = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
            // The namespace given here must match the one used by endTag below.
            serializer.startTag(NS, nodeName);

            //--------------------members--------------------
            itr = element.getMembers();
            while (itr.hasNext()) {
                OfficeElement m = itr.next();

                // With no children, the output is just an empty start and end tag pair.
                m.serialize(m, serializer, m.getTagName());
            }

            serializer.endTag(NS, nodeName);
        } catch (Exception e) {
            // The class name is printed first to identify which element failed, and the method
            // then returns normally.
            java.lang.System.err.println("CT_CellWatches");
            java.lang.System.err.println(e);
        }
    }
}
