/*
 * Models a chart-namespace element whose content is an ordered list of child elements, which
 * serialize writes out recursively. appendMember records children in a LinkedList, getMembers
 * hands them to serialize, and each child writes its own nested tags under its own tag name.
 * isValidateMember accepts twelve child types by isAssignableFrom; it is separate from
 * appendMember, which stores anything. Unlike the rethrowing classes above, a failure during
 * serialize is printed and not propagated.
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

@NotThreadSafe
public class CT_LineSer extends OfficeElement {      
    
    
    
    @Override 
    public void serialize(OfficeElement e, XmlSerializer s, String tagName) { 
        try { 
            CT_LineSer ele=(CT_LineSer) e; 
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName); 
            Iterator<OfficeElement> memberlist=ele.getMembers();
            while(memberlist.hasNext()){
                OfficeElement child=memberlist.next();
                child.serialize(child, s, child.getTagName());
                
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName); 
        } catch (Exception ex) {
            // Only standard error records the failure. serialize then returns normally, and any
            // tags written before the exception stay in the serializer's output.
            System.err.println("CT_LineSer");
            System.err.println(ex);
        } 
    } 
    
    
    private static final long serialVersionUID = -1L;
    
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }
    
    public void appendMember(OfficeElement element) {
        members.add(element);
    }
    
    /**
     * A subclass of any listed type also passes; for example, a class extending CT_Marker returns
     * true at the CT_Marker check.
     */
    public boolean isValidateMember(OfficeElement element) {
        Class<? extends OfficeElement> cls = element.getClass();
        if (CT_UnsignedInt.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_UnsignedInt.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_SerTx.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_ShapeProperties.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_Marker.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_DPt.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_DLbls.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_Trendline.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_ErrBars.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_AxDataSource.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_NumDataSource.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_Boolean.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_ExtensionList.class.isAssignableFrom(cls)) {
            return true;
        }
        return false;
    }
}
