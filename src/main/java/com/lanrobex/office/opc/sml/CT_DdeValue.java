/*
 * Holds one value element with a type string t and child content, and writes it as a spreadsheetml
 * element whose t attribute is followed by each appended child. Members are meant to be
 * ST_XstringType instances, as isValidateMember checks, and serialize writes them in insertion
 * order between the start and end tags. Failures are reported on standard error and rethrown as
 * RuntimeException.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;
import com.lanrobex.office.opc.officeDocument.sharedTypes.ST_XstringType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_DdeValue extends OfficeElement{
    private static final long serialVersionUID = -1L;

    @Nullable
    public String t = ITypeFormatter.StringFormatter.valueOf("n");

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public CT_DdeValue() {
    }

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> memberClass = member.getClass();
        // Only ST_XstringType or its subclasses pass; any other class returns false.
        if (ST_XstringType.class.isAssignableFrom(memberClass)) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            CT_DdeValue elem = (CT_DdeValue)element;
            String ns = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
            serializer.startTag(ns, tagName);
            serializer.attribute("", "t", elem.t.toString());
            Iterator<OfficeElement> iterator = elem.getMembers();
            while (iterator.hasNext()) {
                OfficeElement child = iterator.next();
                child.serialize(child, serializer, child.getTagName());
            }
            serializer.endTag(ns, tagName);
        } catch (Exception e) { 
            System.err.println("CT_DdeValue");
            System.err.println(e);
            throw new RuntimeException(e);
        }
    }

}
