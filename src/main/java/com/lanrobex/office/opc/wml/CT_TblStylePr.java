/*
 * Holds one required type attribute and an ordered list of child elements. isValidateMember
 * accepts five property classes: CT_PPrGeneral, CT_RPr, CT_TblPrBase, CT_TrPr and CT_TcPr. No
 * typed shortcut fields exist, so children are reached only through getMembers. serialize writes
 * the type attribute, then the children in append order, each under its own tag name.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_TblStylePr extends OfficeElement {

    private static final long serialVersionUID = -1L;
    @Nonnull
    public String type;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * The member is only stored. No class is checked and no field is set.
     */
    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    /**
     * Each test uses isAssignableFrom, so subclasses of the five classes also pass. A null member
     * throws NullPointerException at getClass.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> eType = member.getClass();
        if (CT_PPrGeneral.class.isAssignableFrom(eType)) {
            return true;
        }
        if (CT_RPr.class.isAssignableFrom(eType)) {
            return true;
        }
        if (CT_TblPrBase.class.isAssignableFrom(eType)) {
            return true;
        }
        if (CT_TrPr.class.isAssignableFrom(eType)) {
            return true;
        }
        if (CT_TcPr.class.isAssignableFrom(eType)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            CT_TblStylePr elem = (CT_TblStylePr) element;
            // Start serialize
            serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

            // Serialize attributes
            serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type",
                    elem.type.toString());

            // Serialize children
            Iterator<OfficeElement> iterator = elem.getMembers();
            // Output order follows append order, and each child chooses its tag name.
            while (iterator.hasNext()) {
                OfficeElement child = iterator.next();
                child.serialize(child, serializer, child.getTagName());
            }

            // End serialize
            serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

        } catch (Exception e) {
            // A null type fails at toString after the start tag has been sent. The exception is
            // printed here and not rethrown.
            System.err.println("CT_TblStylePr");
            System.err.println(e);
        }
    }
}
