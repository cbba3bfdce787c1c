/*
 * Models a math paragraph that groups a properties element and equation elements, and serializes
 * them as XML in the math namespace. Each appended child goes into one ordered list that is used
 * for output. appendMember also files it under a typed field: the properties entry under
 * oMathParaPr and each equation under oMath. Serialization reads only the ordered list, so the
 * typed fields are lookups for callers, and editing them does not change what is written.
 */
package com.lanrobex.office.opc.officeDocument.math;

import com.lanrobex.office.opc.OfficeElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * <p>Java class  CT_OMathPara complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p><pre>
 * &lt;complexType name="CT_OMathPara">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;choice maxOccurs="unbounded" minOccurs="0">
 * &lt;element name="oMathParaPr" type="{http://schemas.openxmlformats.org/officeDocument/2006/math}CT_OMathParaPr"  />
 * &lt;element name="oMath" type="{http://schemas.openxmlformats.org/officeDocument/2006/math}CT_OMath"  />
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
public class CT_OMathPara extends OfficeElement {

	private final static long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	/**
	 * Set by appendMember to the last CT_OMathParaPr appended, so a later one replaces it here.
	 * Both stay in members, and both are written. Null until one is appended.
	 */
	public CT_OMathParaPr oMathParaPr;
	/**
	 * Collects every appended CT_OMath in append order, duplicates included.
	 */
	public List<CT_OMath> oMath = new ArrayList<CT_OMath>();

    public CT_OMathPara() {

    }
	
	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	/**
	 * Every member goes into the output list whatever its type. Only the two known types also
	 * update a typed field.
	 */
	public void appendMember(OfficeElement member) {

		this.members.add(member);
		if (CT_OMathParaPr.class.isInstance(member)) {
			this.oMathParaPr = (CT_OMathParaPr)member;
		} else if (CT_OMath.class.isInstance(member)) {
			this.oMath.add((CT_OMath) member);
		}
	}

	/**
	 * isAssignableFrom on the runtime class accepts the two types and their subclasses. A null
	 * member throws NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
    if (CT_OMathParaPr.class.isAssignableFrom(memberClass)) return true;
    if (CT_OMath.class.isAssignableFrom(memberClass)) return true;		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		
		try {
			CT_OMathPara elem = (CT_OMathPara) element;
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
			System.err.println("CT_OMathPara");
			System.err.println(e);
		}
	}
}
