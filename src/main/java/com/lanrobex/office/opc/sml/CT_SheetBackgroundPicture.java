/*
 * Holds a worksheet background picture reference: a single relationship id plus optional children.
 * It writes them as a SpreadsheetML element through an XmlPull serializer, with the id attribute
 * placed in the relationships namespace.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_SheetBackgroundPicture extends OfficeElement {
    private static final long serialVersionUID = -1L;

    public Iterator<OfficeElement> getMembers() {
        return this.members.iterator();
    }

    public void appendMember(OfficeElement member) {
        this.members.add(member);
    }

    /**
     * Always returns false, so this check accepts no child type. A null member still throws at
     * getClass.
     */
    public boolean isValidateMember(OfficeElement member) {
        member.getClass();

        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            CT_SheetBackgroundPicture o = (CT_SheetBackgroundPicture) element;
            serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
            // id is required and has no default. If it is unset, toString throws and the element
            // is cut off after its start tag.
            serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", o.id.toString());
            Iterator<OfficeElement> it = o.getMembers();
            while (it.hasNext()) {
                OfficeElement content = it.next();
                content.serialize(content, serializer, content.getTagName());
            }
            serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
            return;
        } catch (Exception e) {
            // The error is printed to standard error and the method returns normally, so the
            // caller is not told that the output is incomplete.
            System.err.println("CT_SheetBackgroundPicture");
            System.err.println(e);
            return;
        }
    }

    @Nonnull
    public String id;
    @Nonnull
    private List<OfficeElement> members;

    {
        this.members = new LinkedList<OfficeElement>();
    }
}
