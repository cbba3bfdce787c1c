/*
 * Models an element in the docPropsVTypes namespace with one string attribute, unnamed, and an
 * ordered list of child elements, and writes it as XML through an XmlPull serializer. Children go
 * in with appendMember and come out of serialize in insertion order, each under its own tag name.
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
public class ST_CyType extends OfficeElement{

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
     * Returns false for every non-null argument, so no child type counts as valid; a null argument
     * throws NullPointerException at getClass.
     */
    public boolean isValidateMember(OfficeElement o) {
        final Class<? extends OfficeElement> c = o.getClass();
	
		return false;
}

    @Override
    public void serialize(OfficeElement o,XmlSerializer ser,String tagName) {
        try {
            final ST_CyType e = (ST_CyType) o;
            ser.startTag("http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes",tagName);
          // Must come before the children, because the serializer takes no attributes once content
          // has started; a null unnamed fails here.
          ser.attribute("", "unnamed", e.unnamed.toString());
            for (Iterator<OfficeElement> i = e.getMembers(); i.hasNext();) {
                final OfficeElement c = i.next();
                c.serialize(c,ser,c.getTagName());
            }
            ser.endTag("http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes",tagName);
        } catch (Exception ex) {
	    // Errors are printed and then rethrown, so callers can tell partial output from
	    // complete.
	    System.err.println("ST_CyType");
	    System.err.println(ex);
	    throw new IllegalStateException("ST_CyType", ex);
        }
    }


}
