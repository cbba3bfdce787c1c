/*
 * Serializes an element whose value lives in a single required val attribute, written in the main
 * namespace before any children appended to members.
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
public class CT_HpsMeasure extends OfficeElement{
    private static final long serialVersionUID = -1L;
    /**
     * Required, because serialize reads it without a null check.
     */
    @Nonnull
    public String val;
    @Nonnull
    private List<OfficeElement> members;

    public CT_HpsMeasure(){
        members = new LinkedList<OfficeElement>();
    }

    public Iterator<OfficeElement> getMembers(){
        return members.iterator();
    }
    public void appendMember(OfficeElement obj){
        members.add(obj);
    }
    /**
     * Rejects every child, but serialize still writes any children appended to members.
     */
    public boolean isValidateMember(OfficeElement obj){
        @SuppressWarnings("unchecked")
        Class<CT_HpsMeasure> objClass = (Class<CT_HpsMeasure>) obj.getClass();
        return false;
    }
    @Override
    public void serialize(OfficeElement obj, XmlSerializer s, String tagName) {
        try {
            CT_HpsMeasure element = (CT_HpsMeasure)obj;
            s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
            // val is passed as stored, with no parsing or range check on its text.
            s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", element.val.toString());
            Iterator<OfficeElement> contentIter = element.getMembers();
            while (contentIter.hasNext()) {
                OfficeElement subobj = contentIter.next();
                subobj.serialize(subobj, s, subobj.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
        } catch (Exception e) {
            System.err.println("CT_HpsMeasure");
            System.err.println(e);
        }
    }
}
