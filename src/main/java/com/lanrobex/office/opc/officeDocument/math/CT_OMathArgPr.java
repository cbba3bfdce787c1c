/*
 * Holds the children of an argument-properties element in insertion order and writes them as XML
 * in the math namespace. appendMember fills the list, and isValidateMember reports whether a
 * candidate is a CT_Integer2, the one type the schema comment allows. serialize opens the tag, has
 * each child serialize itself under its own tag name, then closes the tag.
 */
package com.lanrobex.office.opc.officeDocument.math;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * <p>Java class  CT_OMathArgPr complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p><pre>
 * &lt;complexType name="CT_OMathArgPr">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;choice maxOccurs="unbounded" minOccurs="0">
 * &lt;element name="argSz" type="{http://schemas.openxmlformats.org/officeDocument/2006/math}CT_Integer2"  />
 * &lt;/choice>
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@NotThreadSafe
public class CT_OMathArgPr extends OfficeElement {

	private final static long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public CT_OMathArgPr() {

    }
	
	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement member) {

		this.members.add(member);
	}

	/**
	 * Only a CT_Integer2 or a subclass passes. A null member throws NullPointerException at the
	 * getClass call, before any test runs.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
    if (CT_Integer2.class.isInstance(member)) return true;		return false;
	}

	/**
	 * The element argument is cast to CT_OMathArgPr and written in place of this. tagName applies
	 * only to its own start and end tags, while children use their own names.
	 */
	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		
		try {
			CT_OMathArgPr elem = (CT_OMathArgPr) element;
			serializer.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			// Childs
			
	        Iterator<OfficeElement> it = elem.getMembers();
	        while (it.hasNext()) {
	        	OfficeElement o = it.next();
	        	o.serialize(o, serializer, o.getTagName());
	        }
			// Self
			serializer.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			System.err.println("CT_OMathArgPr");
			System.err.println(e);
		}
	}
}
