/*
 * Holds two required Integer attributes, id and seq, plus an optional CT_OfficeArtExtensionList
 * child, and writes them as one wordprocessingDrawing-namespace element through an XmlPull
 * serializer. Children are written after the attributes, in append order.
 */
package com.lanrobex.office.opc.dml.wordprocessingDrawing;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_OfficeArtExtensionList;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_LinkedTextboxInformation extends OfficeElement{
	
	/**
	 * Required: a null id or seq stops serialize after the start tag, and the error is printed
	 * and rethrown unchecked.
	 */
	@Nonnull
	public java.lang.Integer id;
	
	@Nonnull
	public java.lang.Integer seq;
	
	public com.lanrobex.office.opc.dml.CT_OfficeArtExtensionList extLst;
	
	
	
	@Nonnull
	private java.util.List<OfficeElement> members = new java.util.LinkedList<OfficeElement>();
	
	
	public java.util.Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement member) {
		// Every member is listed, whether it matches or not. extLst is set only for a
		// CT_OfficeArtExtensionList, and a later one replaces it while both stay listed.
		members.add(member);
		while(true){
			if(CT_OfficeArtExtensionList.class.isInstance(member)){
				extLst = (CT_OfficeArtExtensionList)member;
				break;
			}
			break;
		}
	}
	
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClz = member.getClass();
		if(CT_OfficeArtExtensionList.class.isAssignableFrom(memberClz)){
			return true;
		}
		return false;
	}
	
	@Override
	public void serialize(OfficeElement obj, org.xmlpull.v1.XmlSerializer ser, String tagName) {
		try{
			CT_LinkedTextboxInformation ele = (com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_LinkedTextboxInformation) obj;
			ser.startTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", tagName);
			// The Integers are written as decimal text, so id 3 and seq 0 give id="3" seq="0".
			ser.attribute("", "id", ele.id.toString());
			ser.attribute("", "seq", ele.seq.toString());
			java.util.Iterator<OfficeElement> itr = ele.getMembers();
			while (itr.hasNext()) {
				OfficeElement child = itr.next();
				child.serialize(child, ser, child.getTagName());
			}
			ser.endTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", tagName);
		}catch(Exception e){
			System.err.println("CT_LinkedTextboxInformation");
			System.err.println(e);
			// The exception is wrapped with no message of its own, so the RuntimeException's
			// message is the cause's toString().
			throw new RuntimeException(e);
		}
	}
	private static final long serialVersionUID = -1L;
	
}
