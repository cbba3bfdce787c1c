/*
 * Collects the children of a bar series element and writes them as one element in the DrawingML
 * chart namespace, with no attributes of its own. appendMember stores children without checking
 * them, so a caller that wants only permitted children must ask isValidateMember first. serialize
 * then writes each child in append order, by having the child serialize itself inside this
 * element's start and end tags.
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

/** bar series. */
@NotThreadSafe
public class CT_BarSer extends OfficeElement{
    private static final long serialVersionUID = -1L;


    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public CT_BarSer(){
    }

    
    public Iterator<OfficeElement> getMembers(){
        return members.iterator();
    }
    
    public void appendMember(OfficeElement member){
        members.add(member);
    }
    
    /**
     * Acceptance is by type, subclasses included: a member passes when its runtime class is one of
     * the listed chart types or CT_ShapeProperties, or extends one. A null member makes getClass
     * throw NullPointerException.
     */
    public boolean isValidateMember(OfficeElement member){
        Class<? extends OfficeElement> clazz = member.getClass();
        if (CT_UnsignedInt.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_UnsignedInt.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_SerTx.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_ShapeProperties.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_Boolean.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_PictureOptions.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_DPt.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_DLbls.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_Trendline.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_ErrBars.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_AxDataSource.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_NumDataSource.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_Shape.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_ExtensionList.class.isAssignableFrom(clazz)){
            return true;
        }
        // Any other class, for example a bare OfficeElement, falls through to false.
        return false;
    }
    
    @Override
    public void serialize(OfficeElement child, XmlSerializer serializer, String tagName){
        try {
            // child is cast rather than this being used, so passing a different element type
            // throws ClassCastException, which is caught below.
            CT_BarSer elem = (CT_BarSer)child;
            
            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
            

            for (Iterator<OfficeElement> it = elem.getMembers(); it.hasNext();){
                OfficeElement chi = it.next();
                chi.serialize(chi, serializer, chi.getTagName());
            }
            
            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
        }
        catch (Exception e){
            // Exceptions are reported on standard error with the class name and not rethrown; tags
            // already written stay in the serializer.
            System.err.println("CT_BarSer");
            System.err.println(e);
        }
    }

}
