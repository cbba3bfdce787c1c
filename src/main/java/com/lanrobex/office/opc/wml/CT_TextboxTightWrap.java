/*
 * Holds one WordprocessingML element with a required val attribute plus ordered child elements,
 * and writes them through an XmlPull serializer. The order is start tag, val, each child in the
 * order appended, then end tag.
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
public class CT_TextboxTightWrap extends OfficeElement {

    private static final long serialVersionUID = -1L;
    /**
     * serialize writes this unconditionally, so it must be set before output.
     */
    @Nonnull
    public String val;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * Keeps insertion order, and the same element added twice is written twice.
     */
    public void appendMember(OfficeElement members) {
        this.members.add(members);
    }

    /**
     * Returns false for every member, whatever its class.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> classOfMember = member.getClass();
        return false;
    }

    @Override
    public void serialize(OfficeElement officeElement,
            XmlSerializer serializer, String tagName) {
        try {
            CT_TextboxTightWrap instance = (CT_TextboxTightWrap) officeElement;
            serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
            // If val is null, toString throws a NullPointerException after the start tag was
            // written. The catch below prints it and returns, leaving the element unclosed.
            serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                    "val", instance.val.toString());

            Iterator<OfficeElement> iter = instance.getMembers();
            while (iter.hasNext()) {
                OfficeElement member = iter.next();
                member.serialize(member, serializer, member.getTagName());
            }
            serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
        } catch (Exception e) {
            System.err.println("CT_TextboxTightWrap");
            System.err.println(e);
        }
    }
}
