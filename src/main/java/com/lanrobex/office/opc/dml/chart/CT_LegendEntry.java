/*
 * Represents a chart-namespace container whose children are written in insertion order between its
 * start and end tags. appendMember stores children in a LinkedList and getMembers exposes them to
 * serialize. isValidateMember separately checks a candidate against four accepted child types;
 * appendMember adds without checking.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_TextBody;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_LegendEntry extends OfficeElement {      
    
    
    
    @Override 
    public void serialize(OfficeElement e, XmlSerializer s, String tagName) { 
        try { 
            CT_LegendEntry ele=(CT_LegendEntry) e; 
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName); 
            Iterator<OfficeElement> memberlist=ele.getMembers();
            while(memberlist.hasNext()){
                OfficeElement child=memberlist.next();
                // Each child serializes itself through the same serializer, so its tags nest
                // inside this one. An exception thrown out of a child reaches the catch below.
                child.serialize(child, s, child.getTagName());
                
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName); 
        } catch (Exception ex) {
            System.err.println("CT_LegendEntry");
            System.err.println(ex);
            throw new RuntimeException(ex);
        } 
    } 
    
    
    private static final long serialVersionUID = -1L;
    
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }
    
    /**
     * Elements are kept in call order, which becomes output order, and duplicates are kept.
     */
    public void appendMember(OfficeElement element) {
        members.add(element);
    }
    
    public boolean isValidateMember(OfficeElement element) {
        Class<? extends OfficeElement> cls = element.getClass();
        if (CT_UnsignedInt.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_Boolean.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_TextBody.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_ExtensionList.class.isAssignableFrom(cls)) {
            return true;
        }
        return false;
    }
}
