/*
 * Models a DrawingML color change effect with a useA attribute and two color children told apart
 * by their tag names. appendMember routes a CT_Color to clrFrom or clrTo by getTagName, so the
 * child's tag name has to be set before it is appended. serialize writes children in append order,
 * not from clrFrom and clrTo.
 */
package com.lanrobex.office.opc.dml;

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
public class CT_ColorChangeEffect extends OfficeElement {
    private static final long serialVersionUID = -1L;
    @Nullable
    public Boolean useA = ITypeFormatter.BooleanFormatter.valueOf("true");

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * A CT_Color whose tag is neither clrFrom nor clrTo still enters members and is serialized,
     * but neither field changes. A null tag name throws NullPointerException here after the add. A
     * repeated clrFrom replaces the field while both copies stay listed.
     */
    public void appendMember(OfficeElement member) {
        members.add(member);
        if (CT_Color.class.isInstance(member)) {
            if (((CT_Color) member).getTagName().equals("clrFrom")) {
                this.clrFrom = (CT_Color) member;
            } else if (((CT_Color) member).getTagName().equals("clrTo")) {
                this.clrTo = (CT_Color) member;
            }
            return;
        }
    }

    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> memberClass = member.getClass();
        if (CT_Color.class.isAssignableFrom(memberClass)) { return true; }
        if (CT_Color.class.isAssignableFrom(memberClass)) { return true; }
        return false;
    }



    public CT_Color clrFrom;
    public CT_Color clrTo;

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, java.lang.String name) {
        try {
            CT_ColorChangeEffect elem = (CT_ColorChangeEffect) element;
            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", name);
            serializer.attribute("", "useA", elem.useA.toString());
            Iterator<OfficeElement> it = elem.getMembers();
            while (it.hasNext()) {
                OfficeElement e = it.next();
                e.serialize(e, serializer, e.getTagName());
            }
            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", name);
        } catch (Exception e) {
            System.err.println("CT_ColorChangeEffect");
            System.err.println(e);
        }
    }

}
