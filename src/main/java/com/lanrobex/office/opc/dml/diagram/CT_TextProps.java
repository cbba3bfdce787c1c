/*
 * Wraps text-property children in a diagram-namespace element that has no attributes of its own.
 * serialize writes the start tag, then each appended child in insertion order, then the end tag.
 * An empty member list therefore produces an empty element.
 */
package com.lanrobex.office.opc.dml.diagram;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_FlatText;
import com.lanrobex.office.opc.dml.CT_Shape3D;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_TextProps extends OfficeElement {
    public CT_TextProps() {
    }

    private static final long serialVersionUID = -1L;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    /**
     * Returns true only for CT_Shape3D or CT_FlatText, or a subclass of either.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> m = member.getClass();
        if (CT_Shape3D.class.isAssignableFrom(m)) {
            return true;
        }
        if (CT_FlatText.class.isAssignableFrom(m)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement obj, XmlSerializer s, String nodeName) {
        try {
            CT_TextProps o = (CT_TextProps) obj;
            // With no attributes to write, the next serializer call after startTag may already be
            // a child's startTag.
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", nodeName);

            Iterator<OfficeElement> iter = o.getMembers();
            while (iter.hasNext()) {
                OfficeElement e = iter.next();
                // A child that throws here is caught below and rethrown, so the output stops at
                // that child.
                e.serialize(e, s, e.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", nodeName);
        } catch (Exception e) {
            System.err.println("CT_TextProps");
            System.err.println(e);
            // Wrapping in RuntimeException lets the failure escape a signature that declares no
            // checked exceptions.
            throw new RuntimeException(e);
        }
    }
}
