/*
 * Describes a block of values with rows and cols counts and holds its entries as child elements.
 * serialize writes rows and cols as attributes, then each appended member in insertion order,
 * inside one spreadsheetml tag; isValidateMember admits CT_DdeValue instances. Any exception is
 * printed and rethrown as RuntimeException.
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
public class CT_DdeValues extends OfficeElement{
    private static final long serialVersionUID = -1L;

    @Nullable
    public Long rows = ITypeFormatter.LongFormatter.valueOf("1");
    @Nullable
    public Long cols = ITypeFormatter.LongFormatter.valueOf("1");

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public CT_DdeValues() {
    }

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> memberClass = member.getClass();
        if (CT_DdeValue.class.isAssignableFrom(memberClass)) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            CT_DdeValues elem = (CT_DdeValues)element;
            String ns = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
            serializer.startTag(ns, tagName);
            // A null rows or cols throws here, after startTag, and the catch rethrows it.
            serializer.attribute("", "rows", elem.rows.toString());
            serializer.attribute("", "cols", elem.cols.toString());
            Iterator<OfficeElement> iterator = elem.getMembers();
            while (iterator.hasNext()) {
                OfficeElement child = iterator.next();
                child.serialize(child, serializer, child.getTagName());
            }
            serializer.endTag(ns, tagName);
        } catch (Exception e) { 
            System.err.println("CT_DdeValues");
            System.err.println(e);
            throw new RuntimeException(e);
        }
    }

}
