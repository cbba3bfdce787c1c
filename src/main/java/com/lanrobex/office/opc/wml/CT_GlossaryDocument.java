/*
 * Collects the children of a CT_GlossaryDocument in append order and serializes them inside one
 * main-namespace element, each child under its own tag name.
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
public class CT_GlossaryDocument extends OfficeElement{
    private static final long serialVersionUID = -1L;
    @Nonnull
    private List<OfficeElement> members;

    public CT_GlossaryDocument(){
        members = new LinkedList<OfficeElement>();
    }

    /**
     * Each call returns a fresh iterator over the live list, so appending while iterating makes
     * that iterator throw on its next use.
     */
    public Iterator<OfficeElement> getMembers(){
        return members.iterator();
    }
    public void appendMember(OfficeElement obj){
        members.add(obj);
    }
    /**
     * Only CT_Background and CT_DocParts, or their subclasses, pass. appendMember does not call
     * this check, so it only guards callers that use it.
     */
    public boolean isValidateMember(OfficeElement obj){
        @SuppressWarnings("unchecked")
        Class<CT_GlossaryDocument> objClass = (Class<CT_GlossaryDocument>) obj.getClass();
        if (CT_Background.class.isAssignableFrom(objClass)){
            return true;
        }else if (CT_DocParts.class.isAssignableFrom(objClass)){
            return true;
        }
        return false;
    }
    @Override
    public void serialize(OfficeElement obj, XmlSerializer s, String tagName) {
        // Exceptions from the cast or from any child are printed with the class name and are not
        // rethrown. If a child fails, endTag is skipped and the element stays open.
        try {
            CT_GlossaryDocument element = (CT_GlossaryDocument)obj;
            s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
            Iterator<OfficeElement> contentIter = element.getMembers();
            while (contentIter.hasNext()) {
                OfficeElement subobj = contentIter.next();
                subobj.serialize(subobj, s, subobj.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
        } catch (Exception e) {
            System.err.println("CT_GlossaryDocument");
            System.err.println(e);
        }
    }
}
