/*
 * Records a single required name and writes it as the name attribute of one spreadsheetml element,
 * followed by any appended children and the end tag. isValidateMember rejects every member, and
 * exceptions are printed to standard error rather than rethrown.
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
public class CT_DeletedField extends OfficeElement{
    private static final long serialVersionUID = -1L;

    @Nonnull
    public String name;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public CT_DeletedField() {
    }

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> memberClass = member.getClass();
        // The test is the constant false, so no class is ever accepted.
        if (false) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            CT_DeletedField elem = (CT_DeletedField)element;
            String ns = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
            serializer.startTag(ns, tagName);
            // name is written without a null check; if it is null the exception is caught below
            // after the start tag, leaving the element unclosed.
            serializer.attribute("", "name", elem.name.toString());
            Iterator<OfficeElement> iterator = elem.getMembers();
            while (iterator.hasNext()) {
                OfficeElement child = iterator.next();
                child.serialize(child, serializer, child.getTagName());
            }
            serializer.endTag(ns, tagName);
        } catch (Exception e) { 
            System.err.println("CT_DeletedField");
            System.err.println(e);
        }
    }

}
