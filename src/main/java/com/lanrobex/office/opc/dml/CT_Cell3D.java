/*
 * Models a DrawingML 3D cell element whose only attribute is prstMaterial. Its children, a bevel,
 * light rig or extension list per isValidateMember, are serialized in the order they were
 * appended. No typed shortcut fields are kept, so the members list is the only record of children.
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
public class CT_Cell3D extends OfficeElement {
    private static final long serialVersionUID = -1L;
    @Nullable
    public String prstMaterial = ITypeFormatter.StringFormatter.valueOf("plastic");

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    /**
     * Tests membership by runtime class, so subclasses of the three accepted types also pass.
     * appendMember does not call it.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> memberClass = member.getClass();
        if (CT_Bevel.class.isAssignableFrom(memberClass)) { return true; }
        if (CT_LightRig.class.isAssignableFrom(memberClass)) { return true; }
        if (CT_OfficeArtExtensionList.class.isAssignableFrom(memberClass)) { return true; }
        return false;
    }



    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, java.lang.String name) {
        try {
            CT_Cell3D elem = (CT_Cell3D) element;
            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", name);
            serializer.attribute("", "prstMaterial", elem.prstMaterial.toString());
            Iterator<OfficeElement> it = elem.getMembers();
            while (it.hasNext()) {
                OfficeElement e = it.next();
                e.serialize(e, serializer, e.getTagName());
            }
            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", name);
        } catch (Exception e) {
            System.err.println("CT_Cell3D");
            System.err.println(e);
        }
    }

}
