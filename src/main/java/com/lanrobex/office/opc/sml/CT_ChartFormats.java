/*
 * Models a container of CT_ChartFormat entries with a count attribute, written in the
 * SpreadsheetML namespace. count starts from a value parsed by ITypeFormatter.LongFormatter and is
 * written on every call, followed by the children in insertion order. appendMember adds children
 * without calling isValidateMember, which accepts only CT_ChartFormat. Exceptions are printed to
 * standard error and swallowed.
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
public class CT_ChartFormats extends OfficeElement {
    private static final long serialVersionUID = -1L;

    //--------------------attributes--------------------
    @Nullable
    public Long count = ITypeFormatter.LongFormatter.valueOf("0");

    //--------------------members--------------------
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    //--------------------get/append members--------------------
    public Iterator<OfficeElement> getMembers() {
        // Returns the live list's iterator, so removing through it changes what serialize writes.
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    public boolean isValidateMember(OfficeElement member) {
        // Accepts CT_ChartFormat only. Callers must check before appendMember if they want this
        // enforced.
        if (CT_ChartFormat.class.isInstance(member)) {
            return true;
        }
        return false;
    }

    //--------------------serialize--------------------
    @Override
    public void serialize(OfficeElement base, XmlSerializer serializer, String nodeName) {
        try {
            CT_ChartFormats element = (CT_ChartFormats) base;
            Iterator<OfficeElement> itr;
            String NS = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
            // The namespace here must match the one passed to endTag, or XmlPull rejects the
            // close.
            serializer.startTag(NS, nodeName);

            //--------------------attributes--------------------
            //count
            serializer.attribute("", "count", element.count.toString());

            //--------------------members--------------------
            itr = element.getMembers();
            while (itr.hasNext()) {
                OfficeElement m = itr.next();

                // Each child writes itself, passed as both receiver and base, under the tag name
                // it reports.
                m.serialize(m, serializer, m.getTagName());
            }

            serializer.endTag(NS, nodeName);
        } catch (Exception e) {
            // The error is printed with the class name, and any partly written element is left in
            // the serializer.
            java.lang.System.err.println("CT_ChartFormats");
            java.lang.System.err.println(e);
        }
    }
}
