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
 * Element carrying a single val attribute, plus a member list that serialize also writes out.
 */
@NotThreadSafe
public class CT_HMerge extends OfficeElement{
    private static final long serialVersionUID = -1L;
    @Nullable
    public String val;
    @Nonnull
    private List<OfficeElement> members;

    public CT_HMerge(){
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
        Class<CT_HMerge> objClass = (Class<CT_HMerge>) obj.getClass();
        return false;
    }
    /**
     * The attribute has to follow startTag directly, before any child output, because the
     * serializer only accepts attributes on an open start tag. val is optional and is written only
     * when non-null. Any exception is printed and nothing is rethrown.
     */
    @Override
    public void serialize(OfficeElement obj, XmlSerializer s, String tagName) {
        try {
            CT_HMerge element = (CT_HMerge)obj;
            s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
            if (element.val != null) {
                s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", element.val.toString());
            }
            Iterator<OfficeElement> contentIter = element.getMembers();
            while (contentIter.hasNext()) {
                OfficeElement subobj = contentIter.next();
                subobj.serialize(subobj, s, subobj.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
        } catch (Exception e) {
            System.err.println("CT_HMerge");
            System.err.println(e);
        }
    }
}
