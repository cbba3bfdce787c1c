/*
 * Models an element whose only data is an optional val attribute. isValidateMember accepts no
 * child types, yet appendMember still stores whatever it is given, and serialize writes those
 * children after the attribute.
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
public class CT_Guid extends OfficeElement{
    private static final long serialVersionUID = -1L;
    /**
     * Null means the val attribute is left out of the output.
     */
    @Nullable
    public String val;
    @Nonnull
    private List<OfficeElement> members;

    public CT_Guid(){
        members = new LinkedList<OfficeElement>();
    }

    public Iterator<OfficeElement> getMembers(){
        return members.iterator();
    }
    public void appendMember(OfficeElement obj){
        members.add(obj);
    }
    /**
     * Returns false for every input, though a null obj still throws at getClass().
     */
    public boolean isValidateMember(OfficeElement obj){
        @SuppressWarnings("unchecked")
        Class<CT_Guid> objClass = (Class<CT_Guid>) obj.getClass();
        return false;
    }
    /**
     * XmlSerializer accepts attributes only while the start tag is still open, so val must be
     * written before any child is serialized. val is written only when it is non-null; otherwise
     * the attribute is omitted.
     */
    @Override
    public void serialize(OfficeElement obj, XmlSerializer s, String tagName) {
        try {
            CT_Guid element = (CT_Guid)obj;
            s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
            if (element.val != null) {
                s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", element.val.toString());
            }
            Iterator<OfficeElement> contentIter = element.getMembers();
            // Children are written in append order, each under the tag name it reports for itself.
            while (contentIter.hasNext()) {
                OfficeElement subobj = contentIter.next();
                subobj.serialize(subobj, s, subobj.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
        } catch (Exception e) {
            System.err.println("CT_Guid");
            System.err.println(e);
        }
    }
}
