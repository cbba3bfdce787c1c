/*
 * Models a DDE link element with required service and topic attributes and a list of children.
 * serialize writes the start tag in the SpreadsheetML main namespace, then both attributes, then
 * each child in append order through the child's own serialize call, and then the end tag.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * DDE link element with service and topic attributes. It accepts CT_DdeItems children.
 */
@NotThreadSafe
public class CT_DdeLink extends OfficeElement{
    private static final long serialVersionUID = -1L;

    @Nonnull
    public String ddeService;
    @Nonnull
    public String ddeTopic;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public CT_DdeLink() {
    }

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    /**
     * Only reports whether a child type fits. appendMember does not call it.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> memberClass = member.getClass();
        if (CT_DdeItems.class.isAssignableFrom(memberClass)) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            // Fields come from the argument, so an argument of another type fails this cast and
            // reaches the catch before anything is written.
            CT_DdeLink elem = (CT_DdeLink)element;
            String ns = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
            serializer.startTag(ns, tagName);
            // Service is written before topic, and both before any child, because attributes must
            // directly follow startTag.
            serializer.attribute("", "ddeService", elem.ddeService.toString());
            // Neither attribute is null-checked. A null ddeService or ddeTopic throws here, after
            // the start tag has already been written.
            serializer.attribute("", "ddeTopic", elem.ddeTopic.toString());
            Iterator<OfficeElement> iterator = elem.getMembers();
            while (iterator.hasNext()) {
                OfficeElement child = iterator.next();
                child.serialize(child, serializer, child.getTagName());
            }
            serializer.endTag(ns, tagName);
        } catch (Exception e) { 
            System.err.println("CT_DdeLink");
            System.err.println(e);
            // After printing, the failure is rethrown with the original exception as its cause, so
            // the caller of serialize sees it.
            throw new IllegalStateException("CT_DdeLink could not be serialized", e);
        }
    }

}
