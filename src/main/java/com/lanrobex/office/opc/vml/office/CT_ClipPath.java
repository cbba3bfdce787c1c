/*
 * Models an office VML element with one optional v attribute and an ordered list of children.
 * serialize writes the children in insertion order, and isValidateMember accepts no child.
 */
package com.lanrobex.office.opc.vml.office;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_ClipPath extends OfficeElement {
    private static final long serialVersionUID = -1L;

    /**
     * Written in the office namespace rather than unqualified, and only when it is not null.
     */
    @Nonnull
    public String v;
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() { return members.iterator(); }
    public void appendMember(OfficeElement o) { members.add(o); }
    
    public boolean isValidateMember(OfficeElement member) {
        // A null member throws NullPointerException here; every other member gives false.
        Class<? extends OfficeElement> mClass =  member.getClass();

        return false;
    }

    @Override
    public void serialize(OfficeElement obj, XmlSerializer s, String tagName) {
        try {
            CT_ClipPath o = (CT_ClipPath) obj;
            s.flush();
            s.startTag("urn:schemas-microsoft-com:office:office", tagName);

            // When v is null the element is written with no attributes, only its children, if it
            // has any.
            if (o.v != null) {
                s.attribute("urn:schemas-microsoft-com:office:office", "v", o.v.toString());
            }

            for (Iterator<OfficeElement> I = o.getMembers(); I.hasNext();) {
                OfficeElement e = I.next();
                e.serialize(e, s, e.getTagName());
            }
            s.endTag("urn:schemas-microsoft-com:office:office", tagName);
        } catch (Exception E) {
            // Failures are printed, not rethrown, so the output in s may stop partway through the
            // element.
            System.err.println("CT_ClipPath");
            System.err.println(E);
        }
    }
}
