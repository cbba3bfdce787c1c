/*
 * Holds one val string, preset to the formatter's value for "clustered", plus a list of child
 * elements, and writes them out as one element in the DrawingML chart namespace. isValidateMember
 * accepts no child type at all, but appendMember stores whatever it is given.
 */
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

/** bar grouping. */
@NotThreadSafe
public class CT_BarGrouping extends OfficeElement{
    private static final long serialVersionUID = -1L;

    @Nullable
    public String val = ITypeFormatter.StringFormatter.valueOf("clustered");

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public CT_BarGrouping(){
    }

    
    /**
     * The iterator runs over the live internal list, so appending during iteration makes the
     * fail-fast iterator throw ConcurrentModificationException.
     */
    public Iterator<OfficeElement> getMembers(){
        return members.iterator();
    }
    
    public void appendMember(OfficeElement member){
        members.add(member);
    }
    
    public boolean isValidateMember(OfficeElement member){
        // null check; no child elements are allowed
        member.getClass();
        return false;
    }
    
    /**
     * Writes the passed child cast to this type, not this. The val attribute is written right
     * after the start tag, because the serializer needs attributes before any content, and then
     * each child follows in append order. Exceptions are printed to standard error and not
     * rethrown.
     */
    @Override
    public void serialize(OfficeElement child, XmlSerializer serializer, String tagName){
        try {
            CT_BarGrouping elem = (CT_BarGrouping)child;
            
            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
            
            serializer.attribute("", "val", elem.val.toString());

            for (Iterator<OfficeElement> it = elem.getMembers(); it.hasNext();){
                OfficeElement chi = it.next();
                chi.serialize(chi, serializer, chi.getTagName());
            }
            
            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
        }
        catch (Exception e){
            System.err.println("CT_BarGrouping");
            System.err.println(e);
        }
    }

}
