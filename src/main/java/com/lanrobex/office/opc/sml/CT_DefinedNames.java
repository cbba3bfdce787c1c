/*
 * Acts as a list wrapper for CT_DefinedName entries: it has no attributes, and serialize writes a
 * spreadsheetml tag enclosing each appended entry in insertion order. isValidateMember accepts
 * CT_DefinedName and its subclasses only, while appendMember itself does not check. Errors during
 * writing are printed to standard error and not rethrown.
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
public class CT_DefinedNames extends OfficeElement{
    private static final long serialVersionUID = -1L;


    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public CT_DefinedNames() {
    }

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> memberClass = member.getClass();
        if (CT_DefinedName.class.isAssignableFrom(memberClass)) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            CT_DefinedNames elem = (CT_DefinedNames)element;
            String ns = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
            serializer.startTag(ns, tagName);
            Iterator<OfficeElement> iterator = elem.getMembers();
            // Each child serializes itself under the tag name it reports, so entries appear in the
            // order they were appended; an empty list gives an empty element.
            while (iterator.hasNext()) {
                OfficeElement child = iterator.next();
                child.serialize(child, serializer, child.getTagName());
            }
            serializer.endTag(ns, tagName);
        } catch (Exception e) { 
            System.err.println("CT_DefinedNames");
            System.err.println(e);
        }
    }

}
