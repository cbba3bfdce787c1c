/*
 * Holds one workbook sheet entry (name, sheet id, visibility state and relationship id) and writes
 * it as XML through an XmlPull serializer. The tag is written without a namespace. Each attribute
 * is written only when present, followed by any appended children in order.
 */
package com.lanrobex.office.opc.sml;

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
public class CT_Sheet extends OfficeElement {
    private static final long serialVersionUID = -1L;

    public Iterator<OfficeElement> getMembers() {
        return this.members.iterator();
    }

    public void appendMember(OfficeElement member) {
        this.members.add(member);
    }

    /**
     * Always returns false, so this check accepts no child type. getClass still throws
     * NullPointerException for a null member.
     */
    public boolean isValidateMember(OfficeElement member) {
        member.getClass();

        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            CT_Sheet o = (CT_Sheet) element;
            // A null namespace writes the tag without a namespace, unlike the elements that pass
            // the SpreadsheetML URI.
            serializer.startTag(null, tagName);
            // The null checks read this object's fields, while the written values come from o. The
            // two are the same object when an element serializes itself, as the member loops here
            // do by passing content for both arguments.
            if (name != null) {
                serializer.attribute("", "name", o.name.toString());
            }
            if (sheetId != null) {
                serializer.attribute("", "sheetId", o.sheetId.toString());
            }
            if (state != null) {
                serializer.attribute("", "state", o.state.toString());
            }
            if (id != null) {
                serializer.attribute("", "r:id", o.id.toString());
            }
            Iterator<OfficeElement> it = o.getMembers();
            while (it.hasNext()) {
                OfficeElement content = it.next();
                content.serialize(content, serializer, content.getTagName());
            }
            serializer.endTag(null, tagName);
            return;
        } catch (Exception e) {
            System.err.println("CT_Sheet");
            System.err.println(e);
            return;
        }
    }

    @Nonnull
    public String name;
    @Nonnull
    public Long sheetId;
    @Nullable
    public String state;
    @Nonnull
    public String id;
    @Nonnull
    private List<OfficeElement> members;

    {
        // state defaults to "visible", so the state attribute is written even when the caller
        // never sets it.
        this.state = ITypeFormatter.StringFormatter.valueOf("visible");

        this.members = new LinkedList<OfficeElement>();
    }
}
