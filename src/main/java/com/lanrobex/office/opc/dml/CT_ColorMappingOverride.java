/*
 * Represents a DrawingML color mapping override with no attributes. Its content is a child
 * element, an empty element or a full color mapping per isValidateMember, serialized in append
 * order.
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
public class CT_ColorMappingOverride extends OfficeElement {
    private static final long serialVersionUID = -1L;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    /**
     * Checks the runtime class against CT_EmptyElement and CT_ColorMapping, so subclasses of
     * either pass. appendMember does not consult it, so nothing stops both kinds, or several of
     * one kind, from being stored and written.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> memberClass = member.getClass();
        if (CT_EmptyElement.class.isAssignableFrom(memberClass)) { return true; }
        if (CT_ColorMapping.class.isAssignableFrom(memberClass)) { return true; }
        return false;
    }



    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, java.lang.String name) {
        try {
            // The cast throws ClassCastException when element is another type, and the catch
            // prints it before any tag is started.
            CT_ColorMappingOverride elem = (CT_ColorMappingOverride) element;
            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", name);
            Iterator<OfficeElement> it = elem.getMembers();
            while (it.hasNext()) {
                OfficeElement e = it.next();
                e.serialize(e, serializer, e.getTagName());
            }
            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", name);
        } catch (Exception e) {
            System.err.println("CT_ColorMappingOverride");
            System.err.println(e);
        }
    }

}
