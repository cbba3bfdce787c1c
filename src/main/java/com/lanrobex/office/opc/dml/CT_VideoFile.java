/*
 * Holds a required link and an optional contentType. serialize writes one element in the DrawingML
 * main namespace carrying those attributes, then writes each appended child in order.
 * isValidateMember accepts only CT_OfficeArtExtensionList and its subclasses, while appendMember
 * adds any element.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_VideoFile extends OfficeElement {
    private static final long serialVersionUID = -1L;
    /**
     * Must be set before serialize, which calls toString on it without a null check.
     */
    @Nonnull
    public String link;
    @Nullable
    public String contentType;
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> cls = member.getClass();

        if (CT_OfficeArtExtensionList.class.isAssignableFrom(cls)) {
            return true;
        } else
            return false;
    }
    @Override
    public void serialize(OfficeElement node, XmlSerializer serializer, String nodeName) {

        try {
            CT_VideoFile elem = (CT_VideoFile) node;

            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);
            // link is the one namespaced attribute here, so it carries the officeDocument
            // relationships namespace URI. contentType, by contrast, uses an empty namespace.
            serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "link",
                    elem.link.toString());
            // contentType is optional and is written only when it is set.
            if (elem.contentType != null) {
                serializer.attribute("", "contentType", elem.contentType.toString());
            }


            Iterator<OfficeElement> iter = elem.getMembers();

            while (iter.hasNext()) {
                OfficeElement subElem = iter.next();
                subElem.serialize(subElem, serializer, subElem.getTagName());
            }

            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);

        } catch (Exception e) {
            // Errors, including a null link, are printed with the class name rather than thrown.
            System.err.println("CT_VideoFile");
            System.err.println(e);
        }
    }

}
