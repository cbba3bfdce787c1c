/*
 * Represents an excel VML element with one unnamed attribute and an ordered child list, both
 * written out by serialize. isValidateMember accepts no member at all.
 */
package com.lanrobex.office.opc.vml.excel;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class ST_CFType extends OfficeElement {
    private static final long serialVersionUID = -1L;

    @Nonnull
    public String unnamed;
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() { return members.iterator(); }
    public void appendMember(OfficeElement o) { members.add(o); }
    
    public boolean isValidateMember(OfficeElement member) {
        // member.getClass() runs first, so a null member throws NullPointerException here; every
        // other member gives false.
        Class<? extends OfficeElement> mClass =  member.getClass();

        return false;
    }

    @Override
    public void serialize(OfficeElement obj, XmlSerializer s, String tagName) {
        try {
            ST_CFType o = (ST_CFType) obj;
            s.startTag("urn:schemas-microsoft-com:office:excel", tagName);

            // unnamed is written with no null check, so a null value throws NullPointerException
            // after the start tag is written, and the catch below prints it.
            s.attribute("", "unnamed", o.unnamed.toString());

            for (Iterator<OfficeElement> I = o.getMembers(); I.hasNext();) {
                OfficeElement e = I.next();
                e.serialize(e, s, e.getTagName());
            }
            s.endTag("urn:schemas-microsoft-com:office:excel", tagName);
        } catch (Exception E) {
            System.err.println("ST_CFType");
            System.err.println(E);
        }
    }
}
