package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Element with two attributes, val and hRule, and an ordered member list.
 */
@NotThreadSafe
public class CT_Height extends OfficeElement{
    private static final long serialVersionUID = -1L;
    @Nullable
    public String val;
    @Nullable
    public String hRule;
    @Nonnull
    private List<OfficeElement> members;

    public CT_Height(){
        members = new LinkedList<OfficeElement>();
    }

    public Iterator<OfficeElement> getMembers(){
        return members.iterator();
    }
    public void appendMember(OfficeElement obj){
        members.add(obj);
    }
    /**
     * Always returns false, since no child types are listed. appendMember does not call it.
     */
    public boolean isValidateMember(OfficeElement obj){
        @SuppressWarnings("unchecked")
        Class<CT_Height> objClass = (Class<CT_Height>) obj.getClass();
        return false;
    }
    /**
     * val and then hRule are written right after startTag, in the main namespace, before any
     * child, while the start tag is still open. Each is written only when non-null. If writing
     * fails, the exception is printed and the element is not closed by this method.
     */
    @Override
    public void serialize(OfficeElement obj, XmlSerializer s, String tagName) {
        try {
            CT_Height element = (CT_Height)obj;
            s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
            if (element.val != null)
                s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", element.val.toString());
            if (element.hRule != null)
                s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hRule", element.hRule.toString());
            Iterator<OfficeElement> contentIter = element.getMembers();
            while (contentIter.hasNext()) {
                OfficeElement subobj = contentIter.next();
                subobj.serialize(subobj, s, subobj.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
        } catch (Exception e) {
            System.err.println("CT_Height");
            System.err.println(e);
        }
    }
}
