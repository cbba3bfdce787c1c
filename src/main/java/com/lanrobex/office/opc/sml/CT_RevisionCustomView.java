/*
 * Holds a custom-view revision made of a guid, an action and any appended children, and writes it
 * as a SpreadsheetML element: start tag, both attributes, each child in append order, end tag.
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
@SuppressWarnings("all")
public class CT_RevisionCustomView extends OfficeElement {

    private static final long serialVersionUID = -1;

    @Nonnull
    public String guid;
    @Nonnull
    public String action;
  
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    /**
     * Neither guid nor action has a default, so both must be set before serialize.
     */
    public CT_RevisionCustomView() {
    }
    
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement element) {
        members.add(element);
    }

    /**
     * Rejects every element, and appendMember does not consult it.
     */
    public boolean isValidateMember(OfficeElement element) {
        Class elementClass = element.getClass();
        
        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String rootName) {
        try {
            // The cast means only a CT_RevisionCustomView can be written.
            CT_RevisionCustomView elem = (CT_RevisionCustomView) element;
            serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", rootName);

            serializer.attribute("", "guid", elem.guid.toString());
            serializer.attribute("", "action", elem.action.toString());

            Iterator<OfficeElement> iterator_members = elem.getMembers();
            while (iterator_members.hasNext()) {
                OfficeElement member = iterator_members.next();
                member.serialize(member, serializer, member.getTagName());
            }
            
            serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", rootName);
            
        } catch (Exception e) {
            // Here a failure is printed to standard error and then dropped, so serialize returns
            // normally and the caller gets no exception.
            System.err.println("CT_RevisionCustomView");
            System.err.println(e);
        }
    }
}
