/*
 * Models a DrawingML connector shape as a plain container with no attributes. Its content is a
 * list of child elements such as non-visual properties, shape properties, a style and an extension
 * list. serialize wraps the children, in the order they were appended, in a start and end tag from
 * the DrawingML main namespace.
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
public class CT_GvmlConnector extends OfficeElement {

	private static final long serialVersionUID = -1L;
	



    // MEMBERS OF THIS COMPLEX TYPE

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement> ();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * Stores any element in call order; choosing and ordering valid children is left to the
     * caller.
     */
    public void appendMember(OfficeElement member) {
        this.members.add( member);
    }

    public boolean isValidateMember(OfficeElement member) {
	    // Accepts the four listed types and their subclasses; appendMember never calls this, so
	    // any check is up to the caller.
	    Class<? extends OfficeElement> memberClass = member.getClass();
	    
        if( CT_GvmlConnectorNonVisual.class.isAssignableFrom( memberClass)) {
            return true;
        }
        if( CT_ShapeProperties.class.isAssignableFrom( memberClass)) {
            return true;
        }
        if( CT_ShapeStyle.class.isAssignableFrom( memberClass)) {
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
			CT_GvmlConnector elem = (CT_GvmlConnector) element;

            serializer.startTag( "http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
					
            // Members.
			Iterator<OfficeElement> member = elem.getMembers();
			// Each child names its own tag through getTagName, so this loop needs no knowledge of
			// the child types.
			while ( member.hasNext()) {
				OfficeElement  e = member.next();
				e.serialize( e, serializer, e.getTagName());
			}
				
		    serializer.endTag( "http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
        } catch (Exception e) { 
            // Exceptions are printed and not rethrown, so a failing child leaves this connector's
            // tag open in the output.
            System.err.println( "CT_GvmlConnector");
			System.err.println( e);
        }
    }



}
