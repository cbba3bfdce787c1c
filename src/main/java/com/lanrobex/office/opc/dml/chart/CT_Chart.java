/*
 * Collects the top-level children of a chart element and serializes them inside one element in the
 * DrawingML chart namespace, without attributes. As in the other chart elements, appendMember
 * stores children unchecked in arrival order and isValidateMember is a separate type test.
 * serialize writes each child by asking it to serialize itself under its own tag name.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/** chart. */
@NotThreadSafe
public class CT_Chart extends OfficeElement{
    private static final long serialVersionUID = -1L;


    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public CT_Chart(){
    }

    
    public Iterator<OfficeElement> getMembers(){
        return members.iterator();
    }
    
    public void appendMember(OfficeElement member){
        members.add(member);
    }
    
    /**
     * Matches the member object with isInstance, so subclasses of a listed type also pass. Because
     * getClass is called first, a null member raises NullPointerException instead of returning
     * false.
     */
    public boolean isValidateMember(OfficeElement member){
        Class<? extends OfficeElement> clazz = member.getClass();
        if (CT_Title.class.isInstance(member)){
            return true;
        }
        else if (CT_Boolean.class.isInstance(member)){
            return true;
        }
        else if (CT_PivotFmts.class.isInstance(member)){
            return true;
        }
        else if (CT_View3D.class.isInstance(member)){
            return true;
        }
        else if (CT_Surface.class.isInstance(member)){
            return true;
        }
        else if (CT_Surface.class.isInstance(member)){
            return true;
        }
        else if (CT_Surface.class.isInstance(member)){
            return true;
        }
        else if (CT_PlotArea.class.isInstance(member)){
            return true;
        }
        else if (CT_Legend.class.isInstance(member)){
            return true;
        }
        else if (CT_Boolean.class.isInstance(member)){
            return true;
        }
        else if (CT_DispBlanksAs.class.isInstance(member)){
            return true;
        }
        else if (CT_Boolean.class.isInstance(member)){
            return true;
        }
        else if (CT_ExtensionList.class.isInstance(member)){
            return true;
        }
        return false;
    }
    
    @Override
    public void serialize(OfficeElement child, XmlSerializer serializer, String tagName){
        try {
            // The cast is on child, not this, so the caller chooses which CT_Chart is written;
            // passing another type ends in ClassCastException, which is handled below.
            CT_Chart elem = (CT_Chart)child;
            
            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
            

            for (Iterator<OfficeElement> it = elem.getMembers(); it.hasNext();){
                OfficeElement chi = it.next();
                chi.serialize(chi, serializer, chi.getTagName());
            }
            
            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
        }
        catch (Exception e){
            // The exception is printed after the class name to standard error and swallowed, so
            // output may stop partway through the element.
            System.err.println("CT_Chart");
            System.err.println(e);
        }
    }

}
