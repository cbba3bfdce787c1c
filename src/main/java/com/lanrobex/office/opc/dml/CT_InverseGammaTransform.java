/*
 * Models an element with no attributes whose children are kept in a list and written back, in
 * append order, between a DrawingML start tag and end tag.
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
public class CT_InverseGammaTransform extends OfficeElement {
	private final static long serialVersionUID=-1;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }
	
	public void appendMember(OfficeElement member) {
        // appendMember does not consult isValidateMember, so any child added here is still written
        // out by serialize.
        members.add(member);
    }
	
	public boolean isValidateMember(OfficeElement member) {
		// Returns false for every input, so no child type counts as accepted. The getClass call
		// still makes a null member throw NullPointerException.
		member.getClass();
		return false;
    }
    @Override
    public void serialize(OfficeElement self,XmlSerializer ser,String elementName) {
		try {
			CT_InverseGammaTransform typed=(CT_InverseGammaTransform)self;
			ser.startTag("http://schemas.openxmlformats.org/drawingml/2006/main",elementName);
	
			Iterator<OfficeElement> itr = typed.getMembers();

			while (itr.hasNext()) {
				OfficeElement e = itr.next();
				// Each stored child writes itself under its own tag name, nested inside this
				// element.
				e.serialize(e, ser, e.getTagName());
			}
			ser.endTag("http://schemas.openxmlformats.org/drawingml/2006/main",elementName);
		} catch (Exception ex) {
			System.err.println("CT_InverseGammaTransform");
			System.err.println(ex);
		}
	}
}
