/*
 * Represents a named style label that holds 3D scene, 3D shape, text and shape-style children,
 * written as a single element in the diagram namespace. Callers set name and append children, then
 * call serialize. serialize writes the name attribute, serializes each child in append order, and
 * closes the tag. Failures are printed and rethrown as RuntimeException.
 */
package com.lanrobex.office.opc.dml.diagram;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_OfficeArtExtensionList;
import com.lanrobex.office.opc.dml.CT_Scene3D;
import com.lanrobex.office.opc.dml.CT_Shape3D;
import com.lanrobex.office.opc.dml.CT_ShapeStyle;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_StyleLabel extends OfficeElement {
    public CT_StyleLabel() {
    }

    private static final long serialVersionUID = -1L;

    /**
     * Required and without a default. serialize calls toString on it unconditionally, so a null
     * name ends in a RuntimeException.
     */
    @Nonnull
    public String name;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    /**
     * Checks class only, using isAssignableFrom against five types. Neither appendMember nor
     * serialize calls it, and child order and count are not checked anywhere.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> m = member.getClass();
        if (CT_Scene3D.class.isAssignableFrom(m)) {
            return true;
        }
        if (CT_Shape3D.class.isAssignableFrom(m)) {
            return true;
        }
        if (CT_TextProps.class.isAssignableFrom(m)) {
            return true;
        }
        if (CT_ShapeStyle.class.isAssignableFrom(m)) {
            return true;
        }
        if (CT_OfficeArtExtensionList.class.isAssignableFrom(m)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement obj, XmlSerializer s, String nodeName) {
        try {
            CT_StyleLabel o = (CT_StyleLabel) obj;
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", nodeName);

            s.attribute("", "name", o.name.toString());
            Iterator<OfficeElement> iter = o.getMembers();
            while (iter.hasNext()) {
                OfficeElement e = iter.next();
                // The child picks its own tag name through getTagName and writes its whole subtree
                // before the loop moves on.
                e.serialize(e, s, e.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", nodeName);
        } catch (Exception e) {
            System.err.println("CT_StyleLabel");
            System.err.println(e);
            // Wrapping in an unchecked exception lets the failure reach the caller despite a
            // signature that declares no checked exceptions.
            throw new RuntimeException(e);
        }
    }
}
