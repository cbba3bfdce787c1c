/*
 * Holds paragraph-level math properties as an ordered child list and also exposes the last
 * appended CT_OMathJc through the jc field. It writes them as XML in the math namespace. serialize
 * opens the tag, has each child write itself under its own tag name in append order, and closes
 * the tag. Any failure is printed to System.err and rethrown wrapped in a RuntimeException.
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
 * <p>Java class  CT_OMathParaPr complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p><pre>
 * &lt;complexType name="CT_OMathParaPr">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;choice maxOccurs="unbounded" minOccurs="0">
 * &lt;element name="jc" type="{http://schemas.openxmlformats.org/officeDocument/2006/math}CT_OMathJc"  />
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
public class CT_OMathParaPr extends OfficeElement {

	private final static long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	/**
	 * Points at the most recent CT_OMathJc passed to appendMember and stays null if none was.
	 * Setting it directly does not add it to the output, which comes only from members.
	 */
	public CT_OMathJc jc;

    public CT_OMathParaPr() {

    }
	
	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement member) {

		this.members.add(member);
		if (CT_OMathJc.class.isInstance(member)) {
			this.jc = (CT_OMathJc)member;
		}
	}

	/**
	 * Accepts CT_OMathJc and its subclasses only. A null member throws NullPointerException at
	 * getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
    if (CT_OMathJc.class.isInstance(member)) return true;		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		
		try {
			CT_OMathParaPr elem = (CT_OMathParaPr) element;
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
			System.err.println("CT_OMathParaPr");
			System.err.println(e);
			// Wrapping keeps the original exception as the cause, so the caller sees what failed.
			throw new RuntimeException(e);
		}
	}
}
