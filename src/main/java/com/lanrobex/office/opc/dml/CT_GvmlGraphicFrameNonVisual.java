/*
 * Models the non-visual part of a DrawingML graphic frame, a container with no attributes that
 * holds drawing properties and graphic frame properties as children. serialize emits a start tag
 * in the DrawingML main namespace, then the children in the order they were appended, then the
 * matching end tag.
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
public class CT_GvmlGraphicFrameNonVisual extends OfficeElement {

	private static final long serialVersionUID = -1L;
	



    // MEMBERS OF THIS COMPLEX TYPE

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement> ();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * The list takes any element without checking isValidateMember, in the order the calls are
     * made.
     */
    public void appendMember(OfficeElement member) {
        this.members.add( member);
    }

    public boolean isValidateMember(OfficeElement member) {
	    // Accepts non-visual drawing properties and graphic frame properties, including
	    // subclasses; any other class gives false.
	    Class<? extends OfficeElement> memberClass = member.getClass();
	    
        if( CT_NonVisualDrawingProps.class.isAssignableFrom( memberClass)) {
            return true;
        }
        if( CT_NonVisualGraphicFrameProperties.class.isAssignableFrom( memberClass)) {
            return true;
        }

        return false;
    }

    @Override
    public void serialize( OfficeElement element, XmlSerializer serializer, String tagName) {
        try { 
			CT_GvmlGraphicFrameNonVisual elem = (CT_GvmlGraphicFrameNonVisual) element;

            serializer.startTag( "http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
					
            // Members.
			Iterator<OfficeElement> member = elem.getMembers();
			// Each child is written with the name from its own getTagName, not with tagName, so
			// only the outer element uses the caller's name.
			while ( member.hasNext()) {
				OfficeElement  e = member.next();
				e.serialize( e, serializer, e.getTagName());
			}
				
		    serializer.endTag( "http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
        } catch (Exception e) { 
            // Errors are printed with the class name and swallowed; the open tag stays in the
            // serializer's output.
            System.err.println( "CT_GvmlGraphicFrameNonVisual");
			System.err.println( e);
        }
    }



}
