/*
 * Holds a worksheet's used-range reference and writes it as an element without a namespace through
 * an XmlPull serializer. It writes the ref attribute when present, then any appended children in
 * order.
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
public class CT_SheetDimension extends OfficeElement {
    private static final long serialVersionUID = -1L;

    public Iterator<OfficeElement> getMembers() {
        return this.members.iterator();
    }

    public void appendMember(OfficeElement member) {
        this.members.add(member);
    }

    /**
     * Always returns false, so this check accepts no child type. A null member still throws at
     * getClass.
     */
    public boolean isValidateMember(OfficeElement member) {
        member.getClass();

        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            CT_SheetDimension o = (CT_SheetDimension) element;
            serializer.startTag(null, tagName);
            // ref is read from this object but written from o. An element serializing itself
            // passes the same object for both. Without a ref, the element opens and closes with no
            // attributes.
            if (ref != null) {
                serializer.attribute("", "ref", o.ref.toString());
            }
            Iterator<OfficeElement> it = o.getMembers();
            while (it.hasNext()) {
                OfficeElement content = it.next();
                content.serialize(content, serializer, content.getTagName());
            }
            serializer.endTag(null, tagName);
            return;
        } catch (Exception e) {
            System.err.println("CT_SheetDimension");
            System.err.println(e);
            return;
        }
    }

    @Nonnull
    public String ref;
    @Nonnull
    private List<OfficeElement> members;

    {
        this.members = new LinkedList<OfficeElement>();
    }
}
