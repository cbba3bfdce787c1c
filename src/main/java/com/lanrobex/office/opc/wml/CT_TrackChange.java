/*
 * Models a tracked-change marker with required id and author attributes, an optional date and any
 * appended child elements. It writes them through an XmlPull serializer in the order start tag,
 * attributes, children, end tag.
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
public class CT_TrackChange extends OfficeElement {

    private static final long serialVersionUID = -1L;
    @Nonnull
    public String id;
    @Nonnull
    public String author;
    @Nullable
    public String date;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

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
            CT_TrackChange instance = (CT_TrackChange) officeElement;
            serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
            // id and author have no null check, so a null in either throws a NullPointerException
            // after the start tag is written.
            serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                    "id", instance.id.toString());
            serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                    "author", instance.author.toString());
            // date is skipped when null, so the element can be written with only id and author.
            if (instance.date != null) {
                serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                        "date", instance.date.toString());
            }

            Iterator<OfficeElement> iter = instance.getMembers();
            while (iter.hasNext()) {
                OfficeElement member = iter.next();
                member.serialize(member, serializer, member.getTagName());
            }
            serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
        } catch (Exception e) {
            // Unlike CT_TrPrChange, failures here are printed and not rethrown, so the caller
            // continues and the output may be left with an unclosed element.
            System.err.println("CT_TrackChange");
            System.err.println(e);
        }
    }
}
