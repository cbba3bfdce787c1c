/*
 * Wraps a vector of strings for the extended-properties namespace: child elements are collected
 * with appendMember, and serialize writes them in insertion order between a start tag and an end
 * tag in that namespace. isValidateMember accepts only vector children.
 */
package com.lanrobex.office.opc.officeDocument.extendedProperties;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.officeDocument.docPropsVTypes.CT_Vector;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_VectorLpstr extends OfficeElement{

	private static final long serialVersionUID = -1L;
	private @Nonnull List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return this.members.iterator();
    }

    public void appendMember(OfficeElement m) {
        this.members.add(m);
    }

    /**
     * Checks CT_Vector.isAssignableFrom on the runtime class, which matches CT_Vector and its
     * subclasses just as isInstance would; a null argument throws NullPointerException at
     * getClass.
     */
    public boolean isValidateMember(OfficeElement o) {
        final Class<? extends OfficeElement> c = o.getClass();
		if (CT_Vector.class.isAssignableFrom(c))
		return true;
	
		return false;
}

    @Override
    public void serialize(OfficeElement o,XmlSerializer ser,String tagName) {
        try {
            final CT_VectorLpstr e = (CT_VectorLpstr) o;
            ser.startTag("http://schemas.openxmlformats.org/officeDocument/2006/extended-properties",tagName);
            for (Iterator<OfficeElement> i = e.getMembers(); i.hasNext();) {
                final OfficeElement c = i.next();
                c.serialize(c,ser,c.getTagName());
            }
            ser.endTag("http://schemas.openxmlformats.org/officeDocument/2006/extended-properties",tagName);
        } catch (Exception ex) {
	    // Errors are printed and swallowed, so the caller returns normally and may leave an
	    // unclosed element in the output.
	    System.err.println("CT_VectorLpstr");
	    System.err.println(ex);
        }
    }


}
