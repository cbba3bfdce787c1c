/*
 * Models a DrawingML group fill element that carries no attributes and writes it through an
 * XmlPull serializer. Output is the start tag in the DrawingML main namespace, then the appended
 * children in insertion order, each under the name its getTagName returns, then the end tag.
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
public class CT_GroupFillProperties extends OfficeElement {

	private static final long serialVersionUID = -1L;
	



    // MEMBERS OF THIS COMPLEX TYPE

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement> ();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * Appending skips isValidateMember, so children can be stored here even though that check
     * accepts no type at all.
     */
    public void appendMember(OfficeElement member) {
        this.members.add( member);
    }

    public boolean isValidateMember(OfficeElement member) {
	    // Every non-null member gets false; a null member throws NullPointerException from
	    // getClass.
	    Class<? extends OfficeElement> memberClass = member.getClass();
	    
        return false;
    }

    @Override
    public void serialize( OfficeElement element, XmlSerializer serializer, String tagName) {
        try { 
			CT_GroupFillProperties elem = (CT_GroupFillProperties) element;

            serializer.startTag( "http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
					
            // Members.
			Iterator<OfficeElement> member = elem.getMembers();
			while ( member.hasNext()) {
				OfficeElement  e = member.next();
				e.serialize( e, serializer, e.getTagName());
			}
				
		    serializer.endTag( "http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
        } catch (Exception e) { 
            // Failures end in a message on standard error rather than an exception, so the caller
            // is not told the output is incomplete.
            System.err.println( "CT_GroupFillProperties");
			System.err.println( e);
        }
    }



}
