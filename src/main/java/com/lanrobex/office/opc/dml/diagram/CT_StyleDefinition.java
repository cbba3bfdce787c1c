/*
 * Holds a diagram style definition: two string attributes and an ordered list of child elements,
 * written as one element in the diagram namespace. Callers set the fields and append children,
 * then call serialize. serialize writes the attributes, then each child in append order, then the
 * end tag. Unlike the neighbouring classes, a failure here is printed and the method returns
 * normally instead of rethrowing.
 */
package com.lanrobex.office.opc.dml.diagram;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;
import com.lanrobex.office.opc.dml.CT_OfficeArtExtensionList;
import com.lanrobex.office.opc.dml.CT_Scene3D;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_StyleDefinition extends OfficeElement {
    public CT_StyleDefinition() {
    }

    private static final long serialVersionUID = -1L;

    /**
     * uniqueId is written without a null check. minVer starts null and is written only after a
     * caller sets it.
     */
    @Nullable
    public String uniqueId = ITypeFormatter.StringFormatter.valueOf("");

    @Nullable
    public String minVer;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    /**
     * Returns true for CT_SDName, CT_SDDescription, CT_SDCategories, CT_Scene3D, CT_StyleLabel or
     * CT_OfficeArtExtensionList, or a subclass of any of them. appendMember does not call this
     * method.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> m = member.getClass();
        if (CT_SDName.class.isAssignableFrom(m)) {
            return true;
        }
        if (CT_SDDescription.class.isAssignableFrom(m)) {
            return true;
        }
        if (CT_SDCategories.class.isAssignableFrom(m)) {
            return true;
        }
        if (CT_Scene3D.class.isAssignableFrom(m)) {
            return true;
        }
        if (CT_StyleLabel.class.isAssignableFrom(m)) {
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
            CT_StyleDefinition o = (CT_StyleDefinition) obj;
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", nodeName);

            // If uniqueId is null, toString throws here. The catch below only prints that failure,
            // so nothing after this point is written.
            s.attribute("", "uniqueId", o.uniqueId.toString());
            if (o.minVer != null) {
                s.attribute("", "minVer", o.minVer.toString());
            }
            Iterator<OfficeElement> iter = o.getMembers();
            while (iter.hasNext()) {
                OfficeElement e = iter.next();
                e.serialize(e, s, e.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", nodeName);
        } catch (Exception e) {
            // Only the class name and the exception go to standard error. The method then returns
            // normally, so the caller gets no exception even though writing stopped partway.
            System.err.println("CT_StyleDefinition");
            System.err.println(e);
        }
    }
}
