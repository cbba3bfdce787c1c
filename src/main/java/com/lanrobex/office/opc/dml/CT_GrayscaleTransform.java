/*
 * Models a DrawingML grayscale transform element with no attributes and serializes it through
 * XmlPull. serialize opens a tag in the DrawingML main namespace under the given name, writes each
 * appended child in order under that child's own tag name, and closes the tag.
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
public class CT_GrayscaleTransform extends OfficeElement {

	private static final long serialVersionUID = -1L;
	



    // MEMBERS OF THIS COMPLEX TYPE

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement> ();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * Any element is stored, whatever isValidateMember would say, and children are written in the
     * order they are added here.
     */
    public void appendMember(OfficeElement member) {
        this.members.add( member);
    }

    public boolean isValidateMember(OfficeElement member) {
	    // No member type is accepted, so any non-null argument yields false; null throws from
	    // getClass.
	    Class<? extends OfficeElement> memberClass = member.getClass();
	    
        return false;
    }

    @Override
    public void serialize( OfficeElement element, XmlSerializer serializer, String tagName) {
        try { 
			CT_GrayscaleTransform elem = (CT_GrayscaleTransform) element;

            serializer.startTag( "http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
					
            // Members.
			Iterator<OfficeElement> member = elem.getMembers();
			while ( member.hasNext()) {
				OfficeElement  e = member.next();
				e.serialize( e, serializer, e.getTagName());
			}
				
		    serializer.endTag( "http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
        } catch (Exception e) { 
            // Exceptions are printed with the class name and not passed on, so a partial write
            // leaves the open tag behind.
            System.err.println( "CT_GrayscaleTransform");
			System.err.println( e);
        }
    }



}
