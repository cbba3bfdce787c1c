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
 * <p>Java class  CT_OMathJc complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p><pre>
 * &lt;complexType name="CT_OMathJc">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;choice maxOccurs="unbounded" minOccurs="0">
 * &lt;/choice>
 * &lt;/sequence>
 * &lt;attribute name="val" type="{http://schemas.openxmlformats.org/officeDocument/2006/math}ST_OMathJc" />
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@NotThreadSafe
public class CT_OMathJc extends OfficeElement {

	private final static long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	/**
	 * Optional in the schema: null means the val attribute is left out of the output.
	 */
	@Nullable
	public String val;

    public CT_OMathJc() {

    }
	
	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	/**
	 * The schema allows no child elements here, yet any appended member is kept and written inside
	 * this tag.
	 */
	public void appendMember(OfficeElement member) {

		this.members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		
		try {
			CT_OMathJc elem = (CT_OMathJc) element;
			serializer.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			// Attributes
			
			if (elem.val != null) {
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
			System.err.println("CT_OMathJc");
			System.err.println(e);
		}
	}
}
