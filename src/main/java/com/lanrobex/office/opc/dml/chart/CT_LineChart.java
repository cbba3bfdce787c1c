/*
 * Collects the child elements of a chart-namespace container and writes them inside its start and
 * end tags, in the order they were appended. serialize casts its argument, opens the tag, and
 * hands each child from getMembers the same serializer and the child's own tag name, then closes
 * the tag. isValidateMember, which appendMember does not call, accepts instances or subclasses of
 * CT_Grouping, CT_Boolean, CT_LineSer, CT_DLbls, CT_ChartLines, CT_UpDownBars, CT_UnsignedInt and
 * CT_ExtensionList.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_LineChart extends OfficeElement {      
    
    
    
    @Override 
    public void serialize(OfficeElement e, XmlSerializer s, String tagName) { 
        try { 
            CT_LineChart ele=(CT_LineChart) e; 
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName); 
            Iterator<OfficeElement> memberlist=ele.getMembers();
            while(memberlist.hasNext()){
                OfficeElement child=memberlist.next();
                child.serialize(child, s, child.getTagName());
                
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName); 
        } catch (Exception ex) {
            // Exceptions are reported and rethrown so partial output is not taken as complete.
            System.err.println("CT_LineChart");
            System.err.println(ex);
            // The cause is wrapped in an IllegalStateException whose message is the class name.
            // Because it is unchecked, serialize keeps a signature with no throws clause.
            throw new IllegalStateException("CT_LineChart", ex);
        } 
    } 
    
    
    private static final long serialVersionUID = -1L;
    
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }
    
    /**
     * No validation or null check happens here.
     */
    public void appendMember(OfficeElement element) {
        members.add(element);
    }
    
    /**
     * Checks run in order and return on the first match; any class outside the listed types gives
     * false.
     */
    public boolean isValidateMember(OfficeElement element) {
        Class<? extends OfficeElement> cls = element.getClass();
        if (CT_Grouping.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_Boolean.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_LineSer.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_DLbls.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_ChartLines.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_ChartLines.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_UpDownBars.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_Boolean.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_Boolean.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_UnsignedInt.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_ExtensionList.class.isAssignableFrom(cls)) {
            return true;
        }
        return false;
    }
}
