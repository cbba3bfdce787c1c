/*
 * Collects DrawingML color children and writes them inside a single element in the order they were
 * appended. isValidateMember admits the six color kinds, but no typed fields are kept, so members
 * is the only way to reach them.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_ColorMRU extends OfficeElement {
    private static final long serialVersionUID = -1L;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * Stores without checking type or duplicates. Appending the same color twice writes it twice.
     */
    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> memberClass = member.getClass();
        if (CT_ScRgbColor.class.isAssignableFrom(memberClass)) { return true; }
        if (CT_SRgbColor.class.isAssignableFrom(memberClass)) { return true; }
        if (CT_HslColor.class.isAssignableFrom(memberClass)) { return true; }
        if (CT_SystemColor.class.isAssignableFrom(memberClass)) { return true; }
        if (CT_SchemeColor.class.isAssignableFrom(memberClass)) { return true; }
        if (CT_PresetColor.class.isAssignableFrom(memberClass)) { return true; }
        return false;
    }



    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, java.lang.String name) {
        try {
            CT_ColorMRU elem = (CT_ColorMRU) element;
            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", name);
            Iterator<OfficeElement> it = elem.getMembers();
            while (it.hasNext()) {
                OfficeElement e = it.next();
                e.serialize(e, serializer, e.getTagName());
            }
            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", name);
        } catch (Exception e) {
            System.err.println("CT_ColorMRU");
            System.err.println(e);
        }
    }

}
