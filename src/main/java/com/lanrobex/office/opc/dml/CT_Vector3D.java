/*
 * Holds a 3D vector as three required strings, dx, dy and dz. It writes them as attributes of one
 * element in the DrawingML main namespace, followed by any appended children in insertion order.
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
public class CT_Vector3D extends OfficeElement {
    private static final long serialVersionUID = -1L;
    /**
     * No default is set, so all three must be assigned before serialize. An unassigned field is
     * null, which makes its toString call throw; the catch then reports that exception on standard
     * error.
     */
    @Nonnull
    public String dx;
    @Nonnull
    public String dy;
    @Nonnull
    public String dz;
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> cls = member.getClass();

        return false;
    }
    @Override
    public void serialize(OfficeElement node, XmlSerializer serializer, String nodeName) {

        try {
            CT_Vector3D elem = (CT_Vector3D) node;

            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);
            serializer.attribute("", "dx", elem.dx.toString());
            serializer.attribute("", "dy", elem.dy.toString());
            serializer.attribute("", "dz", elem.dz.toString());


            // Children must come after the attributes, since XmlSerializer takes attributes only
            // right after startTag.
            Iterator<OfficeElement> iter = elem.getMembers();

            while (iter.hasNext()) {
                OfficeElement subElem = iter.next();
                subElem.serialize(subElem, serializer, subElem.getTagName());
            }

            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);

        } catch (Exception e) {
            System.err.println("CT_Vector3D");
            System.err.println(e);
        }
    }

}
