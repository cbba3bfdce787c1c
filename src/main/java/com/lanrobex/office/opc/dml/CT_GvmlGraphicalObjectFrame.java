/*
 * Models a DrawingML graphic frame as a container with no attributes. Its children are non-visual
 * properties, a graphical object, a 2D transform and an extension list. serialize writes them in
 * append order inside a tag from the DrawingML main namespace. Unlike its neighbours, it reports a
 * failure and then rethrows it, so the caller sees the error.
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
public class CT_GvmlGraphicalObjectFrame extends OfficeElement {

	private static final long serialVersionUID = -1L;
	



    // MEMBERS OF THIS COMPLEX TYPE

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement> ();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * Any element is kept, in call order, without consulting isValidateMember.
     */
    public void appendMember(OfficeElement member) {
        this.members.add( member);
    }

    public boolean isValidateMember(OfficeElement member) {
	    // The four accepted types and their subclasses return true through isAssignableFrom; a
	    // null member throws from getClass.
	    Class<? extends OfficeElement> memberClass = member.getClass();
	    
        if( CT_GvmlGraphicFrameNonVisual.class.isAssignableFrom( memberClass)) {
            return true;
        }
        if( CT_GraphicalObject.class.isAssignableFrom( memberClass)) {
            return true;
        }
        if( CT_Transform2D.class.isAssignableFrom( memberClass)) {
            return true;
        }
        if( CT_OfficeArtExtensionList.class.isAssignableFrom( memberClass)) {
            return true;
        }

        return false;
    }

    @Override
    public void serialize( OfficeElement element, XmlSerializer serializer, String tagName) {
        try { 
			CT_GvmlGraphicalObjectFrame elem = (CT_GvmlGraphicalObjectFrame) element;

            serializer.startTag( "http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
					
            // Members.
			Iterator<OfficeElement> member = elem.getMembers();
			// Children appear in append order, so a caller that needs a particular child order
			// must append in that order.
			while ( member.hasNext()) {
				OfficeElement  e = member.next();
				e.serialize( e, serializer, e.getTagName());
			}
				
		    serializer.endTag( "http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
        } catch (Exception e) { 
            // The error is printed and then rethrown wrapped in RuntimeException, so the caller is
            // stopped, while whatever was already written stays in the serializer.
            System.err.println( "CT_GvmlGraphicalObjectFrame");
			System.err.println( e);
			throw new RuntimeException( e);
        }
    }



}
