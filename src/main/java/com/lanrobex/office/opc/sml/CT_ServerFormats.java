/*
 * Models a list of server formats as a count attribute plus child elements, where isValidateMember
 * accepts CT_ServerFormat and its subclasses. serialize writes one spreadsheetml-namespaced
 * element with count, then each child in append order through that child's own serialize and tag
 * name.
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
public class CT_ServerFormats extends OfficeElement{


    private static final long serialVersionUID = -1L;

    @Nullable
    public Long count;

    @Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement obj) {
        members.add(obj);
        return;
    }

    public boolean isValidateMember(OfficeElement obj) {
        Class<? extends OfficeElement> cls = obj.getClass();
        if (CT_ServerFormat.class.isAssignableFrom(cls)) return true;
        return false;
    }


    public void serialize(OfficeElement self, XmlSerializer s, String tag) {
        try {
            String ns = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
            CT_ServerFormats ele = (CT_ServerFormats) self;
            s.startTag(ns, tag);
            { // ###AttributeGetterTag###
                // count has no default and is written without a null check, so it must be set
                // first; a null count throws here, and the catch prints the error and returns. The
                // value is not derived from the member list.
                s.attribute("", "count", ele.count.toString()); //$NON-NLS-1$ //$NON-NLS-2$
            }   // ###AttributeGetterTag###
            for (Iterator<OfficeElement> it = ele.getMembers(); it.hasNext();) {
                OfficeElement obj = it.next();
                obj.serialize(obj,s, obj.getTagName());
            }
            s.endTag(ns, tag);
        } catch(Exception e) {
            System.err.println("CT_ServerFormats");
            System.err.println(e);
        }
    }

}
