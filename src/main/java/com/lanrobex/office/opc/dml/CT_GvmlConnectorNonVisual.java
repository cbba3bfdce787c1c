/*
 * Models the non-visual part of a DrawingML connector, a container with no attributes whose
 * children are drawing properties and connector properties. serialize writes the start tag in the
 * DrawingML main namespace, then each appended child under its own tag name in insertion order,
 * then the end tag.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_GvmlConnectorNonVisual extends OfficeElement {

	private static final long serialVersionUID = -1L;
	



    // MEMBERS OF THIS COMPLEX TYPE

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement> ();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * No validation happens here; the list accepts any element and keeps call order, which becomes
     * output order.
     */
    public void appendMember(OfficeElement member) {
        this.members.add( member);
    }

    public boolean isValidateMember(OfficeElement member) {
	    // Only those two types, or their subclasses through isAssignableFrom, return true; a null
	    // member throws from getClass.
	    Class<? extends OfficeElement> memberClass = member.getClass();
	    
        if( CT_NonVisualDrawingProps.class.isAssignableFrom( memberClass)) {
            return true;
        }
        if( CT_NonVisualConnectorProperties.class.isAssignableFrom( memberClass)) {
            return true;
        }

        return false;
    }

    @Override
    public void serialize( OfficeElement element, XmlSerializer serializer, String tagName) {
        try { 
			CT_GvmlConnectorNonVisual elem = (CT_GvmlConnectorNonVisual) element;

            serializer.startTag( "http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
					
            // Members.
			Iterator<OfficeElement> member = elem.getMembers();
			// A child's serialize receives the child itself and its own tag name, so nesting depth
			// is handled by each child in turn.
			while ( member.hasNext()) {
				OfficeElement  e = member.next();
				e.serialize( e, serializer, e.getTagName());
			}
				
		    serializer.endTag( "http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
        } catch (Exception e) { 
            // The exception is printed to standard error and swallowed, so callers cannot tell
            // that the output was cut short.
            System.err.println( "CT_GvmlConnectorNonVisual");
			System.err.println( e);
        }
    }



}
