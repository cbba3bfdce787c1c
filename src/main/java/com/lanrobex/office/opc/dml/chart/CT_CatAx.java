/*
 * Gathers the children of a category axis element and writes them inside one element in the
 * DrawingML chart namespace, with no attributes of its own. Children come from appendMember, which
 * stores them in a linked list in arrival order without any type check; isValidateMember is the
 * separate test of whether a child type belongs here. serialize walks that list and lets each
 * child write itself under the tag name it reports, so output order is exactly append order.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_ShapeProperties;
import com.lanrobex.office.opc.dml.CT_TextBody;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/** catagory axis. */
@NotThreadSafe
public class CT_CatAx extends OfficeElement{
    private static final long serialVersionUID = -1L;


    /**
     * Only appendMember adds to this list and only getMembers exposes it; LinkedList keeps
     * insertion order, which becomes output order.
     */
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public CT_CatAx(){
    }

    
    /**
     * Returns an iterator on the live list, not a copy. Appending while iterating makes the next
     * call to next throw ConcurrentModificationException, and remove on the iterator deletes from
     * this element.
     */
    public Iterator<OfficeElement> getMembers(){
        return members.iterator();
    }
    
    public void appendMember(OfficeElement member){
        members.add(member);
    }
    
    /**
     * Uses isAssignableFrom on the runtime class, so a member whose class extends a listed type
     * also passes, for example a subclass of CT_Boolean. A null member throws NullPointerException
     * at getClass.
     */
    public boolean isValidateMember(OfficeElement member){
        Class<? extends OfficeElement> clazz = member.getClass();
        if (CT_UnsignedInt.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_Scaling.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_Boolean.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_AxPos.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_ChartLines.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_ChartLines.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_Title.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_NumFmt.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_TickMark.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_TickMark.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_TickLblPos.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_ShapeProperties.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_TextBody.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_UnsignedInt.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_Crosses.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_Double.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_Boolean.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_LblAlgn.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_LblOffset.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_Skip.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_Skip.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_Boolean.class.isAssignableFrom(clazz)){
            return true;
        }
        else if (CT_ExtensionList.class.isAssignableFrom(clazz)){
            return true;
        }
        // Any other type, such as a chart element type not listed above, is reported as not
        // allowed.
        return false;
    }
    
    @Override
    public void serialize(OfficeElement child, XmlSerializer serializer, String tagName){
        try {
            CT_CatAx elem = (CT_CatAx)child;
            
            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
            

            for (Iterator<OfficeElement> it = elem.getMembers(); it.hasNext();){
                OfficeElement chi = it.next();
                chi.serialize(chi, serializer, chi.getTagName());
            }
            
            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
        }
        catch (Exception e){
            System.err.println("CT_CatAx");
            System.err.println(e);
        }
    }

}
