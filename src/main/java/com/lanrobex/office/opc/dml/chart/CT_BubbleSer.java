/*
 * Keeps the children of a bubble series element and writes them in append order inside one element
 * in the DrawingML chart namespace, with no attributes. isValidateMember tells a caller whether a
 * child's type belongs here; appendMember itself accepts any element.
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

/** bubble series. */
@NotThreadSafe
public class CT_BubbleSer extends OfficeElement{
    private static final long serialVersionUID = -1L;


    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public CT_BubbleSer(){
    }

    
    public Iterator<OfficeElement> getMembers(){
        return members.iterator();
    }
    
    public void appendMember(OfficeElement member){
        members.add(member);
    }
    
    /**
     * Tests the element object itself with isInstance, so a subclass of any listed type also
     * passes. isInstance is false for null, so a null member runs through every branch without an
     * exception.
     */
    public boolean isValidateMember(OfficeElement member){
        // A null member is rejected.
        OfficeElement clazz = member;
        if (CT_UnsignedInt.class.isInstance(clazz)){
            return true;
        }
        else if (CT_UnsignedInt.class.isInstance(clazz)){
            return true;
        }
        else if (CT_SerTx.class.isInstance(clazz)){
            return true;
        }
        else if (CT_ShapeProperties.class.isInstance(clazz)){
            return true;
        }
        else if (CT_Boolean.class.isInstance(clazz)){
            return true;
        }
        else if (CT_DPt.class.isInstance(clazz)){
            return true;
        }
        else if (CT_DLbls.class.isInstance(clazz)){
            return true;
        }
        else if (CT_Trendline.class.isInstance(clazz)){
            return true;
        }
        else if (CT_ErrBars.class.isInstance(clazz)){
            return true;
        }
        else if (CT_AxDataSource.class.isInstance(clazz)){
            return true;
        }
        else if (CT_NumDataSource.class.isInstance(clazz)){
            return true;
        }
        else if (CT_NumDataSource.class.isInstance(clazz)){
            return true;
        }
        else if (CT_Boolean.class.isInstance(clazz)){
            return true;
        }
        else if (CT_ExtensionList.class.isInstance(clazz)){
            return true;
        }
        // Reached for every type not listed above, for example a plain OfficeElement.
        return false;
    }
    
    @Override
    public void serialize(OfficeElement child, XmlSerializer serializer, String tagName){
        try {
            // The element written is the passed child, cast to this type; a child of another type
            // throws ClassCastException, which is caught below.
            CT_BubbleSer elem = (CT_BubbleSer)child;
            
            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
            

            // Children are written in the order appendMember received them; nothing here reorders
            // them into a schema sequence.
            for (Iterator<OfficeElement> it = elem.getMembers(); it.hasNext();){
                OfficeElement chi = it.next();
                chi.serialize(chi, serializer, chi.getTagName());
            }
            
            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
        }
        catch (Exception e){
            // Errors are reported with the class name on standard error and the method returns
            // normally, leaving any tags already emitted in the serializer.
            System.err.println("CT_BubbleSer");
            System.err.println(e);
        }
    }

}
