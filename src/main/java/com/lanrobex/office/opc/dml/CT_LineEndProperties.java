/*
 * Models an element with three optional attributes, type, w and len, and a child list, and writes
 * it as DrawingML XML. serialize writes whichever attributes are non-null and then any appended
 * children in order, and rethrows any failure unchecked.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_LineEndProperties extends OfficeElement {
	private final static long serialVersionUID=-1;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }
	
	public void appendMember(OfficeElement member) {
        // Children are stored with no type check and are written by serialize, although
        // isValidateMember accepts none.
        members.add(member);
    }
	
	public boolean isValidateMember(OfficeElement member) {
		// The result is false for every non-null member; a null member throws NullPointerException
		// at getClass.
		member.getClass();
		return false;
    }
    /**
     * type, w and len start unset and have no defaults. serialize writes each one that is set.
     */
    @Nullable
    public String type;
    @Nullable
    public String w;
    @Nullable
    public String len;
    
    @Override
    public void serialize(OfficeElement self,XmlSerializer ser,String elementName) {
		try {
			CT_LineEndProperties typed=(CT_LineEndProperties)self;
			ser.startTag("http://schemas.openxmlformats.org/drawingml/2006/main",elementName);
			
			// Each attribute is left out when null, so an untouched instance writes only its start
			// and end tags, with no attributes or children.
			if (typed.type != null) ser.attribute("","type",typed.type.toString());
			if (typed.w != null) ser.attribute("","w",typed.w.toString());
			if (typed.len != null) ser.attribute("","len",typed.len.toString());
	
			Iterator<OfficeElement> itr = typed.getMembers();

			while (itr.hasNext()) {
				OfficeElement e = itr.next();
				e.serialize(e, ser, e.getTagName());
			}
			ser.endTag("http://schemas.openxmlformats.org/drawingml/2006/main",elementName);
		} catch (Exception ex) {
			System.err.println("CT_LineEndProperties");
			System.err.println(ex);
			// Failures, including a ClassCastException when self has another type, reach the
			// caller as a RuntimeException whose message is the class name.
			throw new RuntimeException("CT_LineEndProperties", ex);
		}
	}
}
