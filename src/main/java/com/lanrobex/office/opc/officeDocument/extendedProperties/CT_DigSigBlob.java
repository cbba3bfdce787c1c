/*
 * Represents a digital-signature blob element in the extended-properties namespace as a list of
 * child elements written between one start tag and one end tag. isValidateMember recognises
 * base64BinaryType children, and serialize walks the list in insertion order.
 */
package com.lanrobex.office.opc.officeDocument.extendedProperties;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.xsd.base64BinaryType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_DigSigBlob extends OfficeElement{

	private static final long serialVersionUID = -1L;
	private @Nonnull List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return this.members.iterator();
    }

    public void appendMember(OfficeElement m) {
        this.members.add(m);
    }

    /**
     * True only for base64BinaryType instances or subclasses; a null argument throws
     * NullPointerException at getClass before the check.
     */
    public boolean isValidateMember(OfficeElement o) {
        final Class<? extends OfficeElement> c = o.getClass();
		if (base64BinaryType.class.isInstance(o))
		return true;
	
		return false;
}

    @Override
    public void serialize(OfficeElement o,XmlSerializer ser,String tagName) {
        try {
            final CT_DigSigBlob e = (CT_DigSigBlob) o;
            ser.startTag("http://schemas.openxmlformats.org/officeDocument/2006/extended-properties",tagName);
            for (Iterator<OfficeElement> i = e.getMembers(); i.hasNext();) {
                final OfficeElement c = i.next();
                c.serialize(c,ser,c.getTagName());
            }
            ser.endTag("http://schemas.openxmlformats.org/officeDocument/2006/extended-properties",tagName);
        } catch (Exception ex) {
	    // Failures are only printed and nothing is rethrown, so the caller sees a normal return
	    // and the writer may hold an unclosed tag.
	    System.err.println("CT_DigSigBlob");
	    System.err.println(ex);
        }
    }


}
