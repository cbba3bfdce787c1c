/*
 * Holds a val string, preset to the formatter's value for "100%", and writes it as the val
 * attribute of one element in the DrawingML chart namespace, followed by any appended children in
 * order. isValidateMember accepts no child type, but appendMember adds without that check.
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

/** bubble scale. */
@NotThreadSafe
public class CT_BubbleScale extends OfficeElement{
    private static final long serialVersionUID = -1L;

    @Nullable
    public String val = ITypeFormatter.StringFormatter.valueOf("100%");

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public CT_BubbleScale(){
    }

    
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
    
    @Override
    public void serialize(OfficeElement child, XmlSerializer serializer, String tagName){
        try {
            CT_BubbleScale elem = (CT_BubbleScale)child;
            
            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
            
            // The attribute is written before any child so that it lands on this element's start
            // tag, since the serializer requires attributes before content.
            serializer.attribute("", "val", elem.val.toString());

            for (Iterator<OfficeElement> it = elem.getMembers(); it.hasNext();){
                OfficeElement chi = it.next();
                chi.serialize(chi, serializer, chi.getTagName());
            }
            
            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
        }
        catch (Exception e){
            // A failure is printed to standard error along with the class name, and the method
            // then returns normally.
            System.err.println("CT_BubbleScale");
            System.err.println(e);
        }
    }

}
