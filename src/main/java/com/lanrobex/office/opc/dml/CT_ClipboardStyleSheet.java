/*
 * Represents a DrawingML clipboard style sheet element that has no attributes, only child elements
 * appended in order and written back through serialize. isValidateMember admits base styles and
 * color mappings, but appendMember stores whatever it is given.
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
public class CT_ClipboardStyleSheet extends OfficeElement {
    private static final long serialVersionUID = -1L;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> memberClass = member.getClass();
        if (CT_BaseStyles.class.isAssignableFrom(memberClass)) { return true; }
        if (CT_ColorMapping.class.isAssignableFrom(memberClass)) { return true; }
        return false;
    }



    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, java.lang.String name) {
        try {
            CT_ClipboardStyleSheet elem = (CT_ClipboardStyleSheet) element;
            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", name);
            Iterator<OfficeElement> it = elem.getMembers();
            while (it.hasNext()) {
                OfficeElement e = it.next();
                e.serialize(e, serializer, e.getTagName());
            }
            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", name);
        } catch (Exception e) {
            System.err.println("CT_ClipboardStyleSheet");
            System.err.println(e);
        }
    }

}
