/*
 * Represents the header of a diagram style definition: a required uniqueId, an optional minVer, a
 * resId, and ordered child elements, serialized as one element in the diagram namespace. serialize
 * writes uniqueId, then minVer if it is set, then resId. It then has each child write itself in
 * append order before closing the tag. isValidateMember is the acceptance test for children and is
 * separate from appendMember.
 */
package com.lanrobex.office.opc.dml.diagram;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;
import com.lanrobex.office.opc.dml.CT_OfficeArtExtensionList;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_StyleDefinitionHeader extends OfficeElement {
    public CT_StyleDefinitionHeader() {
    }

    private static final long serialVersionUID = -1L;

    /**
     * Has no initializer, so it stays null until a caller sets it. It must be set before
     * serialize, which writes it without a null check.
     */
    @Nonnull
    public String uniqueId;

    @Nullable
    public String minVer;

    /**
     * Also written unconditionally, so it must stay non-null, or serialize ends in a
     * RuntimeException.
     */
    @Nullable
    public Integer resId = ITypeFormatter.IntegerFormatter.valueOf("0");

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    /**
     * Accepts CT_SDName, CT_SDDescription, CT_SDCategories and CT_OfficeArtExtensionList, and
     * their subclasses. This is the set CT_StyleDefinition accepts, minus CT_Scene3D and
     * CT_StyleLabel.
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
        if (CT_OfficeArtExtensionList.class.isAssignableFrom(m)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement obj, XmlSerializer s, String nodeName) {
        try {
            CT_StyleDefinitionHeader o = (CT_StyleDefinitionHeader) obj;
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", nodeName);

            s.attribute("", "uniqueId", o.uniqueId.toString());
            if (o.minVer != null) {
                s.attribute("", "minVer", o.minVer.toString());
            }
            // resId is written after minVer. The order of the attribute calls is the order of the
            // attributes in the element.
            s.attribute("", "resId", o.resId.toString());
            Iterator<OfficeElement> iter = o.getMembers();
            while (iter.hasNext()) {
                OfficeElement e = iter.next();
                // Each child supplies its own tag name through getTagName, so this class never
                // names its children.
                e.serialize(e, s, e.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", nodeName);
        } catch (Exception e) {
            // Errors are printed and passed on to the caller; output may stop partway.
            System.err.println("CT_StyleDefinitionHeader");
            System.err.println(e);
            throw new RuntimeException("CT_StyleDefinitionHeader", e);
        }
    }
}
