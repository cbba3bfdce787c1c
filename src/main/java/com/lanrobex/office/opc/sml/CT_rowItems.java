/*
 * Builds a spreadsheetml element in memory and writes it out. Callers set count and add children
 * through appendMember, then serialize writes the start tag, the optional count attribute, each
 * child through its own serialize, and the end tag. isValidateMember is a separate check that
 * appendMember does not apply.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Row items element: a count attribute followed by CT_I children in insertion order.
 */
@NotThreadSafe
public class CT_rowItems extends OfficeElement {

	private static final long serialVersionUID = -1L;
	
	/**
	 * Has no default. When null, serialize omits the count attribute.
	 */
	@Nullable
	public Long count;

    /**
     * Kept in insertion order with duplicates and nulls; serialize writes them in this order.
     */
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
    
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
    
    /**
     * Adds without any type check. A null member is stored and later makes serialize throw at that
     * child.
     */
    public void appendMember(final OfficeElement member) {
        members.add(member);
    }
    public boolean isValidateMember(final OfficeElement member) {
        Class<? extends OfficeElement> member_class = member.getClass();
        // Accepts CT_I and its subclasses only. A null member throws at getClass().
        if (CT_I.class.isAssignableFrom(member_class)) return true;
        return false;
    }
    
	@Override
	public void serialize(OfficeElement e, XmlSerializer serializer, String tag_name) {
		try {
			// Writes e rather than this; a wrong type fails here, before anything is written.
			CT_rowItems elem = (CT_rowItems) e;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tag_name);
			// Attributes
			if (elem.count != null) {
				serializer.attribute("", "count", elem.count.toString());
			}
			
	        // Children follow the attributes because XmlSerializer accepts attribute() only before
	        // child content.
	        final Iterator<OfficeElement> iterator = elem.getMembers();
	        while (iterator.hasNext()) {
	            final OfficeElement child = iterator.next();
	            child.serialize(child, serializer, child.getTagName());
	        }		
			// Skipped when anything above throws, which leaves the start tag open.
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tag_name);
		} catch (Exception e2) {
            // The failure is printed with this class name, then wrapped and rethrown to the
            // caller.
            System.err.println("CT_rowItems");
            System.err.println(e2);
            throw new RuntimeException("CT_rowItems", e2);
		}
	}   
}
