/*
 * Serves as a container element with no attributes of its own: serialize opens a spreadsheetml
 * tag, has each appended child write itself in insertion order, and closes the tag.
 * isValidateMember admits only CT_DdeItem instances or subclasses, though appendMember stores
 * whatever it is given.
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
public class CT_DdeItems extends OfficeElement{
    private static final long serialVersionUID = -1L;


    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public CT_DdeItems() {
    }

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> memberClass = member.getClass();
        // isAssignableFrom means subclasses of CT_DdeItem pass as well.
        if (CT_DdeItem.class.isAssignableFrom(memberClass)) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            CT_DdeItems elem = (CT_DdeItems)element;
            String ns = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
            serializer.startTag(ns, tagName);
            Iterator<OfficeElement> iterator = elem.getMembers();
            // With no members the loop is skipped and an empty element is written.
            while (iterator.hasNext()) {
                OfficeElement child = iterator.next();
                child.serialize(child, serializer, child.getTagName());
            }
            serializer.endTag(ns, tagName);
        } catch (Exception e) { 
            System.err.println("CT_DdeItems");
            System.err.println(e);
        }
    }

}
