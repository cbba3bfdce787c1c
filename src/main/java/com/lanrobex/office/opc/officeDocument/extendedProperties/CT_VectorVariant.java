/*
 * Holds a variant vector as an ordered list of child elements and serializes them between a start
 * tag and an end tag written with an empty namespace, unlike CT_VectorLpstr, which uses the
 * extended-properties one. Only CT_Vector children pass isValidateMember.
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
public class CT_VectorVariant extends OfficeElement{

	private static final long serialVersionUID = -1L;
	private @Nonnull List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return this.members.iterator();
    }

    public void appendMember(OfficeElement m) {
        this.members.add(m);
    }

    /**
     * True for CT_Vector and its subclasses; getClass runs first, so null throws
     * NullPointerException instead of returning false.
     */
    public boolean isValidateMember(OfficeElement o) {
        final Class<? extends OfficeElement> c = o.getClass();
		if (CT_Vector.class.isInstance(o))
		return true;
	
		return false;
}

    @Override
    public void serialize(OfficeElement o,XmlSerializer ser,String tagName) {
        try {
            final CT_VectorVariant e = (CT_VectorVariant) o;
            ser.startTag("",tagName);
            for (Iterator<OfficeElement> i = e.getMembers(); i.hasNext();) {
                final OfficeElement c = i.next();
                c.serialize(c,ser,c.getTagName());
            }
            ser.endTag("",tagName);
        } catch (Exception ex) {
	    // Printed and not rethrown, so the caller cannot tell a failed write from a finished one.
	    System.err.println("CT_VectorVariant");
	    System.err.println(ex);
        }
    }


}
