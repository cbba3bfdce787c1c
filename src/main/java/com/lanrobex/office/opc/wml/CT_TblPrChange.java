/*
 * Models a tracked change to table properties: two required attributes, id and author, an optional
 * date, and an ordered list of child elements. Callers add children through appendMember, which
 * also stores the last appended CT_TblPrBase in tblPr as a shortcut. serialize writes the start
 * tag with its attributes, then each child in the order it was appended under the child's own tag
 * name, then the end tag.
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
public class CT_TblPrChange extends OfficeElement {

    private static final long serialVersionUID = -1L;
    @Nonnull
    public String id;
    @Nonnull
    public String author;
    @Nullable
    public String date;
    /**
     * Only appendMember sets this field, to the most recently appended CT_TblPrBase. serialize
     * reads only members, so assigning this field directly does not change the output.
     */
    public CT_TblPrBase tblPr;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * Every member goes into the list, whether or not isValidateMember would accept it. If a
     * second CT_TblPrBase is appended, it replaces tblPr, but both stay in the list and both are
     * written.
     */
    public void appendMember(OfficeElement member) {
        members.add(member);
        if (CT_TblPrBase.class.isInstance(member)) {
            tblPr = (CT_TblPrBase) member;
        }
    }

    /**
     * The check uses isAssignableFrom, so subclasses of CT_TblPrBase also pass. A null member
     * throws NullPointerException at getClass.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> eType = member.getClass();
        if (CT_TblPrBase.class.isAssignableFrom(eType)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            // The element argument is written, not this. An object of another class throws
            // ClassCastException, which the catch below wraps and rethrows.
            CT_TblPrChange elem = (CT_TblPrChange) element;
            // Start serialize
            serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

            // Serialize attributes
            serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id",
                    elem.id.toString());
            serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "author",
                    elem.author.toString());
            // Because date is optional, a null date leaves the attribute out instead of failing.
            if (elem.date != null) {
                serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "date",
                        elem.date.toString());
            }

            // Serialize children
            Iterator<OfficeElement> iterator = elem.getMembers();
            while (iterator.hasNext()) {
                OfficeElement child = iterator.next();
                child.serialize(child, serializer, child.getTagName());
            }

            // End serialize
            serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

        } catch (Exception e) {
            // A null id or author ends up here. Tags already sent to the serializer stay written
            // and the error is passed on to the caller.
            System.err.println("CT_TblPrChange");
            System.err.println(e);
            throw new IllegalStateException(e);
        }
    }
}
