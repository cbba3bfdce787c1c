/*
 * Maps twelve theme color slots, bg1 through folHlink, to values held as plain strings and written
 * as attributes. An extension list is the only accepted child. serialize writes all twelve
 * attributes in a fixed order, then the appended children.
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
public class CT_ColorMapping extends OfficeElement {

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
        if (CT_OfficeArtExtensionList.class.isAssignableFrom(memberClass)) { return true; }
        return false;
    }


    /**
     * None of the twelve slot fields has a default, so each must be assigned before serialize; a
     * null one throws at toString.
     */
    @Nonnull
    public String bg1;
    @Nonnull
    public String tx1;
    @Nonnull
    public String bg2;
    @Nonnull
    public String tx2;
    @Nonnull
    public String accent1;
    @Nonnull
    public String accent2;
    @Nonnull
    public String accent3;
    @Nonnull
    public String accent4;
    @Nonnull
    public String accent5;
    @Nonnull
    public String accent6;
    @Nonnull
    public String hlink;
    @Nonnull
    public String folHlink;

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, java.lang.String name) {
        try {
            CT_ColorMapping elem = (CT_ColorMapping) element;
            // All attributes go out before the first child because XmlSerializer allows attribute
            // calls only right after startTag, before any content. If a slot is null, the
            // NullPointerException is caught below after the start tag was written, so the end tag
            // is skipped and the output is left with an open element.
            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", name);
            serializer.attribute("", "bg1", elem.bg1.toString());
            serializer.attribute("", "tx1", elem.tx1.toString());
            serializer.attribute("", "bg2", elem.bg2.toString());
            serializer.attribute("", "tx2", elem.tx2.toString());
            serializer.attribute("", "accent1", elem.accent1.toString());
            serializer.attribute("", "accent2", elem.accent2.toString());
            serializer.attribute("", "accent3", elem.accent3.toString());
            serializer.attribute("", "accent4", elem.accent4.toString());
            serializer.attribute("", "accent5", elem.accent5.toString());
            serializer.attribute("", "accent6", elem.accent6.toString());
            serializer.attribute("", "hlink", elem.hlink.toString());
            serializer.attribute("", "folHlink", elem.folHlink.toString());
            Iterator<OfficeElement> it = elem.getMembers();
            while (it.hasNext()) {
                OfficeElement e = it.next();
                e.serialize(e, serializer, e.getTagName());
            }
            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", name);
        } catch (Exception e) {
            System.err.println("CT_ColorMapping");
            System.err.println(e);
        }
    }

}
