/*
 * Models a phantom math object as an ordered list of children, properties and argument elements,
 * and writes it back as XML in the math namespace. appendMember stores children, and
 * isValidateMember reports whether a candidate is a CT_PhantPr or a CT_OMathArg. serialize opens
 * the tag, has each child serialize itself under its own tag name, then closes it.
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
 * <p>Java class  CT_Phant complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p><pre>
 * &lt;complexType name="CT_Phant">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;choice maxOccurs="unbounded" minOccurs="0">
 * &lt;element name="phantPr" type="{http://schemas.openxmlformats.org/officeDocument/2006/math}CT_PhantPr"  />
 * &lt;element name="e" type="{http://schemas.openxmlformats.org/officeDocument/2006/math}CT_OMathArg"  />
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
public class CT_Phant extends OfficeElement {

	private final static long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public CT_Phant() {

    }
	
	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement member) {

		this.members.add(member);
	}

	/**
	 * isInstance accepts subclasses too. A null member throws NullPointerException at getClass
	 * before either test runs.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
    if (CT_PhantPr.class.isInstance(member)) return true;
    if (CT_OMathArg.class.isInstance(member)) return true;		return false;
	}

	/**
	 * Children are written in append order, so a caller that wants phantPr before the argument
	 * must append it first. The element argument is cast to CT_Phant and written in place of this.
	 */
	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		
		try {
			CT_Phant elem = (CT_Phant) element;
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
			System.err.println("CT_Phant");
			System.err.println(e);
		}
	}
}
