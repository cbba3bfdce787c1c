/*
 * Describes an error-type element of the docPropsVTypes namespace: a string attribute named
 * unnamed plus child elements kept in the order appendMember added them. serialize writes the
 * start tag, the attribute, every child through its own serialize and getTagName, and then the end
 * tag.
 */
package com.lanrobex.office.opc.officeDocument.docPropsVTypes;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class ST_ErrorType extends OfficeElement{

	private static final long serialVersionUID = -1L;
	@Nonnull
    public String unnamed;
    private @Nonnull List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return this.members.iterator();
    }

    public void appendMember(OfficeElement m) {
        this.members.add(m);
    }

    /**
     * Gives false for any non-null element; passing null throws NullPointerException from
     * getClass.
     */
    public boolean isValidateMember(OfficeElement o) {
        final Class<? extends OfficeElement> c = o.getClass();
	
		return false;
}

    @Override
    public void serialize(OfficeElement o,XmlSerializer ser,String tagName) {
        try {
            // Serialization reads the fields of o, not of this; an o of another class throws
            // ClassCastException, which is printed and wrapped in IllegalStateException.
            final ST_ErrorType e = (ST_ErrorType) o;
            ser.startTag("http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes",tagName);
          ser.attribute("", "unnamed", e.unnamed.toString());
            for (Iterator<OfficeElement> i = e.getMembers(); i.hasNext();) {
                final OfficeElement c = i.next();
                c.serialize(c,ser,c.getTagName());
            }
            ser.endTag("http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes",tagName);
        } catch (Exception ex) {
	    // Printed, then passed on to the caller.
	    System.err.println("ST_ErrorType");
	    System.err.println(ex);
	    throw new IllegalStateException("ST_ErrorType", ex);
        }
    }


}
