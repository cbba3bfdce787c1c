/*
 * Holds two optional string attributes, w and type, and writes each one only when it is non-null.
 * isValidateMember accepts no member at all, yet appendMember stores whatever it is given, and
 * serialize writes every stored child after the attributes. Callers such as CT_TblPrEx tell one
 * width element from another by its tag name.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_TblWidth extends OfficeElement {

    private static final long serialVersionUID = -1L;
    /**
     * The string is written exactly as held; no number is parsed or checked.
     */
    @Nullable
    public String w;
    @Nullable
    public String type;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    /**
     * Returns false for every non-null member. A null member throws NullPointerException at
     * getClass first.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> eType = member.getClass();
        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            CT_TblWidth elem = (CT_TblWidth) element;
            // Start serialize
            serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

            // Serialize attributes
            if (elem.w != null) {
                serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w",
                        elem.w.toString());
            }
            // The two attributes are independent. For example, w set to "500" with type null
            // writes only the w attribute.
            if (elem.type != null) {
                serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type",
                        elem.type.toString());
            }

            // Serialize children
            Iterator<OfficeElement> iterator = elem.getMembers();
            // Children appended despite isValidateMember are still written, in append order.
            while (iterator.hasNext()) {
                OfficeElement child = iterator.next();
                child.serialize(child, serializer, child.getTagName());
            }

            // End serialize
            serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

        } catch (Exception e) {
            // The exception is printed to standard error and not rethrown, so the caller is not
            // told.
            System.err.println("CT_TblWidth");
            System.err.println(e);
        }
    }
}
