/*
 * Keeps the children of a CT_Headers element in one ordered members list and mirrors each
 * CT_String child into the public header list, so callers can read the strings without filtering.
 * serialize writes members only.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Headers extends OfficeElement{
    private static final long serialVersionUID = -1L;
    /**
     * Filled only by appendMember. Items added here directly are not serialized, because serialize
     * reads members.
     */
    public List<CT_String> header;
    @Nonnull
    private List<OfficeElement> members;

    public CT_Headers(){
        members = new LinkedList<OfficeElement>();
        header = new ArrayList<CT_String>();
    }

    public Iterator<OfficeElement> getMembers(){
        return members.iterator();
    }
    /**
     * A null obj is stored in members but not in header, since isInstance is false for null.
     */
    public void appendMember(OfficeElement obj){
        members.add(obj);
        if (CT_String.class.isInstance(obj)){
            header.add((CT_String)obj);
        }
    }
    public boolean isValidateMember(OfficeElement obj){
        @SuppressWarnings("unchecked")
        Class<CT_Headers> objClass = (Class<CT_Headers>) obj.getClass();
        // isAssignableFrom on the runtime class accepts CT_String and its subclasses, the same set
        // that appendMember copies into header.
        if (CT_String.class.isAssignableFrom(objClass)){
            return true;
        }
        return false;
    }
    @Override
    public void serialize(OfficeElement obj, XmlSerializer s, String tagName) {
        try {
            CT_Headers element = (CT_Headers)obj;
            s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
            Iterator<OfficeElement> contentIter = element.getMembers();
            while (contentIter.hasNext()) {
                OfficeElement subobj = contentIter.next();
                subobj.serialize(subobj, s, subobj.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
        } catch (Exception e) {
            System.err.println("CT_Headers");
            System.err.println(e);
        }
    }
}
