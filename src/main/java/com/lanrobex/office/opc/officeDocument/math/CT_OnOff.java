/*
 * Represents an on/off math property whose value lives in the optional val string attribute, and
 * writes it as an XML element in the math namespace. serialize opens the tag, adds val when it is
 * set, writes any appended children under their own tag names, and closes the tag. Errors are
 * printed to System.err and rethrown as IllegalStateException with the original exception as the
 * cause.
 */
package com.lanrobex.office.opc.officeDocument.math;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * <p>Java class  CT_OnOff complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p><pre>
 * &lt;complexType name="CT_OnOff">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;choice maxOccurs="unbounded" minOccurs="0">
 * &lt;/choice>
 * &lt;/sequence>
 * &lt;attribute name="val" type="{http://schemas.openxmlformats.org/officeDocument/2006/math}ST_OnOff" />
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@NotThreadSafe
public class CT_OnOff extends OfficeElement {

	private final static long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	/**
	 * Written as-is, with no check against the allowed on/off values. Null leaves the attribute
	 * out.
	 */
	@Nullable
	public String val;

    public CT_OnOff() {

    }
	
	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement member) {

		this.members.add(member);
	}

	/**
	 * Always false, since the schema gives this type no child elements, and a null member throws
	 * NullPointerException at getClass. appendMember does not consult this method, so children
	 * appended anyway are still written.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		
		try {
			CT_OnOff elem = (CT_OnOff) element;
			serializer.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			// Attributes (val is optional)
			
    if (elem.val != null) {
        // XmlSerializer takes attributes only right after startTag, so this must run before any
        // child is written. Because the namespace is given, the attribute is written
        // namespace-qualified.
        serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/math", "val", elem.val.toString());
    }

			// Childs
			
	        Iterator<OfficeElement> it = elem.getMembers();
	        while (it.hasNext()) {
	        	OfficeElement o = it.next();
	        	o.serialize(o, serializer, o.getTagName());
	        }
			// Self
			serializer.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			System.err.println("CT_OnOff");
			System.err.println(e);
			throw new IllegalStateException("CT_OnOff", e);
		}
	}
}
