/*
 * Models a row property change record with required id and author attributes, an optional date,
 * and child elements. A CT_TrPrBase child is also kept in the trPr field. serialize writes the
 * start tag, the attributes, each child in append order, then the end tag, and rethrows any
 * failure as a RuntimeException.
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
public class CT_TrPrChange extends OfficeElement {

    private static final long serialVersionUID = -1L;
    @Nonnull
    public String id;
    @Nonnull
    public String author;
    @Nullable
    public String date;
    /**
     * Set only by appendMember. A later CT_TrPrBase replaces an earlier one here, while both
     * remain in members and both are written.
     */
    public CT_TrPrBase trPr;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement members) {
        this.members.add(members);
        if (CT_TrPrBase.class.isInstance(members)) {
            this.trPr = (CT_TrPrBase) members;
        }
    }

    /**
     * Accepts only members whose class is, or extends, CT_TrPrBase.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> classOfMember = member.getClass();
        if (CT_TrPrBase.class.isAssignableFrom(classOfMember)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement officeElement,
            XmlSerializer serializer, String tagName) {
        try {
            // The cast throws a ClassCastException for any other type, which the catch reports and
            // rethrows.
            CT_TrPrChange instance = (CT_TrPrChange) officeElement;
            serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
            // id and author are written without null checks. If either is null, output stops after
            // the start tag and the error is rethrown to the caller.
            serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                    "id", instance.id.toString());
            serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                    "author", instance.author.toString());
            // date is optional and is left out of the output when null.
            if (instance.date != null) {
                serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                        "date", instance.date.toString());
            }

            Iterator<OfficeElement> iter = instance.getMembers();
            while (iter.hasNext()) {
                OfficeElement member = iter.next();
                // Children are written once each from members, including the one held in trPr,
                // rather than from the trPr field.
                member.serialize(member, serializer, member.getTagName());
            }
            serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
        } catch (Exception e) {
            System.err.println("CT_TrPrChange");
            System.err.println(e);
            throw new RuntimeException(e);
        }
    }
}
