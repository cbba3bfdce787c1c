/*
 * Builds the root element of an extended-properties document: a flat, ordered list of child
 * elements that serialize writes under one tag. The root is written with an empty namespace and
 * carries explicit xmlns and xmlns:vt attributes, so children can use the extended-properties
 * default namespace and the vt prefix for docPropsVTypes. isValidateMember reports which child
 * classes belong, and appendMember adds any element without consulting it.
 */
package com.lanrobex.office.opc.officeDocument.extendedProperties;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.xsd.booleanType;
import com.lanrobex.office.opc.xsd.intType;
import com.lanrobex.office.opc.xsd.stringType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Properties extends OfficeElement{

	private static final long serialVersionUID = -1L;
	private @Nonnull List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return this.members.iterator();
    }

    public void appendMember(OfficeElement m) {
        this.members.add(m);
    }

    /**
     * Accepts instances of stringType, intType, booleanType, CT_VectorVariant, CT_VectorLpstr and
     * CT_DigSigBlob, subclasses included; repeated checks of the same class change nothing, since
     * the first match returns. Unlike the sibling classes, null is not dereferenced here:
     * isInstance(null) is false, so null yields false.
     */
    public boolean isValidateMember(OfficeElement o) {
        final OfficeElement c = o;
		if (stringType.class.isInstance(c))
		return true;
	if (stringType.class.isInstance(c))
		return true;
	if (stringType.class.isInstance(c))
		return true;
	if (intType.class.isInstance(c))
		return true;
	if (intType.class.isInstance(c))
		return true;
	if (intType.class.isInstance(c))
		return true;
	if (stringType.class.isInstance(c))
		return true;
	if (intType.class.isInstance(c))
		return true;
	if (intType.class.isInstance(c))
		return true;
	if (intType.class.isInstance(c))
		return true;
	if (intType.class.isInstance(c))
		return true;
	if (intType.class.isInstance(c))
		return true;
	if (intType.class.isInstance(c))
		return true;
	if (intType.class.isInstance(c))
		return true;
	if (booleanType.class.isInstance(c))
		return true;
	if (CT_VectorVariant.class.isInstance(c))
		return true;
	if (CT_VectorLpstr.class.isInstance(c))
		return true;
	if (booleanType.class.isInstance(c))
		return true;
	if (intType.class.isInstance(c))
		return true;
	if (booleanType.class.isInstance(c))
		return true;
	if (stringType.class.isInstance(c))
		return true;
	if (CT_VectorVariant.class.isInstance(c))
		return true;
	if (booleanType.class.isInstance(c))
		return true;
	if (CT_DigSigBlob.class.isInstance(c))
		return true;
	if (stringType.class.isInstance(c))
		return true;
	if (stringType.class.isInstance(c))
		return true;
	if (intType.class.isInstance(c))
		return true;
	
		return false;
}

    @Override
    public void serialize(OfficeElement o,XmlSerializer ser,String tagName) {
        try {
            final CT_Properties e = (CT_Properties) o;
            ser.startTag("",tagName);
          // Written as plain attributes right after startTag and before any child, because the
          // serializer accepts attributes only until content begins.
          ser.attribute("", "xmlns", "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties");
          ser.attribute("", "xmlns:vt", "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes");
            for (Iterator<OfficeElement> i = e.getMembers(); i.hasNext();) {
                final OfficeElement c = i.next();
                c.serialize(c,ser,c.getTagName());
            }
            ser.endTag("",tagName);
        } catch (Exception ex) {
	    // Failures are printed and then rethrown unchecked to the caller.
	    System.err.println("CT_Properties");
	    System.err.println(ex);
	    // Any failure arrives here after partial output, for example a ClassCastException when o
	    // is not a CT_Properties.
	    throw new RuntimeException(ex);
        }
    }


}
