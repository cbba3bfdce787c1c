/*
 * Holds the properties of a phantom object, five on/off flags plus control properties, as an
 * ordered child list written back as XML in the math namespace. serialize opens the tag, has each
 * child write itself under its own tag name in append order, and closes the tag. Any failure is
 * printed to System.err and rethrown wrapped in a RuntimeException.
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
 * <p>Java class  CT_PhantPr complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p><pre>
 * &lt;complexType name="CT_PhantPr">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;choice maxOccurs="unbounded" minOccurs="0">
 * &lt;element name="show" type="{http://schemas.openxmlformats.org/officeDocument/2006/math}CT_OnOff"  />
 * &lt;element name="zeroWid" type="{http://schemas.openxmlformats.org/officeDocument/2006/math}CT_OnOff"  />
 * &lt;element name="zeroAsc" type="{http://schemas.openxmlformats.org/officeDocument/2006/math}CT_OnOff"  />
 * &lt;element name="zeroDesc" type="{http://schemas.openxmlformats.org/officeDocument/2006/math}CT_OnOff"  />
 * &lt;element name="transp" type="{http://schemas.openxmlformats.org/officeDocument/2006/math}CT_OnOff"  />
 * &lt;element name="ctrlPr" type="{http://schemas.openxmlformats.org/officeDocument/2006/math}CT_CtrlPr"  />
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
public class CT_PhantPr extends OfficeElement {

	private final static long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public CT_PhantPr() {

    }
	
	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement member) {

		this.members.add(member);
	}

	/**
	 * The five schema flags show, zeroWid, zeroAsc, zeroDesc and transp all share the CT_OnOff
	 * type, so a type test cannot tell them apart. Which flag a child stands for comes only from
	 * its own tag name at serialize time. So any CT_OnOff or CT_CtrlPr passes, and a null member
	 * throws NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
    if (CT_OnOff.class.isInstance(member)) return true;
    if (CT_OnOff.class.isInstance(member)) return true;
    if (CT_OnOff.class.isInstance(member)) return true;
    if (CT_OnOff.class.isInstance(member)) return true;
    if (CT_OnOff.class.isInstance(member)) return true;
    if (CT_CtrlPr.class.isInstance(member)) return true;		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		
		try {
			CT_PhantPr elem = (CT_PhantPr) element;
			serializer.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			// Childs
			
	        Iterator<OfficeElement> it = elem.getMembers();
	        while (it.hasNext()) {
	        	OfficeElement o = it.next();
	        	// Each child serializes itself, so a CT_OnOff child writes its val attribute here
	        	// if it is set.
	        	o.serialize(o, serializer, o.getTagName());
	        }
			// Self
			serializer.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			System.err.println("CT_PhantPr");
			System.err.println(e);
			// The original exception travels as the cause of the RuntimeException.
			throw new RuntimeException(e);
		}
	}
}
