/*
 * Holds a DrawingML camera element's attributes and child elements and writes them back as XML.
 * appendMember keeps children in insertion order and points rot at the latest CT_SphereCoords.
 * serialize writes prst, fov and zoom, then lets each child write its own tag.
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
public class CT_Camera extends OfficeElement {
    private static final long serialVersionUID = -1L;
    @Nonnull
    public String prst;
    @Nullable
    public Integer fov;
    @Nullable
    public String zoom = ITypeFormatter.StringFormatter.valueOf("100%");

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * Accepts any element without consulting isValidateMember. A second CT_SphereCoords stays in
     * the list beside the first, so both are serialized, while rot moves to the newer one.
     */
    public void appendMember(OfficeElement member) {
        members.add(member);
        if (CT_SphereCoords.class.isInstance(member)) {
            this.rot = (CT_SphereCoords) member;
            return;
        }
    }

    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> memberClass = member.getClass();
        if (CT_SphereCoords.class.isAssignableFrom(memberClass)) { return true; }
        return false;
    }


    /**
     * Shortcut to the sphere-coordinates child set by appendMember. Assigning it directly does not
     * add it to members, so serialize would not write it.
     */
    public CT_SphereCoords rot;

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, java.lang.String name) {
        try {
            CT_Camera elem = (CT_Camera) element;
            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", name);
            serializer.attribute("", "prst", elem.prst.toString());
            // fov is optional and has no default
            if (elem.fov != null) {
                serializer.attribute("", "fov", elem.fov.toString());
            }
            serializer.attribute("", "zoom", elem.zoom.toString());
            Iterator<OfficeElement> it = elem.getMembers();
            while (it.hasNext()) {
                OfficeElement e = it.next();
                e.serialize(e, serializer, e.getTagName());
            }
            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", name);
        } catch (Exception e) {
            System.err.println("CT_Camera");
            System.err.println(e);
        }
    }

}
