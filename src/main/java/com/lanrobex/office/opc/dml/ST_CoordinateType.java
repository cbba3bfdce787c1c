/*
 * Holds one string and writes it as the single attribute of a DrawingML element in the main
 * namespace, followed by any appended children. unnamed must be assigned before serialize is
 * called with this object as node.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Wraps a single string value, written as an attribute named "unnamed".
 */
@NotThreadSafe
public class ST_CoordinateType extends OfficeElement {
    private static final long serialVersionUID = -1L;
    @Nonnull
    public String unnamed;
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    /**
     * No child types are valid.
     */
    public boolean isValidateMember(OfficeElement member) {
        // A null member throws here; otherwise the class found is not used.
        Class<? extends OfficeElement> cls = member.getClass();

        return false;
    }
    @Override
    public void serialize(OfficeElement node, XmlSerializer serializer, String nodeName) {

        try {
            ST_CoordinateType elem = (ST_CoordinateType) node;

            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);
            // unnamed must be set. A null value throws here, and the catch prints
            // "ST_CoordinateType" with the exception.
            serializer.attribute("", "unnamed", elem.unnamed.toString());


            Iterator<OfficeElement> iter = elem.getMembers();

            while (iter.hasNext()) {
                // isValidateMember rejects every child, but appendMember does not consult it, so
                // appended children are still written here, each under its own tag name.
                OfficeElement subElem = iter.next();
                subElem.serialize(subElem, serializer, subElem.getTagName());
            }

            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);

        } catch (Exception e) {
            // Failures from the cast, a null unnamed or a child's write all end here, possibly
            // with the element left unclosed.
            System.err.println("ST_CoordinateType");
            System.err.println(e);
        }
    }

}
