/*
 * Holds children appended to a chart lines element and writes them, in append order, inside one
 * element in the DrawingML chart namespace with no attributes. isValidateMember allows only
 * CT_ShapeProperties or its subclasses, though appendMember does not consult it.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_ShapeProperties;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/** chart lines. */
@NotThreadSafe
public class CT_ChartLines extends OfficeElement{
    private static final long serialVersionUID = -1L;


    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public CT_ChartLines(){
    }

    
    public Iterator<OfficeElement> getMembers(){
        return members.iterator();
    }
    
    public void appendMember(OfficeElement member){
        members.add(member);
    }
    
    /**
     * A null member throws NullPointerException at getClass before the instance test is reached.
     */
    public boolean isValidateMember(OfficeElement member){
        Class<? extends OfficeElement> clazz = member.getClass();
        if (CT_ShapeProperties.class.isInstance(member)){
            return true;
        }
        return false;
    }
    
    @Override
    public void serialize(OfficeElement child, XmlSerializer serializer, String tagName){
        try {
            CT_ChartLines elem = (CT_ChartLines)child;
            
            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
            

            for (Iterator<OfficeElement> it = elem.getMembers(); it.hasNext();){
                // Each child serializes itself with the shared serializer, so its tags nest
                // between this element's start and end tags.
                OfficeElement chi = it.next();
                chi.serialize(chi, serializer, chi.getTagName());
            }
            
            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
        }
        catch (Exception e){
            // Any failure is printed to standard error and not rethrown.
            System.err.println("CT_ChartLines");
            System.err.println(e);
        }
    }

}
