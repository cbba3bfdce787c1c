/*
 * Models a tracked change to table formatting overrides: required id and author attributes, an
 * optional date, and an ordered list of children. The last appended CT_TblPrExBase is also kept in
 * tblPrEx. serialize writes the attributes, then every child in append order under its own tag
 * name. Any exception is printed and not passed to the caller.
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
public class CT_TblPrExChange extends OfficeElement {

    private static final long serialVersionUID = -1L;
    @Nonnull
    public String id;
    @Nonnull
    public String author;
    @Nullable
    public String date;
    /**
     * appendMember keeps this pointing at the latest CT_TblPrExBase appended. serialize does not
     * read it.
     */
    public CT_TblPrExBase tblPrEx;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * Every member is stored, even if isValidateMember would reject it. All stored members are
     * written later.
     */
    public void appendMember(OfficeElement member) {
        members.add(member);
        if (CT_TblPrExBase.class.isInstance(member)) {
            tblPrEx = (CT_TblPrExBase) member;
        }
    }

    /**
     * Only CT_TblPrExBase and its subclasses pass.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> eType = member.getClass();
        if (CT_TblPrExBase.class.isAssignableFrom(eType)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            CT_TblPrExChange elem = (CT_TblPrExChange) element;
            // Start serialize
            serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

            // Serialize attributes
            serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id",
                    elem.id.toString());
            serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "author",
                    elem.author.toString());
            // A null date leaves out the date attribute. A null id or author instead throws
            // NullPointerException at toString, which is caught below.
            if (elem.date != null) {
                serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "date",
                        elem.date.toString());
            }

            // Serialize children
            Iterator<OfficeElement> iterator = elem.getMembers();
            // Children are written in the order they were appended.
            while (iterator.hasNext()) {
                OfficeElement child = iterator.next();
                child.serialize(child, serializer, child.getTagName());
            }

            // End serialize
            serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

        } catch (Exception e) {
            // The error is printed and swallowed, so the caller carries on. Any start tag already
            // written is not closed here.
            System.err.println("CT_TblPrExChange");
            System.err.println(e);
        }
    }
}
