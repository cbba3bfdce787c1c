/*
 * Holds four required string values, l, t, r and b, and writes them as attributes of one
 * wordprocessingDrawing-namespace element through an XmlPull serializer, followed by any appended
 * children in list order.
 */
package com.lanrobex.office.opc.dml.wordprocessingDrawing;

import com.lanrobex.office.opc.OfficeElement;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

/*******************************************************************************
 * <br>
 * left, top, right, and bottom extent values, respectively.
 ******************************************************************************/
@NotThreadSafe
public class CT_EffectExtent extends OfficeElement{
	
	/**
	 * Each value is written verbatim. A null in any of the four throws during serialize after the
	 * start tag is out, and the catch block prints the error and rethrows it.
	 */
	@Nonnull
	public java.lang.String l;
	
	@Nonnull
	public java.lang.String t;
	
	@Nonnull
	public java.lang.String r;
	
	@Nonnull
	public java.lang.String b;
	
	
	
	@Nonnull
	private java.util.List<OfficeElement> members = new java.util.LinkedList<OfficeElement>();
	
	
	public java.util.Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement member) {
		// The member is appended without a type test. Anything added here is still written by
		// serialize, even though isValidateMember rejects it.
		members.add(member);
	}
	
	public boolean isValidateMember(OfficeElement member) {
		// Returns false for every member, so this check accepts no child type. The getClass call
		// still throws NullPointerException on a null member.
		member.getClass();
		return false;
	}
	
	@Override
	public void serialize(OfficeElement obj, org.xmlpull.v1.XmlSerializer ser, String tagName) {
		try{
			CT_EffectExtent ele = (com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_EffectExtent) obj;
			ser.startTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", tagName);
			ser.attribute("", "l", ele.l.toString());
			ser.attribute("", "t", ele.t.toString());
			ser.attribute("", "r", ele.r.toString());
			ser.attribute("", "b", ele.b.toString());
			java.util.Iterator<OfficeElement> itr = ele.getMembers();
			while (itr.hasNext()) {
				OfficeElement child = itr.next();
				child.serialize(child, ser, child.getTagName());
			}
			ser.endTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", tagName);
		}catch(Exception e){
			System.err.println("CT_EffectExtent");
			System.err.println(e);
			throw new RuntimeException("CT_EffectExtent", e);
		}
	}
	private static final long serialVersionUID = -1L;
	
}
