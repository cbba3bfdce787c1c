/*
 * Writes an element that carries two required attributes, id in the relationships namespace and
 * type in the main namespace, followed by any appended children.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_HdrFtrRef extends OfficeElement{
    private static final long serialVersionUID = -1L;
    /**
     * Neither id nor type is checked before serialize, and leaving one null makes its toString()
     * throw.
     */
    @Nonnull
    public String id;
    @Nonnull
    public String type;
    @Nonnull
    private List<OfficeElement> members;

    public CT_HdrFtrRef(){
        members = new LinkedList<OfficeElement>();
    }

    public Iterator<OfficeElement> getMembers(){
        return members.iterator();
    }
    public void appendMember(OfficeElement obj){
        members.add(obj);
    }
    /**
     * Accepts nothing, though appendMember stores children regardless.
     */
    public boolean isValidateMember(OfficeElement obj){
        @SuppressWarnings("unchecked")
        Class<CT_HdrFtrRef> objClass = (Class<CT_HdrFtrRef>) obj.getClass();
        return false;
    }
    @Override
    public void serialize(OfficeElement obj, XmlSerializer s, String tagName) {
        try {
            CT_HdrFtrRef element = (CT_HdrFtrRef)obj;
            s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
            // Both attributes must be written here, before any child. id alone uses the
            // relationships namespace, while type and the element itself use the main namespace.
            s.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", element.id.toString());
            s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type", element.type.toString());
            Iterator<OfficeElement> contentIter = element.getMembers();
            while (contentIter.hasNext()) {
                OfficeElement subobj = contentIter.next();
                subobj.serialize(subobj, s, subobj.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
        } catch (Exception e) {
            System.err.println("CT_HdrFtrRef");
            System.err.println(e);
        }
    }
}
