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

/** display units. */
@NotThreadSafe
public class CT_BuiltInUnit extends OfficeElement{
    private static final long serialVersionUID = -1L;

    /**
     * Public string starting at the formatter's value for "thousands", written as the val
     * attribute. Null leaves the attribute out.
     */
    @Nullable
    public String val = ITypeFormatter.StringFormatter.valueOf("thousands");

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public CT_BuiltInUnit(){
    }

    
    public Iterator<OfficeElement> getMembers(){
        return members.iterator();
    }
    
    /**
     * No type check. Any member appended is written as a child, although isValidateMember rejects
     * all.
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
        // Exceptions are printed to standard error and rethrown unchecked; partial output may remain
        // in the serializer.
        try {
            CT_BuiltInUnit elem = (CT_BuiltInUnit)child;
            
            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
            
            // Must be written before children, since attributes are accepted only right after
            // startTag.
            if (elem.val != null) serializer.attribute("", "val", elem.val.toString());

            for (Iterator<OfficeElement> it = elem.getMembers(); it.hasNext();){
                OfficeElement chi = it.next();
                chi.serialize(chi, serializer, chi.getTagName());
            }
            
            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
        }
        catch (Exception e){
            System.err.println("CT_BuiltInUnit");
            System.err.println(e);
            throw new IllegalStateException("CT_BuiltInUnit", e);
        }
    }

}
