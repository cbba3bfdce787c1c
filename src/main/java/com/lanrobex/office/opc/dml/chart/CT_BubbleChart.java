/*
 * Holds the children of a bubble chart element and writes them, in the order they were appended,
 * inside one element in the DrawingML chart namespace, with no attributes of its own. The type
 * check in isValidateMember is separate from appendMember, which stores any element. serialize
 * asks each stored child to write itself under its own tag name.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/** bubble chart. */
@NotThreadSafe
public class CT_BubbleChart extends OfficeElement{
    private static final long serialVersionUID = -1L;


    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public CT_BubbleChart(){
    }

    
    public Iterator<OfficeElement> getMembers(){
        return members.iterator();
    }
    
    public void appendMember(OfficeElement member){
        members.add(member);
    }
    
    /**
     * A member passes when it is an instance of one of the listed types, subclasses included. A
     * null member never reaches those checks, because getClass throws NullPointerException first.
     */
    public boolean isValidateMember(OfficeElement member){
        Class<? extends OfficeElement> clazz = member.getClass();
        if (CT_Boolean.class.isInstance(member)){
            return true;
        }
        else if (CT_BubbleSer.class.isInstance(member)){
            return true;
        }
        else if (CT_DLbls.class.isInstance(member)){
            return true;
        }
        else if (CT_Boolean.class.isInstance(member)){
            return true;
        }
        else if (CT_BubbleScale.class.isInstance(member)){
            return true;
        }
        else if (CT_Boolean.class.isInstance(member)){
            return true;
        }
        else if (CT_SizeRepresents.class.isInstance(member)){
            return true;
        }
        else if (CT_UnsignedInt.class.isInstance(member)){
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
            CT_BubbleChart elem = (CT_BubbleChart)child;
            
            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
            

            // Each child writes itself with itself as the child argument, so nesting goes as deep
            // as the element tree; the children are not reordered here.
            for (Iterator<OfficeElement> it = elem.getMembers(); it.hasNext();){
                OfficeElement chi = it.next();
                chi.serialize(chi, serializer, chi.getTagName());
            }
            
            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
        }
        catch (Exception e){
            System.err.println("CT_BubbleChart");
            System.err.println(e);
        }
    }

}
