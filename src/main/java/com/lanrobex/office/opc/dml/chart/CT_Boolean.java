package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/** bool element. */
@NotThreadSafe
public class CT_Boolean extends OfficeElement{
    private static final long serialVersionUID = -1L;

    /**
     * Public Boolean that starts at the formatter's value for "true". It can be null, and
     * the val attribute is then omitted, so the schema default applies.
     */
    @Nullable
    public Boolean val = ITypeFormatter.BooleanFormatter.valueOf("true");

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public CT_Boolean(){
    }

    
    public Iterator<OfficeElement> getMembers(){
        return members.iterator();
    }
    
    /**
     * No type check here. Even though isValidateMember rejects everything, any member appended
     * here is still written as a child.
     */
    public void appendMember(OfficeElement member){
        members.add(member);
    }
    
    public boolean isValidateMember(OfficeElement member){
        // null check; no child elements are allowed
        member.getClass();
        return false;
    }
    
    @Override
    public void serialize(OfficeElement child, XmlSerializer serializer, String tagName){
        // Exceptions are printed to standard error and rethrown unchecked, so a half-written
        // element is signalled to the caller.
        try {
            CT_Boolean elem = (CT_Boolean)child;
            
            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
            
            // Written in val's toString() form. It must precede the child loop, since attributes
            // are accepted only right after startTag.
            if (elem.val != null){
                serializer.attribute("", "val", elem.val.toString());
            }

            for (Iterator<OfficeElement> it = elem.getMembers(); it.hasNext();){
                OfficeElement chi = it.next();
                chi.serialize(chi, serializer, chi.getTagName());
            }
            
            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
        }
        catch (Exception e){
            System.err.println("CT_Boolean");
            System.err.println(e);
            throw new RuntimeException(e);
        }
    }

}
